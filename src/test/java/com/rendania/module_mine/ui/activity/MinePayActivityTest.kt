/*
 * Tests the pay screen reached by its router path. openPay navigates, builds the activity from the
 * intent LaunchFlow returns, and waits until two goods and the expected balance have loaded. One
 * test buys duration with enough coins and checks the server's wallet and cards. The other starts
 * with no coins, walks the recharge sheet's payment options, and feeds Play Billing answers
 * straight into MinePayActivity's static handlers. Server state is read back through backend.call,
 * apart from what the screen shows.
 */
package com.rendania.module_mine.ui.activity

import android.app.Application
import android.content.pm.PackageInfo
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.PlayAnswers
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_mine.MineBackend
import com.rendania.module_mine.R
import com.rendania.module_mine.ui.fragment.BottomRechargeFragment
import com.rendania.upup.base.ktx.ViewClickDelay
import com.rendania.upup.comm.constant.RouteUrl
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The pay screen from its route, logged in against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class MinePayActivityTest {
    private lateinit var backend: MineBackend

    @After
    fun stop() {
        backend.close()
    }

    /** Opens the pay screen by its route and waits for the goods and the balance. */
    private fun openPay(coins: Int): MinePayActivity {
        // The route is navigated from the application context; the started intent is then taken
        // from LaunchFlow, so the route's extras reach the built activity.
        TheRouter.build(RouteUrl.Mine.MinePayActivity).navigation(ApplicationProvider.getApplicationContext<Application>())
        val intent = LaunchFlow.nextStartedActivity()!!
        val pay = Robolectric.buildActivity(MinePayActivity::class.java, intent).setup().get()
        // Goods and balance load asynchronously, so both the item count and currentFish are
        // polled; coins must equal the balance the backend was seeded with.
        MineBackend.waitUntil { pay.mBinding.rvPayInfo.adapter!!.itemCount == 2 && pay.currentFish == coins }
        return pay
    }

    /** The user's fish coins, as the server holds them. */
    private fun coins(): Float = backend.call("GET", "lvtrans/deposit/walletInfo/getByUserId?userId=${backend.user.id}")
        .getAsJsonObject("data").get("remaining").asFloat

    /**
     * Looks ids up in the whole window rather than through mBinding.
     */
    private fun MinePayActivity.view(id: Int): View = window.decorView.findViewById(id)

    /** Pay now confirms the chosen goods; paying takes the coins on the server and adds the hours. */
    @Test
    fun buysDurationWithCoins() {
        // The server starts with 100 coins, and the chosen goods cost 60.
        backend = MineBackend(mapOf("coins" to "100")).apply { logIn() }
        val pay = openPay(100)
        pay.mBinding.tvPayNow.performClick()
        // The confirm step appears after the tap, so the test waits until its price title is
        // shown.
        MineBackend.waitUntil { pay.view(R.id.tv_pay_item_price_title).isShown }
        assertEquals("Price: 60 fish coins", (pay.view(R.id.tv_pay_item_price_title) as TextView).text.toString())

        pay.view(R.id.cb_confirm).performClick()
        // A shown alert dialog marks the purchase's end; the server balance is read only after it,
        // 100 - 60 = 40.
        MineBackend.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(40f, coins())
        // The screen's balance refreshes separately, so it is polled before the instruction text
        // is read.
        MineBackend.waitUntil { pay.currentFish == 40 }
        assertEquals("Fish coins: 40", pay.mBinding.tvInstruction.text.toString())
        val cards = backend.call("GET", "livetranslator/app/user/duration/card").getAsJsonObject("data")
        // The first unexpired card in the user's list must carry the bought duration, 60.
        assertEquals(60f, cards.getAsJsonArray("no_expired")[0].asJsonObject.get("duration").asFloat)
    }

    /**
     * Too few coins open the recharge sheet; WeChat (not installed) and Google Play end unpaid, and
     * even a purchase Play calls paid credits nothing until the server verifies its receipt.
     */
    @Test
    fun shortBalanceOpensRechargeAndEndsUnpaid() {
        // Registers the Play store package with the shadow package manager before the screen
        // opens.
        shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        backend = MineBackend(mapOf()).apply { logIn() }
        // With no coins option the balance is 0, so the confirm tap opens the recharge sheet
        // rather than paying.
        val pay = openPay(0)
        pay.mBinding.tvPayNow.performClick()
        MineBackend.waitUntil { pay.view(R.id.cb_confirm).isShown }
        pay.view(R.id.cb_confirm).performClick()
        // The sheet comes from its static getInstance, and its views live under the dialog's
        // boxRoot, not in the activity.
        val sheet = BottomRechargeFragment.getInstance()!!
        val root = sheet.dialogImpl.boxRoot
        val grid = root.findViewById<RecyclerView>(R.id.rv_recharge_data)
        // Three recharge goods must be in the grid before confirm is used.
        MineBackend.waitUntil { grid.adapter!!.itemCount == 3 }
        assertEquals("Balance: 0 fish coins", root.findViewById<TextView>(R.id.tv_fish_current).text.toString())

        // ViewClickDelay keeps one global last click time. Zeroing it before each confirm keeps
        // the guard from dropping a tap that follows the previous one.
        ViewClickDelay.lastClickTime = 0L
        root.findViewById<View>(R.id.cb_confirm).performClick()
        ShadowLooper.idleMainLooper()
        // Before any payment radio is changed, the confirm ends in the install-the-app toast,
        // since that app is absent here.
        assertEquals("Please install WeChat to pay with it", ShadowToast.getTextOfLatestToast())

        root.findViewById<RadioButton>(R.id.radio_google_pay).performClick()
        ViewClickDelay.lastClickTime = 0L
        root.findViewById<View>(R.id.cb_confirm).performClick()
        ShadowLooper.idleMainLooper()
        // With Play chosen but no product details received yet, the confirm only toasts that
        // products are unavailable.
        assertEquals("Google Play products are not available", ShadowToast.getTextOfLatestToast())

        // Play answers with the product of the chosen goods (id 2), then says it was paid.
        MinePayActivity.handleProductDetailsResponse(pay, PlayAnswers.ok(), listOf(PlayAnswers.product("2", "CN¥30.00")))
        // Once the details for product id 2 arrive, the confirm button shows their formatted
        // price, so the handler matched the chosen goods.
        MineBackend.waitUntil { (root.findViewById<TextView>(R.id.cb_confirm)).text.contains("CN¥30.00") }
        ViewClickDelay.lastClickTime = 0L
        root.findViewById<View>(R.id.cb_confirm).performClick()
        // The purchase update reports id 2 as purchased with a token; the result depends on the
        // server's answer, which here ends in the failure toast.
        MinePayActivity.handlePurchasesUpdated(pay, PlayAnswers.ok(), listOf(PlayAnswers.purchased("2", "token-1")))
        MineBackend.waitUntil { ShadowToast.getTextOfLatestToast() == "Recharge failed" }
        // The wallet stays 0, the screen's balance never rises, and the sheet is still shown.
        assertEquals(0f, coins())
        assertFalse(pay.currentFish > 0)
        assertTrue(sheet.isShow)
    }
}
