/*
 * Drives the duration screens through MineBackend after a login. Codes are redeemed by posting to
 * the convert-card endpoint, then the cards list and the details list are read from their
 * RecyclerViews. The first test reaches the cards through the redeem-success dialog's confirm; the
 * second checks paging and day headers. Each test assigns backend before anything else, since
 * @After closes it.
 */
package com.rendania.module_mine.ui.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_mine.MineBackend
import com.rendania.module_mine.R
import com.rendania.module_mine.ui.util.DialogUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The duration cards and the duration details, logged in against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class MineDurationActivityTest {
    private lateinit var backend: MineBackend

    @After
    fun stop() {
        backend.close()
    }

    private fun redeem(code: String) {
        // The JSON body is built by string templates from the logged-in user's id and the code as
        // cardId; the response is not read.
        backend.call("POST", "lvtrans/deposit/goodsList/convertCard", """{"userId":"${backend.user.id}","cardId":"$code"}""")
    }

    /**
     * Reads the text of a TextView in the row-th attached child, so that row must already be laid
     * out.
     */
    private fun RecyclerView.text(row: Int, id: Int): String = getChildAt(row).findViewById<TextView>(id).text.toString()

    /** The redeem-success dialog's confirm opens the cards: the first active card is the one in use. */
    @Test
    fun redeemedCodesShowAsCardsTheFirstInUse() {
        // The "redeem" option pairs each code with its minutes, here 90 and 30, which the list
        // later shows as 1h30min and 0h30min.
        backend = MineBackend(mapOf("redeem" to "GIFT90=90,GIFT30=30")).apply { logIn() }
        redeem("GIFT90")
        redeem("GIFT30")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DialogUtil.createRedemptionSuccessDialog(host, "30") {}.apply { show() }
            .findViewById<View>(R.id.vConfirmTv).performClick()
        val intent = shadowOf(host).nextStartedActivity
        val cards = Robolectric.buildActivity(MineDurationActivity::class.java, intent).setup().get()
        val list = cards.mBinding.rvDurationData
        // The list is polled until both cards are attached. The in-use mark must show only on row
        // 0, while the durations are compared as a set, so their order is left open.
        MineBackend.waitUntil { list.childCount == 2 }

        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.tv_checked_status).visibility)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.tv_checked_status).visibility)
        assertEquals("Membership redemption", list.text(0, R.id.tv_card_title))
        assertEquals(setOf("Remaining 1h30min", "Remaining 0h30min"), setOf(list.text(0, R.id.tv_duration_info), list.text(1, R.id.tv_duration_info)))
        assertEquals(View.GONE, cards.mBinding.tvExpireTips.visibility)
    }

    /** Details come a page of ten at a time, under one header a day, and the next page loads at the list's end. */
    @Test
    fun detailsArePagedAndGroupedByDay() {
        val codes = (1..12).map { "C$it" }
        // Twelve ten-minute codes give twelve detail entries, all redeemed today.
        backend = MineBackend(mapOf("redeem" to codes.joinToString(",") { "$it=10" })).apply { logIn() }
        codes.forEach(::redeem)
        val details = Robolectric.buildActivity(MineDurationDetailsActivity::class.java).setup().get()
        val list = details.mBinding.rvDurationDetailsData
        // 11 items are one day header plus the first page of ten entries.
        MineBackend.waitUntil { list.adapter!!.itemCount == 11 }
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        assertEquals(today, (list.getChildAt(0) as TextView).text.toString())
        assertEquals("+10min", list.text(1, R.id.tv_details_title))
        assertEquals("Membership redemption", list.text(1, R.id.tv_pay_content))

        // Scrolling far past the end loads the next page. Its two remaining entries join today's
        // group without a new header, so 11 + 2 = 13.
        list.scrollBy(0, 100_000)
        MineBackend.waitUntil { list.adapter!!.itemCount == 13 }
    }
}
