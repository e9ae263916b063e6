/*
 * A throttled play/pause control: once a click passes the shared ViewClickDelay check, it picks
 * exactly one action from the activity's state.
 */
package co.rendania.module_translate.ui.activity

import android.widget.Checkable

import com.rendania.upup.base.ktx.ViewClickDelay
import com.rendania.upup.base.utils.logD

internal class PlayPauseClickListener(
    private val time: Long,
    private val clickedView: android.view.View,
    private val activity: TranslateInteractionActivity,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        val currentTime = System.currentTimeMillis()

        // 判断是否超过了控件设定最小点击时间或者是 checkable 的控件
        if ((currentTime - ViewClickDelay.lastClickTime > time || clickedView is Checkable)) {
            ViewClickDelay.lastClickTime = currentTime
            // The checks run in order. An expanded bottom dialog only logs. An active translation
            // pauses. A shown animation starts play. Otherwise the start animation runs and
            // showAnimation is set, so the next click starts play.
            if (activity.currentDialogStatus == TranslateInteractionActivity.BottomDialogStatus.Expanded) {
                logD("己方正在说话，返回")
            } else if (activity.isTranslating) {
                activity.pausePlay()
            } else if (activity.showAnimation) {
                activity.startPlay()
            } else {
                activity.showStartAnimation()
                activity.showAnimation = true
            }
        }
    }
}
