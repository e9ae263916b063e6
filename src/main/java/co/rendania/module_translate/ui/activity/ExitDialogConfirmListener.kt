/*
 * Click handler that finishes the given TranslateFloatActivity, then dismisses its dialog before
 * logging the click to Sensors Data.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ExitDialogConfirmListener(
    private val dialog: Dialog,
    private val activity: TranslateFloatActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        // finish() only schedules the teardown, so the dialog can still be dismissed here before
        // the activity's window goes away.
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
