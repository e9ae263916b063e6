package com.rendania.upup.base.ktx

import android.content.res.Resources
import android.util.TypedValue

/** dp to whole px. */
val Float.dp2px: Int
    @JvmName("dp2pxInt") get() = dp2pxF.toInt()

/** dp to px. */
val Float.dp2pxF: Float
    @JvmName("dp2pxFloat") get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

internal fun Float.sp2px(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

/** sp to px (for setTextSize with COMPLEX_UNIT_PX). */
fun getSp2px(sp: Float): Float = sp.sp2px()
