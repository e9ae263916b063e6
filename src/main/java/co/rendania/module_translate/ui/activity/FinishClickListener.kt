/*
 * Closes the float activity when its close button is tapped. The tap is debounced through the
 * shared ViewClickDelay timestamp, and every tap is reported to analytics.
 */
package co.rendania.module_translate.ui.activity

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.rendania.upup.base.ktx.ViewClickDelay

class FinishClickListener(
    private val time: Long,
    private val targetView: View,
    private val activity: TranslateFloatActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, unless the view is checkable
        if (currentTimeMillis - ViewClickDelay.lastClickTime > time || targetView is Checkable) {
            ViewClickDelay.lastClickTime = currentTimeMillis
            // targetView must be an ImageView, or this cast throws ClassCastException.
            targetView as ImageView
            // finish() is only reached when the debounce check passes.
            activity.finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
