/*
 * Checks the welcome screen's entry buttons in Robolectric, with no backend. Each button is gated
 * by the policy checkbox, so before the checkbox is set a tap shows the "please check" toast and
 * starts nothing. Once it is set, the e-mail and register buttons open their screens. The Google
 * and WeChat buttons are driven to their failure paths, and nobody ends up signed in.
 */
package com.rendania.module_login.ui.activity

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.upup.comm.R
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class LoginActivityWelcomeTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Nothing opens until the policy is agreed; then e-mail and register open their screens. */
    @Test
    fun buttonsWaitForThePolicy() {
        val activity = Robolectric.buildActivity(LoginActivityWelcome::class.java).setup().get()
        // Tapped before the policy is checked, so the screen only shows its toast.
        activity.mBinding.emailBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.login_please_check_protocol), ShadowToast.getTextOfLatestToast())
        // The started-activity queue is read directly and holds nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        // Setting the checkbox in code stands for the user ticking it; the buttons read its state
        // on the next tap.
        activity.mBinding.policyLayout.checkPolicy.isChecked = true
        activity.mBinding.emailBtn.performClick()
        assertEquals(LoginActivityEmail::class.java.name, LaunchFlow.nextStartedActivity()?.component?.className)
        activity.mBinding.tvRegister.performClick()
        assertEquals(LoginRegisterActivity::class.java.name, LaunchFlow.nextStartedActivity()?.component?.className)
    }

    /**
     * Google: play-services-auth's sign-in screen is asked for, and its cancelled result signs nobody in.
     * WeChat: without the WeChat app the answer is a failure, with the app's message.
     */
    @Test
    fun googleAndWechatEndInTheirFailurePaths() {
        val activity = Robolectric.buildActivity(LoginActivityWelcome::class.java).setup().get()
        activity.mBinding.policyLayout.checkPolicy.isChecked = true

        activity.mBinding.googleBtn.performClick()
        // The Google button starts an activity for a result; the shadow records that intent so it
        // can be answered below.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(signIn)
        // The result is matched to the request by its intent; a cancelled result with no data must
        // leave the user logged out.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertFalse(LoginServiceImplWrap.isLogin())

        // WeChat is not installed under Robolectric, so the tap ends in the WeChat failure toast.
        activity.mBinding.wechatBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.login_wechat_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(LoginServiceImplWrap.isLogin())
    }
}
