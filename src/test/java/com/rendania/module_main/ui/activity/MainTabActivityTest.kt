/*
 * Tests the tab host screen with a user already stored before each test. The shown page is found
 * as the only fragment whose tag starts with "tab_" and that is not hidden. Tabs are switched
 * through the bottom navigation view's selectedItemId, and events are posted through
 * EventBusUtils. Each test destroys its activity controllers, so one instance does not outlive its
 * test.
 */
package com.rendania.module_main.ui.activity

import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_home.ui.flutter.HomeDiscoveryFlutterFragment
import com.rendania.module_home.ui.flutter.HomeNewPageFlutterFragment
import com.rendania.module_main.R
import com.rendania.module_main.ui.dialog.NewVersionTipsDialog
import com.rendania.upup.base.utils.EventBusKey
import com.rendania.upup.base.utils.EventBusUtils
import com.rendania.upup.comm.model.SwitchTabEvent
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class MainTabActivityTest {

    @Before
    fun logIn() {
        // Stores a user the same way a successful login does, so the tab screen starts as it does
        // for a logged-in user.
        LaunchFlow.logIn()
    }

    /** The shown page of the content area: the one tab fragment that isn't hidden. */
    private fun MainTabActivity.shownTab(): Fragment =
        supportFragmentManager.fragments.single { it.tag?.startsWith("tab_") == true && !it.isHidden }

    /** Tapping the tabs switches the page: home and discovery are their Flutter pages, each made once. */
    @Test
    fun tabsSwitchPages() {
        val controller = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        val tabs = controller.get()
        // The cast fails unless the home Flutter page is the one shown first.
        val home = tabs.shownTab() as HomeNewPageFlutterFragment

        // Setting selectedItemId runs the same selection handling as a tap; idling the looper lets
        // the fragment change complete.
        tabs.mBinding.mBottomNavigationView.selectedItemId = R.id.item_discovery
        ShadowLooper.idleMainLooper()
        assertTrue(tabs.shownTab() is HomeDiscoveryFlutterFragment)
        // The previous page is hidden and not removed.
        assertTrue(home.isHidden)

        tabs.mBinding.mBottomNavigationView.selectedItemId = R.id.item_home
        ShadowLooper.idleMainLooper()
        // Returning to home shows the same instance, so the page is not made again.
        assertSame(home, tabs.shownTab())
        controller.destroy()
    }

    /** The new-version sheet shows on the first visit only: dismissing it marks it seen. */
    @Test
    fun newVersionSheetShowsOnce() {
        val first = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // The sheet is looked up by its fragment tag after the looper has run the show.
        val sheet = first.get().supportFragmentManager.findFragmentByTag("NewVersionTipsDialog") as NewVersionTipsDialog
        assertTrue(sheet.dialog!!.isShowing)
        // Dismissing the sheet is what marks it as seen for later visits.
        sheet.dismiss()
        ShadowLooper.idleMainLooper()
        first.destroy()

        // A second start in the same test shares the stored state, so the sheet is not added at
        // all.
        val second = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertNull(second.get().supportFragmentManager.findFragmentByTag("NewVersionTipsDialog"))
        second.destroy()
    }

    /** The tab host's events: SwitchTabEvent selects a tab; an expired login ends the session at the login screen. */
    @Test
    fun takesSwitchTabAndLoginExpiredEvents() {
        val controller = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        val tabs = controller.get()
        // Tab index 1 must select the discovery item.
        EventBusUtils.postEvent(SwitchTabEvent(1))
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.item_discovery, tabs.mBinding.mBottomNavigationView.selectedItemId)

        // The assertions follow the post without idling the looper, so the expiry is handled while
        // the event is posted: the user is logged out and the screen finishes.
        EventBusUtils.postEvent(EventBusKey.LOGIN_EXPIRED)
        assertFalse(LoginServiceImplWrap.isLogin())
        assertTrue(tabs.isFinishing)
        // The expiry may start more than one screen, so the started activities are taken one by
        // one until one from the login module appears; the sequence ends when nextStartedActivity
        // returns null after its wait.
        val next = generateSequence { LaunchFlow.nextStartedActivity() }.firstOrNull { it.component?.className?.contains("module_login") == true }
        assertNotNull(next)
        controller.destroy()
    }
}
