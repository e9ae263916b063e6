/*
 * Switches how source and target text are shown in the floating window on a debounced tap. It
 * passes the divider and toggle button given at construction, together with the activity's two
 * float RecyclerViews, to changeFloatText.
 */
package co.rendania.module_translate.ui.activity

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.google.android.material.divider.MaterialDivider
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.rendania.upup.base.ktx.ViewClickDelay

class FloatChangeTextClickListener(
    private val time: Long,
    private val targetView: View,
    private val activity: TranslateFloatActivity,
    private val divider: MaterialDivider?,
    private val btnTextShow: ImageView?
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, unless the view is checkable
        if (currentTimeMillis - ViewClickDelay.lastClickTime > time || targetView is Checkable) {
            ViewClickDelay.lastClickTime = currentTimeMillis
            // targetView must be an ImageView, or this cast throws ClassCastException.
            targetView as ImageView
            // Each !! throws NullPointerException if divider, btnTextShow, rvFloatSource or
            // rvFloatTarget is still null, so the views must exist before the first accepted tap.
            activity.changeFloatText(
                divider!!,
                activity.rvFloatSource!!,
                activity.rvFloatTarget!!,
                btnTextShow!!
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
