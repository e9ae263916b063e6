/*
 * Writes a small HTML page into a temporary folder and opens CommWebActivity on it with title and
 * URL extras. Through Robolectric's WebView shadow, the test checks the loaded URL and the
 * JavaScript interface that was registered. It then calls the bridge directly, as the page's
 * button would, and reads the resulting toast after idling the main looper.
 */
package com.rendania.upup.comm.ui

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.upup.comm.constant.RouteKey
import com.rendania.upup.comm.webview.WebControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class CommWebActivityTest {
    /**
     * TemporaryFolder creates the page's directory before the test and deletes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** The screen loads the given local page under its title, and the page's bridge call reaches the app. */
    @Test
    fun localPageLoadsAndItsBridgeCallReachesTheApp() {
        val page = folder.newFile("help.html").apply {
            writeText("<html><body><button onclick=\"android.toastMessage('hello')\">Hi</button></body></html>")
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), CommWebActivity::class.java)
            .putExtra(RouteKey.KEY_TITLE, "Help")
            .putExtra(RouteKey.KEY_URL, "file://" + page.absolutePath)
        val screen = Robolectric.buildActivity(CommWebActivity::class.java, intent).setup().get()

        assertEquals("Help", screen.mBinding.vTitleBar.vTitleTv.text.toString())
        val web = shadowOf(screen.webView)
        assertEquals("file://" + page.absolutePath, web.lastLoadedUrl)
        // JavaScript must be on, since the page's button reaches the app only through script.
        assertTrue(screen.webView.settings.javaScriptEnabled)

        // What the page's onclick calls: window.android.toastMessage('hello').
        val bridge = web.getJavascriptInterface(CommWebActivity.JS_BRIDGE_NAME) as WebControl
        bridge.toastMessage("hello")
        // The toast is read only after the main looper has been idled, so a toast posted by the
        // bridge has been shown by then.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("hello", ShadowToast.getTextOfLatestToast())

        // A back press through the dispatcher finishes the screen.
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
