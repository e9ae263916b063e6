/*
 * Builds a minimal screen on BaseActivity with the common control layout and checks three things
 * the base class adds. The view model's state drives the loading dialog. The title bar's views are
 * bound to the base fields, and back finishes the screen. A touch outside the focused input hides
 * the keyboard. Each test builds its own screen, and the loading and keyboard checks rely on
 * Robolectric's main looper and input method shadows.
 */
package com.rendania.upup.comm.base

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lihang.ShadowLayout
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.comm.R
import com.rendania.upup.comm.databinding.CommActivityControlBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
class BaseActivityTest {

    class ScreenViewModel : BaseViewModel()

    class Screen : BaseActivity<CommActivityControlBinding, ScreenViewModel>() {
        override val mViewModel: ScreenViewModel by viewModels()
        override fun CommActivityControlBinding.initView() {}
    }

    /**
     * Looks in the screen's own window for the loading layout; null means no loading view is
     * shown.
     */
    private fun Screen.shownLoading(): View? = window.decorView.findViewById<ShadowLayout>(R.id.v_shadow_layout)

    /** The view model's loading state shows the loading dialog with its animation; any other state closes it. */
    @Test
    fun loadingStateShowsAndHidesTheLoadingDialog() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        assertNull(screen.shownLoading())

        screen.mViewModel.changeStateView(showLoading = true)
        // The state change reaches the screen through the main looper, so its queued work runs
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val loading = screen.shownLoading() as ShadowLayout
        assertTrue(loading.getChildAt(0) is PAGView)

        screen.mViewModel.changeStateView(showContent = true)
        // Runs tasks posted up to a second ahead, so a delayed close also completes before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(screen.shownLoading())
    }

    /** The title bar's views are bound, and its back icon closes the screen. */
    @Test
    fun toolbarViewsAreBoundAndBackCloses() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        assertSame(screen.mBinding.vTitleBar.vTitleTv, screen.mTitleTv)
        assertSame(screen.mBinding.vTitleBar.vTitleRightTv, screen.mTitleRightTv)
        assertSame(screen.mBinding.vTitleBar.vTitleRightIcon, screen.mRightIv)
        assertNotNull(screen.mBackIv)
        screen.mBackIv!!.performClick()
        assertTrue(screen.isFinishing)
    }

    /** A tap outside the focused input hides the keyboard; a tap on the input keeps it. */
    @Test
    fun tapOutsideTheInputHidesTheKeyboard() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().visible().get()
        val input = screen.mBinding.etCustomUrl
        input.requestFocus()
        // Robolectric keeps the activity's focused view apart from the view tree's.
        shadowOf(screen).setCurrentFocus(input)
        val imm = screen.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, 0)

        // The input's top-left corner in window coordinates; the first touch is placed at the
        // input's centre and the second 40 pixels below its bottom edge.
        val at = IntArray(2).also { input.getLocationInWindow(it) }
        screen.dispatchTouchEvent(down(at[0] + input.width / 2f, at[1] + input.height / 2f))
        assertTrue(shadowOf(imm).isSoftInputVisible)

        screen.dispatchTouchEvent(down(at[0] + input.width / 2f, at[1] + input.height + 40f))
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    /**
     * Only a down event is sent, which is enough for the screen to decide whether to hide the
     * keyboard.
     */
    private fun down(x: Float, y: Float): MotionEvent =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0)
}
