/*
 * Confirm button of the permission dialog: it asks the activity to open its permission page, then
 * closes the dialog and tracks the click.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PermissionDialogConfirmListener(
    private val dialog: Dialog,
    private val activity: TranslateInteractionActivity,
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Navigation is started before the dialog is dismissed, so the dialog stays open until the
        // activity call returns.
        activity.intentToPermissionPage()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
