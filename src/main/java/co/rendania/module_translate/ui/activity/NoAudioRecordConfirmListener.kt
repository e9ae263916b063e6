/*
 * Click listener that closes its dialog and then reports the click to the Sensors Data autotrack
 * helper.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class NoAudioRecordConfirmListener(val dialog: Dialog) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Tracking runs after dismissal and gets the clicked view, which may be null.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
