/*
 * Runs the supplied confirm callback on click and then records the click with the Sensors
 * auto-track helper. Unlike the other confirm handlers here, it never dismisses a dialog.
 */
package com.rendania.upup.comm.dialog

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 确定
 */
class ConnectDialogConfirmClick(private val onConfirmListener:() -> Unit) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        onConfirmListener()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
