/*
 * Toggles the main translation playback on a debounced tap of the Lottie play button. It reads
 * isTranslating to choose between pause and start. Analytics tracking runs on every tap.
 */
package co.rendania.module_translate.ui.activity

import android.view.View
import android.widget.Checkable
import com.airbnb.lottie.LottieAnimationView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.rendania.upup.base.ktx.ViewClickDelay

class PlayPauseClickListener(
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
            // targetView must be a LottieAnimationView, or this cast throws ClassCastException.
            targetView as LottieAnimationView
            // The choice rests on the flag's value at tap time: a translating session is paused,
            // and an idle one is started.
            if (activity.isTranslating) {
                activity.pausePlay()
            } else {
                activity.startPlay()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
