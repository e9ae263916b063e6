package com.rendania.module_login.databinding

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.upup.comm.dialog.ConfirmCancelLinkClickedListener
import io.github.armcha.autolink.MODE_CUSTOM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** AutoLinkUtils, which sets this view up in the app, doesn't compile yet: the test sets it up the same way. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LoginLayoutPolicyBottomBindingTest {

    @Test
    fun policyTermsBecomeStyledLinksThatReportTheirText() {
        val binding = LoginLayoutPolicyBottomBinding.inflate(
            LayoutInflater.from(ApplicationProvider.getApplicationContext<Application>()))
        val view = binding.autoLinkTextView
        val clicked = mutableListOf<String>()
        MODE_CUSTOM("Terms of Use", "Privacy Policy").apply {
            view.addAutoLinkMode(this)
            view.addSpan(this, StyleSpan(Typeface.BOLD))
            view.setCustomModeColor(Color.BLUE)
        }
        view.text = "I have read the Terms of Use and the Privacy Policy. Terms of Use apply."
        view.onAutoLinkClick(ConfirmCancelLinkClickedListener { clicked += it })

        val text = view.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("Terms of Use", "Privacy Policy", "Terms of Use"),
            links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        val paint = TextPaint()
        links[1].updateDrawState(paint)
        assertEquals(Color.BLUE, paint.color)
        val start = text.getSpanStart(links[1])
        assertTrue(text.getSpans(start, start + 1, CharacterStyle::class.java)
            .any { (it.underlying as? StyleSpan)?.style == Typeface.BOLD })

        links[1].onClick(view)
        links[2].onClick(view)
        assertEquals(listOf("Privacy Policy", "Terms of Use"), clicked)
    }
}
