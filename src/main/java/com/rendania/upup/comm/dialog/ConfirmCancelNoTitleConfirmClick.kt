/*
 * Confirm-button listener for the title-less confirm/cancel dialog: calls the confirm callback,
 * closes the dialog, then reports the click for tracking.
 */
package com.rendania.upup.comm.dialog

import android.app.Dialog
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ConfirmCancelNoTitleConfirmClick(
    private val confirmCall:()->Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The callback runs before dismissal. An exception here keeps the dialog open and skips
        // tracking.
        confirmCall.invoke()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
