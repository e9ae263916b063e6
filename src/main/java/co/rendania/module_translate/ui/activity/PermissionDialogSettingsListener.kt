/*
 * Click handler that first asks the activity to open the permission page, then dismisses the
 * dialog and records the click with Sensors Data. The method carries the Sensors Data
 * instrumentation annotation.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PermissionDialogSettingsListener(
    private val dialog: Dialog,
    private val activity: TranslateFloatActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.intentToPermissionPage()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
