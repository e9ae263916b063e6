/*
 * Draws a thin horizontal divider under every visible RecyclerView item except the last, inset by
 * a margin on both sides. getItemOffsets reserves 0.5dp below each item, and onDraw paints a
 * rectangle of that height at each item's decorated bottom.
 */
package com.rendania.upup.comm.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.rendania.upup.comm.R

import kotlin.math.roundToInt

class CustomDividerItemDecoration constructor(
    context: Context,
    marginHorizontal: Float = 16f
) : RecyclerView.ItemDecoration() {

    /**
     * The margin is given in dp (16 by default) and is converted to pixels once, at construction.
     */
    private val dividerMarginHorizontal = ConvertUtils.dp2px(marginHorizontal)
    private val mPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        // dp2px returns a whole pixel count, so the stroke width is always an integer value stored
        // as a float.
        strokeWidth = ConvertUtils.dp2px(0.5f).toFloat()
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.comm_line3)
        isAntiAlias = true
    }

    private val mBounds: Rect = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this space, the last one included, even though no divider is drawn under
        // it.
        outRect.bottom = ConvertUtils.dp2px(0.5f)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        c.save()

        val left: Int
        val right: Int

        // When the list clips to its padding, the dividers are clipped to the padded area as well,
        // and the margin is measured from the padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft + dividerMarginHorizontal
            right = parent.width - parent.paddingRight - dividerMarginHorizontal
            c.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = dividerMarginHorizontal
            right = parent.width - dividerMarginHorizontal
        }

        val childCount = parent.childCount
        // No divider below the last child
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)

            // Adding translationY keeps the divider attached to an item while it is animating.
            val bottom = mBounds.bottom + child.translationY.roundToInt()
            // For example, with a bottom of 300 and a stroke of 2px, the rectangle spans 298 to
            // 300.
            val top = bottom - mPaint.strokeWidth.toInt()

            mBounds.set(left, top, right, bottom)
            c.drawRect(mBounds, mPaint)
        }
        c.restore()
    }

}
