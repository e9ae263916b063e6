/*
 * Click handler that starts the activity's audio permission request first, then dismisses the
 * dialog and reports the click through SensorsDataAutoTrackHelper.trackViewOnClick, under the
 * Sensors Data instrumentation annotation.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RequestAudioPermissionListener(
    private val dialog: Dialog,
    private val activity: TranslateFloatActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.requestAudioPermission()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
