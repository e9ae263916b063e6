/*
 * Close-button listener for the confirm/cancel dialog: invokes the close callback, dismisses the
 * dialog, then reports the click.
 */
package com.rendania.upup.comm.dialog

import android.app.Dialog
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ConfirmCancelCloseClick(
    private val closeCall:()->Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The callback runs while the dialog is still showing. If it throws, the dialog is not
        // dismissed.
        closeCall.invoke()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
