/*
 * Reads one attribute when the view is built and, only when it is set, replaces whatever
 * background the layout gave the view with a plain colour of that value.
 */
package com.rendania.upup.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.rendania.upup.base.R

/**
 * The container of base_include_status_layout; its background_color attribute gives the
 * background behind the states.
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.StateLayout).apply {
            if (hasValue(R.styleable.StateLayout_background_color)) {
                setBackgroundColor(getColor(R.styleable.StateLayout_background_color, 0))
            }
            // Hands the typed array back for reuse; it must not be read after this.
            recycle()
        }
    }
}
