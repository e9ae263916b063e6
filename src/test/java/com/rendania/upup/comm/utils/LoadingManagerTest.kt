/*
 * LoadingManager.show and hide take no activity, so each test opens a visible AppCompatActivity
 * and looks for the loading's ShadowLayout in its decor view. The main looper is idled after each
 * show. After hide it is advanced by one second, so work scheduled for later has also run before
 * the view is checked.
 */
package com.rendania.upup.comm.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lihang.ShadowLayout
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.libpag.PAGView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(application = BaseApp::class)
class LoadingManagerTest {

    /** show puts the loading animation over the front screen; hide takes it away. */
    @Test
    fun showAndHideTheGlobalLoading() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        LoadingManager.show()
        shadowOf(Looper.getMainLooper()).idle()
        val shadow = activity.window.decorView.findViewById<ShadowLayout>(R.id.v_shadow_layout)
        // The loading animation is expected as a PAGView in the first child slot of the
        // ShadowLayout.
        assertTrue(shadow.getChildAt(0) is PAGView)

        LoadingManager.hide()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // findViewById returns null once the loading view has been taken off the decor view.
        assertNull(activity.window.decorView.findViewById(R.id.v_shadow_layout))
    }

    /** Two loadings shown before either hides: hide leaves no loading over the screen. */
    @Test
    fun hideAfterOverlappingShowsLeavesNoLoading() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        LoadingManager.show()
        shadowOf(Looper.getMainLooper()).idle()
        // A second show comes before any hide, so two loadings overlap.
        LoadingManager.show()
        shadowOf(Looper.getMainLooper()).idle()

        // A single hide is expected to clear the screen even after two shows.
        LoadingManager.hide()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(activity.window.decorView.findViewById(R.id.v_shadow_layout))
    }
}
