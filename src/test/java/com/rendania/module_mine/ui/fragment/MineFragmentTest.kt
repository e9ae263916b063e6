package com.rendania.module_mine.ui.fragment

import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_home.RouterContext
import com.rendania.module_login.ui.activity.LoginActivityEmail
import com.rendania.module_main.R
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_main.ui.activity.MainTabActivity
import com.rendania.module_mine.MineBackend
import com.rendania.module_mine.MineBackend.Companion.waitUntil
import com.rendania.module_mine.ui.activity.MineFeedBackActivity
import com.rendania.module_mine.ui.activity.MineSettingActivity
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class MineFragmentTest {

    private lateinit var backend: MineBackend

    /** A user with a 90-minute card, on a server started with [options]. */
    private fun logIn(options: Map<String, String> = emptyMap()) {
        backend = MineBackend(mapOf("redeem" to "GIFT90=90", "free-minutes" to "0") + options)
        backend.logIn("mine@example.com")
        backend.call("POST", "lvtrans/deposit/goodsList/convertCard", """{"userId":"${backend.user.id}","cardId":"GIFT90"}""")
    }

    @After
    fun stop() {
        backend.close()
        RouterContext.clear()
    }

    private fun personTab(): Pair<MainTabActivity, MineFragment> {
        // the tab's fragment comes from the router: wait for its route maps
        waitUntil { TheRouter.build(RouteUrl.Mine.MineFragment).createFragment<MineFragment>() != null }
        val tabs = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        tabs.mBinding.mBottomNavigationView.selectedItemId = R.id.item_person
        ShadowLooper.idleMainLooper()
        return tabs to tabs.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    private fun MineFragment.duration() = view!!.findViewById<TextView>(com.rendania.module_mine.R.id.tv_mine_duration)?.text?.toString()

    /** The person tab of the tab screen shows the user's name and remaining duration from the server. */
    @Test
    fun personTabShowsUserAndDurationFromServer() {
        logIn()
        val (_, mine) = personTab()
        waitUntil { mine.duration() == "1h30min" }
        assertEquals("mine", mine.mBinding.tvUserName.text.toString())
    }

    /** An expired access token is renewed and the requests go again: the duration still shows. */
    @Test
    fun personTabLoadsAfterTheAccessTokenExpired() {
        logIn(mapOf("token-ttl" to "1"))
        Thread.sleep(1100)
        val (_, mine) = personTab()
        waitUntil { mine.duration() == "1h30min" }
        assertTrue(LoginServiceImplWrap.isLogin())
    }

    /** A refused renewal (the refresh token expired too) logs out and opens the login screen. */
    @Test
    fun refusedRenewalReturnsToLogin() {
        logIn(mapOf("token-ttl" to "0", "refresh-ttl" to "0"))
        val (tabs, _) = personTab()
        waitUntil { tabs.isFinishing }
        assertFalse(LoginServiceImplWrap.isLogin())
        assertNotNull(generateSequence { LaunchFlow.nextStartedActivity() }.firstOrNull { it.component?.className?.contains("module_login") == true })
    }

    /** Pull-to-refresh asks the server again: a nickname changed there shows after it. */
    @Test
    fun refreshShowsWhatTheServerHoldsNow() {
        logIn()
        val (_, mine) = personTab()
        waitUntil { mine.mBinding.tvUserName.text.toString() == "mine" }
        backend.call("POST", "lvtrans/user/userInfo/updateNickname", """{"nickname":"renamed"}""")
        MineFragment.onMineRefresh(mine, mine.mBinding.vSwipeRefreshLayout)
        waitUntil { mine.mBinding.tvUserName.text.toString() == "renamed" }
    }

    /** The settings, feedback and header rows open their screens (the header, signed out, the login screen). */
    @Test
    fun rowsOpenTheirScreens() {
        logIn()
        RouterContext.forThisApp()
        val (_, mine) = personTab()
        waitUntil { mine.mBinding.tvUserName.text.toString() == "mine" }
        mine.mBinding.tvAccountSetting.performClick()
        assertEquals(MineSettingActivity::class.java.name, LaunchFlow.nextStartedActivity()?.component?.className)
        mine.mBinding.tvFeedBack.performClick()
        assertEquals(MineFeedBackActivity::class.java.name, LaunchFlow.nextStartedActivity()?.component?.className)
        LoginServiceImplWrap.logout()
        mine.mBinding.llPerson.performClick()
        assertEquals(LoginActivityEmail::class.java.name, LaunchFlow.nextStartedActivity()?.component?.className)
    }
}
