/*
 * Closes the private dialog whenever the view is clicked, then passes the possibly null view to
 * the Sensors auto-track helper for click logging.
 */
package com.rendania.upup.comm.dialog

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class NewStyleDialogDismissClick(private val dialog: Dialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
