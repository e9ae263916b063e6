/*
 * Draws a rounded box with a triangular arrow behind a FrameLayout's children, from the styled
 * attributes read once at construction. The constructor also sets padding so that the children sit
 * inside the box and clear of both the arrow and the shadow. onDraw rebuilds one shared path on
 * each pass, as the round rectangle plus the arrow triangle, and fills it with a single paint.
 */
package com.rendania.upup.comm.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.rendania.upup.comm.R

/**
 * Frame drawn as a speech bubble: a rounded box in background_color with an arrow on the side
 * given by direction (left, top, right, bottom), offset along that side, and an optional shadow.
 * Children are laid out inside the box.
 */
class BubbleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Carries the fill colour and, when shadow_size is positive, the shadow layer, so the box and
     * the arrow get the same shadow.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The path and box are reused on every draw; onDraw resets the path before adding shapes to
     * it.
     */
    private val path = Path()
    private val box = RectF()
    private val direction: Int
    private val offset: Float
    private val radius: Float
    private val shadowSize: Float
    /**
     * The arrow's depth and also half the width of its base, as 8 dp in pixels; at density 2 it is
     * 16 px.
     */
    private val arrow = 8 * resources.displayMetrics.density

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout)
        paint.color = a.getColor(R.styleable.BubbleLayout_background_color, Color.WHITE)
        direction = a.getInt(R.styleable.BubbleLayout_direction, DIRECTION_TOP)
        offset = a.getDimension(R.styleable.BubbleLayout_offset, 0f)
        radius = a.getDimension(R.styleable.BubbleLayout_radius, 8 * resources.displayMetrics.density)
        shadowSize = a.getDimension(R.styleable.BubbleLayout_shadow_size, 0f)
        // A shadow is only set up for a positive size, and its colour defaults to translucent
        // black.
        if (shadowSize > 0) {
            paint.setShadowLayer(shadowSize, 0f, 0f, a.getColor(R.styleable.BubbleLayout_shadow_color, 0x33000000))
        }
        a.recycle()
        // FrameLayout does not call onDraw by default, so without this the bubble is never
        // painted.
        setWillNotDraw(false)
        // The arrow side gets the shadow plus the arrow and every other side gets the shadow
        // alone, matching the box in onDraw; with shadow 4 px and arrow 16 px, that is 20 px on
        // the arrow side and 4 px elsewhere.
        val pad = (shadowSize + arrow).toInt()
        val inset = shadowSize.toInt()
        setPadding(
            if (direction == DIRECTION_LEFT) pad else inset, if (direction == DIRECTION_TOP) pad else inset,
            if (direction == DIRECTION_RIGHT) pad else inset, if (direction == DIRECTION_BOTTOM) pad else inset
        )
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The box is inset by the shadow size on every side, which leaves room inside the view for
        // the shadow to show.
        box.set(shadowSize, shadowSize, w - shadowSize, h - shadowSize)
        // The arrow side is pulled in by the arrow's depth, so the triangle fits between the box
        // and the view's edge; any direction value besides 0 to 2 is drawn as bottom.
        when (direction) {
            DIRECTION_LEFT -> box.left += arrow
            DIRECTION_TOP -> box.top += arrow
            DIRECTION_RIGHT -> box.right -= arrow
            else -> box.bottom -= arrow
        }
        path.reset()
        path.addRoundRect(box, radius, radius, Path.Direction.CW)
        // The arrow's middle sits offset along its side (the middle of the side when offset is 0).
        val along = if (direction == DIRECTION_LEFT || direction == DIRECTION_RIGHT) {
            // Offset is measured from the box's edge, not the view's. With shadow 4, offset 20 and
            // arrow 16, the middle is at 24 and the base spans 8 to 40.
            if (offset > 0) box.top + offset else box.centerY()
        } else {
            if (offset > 0) box.left + offset else box.centerX()
        }
        when (direction) {
            // The base lies on the box's edge and the tip points arrow pixels outward.
            DIRECTION_LEFT -> triangle(box.left, along - arrow, box.left - arrow, along, box.left, along + arrow)
            DIRECTION_TOP -> triangle(along - arrow, box.top, along, box.top - arrow, along + arrow, box.top)
            DIRECTION_RIGHT -> triangle(box.right, along - arrow, box.right + arrow, along, box.right, along + arrow)
            else -> triangle(along - arrow, box.bottom, along, box.bottom + arrow, along + arrow, box.bottom)
        }
        // Because the box and the triangle are in one path, a single fill draws them with one
        // shadow.
        canvas.drawPath(path, paint)
        // The bubble is painted first, and the children draw over it afterwards.
        super.onDraw(canvas)
    }

    /**
     * Adds a closed triangle to the shared path, so it only works after onDraw has reset the path
     * and added the box.
     */
    private fun triangle(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        path.moveTo(x1, y1)
        path.lineTo(x2, y2)
        path.lineTo(x3, y3)
        path.close()
    }

    private companion object {
        // The values of the direction attribute's enum.
        const val DIRECTION_LEFT = 0
        const val DIRECTION_TOP = 1
        const val DIRECTION_RIGHT = 2
        const val DIRECTION_BOTTOM = 3
    }
}
