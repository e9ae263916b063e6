/*
 * All the work happens once, in the constructor, while the styled attributes are open. The stroke
 * width, corner radii and sides without stroke are read first and shared by both states. The local
 * shape function builds one state's drawable from those values, and the state list puts the
 * pressed/selected drawable ahead of the normal one. Text colours and the selected flag are
 * applied last, and the attributes are recycled only after every read, including those inside
 * shape.
 */
package com.rendania.upup.comm.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.rendania.upup.comm.R

/**
 * Text button drawn from its commonButton attributes: a rounded shape (solid and stroke colour for
 * the normal and the pressed/selected state, or a drawable for each), corner radii, sides without
 * stroke, and the text colour of the normal and the selected state. Without any shape attribute
 * the background given in the layout stays.
 */
class CommonButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Set after the superclass has read the layout, so it overrides any gravity given there.
        gravity = Gravity.CENTER
        val a = context.obtainStyledAttributes(attrs, R.styleable.commonButton)
        val strokeWidth = a.getDimensionPixelSize(R.styleable.commonButton_strokeWidth, 0)
        val strokeColor = a.getColor(R.styleable.commonButton_strokeColor, 0)
        // One radius for every corner; each corner attribute below falls back to it, so
        // roundRadius 8dp with roundLeftTopRadius 0 rounds three corners only.
        val radius = a.getDimension(R.styleable.commonButton_roundRadius, 0f)
        val radii = floatArrayOf(
            a.getDimension(R.styleable.commonButton_roundLeftTopRadius, radius),
            a.getDimension(R.styleable.commonButton_roundRightTopRadius, radius),
            a.getDimension(R.styleable.commonButton_roundRightBottomRadius, radius),
            a.getDimension(R.styleable.commonButton_roundLeftBottomRadius, radius),
        )
        val noStroke = booleanArrayOf(
            a.getBoolean(R.styleable.commonButton_noLeftStroke, false),
            a.getBoolean(R.styleable.commonButton_noTopStroke, false),
            a.getBoolean(R.styleable.commonButton_noRightStroke, false),
            a.getBoolean(R.styleable.commonButton_noBottomStroke, false),
        )

        fun shape(solidIndex: Int, strokeIndex: Int, drawableIndex: Int): Drawable? {
            // A drawable attribute wins outright and is returned as it is, without radii or hidden
            // sides.
            a.getDrawable(drawableIndex)?.let { return it }
            // Returns null when the state has no colour of its own and there is no stroke, so that
            // state adds nothing to the state list.
            if (!a.hasValue(solidIndex) && !a.hasValue(strokeIndex) && strokeWidth == 0) return null
            val drawable = GradientDrawable().apply {
                setColor(a.getColor(solidIndex, 0))
                setStroke(strokeWidth, a.getColor(strokeIndex, strokeColor))
                // GradientDrawable takes an x and a y radius per corner, in the order top-left,
                // top-right, bottom-right, bottom-left, so each value is written twice.
                cornerRadii = floatArrayOf(radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3])
            }
            if (strokeWidth == 0 || noStroke.none { it }) return drawable
            // A side without stroke is pushed out of the view's bounds by the stroke's width.
            return LayerDrawable(arrayOf(drawable)).apply {
                // With a 2px stroke and noBottomStroke set, the insets are 0, 0, 0, -2.
                val hide = IntArray(4) { if (noStroke[it]) -strokeWidth else 0 }
                setLayerInset(0, hide[0], hide[1], hide[2], hide[3])
            }
        }

        val normal = shape(R.styleable.commonButton_normalSolidColor, R.styleable.commonButton_normalStrokeColor,
            R.styleable.commonButton_normalDrawable)
        val pressed = shape(R.styleable.commonButton_pressedSolidColor, R.styleable.commonButton_pressedStrokeColor,
            R.styleable.commonButton_pressedDrawable)
        if (normal != null || pressed != null) {
            background = StateListDrawable().apply {
                pressed?.let {
                    // Pressed and selected share one drawable, and both come before the empty
                    // state set, since a state list takes its first match and the empty set
                    // matches any state.
                    addState(intArrayOf(android.R.attr.state_pressed), it)
                    addState(intArrayOf(android.R.attr.state_selected), it)
                }
                normal?.let { addState(intArrayOf(), it) }
            }
        }

        if (a.hasValue(R.styleable.commonButton_normalTextColor) || a.hasValue(R.styleable.commonButton_selectedTextColor)) {
            // currentTextColor already holds the colour set by the layout or theme, so that colour
            // is kept when only the selected colour is given.
            val normalText = a.getColor(R.styleable.commonButton_normalTextColor, currentTextColor)
            val selectedText = a.getColor(R.styleable.commonButton_selectedTextColor, normalText)
            setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(selectedText, normalText)
                )
            )
        }
        isSelected = a.getBoolean(R.styleable.commonButton_isSelected, false)
        a.recycle()
    }
}
