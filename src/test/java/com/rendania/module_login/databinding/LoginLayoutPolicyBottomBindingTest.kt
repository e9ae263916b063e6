/*
 * Checks the policy line that AutoLinkUtils builds into the policy-bottom binding's text view. The
 * test reads the clickable spans in text order and compares their text with both document names.
 * It then checks the second link's color and bold style, clicks it, and checks the title and URL
 * of the page that opens. The router's content provider must be set up before the click, because
 * the click routes through it and LaunchFlow.nextStartedActivity waits for that routed start.
 */
package com.rendania.module_login.databinding

import android.app.Application
import android.graphics.Typeface
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_login.tool.AutoLinkUtils
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.upup.comm.R
import com.rendania.upup.comm.constant.RouteKey
import com.therouter.InnerTheRouterContentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.Locale

@RunWith(AndroidJUnit4::class)
class LoginLayoutPolicyBottomBindingTest {

    /** The policy line AutoLinkUtils sets up: both document names are bold blue links that open their pages. */
    @Test
    fun policyNamesAreLinksThatOpenTheirPages() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Android creates the manifest's providers at start (TheRouter's gives the router its context
        // for navigations without one); Robolectric only on first use.
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java)
        // Inflated without a parent from the application context; only the auto-link text view is
        // used, and initAutoLinkTextView fills it with text and spans.
        val view = LoginLayoutPolicyBottomBinding.inflate(LayoutInflater.from(app)).autoLinkTextView
        AutoLinkUtils.initAutoLinkTextView(app, view)

        val text = view.text as Spanned
        // getSpans promises no order, so sorting by start offset makes links[0] the user protocol
        // and links[1] the privacy protocol, which is the order of the expected list below.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf(app.getString(R.string.login_user_protocol), app.getString(R.string.login_privacy_protocol)),
            links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // updateDrawState writes the span's link color into the paint it is given, so a fresh
        // TextPaint shows that color without drawing anything.
        val paint = TextPaint()
        links[1].updateDrawState(paint)
        assertEquals(app.getColor(R.color.comm_blue), paint.color)
        val start = text.getSpanStart(links[1])
        // Any span covering the link's first character counts; underlying unwraps a wrapping
        // CharacterStyle, so a bold StyleSpan is found whether it is applied directly or wrapped.
        assertTrue(text.getSpans(start, start + 1, CharacterStyle::class.java)
            .any { (it.underlying as? StyleSpan)?.style == Typeface.BOLD })

        // The click goes through the router to open a page, and nextStartedActivity polls until
        // that start shows up.
        links[1].onClick(view)
        val page = LaunchFlow.nextStartedActivity()!!
        assertEquals(app.getString(R.string.login_privacy_protocol), page.getStringExtra(RouteKey.KEY_TITLE))
        // The expected URL ends with the default locale's language, so with an English default the
        // tail is langCode=en.
        assertEquals("https://vendor.example/privacyPolicy?langCode=" + Locale.getDefault().language,
            page.getStringExtra(RouteKey.KEY_URL))
    }
}
