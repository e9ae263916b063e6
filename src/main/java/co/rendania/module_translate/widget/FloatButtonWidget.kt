package co.rendania.module_translate.widget

/**
 * Declares no members, so it holds no state or behaviour of its own.
 */
class FloatButtonWidgetKt

/**
 * The resize handle of a float window: while it is dragged, each move reports how far the finger
 * went since the last one (dx, dy in px) with its event.
 */
class FloatButtonWidget @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
) : androidx.appcompat.widget.AppCompatImageView(context, attrs) {

    private var onScaled: ((Float, Float, android.view.MotionEvent) -> Unit)? = null
    private var lastX = 0f
    private var lastY = 0f

    fun setOnScaledListener(listener: (dx: Float, dy: Float, event: android.view.MotionEvent) -> Unit) {
        onScaled = listener
    }

    @android.annotation.SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: android.view.MotionEvent): Boolean {
        when (event.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            android.view.MotionEvent.ACTION_MOVE -> {
                onScaled?.invoke(event.rawX - lastX, event.rawY - lastY, event)
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        return true
    }
}
