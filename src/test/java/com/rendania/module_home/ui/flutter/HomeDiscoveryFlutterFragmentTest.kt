/*
 * Opens the tab screen on the discovery tab after logging in. It then sends two events from the
 * Flutter side on eventToNative and checks which activity, if any, native starts.
 */
package com.rendania.module_home.ui.flutter

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.idlefish.flutterboost.FlutterBoost
import com.rendania.module_main.R
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_main.ui.activity.MainTabActivity
import com.rendania.module_mine.ui.activity.MineTransRecordActivity
import com.rendania.module_home.RouterContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** The discovery tab's Flutter page, logged in, with the Flutter stand-in playing its Dart side. */
@RunWith(AndroidJUnit4::class)
class HomeDiscoveryFlutterFragmentTest {

    @Before
    fun logIn() {
        // The router's context is process-wide, so it is reset for this app before login and
        // cleared again after each test.
        RouterContext.forThisApp()
        LaunchFlow.logIn()
    }

    @After
    fun clearRouterContext() = RouterContext.clear()

    /** The page's AI summary opens the records list; another event is only logged. */
    @Test
    fun aiSummaryOpensRecords() {
        val tabs = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        tabs.mBinding.mBottomNavigationView.selectedItemId = R.id.item_discovery
        // Runs the work posted by the tab switch before any event is sent.
        ShadowLooper.idleMainLooper()

        FlutterBoost.instance().sendEventToNative("eventToNative", mutableMapOf<String, Any>("event" to "aiSummary"))
        assertEquals(MineTransRecordActivity::class.java.name, LaunchFlow.nextStartedActivity()?.component?.className)
        FlutterBoost.instance().sendEventToNative("eventToNative", mutableMapOf<String, Any>("event" to "pushToFeedback"))
        // A null here means pushToFeedback started no activity from this page.
        assertNull(LaunchFlow.nextStartedActivity())
    }
}
