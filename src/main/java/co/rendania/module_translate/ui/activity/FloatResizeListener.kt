/*
 * Resizes the floating window as a drag reports dx and dy deltas. It grows or shrinks the shared
 * layout params, clamps them between a dp minimum and 90% of the screen, and then pushes the new
 * size to EasyFloat.
 */
package co.rendania.module_translate.ui.activity

import android.content.res.Resources
import android.view.MotionEvent
import android.widget.FrameLayout
import com.lzf.easyfloat.EasyFloat
import com.rendania.upup.base.ktx.dp2px
import kotlin.math.max

internal class FloatResizeListener(
    private val params: FrameLayout.LayoutParams
) : Function3<Float, Float, MotionEvent, Unit> {
    override fun invoke(dx: Float, dy: Float, event: MotionEvent) {
        // The caps come from the whole display's metrics, not from the activity's window.
        val maxWidth = (0.9 * Resources.getSystem().displayMetrics.widthPixels).toInt()
        val maxHeight = (0.9 * Resources.getSystem().displayMetrics.heightPixels).toInt()
        // 更改宽高
        params.width = max(
            params.width + dx.toInt(),
            270f.dp2px
        )
        // The cap is applied after the minimum, so on a screen narrower than 270dp / 0.9 the cap
        // wins and the window can fall below 270dp.
        if (params.width > maxWidth) {
            params.width = maxWidth
        }
        params.height = max(
            params.height + dy.toInt(), 124f.dp2px
        )
        if (params.height > maxHeight) {
            params.height = maxHeight
        }
        // The float is looked up by this fixed tag, and the params object keeps the size for the
        // next drag delta.
        EasyFloat.updateFloatSize("TranslateFloatActivity", params.width, params.height)
    }
}
