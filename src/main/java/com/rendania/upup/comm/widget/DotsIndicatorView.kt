/*
 * Draws a row of evenly spaced dots, vertically centred, with one dot in an active colour. Its
 * size comes only from the dot count, radius and spacing. Callers change these through setupDots,
 * the colours through setDotColors and the highlighted dot through setActiveIndex.
 */
package com.rendania.upup.comm.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

class DotsIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var dotCount = 3  // 默认点数
    private var activeIndex = 0    // 当前激活索引
    private var dotRadius = 10f// 点半径
    private var dotSpacing = 20f  // 点间距
    private var activeColor = 0xFF6200EE.toInt()
    private var inactiveColor = 0xFFC4C4C4.toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        // The first centre sits one radius in from the left edge, so the first dot touches the
        // left edge.
        var x = dotRadius

        repeat(dotCount) { index ->
            paint.color = if (index == activeIndex) activeColor else inactiveColor
            canvas?.drawCircle(x, centerY, dotRadius, paint)
            x += dotRadius * 2 + dotSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored. With the defaults (3 dots, radius 10, spacing 20), the
        // width is 40 * 3 - 20 = 100 and the height is 20.
        val totalWidth = ((dotRadius * 2 + dotSpacing) * dotCount - dotSpacing).toInt()
        val totalHeight = (dotRadius * 2).toInt()
        setMeasuredDimension(totalWidth, totalHeight)
    }

    /** 设置当前激活索引（0-based） */
    fun setActiveIndex(index: Int) {
        // The index is not checked, so a value outside 0 until dotCount leaves every dot inactive.
        activeIndex = index
        invalidate()
    }

    /** 设置颜色 */
    fun setDotColors(@ColorInt active: Int, @ColorInt inactive: Int) {
        activeColor = active
        inactiveColor = inactive
        invalidate()
    }

    /** 配置点数 & 样式 */
    fun setupDots(count: Int, radius: Float = 10f, spacing: Float = 20f) {
        dotCount = count
        dotRadius = radius
        dotSpacing = spacing
        // A relayout is needed because the count, radius and spacing change the measured size.
        requestLayout()
        invalidate()
    }
}
