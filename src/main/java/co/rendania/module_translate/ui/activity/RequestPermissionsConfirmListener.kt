/*
 * Confirm button of the audio permission request dialog: it calls the activity's
 * requestAudioPermission, then closes the dialog and records the click.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RequestPermissionsConfirmListener(
    private val dialog: Dialog,
    private val activity: TranslateInteractionActivity,
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The permission request is started before the dialog is dismissed, so the dialog closes
        // only after that call returns.
        activity.requestAudioPermission()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
