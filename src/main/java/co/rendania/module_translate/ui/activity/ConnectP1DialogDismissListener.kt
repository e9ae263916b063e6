/*
 * Closes the connect P1 dialog when the view it is set on is clicked, then reports that click to
 * Sensors Data auto-tracking.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 连接P1弹窗 - 点击后关闭弹窗。
 */
class ConnectP1DialogDismissListener(
    private val dialog: Dialog,
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Tracking runs after dismissal, and the clicked view is passed on as given, even when
        // null.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
