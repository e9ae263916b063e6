/*
 * Cancel-button listener for the confirm/cancel dialog: runs the cancel callback, closes the
 * dialog and reports the click.
 */
package com.rendania.upup.comm.dialog

import android.app.Dialog
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ConfirmCancelCancelClick(
    private val cancelCall:()->Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The order is callback, then dismiss, then tracking. An exception from the callback stops
        // the later two steps.
        cancelCall.invoke()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
