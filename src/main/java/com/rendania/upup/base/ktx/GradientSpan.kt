package com.rendania.upup.base.ktx

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/** Paints the characters it covers with [shader] (e.g. a colour gradient). */
class GradientSpan(private val shader: Shader) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        tp.shader = shader
    }
}
