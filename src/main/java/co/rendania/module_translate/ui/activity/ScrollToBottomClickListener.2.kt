/*
 * A throttled click that calls startTipsAnimation(false) and then scrolls rvTranslateData to its
 * end through RecycleViewUtil.scrollToBottomLast.
 */
package co.rendania.module_translate.ui.activity

import android.widget.Checkable

import co.rendania.module_translate.tools.RecycleViewUtil

import com.rendania.upup.base.ktx.ViewClickDelay

internal class ScrollToBottomClickListener(
    private val time: Long,
    private val clickedView: android.view.View,
    private val activity: TranslateInteractionActivity,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        val currentTime = System.currentTimeMillis()

        // 判断是否超过了控件设定最小点击时间或者是 checkable 的控件
        if ((currentTime - ViewClickDelay.lastClickTime > time || clickedView is Checkable)) {
            // The stamp lives in the shared ViewClickDelay, so this click also blocks other
            // listeners that read it for the next time milliseconds.
            ViewClickDelay.lastClickTime = currentTime
            activity.startTipsAnimation(false)
            RecycleViewUtil.scrollToBottomLast(activity.mBinding.rvTranslateData)
        }
    }
}
