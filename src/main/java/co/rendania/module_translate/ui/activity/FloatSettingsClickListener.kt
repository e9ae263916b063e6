/*
 * On a debounced tap of the settings icon, picks between the bottom settings dialog and an
 * in-float text-size change, depending on the activity's lifecycle state. Analytics tracking runs
 * on every tap.
 */
package co.rendania.module_translate.ui.activity

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.rendania.upup.base.ktx.ViewClickDelay

class FloatSettingsClickListener(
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
            val lifecycleOwner = activity
            val target = lifecycleOwner
            // RESUMED is the highest lifecycle state, so the dialog opens only while the activity
            // is resumed. In any lower state, such as paused behind the float, the text size
            // changes instead.
            if (target.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                activity.showBottomDialog()
            } else {
                activity.changeFloatTextSize()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
