/*
 * Toggles audio-record playback on the float activity when the Lottie play button is tapped. The
 * debounce time is shared with the other click listeners here through
 * ViewClickDelay.lastClickTime. Analytics tracking always runs afterwards.
 */
package co.rendania.module_translate.ui.activity

import android.view.View
import android.widget.Checkable
import com.airbnb.lottie.LottieAnimationView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.rendania.upup.base.ktx.ViewClickDelay

class AudioRecordPlayClickListener(
    private val time: Long,
    private val targetView: View,
    private val activity: TranslateFloatActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, unless the view is checkable
        if (currentTimeMillis - ViewClickDelay.lastClickTime > time || targetView is Checkable) {
            // The timestamp is shared across listeners, so a click handled here also suppresses
            // quick clicks on other debounced views.
            ViewClickDelay.lastClickTime = currentTimeMillis
            // targetView must be a LottieAnimationView, or this cast throws ClassCastException.
            targetView as LottieAnimationView
            if (activity.isAudioRecordTranslating) {
                activity.pauseAudioRecordPlay()
            } else {
                activity.startAudioRecordPlay()
            }
        }
        // Runs even when the click was debounced away, so suppressed taps are still reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
