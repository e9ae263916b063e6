/*
 * Checks three dialogs that DialogFactory builds on one AppCompatActivity: the confirm/cancel
 * dialog, the redeem-code input dialog and the full-screen progress dialog. Each test shows the
 * dialog and finds its views through the dialog's own findViewById. Clicks are recorded in a list,
 * so both the order and the count of callbacks can be checked.
 */
package com.rendania.upup.comm.dialog

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lihang.ShadowLayout
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.R
import com.rendania.upup.comm.edittext.XEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.libpag.PAGView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = BaseApp::class)
class DialogFactoryTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own freshly
     * created activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Cancel and confirm each run their own call and close the dialog; the content shows as given. */
    @Test
    fun confirmCancelDialogRunsTheTappedCall() {
        val calls = mutableListOf<String>()
        val dialog = DialogFactory.createConfirmCancelDialog(
            activity, content = "Delete the record?", confirmCall = { calls += "confirm" }, cancelCall = { calls += "cancel" }
        )
        dialog.show()
        assertEquals("Delete the record?", dialog.findViewById<TextView>(R.id.vContentTv).text.toString())
        // Cancel runs only cancelCall and closes the dialog. The same instance is then shown again
        // and confirmed, so the list records calls in tap order: "cancel" first, then "confirm".
        dialog.findViewById<View>(R.id.vCancelTv).performClick()
        assertFalse(dialog.isShowing)

        dialog.show()
        dialog.findViewById<View>(R.id.vConfirmTv).performClick()
        assertEquals(listOf("cancel", "confirm"), calls)
        assertFalse(dialog.isShowing)
    }

    /** The redeem dialog's button follows the input, and confirm hands the code on as typed. */
    @Test
    fun cardInputDialogHandsTheTypedCodeOn() {
        val codes = mutableListOf<String>()
        val dialog = DialogFactory.createCardInputDialog(activity, titleText = "Redeem") { codes += it }
        dialog.show()
        val input = dialog.findViewById<XEditText>(R.id.et_code)
        val sure = dialog.findViewById<Button>(R.id.vSureBtn)
        // A trailing space still enables the sure button and empty text disables it; the code
        // handed on is the raw text, so "AB12 " arrives with its space.
        input.setText("AB12 ")
        assertTrue(sure.isEnabled)
        input.setText("")
        assertFalse(sure.isEnabled)
        input.setText("AB12 ")
        sure.performClick()
        // The looper is idled after the click so any work the click posted has run before the
        // callback and dismissal are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("AB12 "), codes)
        assertFalse(dialog.isShowing)
    }

    /** The progress dialog fills the screen with the loading animation and its text, and stays until dismissed. */
    @Test
    fun progressDialogShowsTheAnimationAndText() {
        val dialog = DialogFactory.createProcessDialog(activity, "Uploading")
        dialog.show()
        assertTrue(dialog is FullScreenDialog)
        // The loading animation is expected as a PAGView in the first child slot of the
        // ShadowLayout.
        assertTrue(dialog.findViewById<ShadowLayout>(R.id.v_shadow_layout).getChildAt(0) is PAGView)
        assertEquals("Uploading", dialog.findViewById<TextView>(R.id.tvProgress).text.toString())
        // A back press leaves the progress dialog showing, so it closes only through an explicit
        // dismiss.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }
}
