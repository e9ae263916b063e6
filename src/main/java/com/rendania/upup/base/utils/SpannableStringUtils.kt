package com.rendania.upup.base.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Builds styled text for one TextView: each [Builder.append] starts a segment, the setters after
 * it style that segment, and [Builder.create] puts the whole text into the view.
 */
object SpannableStringUtils {

    fun with(textView: TextView): Builder = Builder(textView)

    class Builder internal constructor(private val textView: TextView) {
        private val builder = SpannableStringBuilder()
        private val spans = mutableListOf<Any>()
        private var segment: CharSequence = ""

        fun append(text: CharSequence): Builder {
            flush()
            segment = text
            return this
        }

        /** Size of the current segment, in sp when [isSp] is true, else in px. */
        fun setFontSize(size: Int, isSp: Boolean): Builder {
            spans.add(AbsoluteSizeSpan(size, isSp))
            return this
        }

        fun setBold(): Builder {
            spans.add(StyleSpan(Typeface.BOLD))
            return this
        }

        fun setForegroundColor(color: Int): Builder {
            spans.add(ForegroundColorSpan(color))
            return this
        }

        fun create(): SpannableStringBuilder {
            flush()
            textView.text = builder
            return builder
        }

        private fun flush() {
            val start = builder.length
            builder.append(segment)
            spans.forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            spans.clear()
            segment = ""
        }
    }
}
