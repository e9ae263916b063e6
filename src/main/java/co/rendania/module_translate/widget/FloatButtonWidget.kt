package co.rendania.module_translate.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Declares no members, so it holds no state or behaviour of its own.
 */
class FloatButtonWidgetKt

/**
 * The float window's resize handle. While it is dragged it reports each move either as the step
 * (dx, dy) with its event, or as (scale, scaleValue, offsetX, offsetY): scaleValue is the drag's
 * horizontal distance since the touch began, in dp, scale that distance over the handle's width,
 * and the offsets the step in px.
 */
class FloatButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var stepListener: ((Float, Float, MotionEvent) -> Unit)? = null
    private var scaledListener: ((Float, Float, Float, Float) -> Unit)? = null
    private var downX = 0f
    private var lastX = 0f
    private var lastY = 0f

    fun setOnScaledListener(listener: (dx: Float, dy: Float, event: MotionEvent) -> Unit) {
        stepListener = listener
    }

    fun setOnScaledListener(listener: (scale: Float, scaleValue: Float, offsetX: Float, offsetY: Float) -> Unit) {
        scaledListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                lastX = event.rawX
                lastY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
                stepListener?.invoke(dx, dy, event)
                val distance = event.rawX - downX
                val scaleValue = distance / resources.displayMetrics.density
                scaledListener?.invoke(if (width > 0) distance / width else 0f, scaleValue, dx, dy)
            }
        }
        return true
    }
}
