package com.rendania.module_home.ui.flutter

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.rendania.module_translate.db.TranslateHistoryRoomDatabase
import co.rendania.module_translate.ui.activity.AudioConvertActivity
import co.rendania.module_translate.ui.activity.TranslateFloatActivity
import co.rendania.module_translate.ui.activity.TranslateInteractionActivity
import co.rendania.module_translate.ui.activity.TranslateLingcastActivity
import com.idlefish.flutterboost.FlutterBoost
import com.rendania.module_home.RouterContext
import com.rendania.module_home.tool.DeviceManager
import com.rendania.module_home.tool.HomeManager
import com.rendania.module_home.ui.dialog.SelectAiModelDialog
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_main.ui.activity.MainTabActivity
import com.rendania.module_mine.MineBackend
import com.rendania.module_mine.MineBackend.Companion.waitUntil
import com.rendania.module_mine.ui.activity.MineFeedBackActivity
import com.rendania.module_mine.ui.activity.MineSubscriptionActivity
import com.rendania.module_mine.ui.activity.MineTransRecordActivity
import com.rendania.module_mine.ui.activity.MineTransRecordDetailActivity
import com.rendania.upup.base.utils.ChannelHelper
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.utils.DebounceUtil
import com.rendania.upup.comm.utils.isMember
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The home tab's Flutter page from the tab screen, logged in: the Flutter stand-in plays the Dart
 * side, sending the page's events on eventToNewHomeNative and reading what native sends back on
 * eventToFlutterNewHome.
 */
@RunWith(AndroidJUnit4::class)
class HomeNewPageFlutterFragmentTest {

    @Before
    fun logIn() {
        // process-wide state a device sets once and Robolectric's new app each test doesn't: the
        // router's context (it starts pages without one from it), the one-listener flag (reset by
        // the page's onDestroyView, which an earlier test's page may not have reached) and the
        // debounce of selectAiModel
        RouterContext.forThisApp()
        DeviceManager.addedObserver = false
        resetDebounce()
        LaunchFlow.logIn()
    }

    @After
    fun clearRouterContext() = RouterContext.clear()

    private fun resetDebounce() =
        DebounceUtil::class.java.getDeclaredField("lastActionTime").apply { isAccessible = true }.setLong(DebounceUtil, 0L)

    private fun homeTab(): Pair<MainTabActivity, HomeNewPageFlutterFragment> {
        val tabs = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return tabs to tabs.supportFragmentManager.fragments.filterIsInstance<HomeNewPageFlutterFragment>().single()
    }

    private fun flutterSends(vararg event: Pair<String, Any>) {
        FlutterBoost.instance().sendEventToNative("eventToNewHomeNative", mutableMapOf(*event))
        ShadowLooper.idleMainLooper()
    }

    /** What native sent the page, by type (0 history list, 1 device connect state, 2 AI model). */
    private fun sentToPage(type: Int): List<Any?> = FlutterBoost.instance().eventsSentToFlutter()
        .filter { it.key == "eventToFlutterNewHome" && it.value["type"] == type.toDouble() }
        .map { it.value["params"] }

    /**
     * The page's buttons open their screens: float, live-broadcast and audio-conversion translation,
     * the records (also from the AI summary), a record's detail and feedback; the conversation once
     * the Bluetooth permission is there.
     */
    @Test
    fun eventsOpenTheirScreens() {
        homeTab()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val screens = listOf(
            "pushToFloatTranslate" to TranslateFloatActivity::class.java,
            "pushToLiveTranslate" to TranslateLingcastActivity::class.java,
            "pushToAudioConvert" to AudioConvertActivity::class.java,
            "p1ChatTranslate" to TranslateInteractionActivity::class.java,
            "pushToHistoryList" to MineTransRecordActivity::class.java,
            "aiSummary" to MineTransRecordActivity::class.java,
            "pushToFeedback" to MineFeedBackActivity::class.java,
        )
        for ((event, screen) in screens) {
            flutterSends("method" to event)
            val next = LaunchFlow.nextStartedActivity()
            assertEquals(event, screen.name, next?.component?.className)
            if (event == "p1ChatTranslate") assertTrue(next!!.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
        }
        flutterSends("method" to "pushToRecordDetail", "created" to 1_000L)
        val detail = LaunchFlow.nextStartedActivity()
        assertEquals(MineTransRecordDetailActivity::class.java.name, detail?.component?.className)
        assertEquals(1_000L, detail?.getLongExtra("created", 0L))
    }

    /**
     * The page asks for the history: the user's records come back newest first, named by their date;
     * a delete removes the record and the list comes back without it.
     */
    @Test
    fun historyListComesBackAndDeleteRemovesRecord() {
        val dao = TranslateHistoryRoomDatabase.getDatabase(ApplicationProvider.getApplicationContext()).historyDao()
        runBlocking {
            // the history database lives as long as the process: earlier tests' records go first
            dao.getAllHistory()?.forEach { dao.deleteHistoryByDate(it.startDate) }
            dao.insert(TranslateHistoryEntity(1_000L, "2026-12-17-09:30", userId = 42L, durationTime = 2_500L))
            dao.insert(TranslateHistoryEntity(5_000L, "meeting", userId = 42L))
            dao.insert(TranslateHistoryEntity(9_000L, "someone else's", userId = 7L))
        }
        homeTab()

        flutterSends("method" to "getHistoryList")
        waitUntil { sentToPage(0).isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val list = sentToPage(0).last() as List<Map<String, Any>>
        assertEquals(listOf(5_000.0, 1_000.0), list.map { it["created"] })
        assertEquals(listOf("meeting", "12-17 record"), list.map { it["name"] })
        assertEquals(listOf(3_500.0, 2.0), list.drop(1).flatMap { listOf(it["end"], it["total"]) })

        flutterSends("method" to "delete", "created" to 5_000L)
        waitUntil { sentToPage(0).size == 2 }
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(1_000.0), (sentToPage(0).last() as List<Map<String, Any>>).map { it["created"] })
        assertNull(runBlocking { dao.getSingleResultByStartTime(5_000L) })
    }

    /** Each time the page shows, native sends it the device's connect state and the stored AI model. */
    @Test
    fun onPageShowSendsConnectStateAndAiModel() {
        homeTab()
        flutterSends("method" to "onPageShow")
        assertEquals(listOf(false), sentToPage(1))
        assertEquals(listOf("Babel L3"), sentToPage(2))
    }

    /** An event the native side doesn't know is only logged: nothing opens and nothing goes back. */
    @Test
    fun unknownEventIsOnlyLogged() {
        val (tabs, _) = homeTab()
        val sentBefore = FlutterBoost.instance().eventsSentToFlutter().size
        flutterSends("method" to "pushToSomewhereNew")
        assertNull(LaunchFlow.nextStartedActivity())
        assertEquals(sentBefore, FlutterBoost.instance().eventsSentToFlutter().size)
        assertTrue(tabs.supportFragmentManager.fragments.none { it is SelectAiModelDialog })
    }

    private fun aiModelDialog(page: HomeNewPageFlutterFragment): SelectAiModelDialog {
        flutterSends("method" to "selectAiModel")
        return page.childFragmentManager.findFragmentByTag("SelectAiModelDialog") as SelectAiModelDialog
    }

    /**
     * The AI model choice: DeepSeek is member-only, so a user who isn't a member is sent to the
     * subscription page and keeps Babel; Babel is saved and sent to the page.
     */
    @Test
    fun memberOnlyModelStaysMemberOnly() {
        val (_, page) = homeTab()
        var dialog = aiModelDialog(page)
        assertTrue(dialog.mBinding.modelBabel.root.isSelected)
        dialog.mBinding.modelDeepseek.root.performClick()
        dialog.mBinding.cbConfirm.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(MineSubscriptionActivity::class.java.name, LaunchFlow.nextStartedActivity()?.component?.className)
        assertEquals(1, HomeManager.getAiModel())
        assertTrue(sentToPage(2).isEmpty())

        resetDebounce()
        dialog = aiModelDialog(page)
        dialog.mBinding.modelBabel.root.performClick()
        dialog.mBinding.cbConfirm.performClick()
        assertEquals(1, HomeManager.getAiModel())
        assertEquals(listOf("Babel L3"), sentToPage(2))
    }

    /**
     * A member (a member card redeemed on the server; the person tab fetches the plan) may choose
     * DeepSeek: it is saved for the user and sent to the page, and the dialog opens on it next time.
     */
    @Test
    fun memberChoosesDeepSeek() {
        MineBackend(mapOf("redeem" to "MEMBER=600:13")).use { backend ->
            backend.logIn("member@example.com")
            backend.call("POST", "lvtrans/deposit/goodsList/convertCard", """{"userId":"${backend.user.id}","cardId":"MEMBER"}""")
            val (tabs, page) = homeTab()
            tabs.mBinding.mBottomNavigationView.selectedItemId = com.rendania.module_main.R.id.item_person
            waitUntil { isMember() }
            tabs.mBinding.mBottomNavigationView.selectedItemId = com.rendania.module_main.R.id.item_home
            ShadowLooper.idleMainLooper()

            var dialog = aiModelDialog(page)
            dialog.mBinding.modelDeepseek.root.performClick()
            dialog.mBinding.cbConfirm.performClick()
            assertEquals(0, HomeManager.getAiModel())
            assertEquals(listOf("DeepSeek V3"), sentToPage(2))
            ShadowLooper.idleMainLooper()
            resetDebounce()
            dialog = aiModelDialog(page)
            assertTrue(dialog.mBinding.modelDeepseek.root.isSelected)
        }
    }

    /**
     * Rate us: on the google channel the Play review flow, or its store page when Play can't review
     * (as here); on another channel the device's app market.
     */
    @Test
    fun rateUsOpensReviewOrMarket() {
        val (tabs, _) = homeTab()
        flutterSends("method" to "rateUs")
        var next = LaunchFlow.nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, next?.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + tabs.packageName, next?.dataString)

        ChannelHelper.init("domestic")
        flutterSends("method" to "rateUs")
        next = LaunchFlow.nextStartedActivity()
        assertEquals("market://details?id=" + tabs.packageName, next?.dataString)
    }
}
