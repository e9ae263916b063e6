/*
 * Dismisses the given dialog on click and reports the click to analytics. There is no debounce
 * here.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DialogDismissClickListener(
    private val dialog: Dialog
): View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Dismissing happens before tracking, so the dialog closes even if tracking fails.
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
