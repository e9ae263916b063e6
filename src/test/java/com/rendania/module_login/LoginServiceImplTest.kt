/*
 * Checks the login service resolved through the router. It covers what logout does to the session
 * state and its listeners, and where start navigates.
 */
package com.rendania.module_login

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_login.ui.activity.LoginActivityEmail
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.upup.comm.net.helper.TokenManager
import com.rendania.upup.comm.service.login.LoginService
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LoginServiceImplTest {

    /**
     * Because this is a getter, each use looks the service up again through TheRouter, and the !!
     * fails the test if nothing is registered.
     */
    private val service: LoginService get() = TheRouter.get(LoginService::class.java)!!

    /** Logout clears user and tokens, then runs each listener once (they see the logged-out state). */
    @Test
    fun logoutClearsSessionAndRunsListenersOnce() {
        LaunchFlow.logIn()
        TokenManager.accessToken = "access"
        TokenManager.refreshToken = "refresh"
        val seen = mutableListOf<Boolean>()
        // The listener records isLogin at the moment it runs, which shows whether logout cleared
        // the session before calling it.
        service.addOnLogoutListener { seen += service.isLogin() }
        assertTrue(LoginServiceImplWrap.isLogin())

        LoginServiceImplWrap.logout()
        assertFalse(LoginServiceImplWrap.isLogin())
        // Joining the two tokens checks that both are empty in a single assertion.
        assertEquals("", TokenManager.accessToken + TokenManager.refreshToken)
        LoginServiceImplWrap.logout()
        // The second logout added no entry, so the listener ran exactly once.
        assertEquals(listOf(false), seen)
    }

    /** start() opens the route of the e-mail login. */
    @Test
    fun startOpensEmailLogin() {
        service.start(ApplicationProvider.getApplicationContext<Application>())
        assertEquals(LoginActivityEmail::class.java.name, LaunchFlow.nextStartedActivity()?.component?.className)
    }
}
