/*
 * Cancel button of the exit confirmation dialog: it only closes the dialog and reports the click,
 * leaving the activity running.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 退出确认弹窗 - 点击后关闭弹窗。
 */
class ExitDialogCancelListener(
    private val dialog: Dialog,
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        // The dialog is dismissed first; the possibly null view is then handed to the tracker
        // unchanged.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
