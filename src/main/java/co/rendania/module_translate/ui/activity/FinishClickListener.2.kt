/*
 * Finishes the activity on click, throttled by the timestamp shared in
 * ViewClickDelay.lastClickTime.
 */
package co.rendania.module_translate.ui.activity

import android.widget.Checkable

import com.rendania.upup.base.ktx.ViewClickDelay

internal class FinishClickListener(
    private val time: Long,
    private val clickedView: android.view.View,
    private val activity: TranslateInteractionActivity,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        val currentTime = System.currentTimeMillis()
        // Checkable views skip the throttle. With time 500, a click 300 ms after the last stamp
        // does nothing.
        if ((currentTime - ViewClickDelay.lastClickTime > time || clickedView is Checkable)) {
            ViewClickDelay.lastClickTime = currentTime
            activity.finish()
        }
    }
}
