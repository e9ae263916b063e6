/*
 * Another exit dialog listener that, unlike the confirm listener, closes the dialog without
 * finishing the activity, then tracks the click.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 退出确认弹窗 - 点击后关闭弹窗。
 */
class ExitDialogDismissListener(
    private val dialog: Dialog,
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The dialog is dismissed before tracking, and the clicked view reaches the tracker even
        // if null.
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
