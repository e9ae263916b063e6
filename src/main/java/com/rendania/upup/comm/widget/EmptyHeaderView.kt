/*
 * A blank view that always measures 1px wide and a fixed number of dp tall, 8 by default.
 */
package com.rendania.upup.comm.widget

import android.content.Context
import android.content.res.Resources

import androidx.constraintlayout.widget.ConstraintLayout

class EmptyHeaderView @JvmOverloads constructor(
    context: Context,
    private val heightDpValue : Float = 8f
) : ConstraintLayout(context, null, 0) {
    private fun dp2px(dpValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 8dp at density 2.75 gives 22.5, which becomes
        // 22.
        return (dpValue * density + 0.5f).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = dp2px(heightDpValue)
        // The width ignores the measure spec.
        val width = 1
        setMeasuredDimension(width, height)
    }
}
