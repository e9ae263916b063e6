package com.rendania.upup.comm.utils

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RichTextUtilsTest {

    /** Keywords are highlighted as the text they are, a plus sign or a parenthesis included. */
    @Test
    fun keywordsAreHighlightedAsLiteralText() {
        val text = RichTextUtils.getHighLightWordsArray("C++ (beta) costs 3.5", listOf("C++", "(beta", "3.5"), Color.RED)
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        assertEquals(listOf("C++", "(beta", "3.5"), spans.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
    }
}
