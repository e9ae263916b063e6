package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.rendania.module_home.RouterContext
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_main.ui.activity.MainTabActivity
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.R
import com.rendania.upup.comm.bean.BenefitData
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.utils.CommonSpKeys
import com.therouter.InnerTheRouterContentProvider
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The audio-conversion page from the app's route: its Flutter page, and the Flutter side's
 * "time not enough" event, whose dialog sends a signed-in non-member to the subscription page and
 * a member to the pay page.
 */
@RunWith(AndroidJUnit4::class)
class AudioConvertActivityTest {

    /** TheRouter keeps the first context its provider is given for the whole process: leave it unset again. */
    @After
    fun forgetRouterContext() = RouterContext.clear()

    /** The page as the home page opens it: its route, navigated from the app's tab screen. */
    private fun openFromHome(route: String): Intent {
        val home = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        TheRouter.build(route).navigation(home.get())
        return generateSequence { LaunchFlow.nextStartedActivity() }.first { it.component?.className?.contains("module_translate") == true }
    }

    @Test
    fun timeNotEnoughSendsANonMemberToTheSubscriptionPageAndAMemberToThePayPage() {
        // The router's context provider, as the system creates it when the process starts.
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java)
        LaunchFlow.logIn()
        val intent = openFromHome(RouteUrl.Translate.TranslateAudioConvert)
        assertEquals(AudioConvertActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(AudioConvertActivity::class.java, intent).setup()
        val page = controller.get().supportFragmentManager.findFragmentByTag("AudioConvertFragment") as FlutterBoostFragment
        assertEquals("audio_convert_page", page.initialRoute)

        FlutterBoost.instance().sendEventToNative("eventToAudioCovertNative", mapOf("event" to "timeNotEnough"))
        ShadowLooper.idleMainLooper()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.cb_confirm).performClick()

        val next = LaunchFlow.nextStartedActivity()
        assertNotNull(next)
        assertTrue(next!!.component!!.className.endsWith("MineSubscriptionActivity"))
        assertEquals(0, next.getIntExtra("FROM_PAGE", -1))
        assertFalse(dialog.isShowing)

        // A member (benefit plan in force, cached as the person tab caches it) is sent to the pay page.
        SpUtils.putParcelable(CommonSpKeys.SP_BENEFIT_DATA + 42L,
            BenefitData(0L, 1, "13", System.currentTimeMillis() + 3_600_000L))
        FlutterBoost.instance().sendEventToNative("eventToAudioCovertNative", mapOf("event" to "timeNotEnough"))
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.cb_confirm).performClick()
        assertTrue(LaunchFlow.nextStartedActivity()!!.component!!.className.endsWith("MinePayActivity"))
        controller.destroy()
    }

    /** Leaving the page while the time-limit dialog is up closes the dialog with it. */
    @Test
    fun theTimeLimitDialogClosesWithThePage() {
        val controller = Robolectric.buildActivity(AudioConvertActivity::class.java).setup()
        FlutterBoost.instance().sendEventToNative("eventToAudioCovertNative", mapOf("event" to "timeNotEnough"))
        ShadowLooper.idleMainLooper()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        controller.destroy()
        assertFalse(dialog.isShowing)
    }
}
