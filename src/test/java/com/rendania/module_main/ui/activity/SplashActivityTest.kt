package com.rendania.module_main.ui.activity

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.constant.SpKey
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class SplashActivityTest {

    /** The first start asks for the privacy consent and goes nowhere until the user agrees; then it goes on. */
    @Test
    fun firstStartWaitsForPrivacyConsent() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(splash.application).nextStartedActivity)
        assertFalse(LoginServiceImplWrap.isPolicyAgreed())

        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.rendania.upup.comm.R.id.vConfirmTv).performClick()

        assertTrue(LoginServiceImplWrap.isPolicyAgreed())
        assertTrue(splash.isFinishing)
        assertEquals(LOGIN_SCREEN, LaunchFlow.nextStartedActivity()?.component?.className)
    }

    /** The login gate: logged out, the route to the tab screen ends at the login screen. */
    @Test
    fun loggedOutStartEndsAtLoginScreen() {
        SpUtils.put(SpKey.ALREADY_READ_PRIVACY, true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LOGIN_SCREEN, LaunchFlow.nextStartedActivity()?.component?.className)
    }

    /** Logged in, the same route reaches the tab screen. */
    @Test
    fun loggedInStartReachesTabScreen() {
        SpUtils.put(SpKey.ALREADY_READ_PRIVACY, true)
        LaunchFlow.logIn()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainTabActivity::class.java.name, LaunchFlow.nextStartedActivity()?.component?.className)
    }

    private companion object {
        /** The class of the route /module_login/LoginActivity (the email login screen). */
        const val LOGIN_SCREEN = "com.rendania.module_login.ui.activity.LoginActivityEmail"
    }
}
