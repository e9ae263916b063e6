/*
 * Confirm button of the exit dialog: it ends TranslateInteractionActivity, closes the dialog, then
 * records the click with Sensors Data.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 退出确认弹窗 - 点击后结束当前页面并关闭弹窗。
 */
class ExitDialogConfirmListener(
    private val dialog: Dialog,
    private val activity: TranslateInteractionActivity,
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Both the activity and the dialog are fixed at construction, so one listener serves one
        // dialog of one activity instance.
        activity.finish()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
