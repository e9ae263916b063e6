/*
 * Shows a floating window through the builder and checks its window parameters, its resizing and
 * its dismissal by tag. It also checks the path taken when overlays are not allowed. The overlay
 * permission is set on ShadowSettings before each show. The main looper is idled after show and
 * after dismiss, before the assertions run.
 */
package com.lzf.easyfloat

import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lzf.easyfloat.enums.ShowPattern
import com.rendania.module_login.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

/** No app caller of EasyFloat compiles yet (the translate activities need the base layer). */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EasyFloatTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Returns the layout root handed to the setLayout callback, or null if that callback never
     * ran. The tag "float" is how the later calls find this window.
     */
    private fun show(): View? {
        var root: View? = null
        EasyFloat.with(activity)
            .setLayout(R.layout.login_layout_policy_bottom) { root = it }
            .setTag("float")
            .setGravity(Gravity.CENTER_HORIZONTAL, 0, 100)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setAnimator(null)
            .show()
        // Runs whatever show posted to the main looper before root is read.
        ShadowLooper.idleMainLooper()
        return root
    }

    @Test
    fun floatIsShownResizedFoundAndDismissedByItsTag() {
        ShadowSettings.setCanDrawOverlays(true)
        val root = show()!!
        assertTrue(EasyFloat.isShow("float"))
        assertTrue(root.isAttachedToWindow)
        assertNotNull(root.findViewById(R.id.checkPolicy))
        val params = root.layoutParams as WindowManager.LayoutParams
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)
        assertEquals(Gravity.CENTER_HORIZONTAL, params.gravity)
        // With CENTER_HORIZONTAL gravity, the offset of 100 passed to setGravity appears unchanged
        // in params.y.
        assertEquals(100, params.y)

        EasyFloat.updateFloatSize("float", 300, 200)
        assertEquals(300, root.layoutParams.width)
        assertEquals(200, root.layoutParams.height)

        EasyFloat.dismiss("float", false)
        // The view is checked as detached only after the looper has run the dismissal.
        ShadowLooper.idleMainLooper()
        assertFalse(EasyFloat.isShow("float"))
        assertFalse(root.isAttachedToWindow)
    }

    @Test
    fun withoutTheOverlayPermissionItsSettingsPageOpensInstead() {
        ShadowSettings.setCanDrawOverlays(false)
        // Without the permission no layout is inflated, so show returns null.
        assertNull(show())
        assertFalse(EasyFloat.isShow("float"))
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
    }
}
