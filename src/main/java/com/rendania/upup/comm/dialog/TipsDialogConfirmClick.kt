/*
 * Confirm handler that runs the callback first, then dismisses the dialog, then logs the click to
 * Sensors. If the callback throws, the dialog stays open and no click is tracked.
 */
package com.rendania.upup.comm.dialog

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TipsDialogConfirmClick(
    private val onConfirmListener: () -> Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        onConfirmListener()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
