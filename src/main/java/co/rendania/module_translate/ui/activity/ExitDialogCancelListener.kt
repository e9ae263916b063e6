/*
 * Click handler that only dismisses its dialog and leaves the activity running, then records the
 * click through the Sensors Data auto-track helper.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ExitDialogCancelListener(
    private val dialog: Dialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
