/*
 * Click listener that closes the card-input dialog without any caller callback, then reports the
 * click for tracking.
 */
package com.rendania.upup.comm.dialog

import android.app.Dialog
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class CardInputCancelClick(
    private val dialog: Dialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Dismissal comes before tracking, so the click is reported only if dismiss returns
        // normally.
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
