/*
 * Opens the activity's bottom dialog on click, unless fewer than time milliseconds have passed
 * since the shared ViewClickDelay stamp.
 */
package co.rendania.module_translate.ui.activity

import android.widget.Checkable

import com.rendania.upup.base.ktx.ViewClickDelay

internal class ShowBottomDialogClickListener(
    private val time: Long,
    private val clickedView: android.view.View,
    private val activity: TranslateInteractionActivity,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        val currentTime = System.currentTimeMillis()

        // 判断是否超过了控件设定最小点击时间或者是 checkable 的控件
        if ((currentTime - ViewClickDelay.lastClickTime > time || clickedView is Checkable)) {
            // The stamp is set before the dialog opens, so a second quick tap is dropped.
            ViewClickDelay.lastClickTime = currentTime
            activity.showBottomDialog()
        }
    }
}
