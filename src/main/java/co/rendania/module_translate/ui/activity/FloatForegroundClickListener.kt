/*
 * Brings the app back to the foreground from a tap on the floating window's text. The tap is
 * debounced through the shared ViewClickDelay timestamp. The switch happens only when WindowUtils
 * reports the app is not already in front.
 */
package co.rendania.module_translate.ui.activity

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import co.rendania.module_translate.util.WindowUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.rendania.upup.base.ktx.ViewClickDelay

class FloatForegroundClickListener(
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
            // targetView must be a TextView, or this cast throws ClassCastException.
            targetView as TextView
            // When the app is already in the foreground, an accepted tap does nothing beyond
            // updating the timestamp.
            if (!WindowUtils.isAppOnForeground(activity)) {
                // 如果当前应用已经退至后台，切换到前台
                val activity = activity
                // The runtime class of the activity is passed as the screen to bring forward.
                WindowUtils.isRunningForegroundToApp1(activity, activity::class.java)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
