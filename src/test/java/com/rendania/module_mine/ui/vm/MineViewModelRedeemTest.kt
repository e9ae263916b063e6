package com.rendania.module_mine.ui.vm

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_mine.MineBackend
import com.rendania.module_mine.R
import com.rendania.module_mine.net.MineApiService
import com.rendania.module_mine.ui.activity.MineDurationActivity
import com.rendania.module_mine.ui.repo.MineRepository
import com.rendania.module_mine.ui.util.DialogUtil
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.ktx.ViewClickDelay
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.bean.BenefitData
import com.rendania.upup.comm.di.DINetworkModule
import com.rendania.upup.comm.net.CommApiService
import com.rendania.upup.comm.repo.CommRepository
import com.rendania.upup.comm.utils.isMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sun.misc.Unsafe

/**
 * Redeeming a code and caching the benefit plan for Flutter, through MineViewModel as Hilt builds
 * it (its repositories on the app's HTTP client), against the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
class MineViewModelRedeemTest {
    private lateinit var backend: MineBackend
    private lateinit var viewModel: MineViewModel
    private lateinit var host: Activity

    @Before
    fun setUp() {
        freshAppScope()
        backend = MineBackend(mapOf("redeem" to "GIFT90=90,HOURS60=60:13")).apply { logIn() }
        val network = DINetworkModule()
        val retrofit = network.provideLocalRetrofit(network.provideLocalOkHttpClient())
        val mineRepository = MineRepository().apply { mApi = retrofit.create(MineApiService::class.java) }
        viewModel = MineViewModel(mineRepository, CommRepository(retrofit.create(CommApiService::class.java)))
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() {
        backend.close()
    }

    /** The redeem dialog that sends its code to the view model, as the mine tab opens it. */
    private fun redeemDialog(): Dialog =
        DialogUtil.createRedemptionTimeDialog(host) { code, dialog -> viewModel.reqConvertCard(code, dialog) }.apply { show() }

    private fun Dialog.enter(code: String) {
        ViewClickDelay.lastClickTime = 0L
        findViewById<TextView>(R.id.et_input).text = code
        findViewById<View>(R.id.vConfirmTv).performClick()
    }

    /**
     * Robolectric ends each test's app with onTerminate, where BaseApp cancels its shared scope (a
     * device never calls it); the dialog's tip is posted through that scope, so this test gets a live one.
     */
    private fun freshAppScope() {
        val field = BaseApp::class.java.getDeclaredField("mCoroutineScope\$delegate")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
            lazy { CoroutineScope(Dispatchers.Default + SupervisorJob()) })
    }

    private fun Dialog.tip(): TextView = findViewById(R.id.tv_tip)

    /**
     * Only 1-10 letters or digits go to the server; an unknown code and a used one show their
     * reasons; a converted one gives the success dialog, whose confirm opens the duration cards.
     */
    @Test
    fun redeemsACodeOnceAndShowsTheReasonsOfRefusals() {
        val input = redeemDialog()
        input.enter("GIFT-90")
        assertEquals("Invalid redeem code, please check it", input.tip().text.toString())
        input.enter("NOSUCH1")
        MineBackend.waitUntil { input.tip().visibility == View.VISIBLE }
        assertEquals("Invalid redeem code, please check it", input.tip().text.toString())

        input.enter("GIFT90")
        MineBackend.waitUntil { viewModel.convertCardResult.value != null }
        val success = DialogUtil.createRedemptionSuccessDialog(host, viewModel.convertCardResult.value!!.totalDuration) {}
        success.show()
        assertEquals("+1h30min", success.findViewById<TextView>(R.id.tv_success_time).text.toString())
        ViewClickDelay.lastClickTime = 0L
        success.findViewById<View>(R.id.vConfirmTv).performClick()
        assertEquals(MineDurationActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        val again = redeemDialog()
        again.enter("GIFT90")
        MineBackend.waitUntil { again.tip().visibility == View.VISIBLE }
        assertEquals("This redeem code has already been used", again.tip().text.toString())
    }

    /** The benefit plan is cached per user for the Flutter pages: a member's in force, none for others. */
    @Test
    fun cachesTheBenefitPlanForFlutter() {
        val key = "sp_benefit_data_${backend.user.id}"
        viewModel.reqBenefitData()
        MineBackend.waitUntil { viewModel.benefitLiveData.value != null }
        assertEquals("", SpUtils.getParcelable(key, BenefitData::class.java)!!.benefitType)
        assertFalse(isMember())

        redeemDialog().enter("HOURS60")
        MineBackend.waitUntil { viewModel.convertCardResult.value != null }
        viewModel.reqBenefitData()
        MineBackend.waitUntil { viewModel.benefitLiveData.value!!.data!!.benefitStatus == 1 }
        assertEquals("13", SpUtils.getParcelable(key, BenefitData::class.java)!!.benefitType)
        assertTrue(isMember())
    }
}
