/*
 * Drives the e-mail login screen in Robolectric against an in-process LoginBackend. A fresh
 * backend is created before each test and closed after it. The screen's requests run on other
 * threads, so results are awaited with LoginBackend.waitFor, and started screens are read with
 * LaunchFlow.nextStartedActivity. The tests cover a successful login, the local input checks, the
 * server's refusal, a failed request, and the register and forgot-password entries.
 */
package com.rendania.module_login.ui.activity

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_login.constant.LoginHttpRequestConstants
import com.rendania.module_login.tool.UserManager
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_main.ui.activity.MainTabActivity
import com.rendania.upup.comm.R
import com.rendania.upup.comm.model.LoginMethod
import com.rendania.upup.comm.net.helper.TokenManager
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class LoginActivityEmailTest {

    /**
     * Set in startBackend, so each test gets its own server and nothing registered in one test is
     * seen by another.
     */
    private lateinit var backend: LoginBackend
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startBackend() {
        // Constructing the backend stores its URL as the app's base URL, so every request the
        // screen makes in this test reaches this server.
        backend = LoginBackend()
    }

    @After
    fun stopBackend() {
        backend.close()
    }

    /** A registered e-mail logs in: user and tokens stored, the login info reported, the tab screen opened. */
    @Test
    fun emailLoginSignsInAndOpensTabScreen() {
        // Registers over HTTP first, so the login below starts from an account that already
        // exists.
        backend.register("ann@example.com", "secret1")
        val activity = Robolectric.buildActivity(LoginActivityEmail::class.java).setup().get()
        activity.mBinding.etEmail.setText("ann@example.com")
        activity.mBinding.etPassword.setText("secret1")
        activity.mBinding.cbLogin.performClick()

        // A finishing activity is the sign that the login went through and the next screen was
        // started; the wait allows 400 rounds of 25 ms.
        LoginBackend.waitFor("the tab screen") { activity.isFinishing }
        assertEquals(MainTabActivity::class.java.name, LaunchFlow.nextStartedActivity()?.component?.className)
        val user = LoginServiceImplWrap.getUserInfo()!!
        assertEquals("ann@example.com", user.email)
        assertTrue(TokenManager.accessToken.isNotEmpty() && TokenManager.refreshToken.isNotEmpty())
        assertEquals(LoginMethod.Email, UserManager.loginMethod)
        // The report can arrive after the screen has finished, so it is awaited on its own;
        // loginReports reads the server's per-user list and is empty for an unknown id.
        LoginBackend.waitFor("the login-info report") { backend.loginReports(user.id).isNotEmpty() }
    }

    /** The screen's own checks (empty or malformed e-mail, short password), then the server's answer for an unknown e-mail, then a failed request. */
    @Test
    fun loginShowsWhatIsWrong() {
        val activity = Robolectric.buildActivity(LoginActivityEmail::class.java).setup().get()
        // Overwrites both fields, taps login and drains the main looper so that a toast from the
        // local checks is posted. It returns the latest toast text, which is an older toast if the
        // tap shows none.
        fun tryLogin(email: String, password: String): String? {
            activity.mBinding.etEmail.setText(email)
            activity.mBinding.etPassword.setText(password)
            activity.mBinding.cbLogin.performClick()
            ShadowLooper.idleMainLooper()
            return ShadowToast.getTextOfLatestToast()
        }
        // The local checks in turn: an empty e-mail, then a malformed one, then a password of five
        // characters ("12345"), which is rejected as too short.
        assertEquals(app.getString(com.rendania.module_login.R.string.login_email_no_empty), tryLogin("", "secret1"))
        assertEquals(app.getString(com.rendania.module_login.R.string.login_input_correct_format), tryLogin("ann@", "secret1"))
        assertEquals(app.getString(R.string.login_pwd_format_limit), tryLogin("ann@example.com", "12345"))

        // Nobody with this e-mail is registered, so the server answers that the e-mail does not
        // exist; that answer comes from another thread and is polled for.
        tryLogin("nobody@example.com", "secret1")
        LoginBackend.waitFor("the server's answer") {
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.login_email_not_exist)
        }
        assertFalse(activity.isFinishing)
        assertFalse(LoginServiceImplWrap.isLogin())

        // With the server gone, the failed request is shown too.
        backend.close()
        // With the server closed, the request cannot complete. The failure text is not fixed, so
        // any non-empty toast other than the "not exist" one is accepted.
        tryLogin("ann@example.com", "secret1")
        LoginBackend.waitFor("the failure") {
            ShadowToast.getTextOfLatestToast().let { !it.isNullOrEmpty() && it != app.getString(R.string.login_email_not_exist) }
        }
        assertFalse(LoginServiceImplWrap.isLogin())
    }

    /** "Register" opens the register screen; "Forgot password" the same screen in its reset mode for the e-mail typed. */
    @Test
    fun registerAndForgotPasswordEntries() {
        val activity = Robolectric.buildActivity(LoginActivityEmail::class.java).setup().get()
        // The title bar's right text is the register entry; no opt-type extra means the register
        // screen opens in its plain register mode.
        activity.mBinding.layoutTitleBar.vTitleRightTv.performClick()
        val register = LaunchFlow.nextStartedActivity()!!
        assertEquals(LoginRegisterActivity::class.java.name, register.component?.className)
        assertNull(register.getStringExtra(LoginRegisterActivity.KEY_OPT_TYPE))

        // The e-mail is typed before the forgot-password tap, because the screen passes it on as
        // KEY_EMAIL.
        activity.mBinding.etEmail.setText("ann@example.com")
        activity.mBinding.tvForgetPassword.performClick()

        // The register intent was already taken from the queue above, so this reads the start made
        // by the forgot-password tap.
        val next = LaunchFlow.nextStartedActivity()!!
        assertEquals(LoginRegisterActivity::class.java.name, next.component?.className)
        assertEquals(LoginHttpRequestConstants.FORGET_RESET_PASS, next.getStringExtra(LoginRegisterActivity.KEY_OPT_TYPE))
        assertEquals("ann@example.com", next.getStringExtra(LoginRegisterActivity.KEY_EMAIL))
    }
}
