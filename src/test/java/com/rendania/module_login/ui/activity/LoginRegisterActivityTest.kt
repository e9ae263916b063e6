/*
 * Tests the register screen in its two modes against a fresh LoginBackend per test: plain
 * registration, and the reset mode that the intent extras select. The helpers requestCode and fill
 * drive the binding. The verify code is read from the server's printed output through
 * backend.verifyCode, so a successful path must request the code before calling fill. Each path
 * ends either at the tab screen with a stored user or on the same screen with a toast.
 */
package com.rendania.module_login.ui.activity

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_login.constant.LoginHttpRequestConstants
import com.rendania.module_login.databinding.LoginActivityRegisterBinding
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_main.ui.activity.MainTabActivity
import com.rendania.upup.comm.R
import com.rendania.upup.comm.net.helper.TokenManager
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class LoginRegisterActivityTest {

    private lateinit var backend: LoginBackend
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startBackend() {
        // The new backend stores its URL as the app's base URL, so the screen's verify-code and
        // register requests reach it.
        backend = LoginBackend()
    }

    @After
    fun stopBackend() {
        backend.close()
    }

    /** Asks for the verify code: the countdown runs once the server sent it. */
    private fun LoginActivityRegisterBinding.requestCode(email: String) {
        // The countdown view doubles as the request button. Once the server has sent the code, the
        // view becomes disabled and shows the seconds left, so a text such as "59 s" passes the
        // check.
        etEmail.setText(email)
        cdvCountdown.performClick()
        LoginBackend.waitFor("the countdown") { !cdvCountdown.isEnabled }
        // The current text is passed as the assertion message, so a failure shows what the view
        // showed.
        assertTrue(cdvCountdown.text.toString(), cdvCountdown.text.matches(Regex("\\d+ s")))
    }

    /**
     * again defaults to password, so the two password fields match unless a test passes a
     * different value; the click submits the form.
     */
    private fun LoginActivityRegisterBinding.fill(code: String, password: String, again: String = password) {
        etVerifyCode.setText(code)
        etPassword.setText(password)
        etPasswordAgain.setText(again)
        cbRegister.performClick()
    }

    /** Register with the code the server e-mailed: signed in, the login info reported, the tab screen opened. */
    @Test
    fun registerWithEmailedCodeSignsIn() {
        val activity = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup().get()
        activity.mBinding.requestCode("cat@example.com")
        // verifyCode takes the last code printed for this e-mail and opt type, so this is the code
        // that requestCode just had sent.
        activity.mBinding.fill(backend.verifyCode("cat@example.com", LoginHttpRequestConstants.REGISTER), "secret1")

        // Finishing means the registration was accepted and the tab screen was started.
        LoginBackend.waitFor("the tab screen") { activity.isFinishing }
        assertEquals(MainTabActivity::class.java.name, LaunchFlow.nextStartedActivity()?.component?.className)
        val user = LoginServiceImplWrap.getUserInfo()!!
        assertEquals("cat@example.com", user.email)
        assertTrue(TokenManager.accessToken.isNotEmpty())
        LoginBackend.waitFor("the login-info report") { backend.loginReports(user.id).isNotEmpty() }
    }

    /** No code, two passwords that differ, and a wrong code the server refuses: each its message, nobody signed in. */
    @Test
    fun registerShowsWhatIsWrong() {
        val activity = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup().get()
        val binding = activity.mBinding
        binding.etEmail.setText("cat@example.com")
        // With the e-mail set but the code empty, the local check asks for the verify code.
        binding.fill("", "secret1")
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(com.rendania.module_login.R.string.login_input_email_verify_code), ShadowToast.getTextOfLatestToast())
        // The code is non-empty here, so the check that fails is the password match ("secret1"
        // against "secret2").
        binding.fill("123456", "secret1", "secret2")
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(com.rendania.module_login.R.string.login_not_the_same_password), ShadowToast.getTextOfLatestToast())

        binding.requestCode("cat@example.com")
        // The code is picked so that it differs from the one the server sent: "000001" if the real
        // one is "000000", otherwise "000000".
        val wrong = if (backend.verifyCode("cat@example.com", LoginHttpRequestConstants.REGISTER) == "000000") "000001" else "000000"
        binding.fill(wrong, "secret1")
        LoginBackend.waitFor("the server's answer") {
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.login_wrong_verify_code)
        }
        // The refused code leaves the screen open and the user logged out.
        assertFalse(activity.isFinishing)
        assertFalse(LoginServiceImplWrap.isLogin())
    }

    /** Reset mode (from "forgot password"): the reset code, a new password, and the user is signed in. */
    @Test
    fun resetPasswordSignsIn() {
        // Registers the account with an old password, so the reset has one to replace.
        backend.register("dan@example.com", "oldpass")
        // The extras put the screen in reset mode with the e-mail filled in, which is why the
        // countdown is tapped directly below without typing an e-mail.
        val intent = Intent(app, LoginRegisterActivity::class.java)
            .putExtra(LoginRegisterActivity.KEY_OPT_TYPE, LoginHttpRequestConstants.FORGET_RESET_PASS)
            .putExtra(LoginRegisterActivity.KEY_EMAIL, "dan@example.com")
        val activity = Robolectric.buildActivity(LoginRegisterActivity::class.java, intent).setup().get()
        // The title switches to the reset text when the reset opt type is passed.
        assertEquals(app.getString(com.rendania.module_login.R.string.login_reset_password), activity.mBinding.layoutTitleBar.vTitleTv.text)
        activity.mBinding.cdvCountdown.performClick()
        LoginBackend.waitFor("the countdown") { !activity.mBinding.cdvCountdown.isEnabled }
        activity.mBinding.fill(backend.verifyCode("dan@example.com", LoginHttpRequestConstants.FORGET_RESET_PASS), "newpass")

        LoginBackend.waitFor("the tab screen") { activity.isFinishing }
        // The reset success toast is the latest one once the screen has finished.
        assertEquals(app.getString(com.rendania.module_login.R.string.login_reset_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(MainTabActivity::class.java.name, LaunchFlow.nextStartedActivity()?.component?.className)
        assertEquals("dan@example.com", LoginServiceImplWrap.getUserInfo()?.email)
    }
}
