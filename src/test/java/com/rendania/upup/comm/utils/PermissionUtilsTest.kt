/*
 * Drives PermissionUtils against a visible AppCompatActivity. Dialogs are found with
 * ShadowDialog.getLatestDialog, and the system request is read from the activity shadow's
 * lastRequestedPermission. The answer is delivered by calling onRequestPermissionsResult with that
 * request's code. The grant and deny callbacks append to results, so each test checks which one
 * ran and how many times.
 */
package com.rendania.upup.comm.utils

import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hjq.permissions.Permission
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(application = BaseApp::class)
class PermissionUtilsTest {
    private lateinit var activity: AppCompatActivity
    private val results = mutableListOf<String>()

    @Before
    fun startScreen() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
    }

    /**
     * The explanation dialog has to be confirmed before the RECORD_AUDIO request goes out; the
     * result passed in decides whether the answer is a grant or a denial.
     */
    private fun confirmExplanationAndAnswer(result: Int) {
        PermissionUtils.createRequestPermissionDialog(listOf(Permission.RECORD_AUDIO), { results += "granted" }, { results += "denied" })
        val explanation = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.translate_permission_title),
            explanation.findViewById<TextView>(R.id.vTitleTv).text.toString())
        explanation.findViewById<View>(R.id.vConfirmTv).performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // The application shadow holds the granted state that later checks read, so a grant is
        // recorded there before the result is delivered; a denial leaves it ungranted.
        if (result == PERMISSION_GRANTED) shadowOf(activity.application).grantPermissions(Permission.RECORD_AUDIO)
        // The deprecated callback is called directly to hand the answer back, as the system would
        // after its own dialog.
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(result))
    }

    /** After the explanation the request goes out, and an allowed permission reaches onGranted. */
    @Test
    fun explainedRequestReportsAGrant() {
        confirmExplanationAndAnswer(PERMISSION_GRANTED)
        assertEquals(listOf("granted"), results)
        // After the grant, checkPermissions also reports the permission as held.
        assertTrue(PermissionUtils.checkPermissions(listOf(Permission.RECORD_AUDIO)))
    }

    /** The notification request shows its explanation at the top until the user answers. */
    @Test
    fun notificationRequestShowsTheTopNoticeUntilAnswered() {
        // The call takes a coroutine scope and the decor view, and the notice is shown over that
        // view.
        PermissionUtils.checkNotificationPermissions(activity.lifecycleScope, activity.window.decorView,
            { results += "granted" }, { results += "denied" })
        // Advancing the clock by 300 ms runs any delayed step before the notice is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val notice = shadowOf(activity.application).latestPopupWindow
        assertTrue(notice.isShowing)
        assertEquals(activity.getString(R.string.notification_tips),
            notice.contentView.findViewById<TextView>(R.id.tv_title).text.toString())

        val asked = shadowOf(activity).lastRequestedPermission
        // Every permission the request named is granted, so the test does not depend on which
        // permission that is.
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        assertEquals(listOf("granted"), results)
        // Answering the request closes the notice.
        assertFalse(notice.isShowing)
    }

    /** A refusal for good reaches onDenied and offers the app's settings page. */
    @Test
    fun finalRefusalOffersTheSettingsPage() {
        // A denial reaches onDenied once and then shows a second dialog that offers the settings
        // page.
        confirmExplanationAndAnswer(PERMISSION_DENIED)
        assertEquals(listOf("denied"), results)
        val settings = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.trans_get_record_permission),
            settings.findViewById<TextView>(R.id.vTitleTv).text.toString())
        // Confirming that dialog opens the app's own details page in system settings, addressed as
        // "package:" plus the package name.
        settings.findViewById<View>(R.id.vConfirmTv).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals(Uri.parse("package:" + activity.packageName), opened.data)
    }
}
