/*
 * On a debounced tap of the shadow tips button, stops the tips animation and scrolls the
 * translation list to its last item. Analytics tracking runs on every tap.
 */
package co.rendania.module_translate.ui.activity

import android.view.View
import android.widget.Checkable
import co.rendania.module_translate.tools.RecycleViewUtil
import com.lihang.ShadowLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.rendania.upup.base.ktx.ViewClickDelay

class ScrollToBottomClickListener(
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
            // targetView must be a ShadowLayout, or this cast throws ClassCastException.
            targetView as ShadowLayout
            // Passing false turns the tips animation off before the list moves.
            activity.startTipsAnimation(false)
            // Scrolls the binding's rvTranslateData, not the float RecyclerViews.
            RecycleViewUtil.scrollToBottom(activity.mBinding.rvTranslateData)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
