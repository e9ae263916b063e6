/*
 * Confirm handler that invokes the callback, with invoke() equivalent to a direct call, then
 * dismisses the dialog and logs the click to Sensors. If the callback throws, the dialog stays
 * open and the click goes untracked.
 */
package com.rendania.upup.comm.dialog

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TipsPicDialogConfirmClick(
    private val onConfirmListener: () -> Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        onConfirmListener.invoke()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
