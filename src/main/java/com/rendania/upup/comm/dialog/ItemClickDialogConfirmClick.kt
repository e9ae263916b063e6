/*
 * Confirm handler that dismisses the dialog before running confirmCall and then logs the click to
 * Sensors. If confirmCall throws, the dialog is already closed but the click goes untracked.
 */
package com.rendania.upup.comm.dialog

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ItemClickDialogConfirmClick(val dialog: Dialog, val confirmCall: () -> Unit) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        confirmCall()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
