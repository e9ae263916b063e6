package com.rendania.module_home.ui.flutter

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.idlefish.flutterboost.FlutterBoost
import com.rendania.module_home.RouterContext
import com.rendania.module_home.tool.DeviceManager
import com.rendania.module_home.ui.vm.HomeFragmentViewModel
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_main.ui.activity.MainTabActivity
import com.rendania.module_mine.MineBackend
import com.rendania.module_mine.MineBackend.Companion.waitUntil
import com.rendania.upup.base.ktx.ViewClickDelay
import com.rendania.upup.comm.R
import com.rendania.upup.comm.edittext.XEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The P1 device on the home tab, against the backend stand-in with a signed-in user: the connect
 * guide, and the device VIP the server holds (the redeem-code dialog while there is none).
 */
@RunWith(AndroidJUnit4::class)
class HomeDeviceVipTest {

    private lateinit var backend: MineBackend
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun logIn() {
        RouterContext.forThisApp()
        DeviceManager.addedObserver = false
        backend = MineBackend(mapOf("redeem" to "P1VIP=600:19,USED=60:11,GIFT90=90:11"))
        backend.logIn("home@example.com")
        backend.call("POST", "lvtrans/deposit/goodsList/convertCard", """{"userId":"${backend.user.id}","cardId":"USED"}""")
    }

    @After
    fun stop() {
        backend.close()
        RouterContext.clear()
    }

    /** A P1 as the system lists it: a Bluetooth audio device with the P1's address prefix. */
    private val p1: AudioDeviceInfo by lazy {
        val portClass = Class.forName("android.media.AudioDevicePort")
        val port = ReflectionHelpers.callStaticMethod<Any>(portClass, "createForTesting",
            ClassParameter.from(Int::class.javaPrimitiveType, 0x80), ClassParameter.from(String::class.java, "P1"),
            ClassParameter.from(String::class.java, "A1:16:CD:00:00:01"))
        ReflectionHelpers.callConstructor(AudioDeviceInfo::class.java, ClassParameter.from(portClass, port))
    }

    private fun audio() = shadowOf(app.getSystemService(AudioManager::class.java))

    private fun homeTab(): MainTabActivity =
        Robolectric.buildActivity(MainTabActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    private fun shownDialogWith(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    private fun Dialog.redeem(code: String) {
        findViewById<XEditText>(R.id.et_code).setText(code)
        ViewClickDelay.lastClickTime = 0L
        findViewById<View>(R.id.vSureBtn).performClick()
    }

    private fun Dialog.failText(): String? =
        findViewById<TextView>(R.id.tv_redeem_fail).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * A P1 connecting while the home tab shows, for a user without the device VIP, opens the
     * redeem-code dialog: an unknown code and a used one show their reasons in it, the P1 code
     * grants the VIP on the server and closes it with the VIP tip; connecting again then asks nothing.
     */
    @Test
    fun connectedDeviceWithoutVipAsksForRedeemCode() {
        val tabs = homeTab()
        assertNull(shownDialogWith(R.id.et_code))
        audio().addOutputDevice(p1, true)
        waitUntil { shownDialogWith(R.id.et_code) != null }
        val dialog = shownDialogWith(R.id.et_code)!!

        dialog.redeem("NOPE")
        waitUntil { dialog.failText() != null }
        assertEquals(app.getString(com.example.module_international.R.string.dialog_redemption_time_tip), dialog.failText())
        dialog.redeem("USED")
        waitUntil { dialog.failText() == app.getString(com.example.module_international.R.string.dialog_redemption_time_tip_is_use) }

        dialog.redeem("P1VIP")
        waitUntil { !dialog.isShowing }
        assertEquals(app.getString(R.string.already_get_vip), shownDialogWith(R.id.vContentTv)!!.findViewById<TextView>(R.id.vContentTv).text.toString())
        assertEquals("P1VIP", backend.call("GET", "livetranslator/app/duration/batch/user_card/convert_vip/p1")
            .getAsJsonObject("data").get("card_id").asString)

        val redeemDialogs = ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.et_code) != null }
        val page = tabs.supportFragmentManager.fragments.filterIsInstance<HomeNewPageFlutterFragment>().single()
        val status = ViewModelProvider(page)[HomeFragmentViewModel::class.java].vipStatusLiveData
        audio().removeOutputDevice(p1, true)
        audio().addOutputDevice(p1, true)
        waitUntil { status.value != null }
        assertEquals(redeemDialogs, ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.et_code) != null })
    }

    /** A duration code in the same dialog (device already connected) adds time: the mine area's success dialog shows it. */
    @Test
    fun durationCodeInVipDialogShowsAddedTime() {
        audio().addOutputDevice(p1, false)
        homeTab()
        waitUntil { shownDialogWith(R.id.et_code) != null }
        val dialog = shownDialogWith(R.id.et_code)!!
        dialog.redeem("GIFT90")
        waitUntil { shownDialogWith(com.rendania.module_mine.R.id.tv_success_time) != null }
        assertFalse(dialog.isShowing)
        val time = shownDialogWith(com.rendania.module_mine.R.id.tv_success_time)!!
            .findViewById<TextView>(com.rendania.module_mine.R.id.tv_success_time).text.toString()
        assertTrue(time, time.startsWith("+1"))
    }

    /**
     * The page's "add P1": without the Bluetooth permission it asks for it first (cancel: nothing
     * more); with it, the connect guide opens the Bluetooth settings and closes when the P1 connects.
     */
    @Test
    fun addP1GuidesTheConnection() {
        homeTab()
        FlutterBoost.instance().sendEventToNative("eventToNewHomeNative", mutableMapOf<String, Any>("method" to "addP1"))
        val ask = shownDialogWith(R.id.tv_permission)!!
        ask.findViewById<View>(R.id.vCancelTv).performClick()
        assertFalse(ask.isShowing)
        assertNull(shownDialogWith(R.id.tv_tips_info))

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        FlutterBoost.instance().sendEventToNative("eventToNewHomeNative", mutableMapOf<String, Any>("method" to "addP1"))
        val guide = shownDialogWith(R.id.tv_tips_info)!!
        // the tip holds each of its three highlighted keys
        val tip = guide.findViewById<TextView>(R.id.tv_tips_info).text as Spanned
        assertEquals(3, tip.getSpans(0, tip.length, ForegroundColorSpan::class.java).size)
        guide.findViewById<View>(R.id.vSureBtn).performClick()
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, LaunchFlow.nextStartedActivity()?.action)
        assertTrue(guide.isShowing)

        audio().addOutputDevice(p1, true)
        ShadowLooper.idleMainLooper()
        assertFalse(guide.isShowing)
    }
}
