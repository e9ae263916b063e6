package com.rendania.module_mine.ui.activity

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_mine.MineBackend
import com.rendania.module_mine.MineBackend.Companion.waitUntil
import com.rendania.module_mine.ui.dialog.UserImprovementDialog
import com.rendania.module_mine.ui.fragment.MineAccountDeleteFragment
import com.rendania.upup.base.ktx.ViewClickDelay
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.rendania.upup.comm.R as CommR

@RunWith(AndroidJUnit4::class)
class MineSettingActivityTest {

    private lateinit var backend: MineBackend

    @Before
    fun logIn() {
        backend = MineBackend()
        backend.logIn("settings@example.com")
    }

    @After
    fun stop() = backend.close()

    private fun settings() = Robolectric.buildActivity(MineSettingActivity::class.java).setup().get()

    /** Taps [view]; the shared single-click guard would drop a tap that follows another within 500 ms. */
    private fun tap(view: View) {
        ViewClickDelay.lastClickTime = 0
        view.performClick()
    }

    /** Confirms the dialog that is showing. */
    private fun confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(CommR.id.vConfirmTv).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun loginScreenStarted() =
        generateSequence { LaunchFlow.nextStartedActivity() }.firstOrNull { it.component?.className?.contains("module_login") == true }

    /** Log out asks first, then ends the session and returns to the login screen. */
    @Test
    fun logOutReturnsToLogin() {
        val activity = settings()
        tap(activity.mBinding.tvLogout)
        assertTrue(LoginServiceImplWrap.isLogin())
        confirmDialog()
        assertFalse(LoginServiceImplWrap.isLogin())
        assertNotNull(loginScreenStarted())
        assertTrue(activity.isFinishing)
    }

    /** Delete account asks, logs the account off on the server, then logs out to the login screen. */
    @Test
    fun deleteAccountLogsOffOnServerAndLogsOut() {
        val activity = settings()
        tap(activity.mBinding.tvDeleteAccount)
        val delete = activity.supportFragmentManager.fragments.filterIsInstance<MineAccountDeleteFragment>().single()
        assertEquals(View.VISIBLE, activity.mBinding.fcvDeleteAccountContainer.visibility)
        tap(delete.mBinding.cbDeleteAccount)
        confirmDialog()
        waitUntil { !LoginServiceImplWrap.isLogin() }
        assertNotNull(loginScreenStarted())
        // the server took the log-off: the account's token no longer works
        assertFalse(backend.call("GET", "lvtrans/user/userInfo/getByUserId?userId=${backend.user.id}").get("success").asBoolean)
    }

    /** The improvement programme: joining is kept by the server, and a new settings screen shows it again. */
    @Test
    fun improvementChoiceIsKeptByTheServer() {
        val first = settings()
        waitUntil { first.mViewModel.improvementLiveData.value == false }
        tap(first.mBinding.tvUserImprovement)
        val join = ShadowDialog.getLatestDialog() as UserImprovementDialog
        assertEquals(View.GONE, join.binding.tvExit.visibility)
        tap(join.binding.cbConfirm)
        waitUntil { backend.call("GET", "livetranslator/app/user/config/experienceProgram").getAsJsonObject("data").get("enable").asBoolean }

        val again = settings()
        waitUntil { again.mBinding.tvUserImprovement.text == again.getString(CommR.string.title_is_in_ux_program) }
        tap(again.mBinding.tvUserImprovement)
        val leave = ShadowDialog.getLatestDialog() as UserImprovementDialog
        assertEquals(View.GONE, leave.binding.cbConfirm.visibility)
        assertEquals(View.VISIBLE, leave.binding.tvExit.visibility)
    }
}
