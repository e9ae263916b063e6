package co.rendania.module_translate.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.rendania.enginestub.EngineServer
import co.rendania.module_translate.service.AccessService
import co.rendania.module_translate.tools.TranslateManager
import co.rendania.module_translate.ui.adapter.MainAdapter
import co.rendania.module_translate.ui.adapter.TranslateFloatAdapter
import co.rendania.module_translate.widget.FloatButtonWidget
import com.lzf.easyfloat.EasyFloat
import com.rendania.module_translate.R
import com.rendania.upup.base.ktx.ViewClickDelay
import com.rendania.upup.base.ktx.getSp2px
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.bean.FontSize
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.service.trans.TransServiceImplWrap
import com.rendania.upup.comm.utils.LanguageUtil
import com.therouter.TheRouter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.io.OutputStream
import java.io.PrintStream

/**
 * The floating-subtitles page from the app's translate route, with the backend and engine
 * stand-ins in-process and a signed-in user: the English recording the microphone hears comes back
 * recognized and translated in the page's list and in the float window, the session is opened and
 * closed on the server and saved in the history that TransService gives out.
 */
@RunWith(AndroidJUnit4::class)
class TranslateFloatActivityTest {

    private lateinit var session: SpokenSession

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, "android.permission.POST_NOTIFICATIONS")
        ShadowSettings.setCanDrawOverlays(true)
        // The own language (translated into) and the other one (heard), as the language sheet stores them.
        SpUtils.putString(LanguageUtil.KEY_SOURCE, "es-ES")
        SpUtils.putString(LanguageUtil.KEY_TARGET, "en-US")
        session = SpokenSession(engine, "float@example.com")
    }

    @After
    fun tearDown() {
        session.close()
    }

    /** The page as the home page's event opens it: the intent of the app's translate route. */
    private fun openFromRoute(): ActivityController<TranslateFloatActivity> {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val intent = TheRouter.build(RouteUrl.Translate.TranslateFloatActivity).createIntent(home)
        assertEquals(TranslateFloatActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(TranslateFloatActivity::class.java, intent).setup()
    }

    /** A tap that comes after the app's double-tap guard (500 ms between taps on its buttons). */
    private fun tap(view: View) {
        ViewClickDelay.lastClickTime = 0L
        view.performClick()
    }

    private fun runUntil(seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** The float window's content, found from its no-sound tip that the page keeps. */
    private fun floatRoot(page: TranslateFloatActivity): View = page.tvFloatNoSound!!.rootView

    @Test
    fun heardEnglishIsShownTranslatedReportedAndSavedInTheHistory() {
        SpokenSession.feedSpeech()
        val controller = openFromRoute()
        val page = controller.get()
        val vm = page.mViewModel
        // The server's idempotent token arrives before the user starts.
        runUntil { vm.tokenLiveData.value?.status == StateData.DataStatus.SUCCESS }
        // The server's routes are measured and the fastest one is kept for the engine.
        runUntil { SpUtils.getInt("best_engine_port", 0) == engine.port() }

        tap(page.mBinding.ivPlay)
        // The first time, the device-audio sheet explains the mode; its button asks for the consent.
        runUntil { page.supportFragmentManager.fragments.any { it.isVisible } }
        val sheet = page.supportFragmentManager.fragments.single { it.isVisible }
        sheet.requireView().findViewById<View>(R.id.tv_button).performClick()
        val consent = shadowOf(page).nextStartedActivityForResult
        assertNotNull(consent)
        shadowOf(page).receiveResult(consent.intent, Activity.RESULT_OK, Intent())

        val list = page.mBinding.rvTranslateData
        runUntil {
            (list.adapter as TranslateFloatAdapter).items.any { it.translateResult.isLast && !it.translateResult.text.isNullOrEmpty() }
        }
        ShadowLooper.idleMainLooper()
        val msg = (list.adapter as TranslateFloatAdapter).items.first { it.translateResult.isLast }
        val row = list.layoutManager!!.findViewByPosition((list.adapter as TranslateFloatAdapter).items.indexOf(msg))!!
        val heard = row.findViewById<TextView>(R.id.tv_target).text.toString()
        val shown = row.findViewById<TextView>(R.id.tv_source).text.toString()
        assertEquals(msg.recognizeResult.text, heard)
        assertTrue(heard, heard.isNotBlank())
        // What the engine gives for the heard text is what the row shows.
        assertEquals(SpokenSession.translate(heard), shown)
        // The float window opened with the session and shows the same pair.
        assertTrue(EasyFloat.isShow("TranslateFloatActivity"))
        val floatSource = floatRoot(page).findViewById<RecyclerView>(R.id.rv_source).adapter as MainAdapter
        runUntil { floatSource.currentList.any { it.session == msg.session && it.translateResult.text == shown } }

        // The server opened a cost record for the session; leaving the page closes it.
        assertEquals(StateData.DataStatus.SUCCESS, vm.playLiveData.value?.status)
        page.finish()
        runUntil { vm.timeReportEndLiveData.value?.status == StateData.DataStatus.SUCCESS }
        assertTrue(!EasyFloat.isShow("TranslateFloatActivity"))

        // The session is in the history that other modules read through TransService.
        var saved: List<MsgBean> = emptyList()
        runUntil {
            saved = runBlocking { TransServiceImplWrap.getAllHistory() }.orEmpty().firstOrNull()?.messages.orEmpty()
            saved.isNotEmpty()
        }
        assertEquals(shown, saved.first { it.session == msg.session }.translateResult.text)
        controller.destroy()
    }

    @Test
    fun floatWindowOpensResizesAndCyclesItsTextSizeAndShownLists() {
        TranslateManager.saveFontSize(FontSize.Default)
        val controller = openFromRoute()
        val page = controller.get()
        page.mBinding.ivFloat.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(EasyFloat.isShow("TranslateFloatActivity"))
        val float = floatRoot(page)

        // Dragging the handle 6 dp to the right: the value is doubled below 21, width 212 + 12 / 3.
        val handle = float.findViewById<FloatButtonWidget>(R.id.fbw_button)
        val density = page.resources.displayMetrics.density
        val now = SystemClock.uptimeMillis()
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100f + 6 * density, 100f, 0))
        val params = float.findViewById<View>(R.id.cl_main).layoutParams as FrameLayout.LayoutParams
        assertEquals(216, params.width)

        // The text-visibility button: source list only, then target only, then both.
        val source = float.findViewById<View>(R.id.rv_source)
        val target = float.findViewById<View>(R.id.rv_target)
        val show = float.findViewById<View>(R.id.btn_text_show)
        tap(show)
        assertEquals(View.VISIBLE to View.GONE, source.visibility to target.visibility)
        tap(show)
        assertEquals(View.GONE to View.VISIBLE, source.visibility to target.visibility)
        tap(show)
        assertEquals(View.VISIBLE to View.VISIBLE, source.visibility to target.visibility)

        // The text-size button cycles default, large, small: the page's rows follow.
        val size = float.findViewById<View>(R.id.btn_text_size)
        tap(size)
        tap(size)
        (page.mBinding.rvTranslateData.adapter as TranslateFloatAdapter).submitList(listOf(MsgBean(session = 1L)))
        ShadowLooper.idleMainLooper()
        val row = page.mBinding.rvTranslateData.getChildAt(0)!!
        assertEquals(getSp2px(18f), row.findViewById<TextView>(R.id.tv_target).textSize, 0.01f)

        float.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(!EasyFloat.isShow("TranslateFloatActivity"))
        controller.destroy()
    }

    /** A session started as the user starts it: the play button, the device-audio sheet (shown the first times) and the consent. */
    private fun startSession(page: TranslateFloatActivity) {
        tap(page.mBinding.ivPlay)
        runUntil { page.supportFragmentManager.fragments.any { it.isVisible } || shadowOf(page).peekNextStartedActivityForResult() != null }
        page.supportFragmentManager.fragments.singleOrNull { it.isVisible }?.requireView()?.findViewById<View>(R.id.tv_button)?.performClick()
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        runUntil { page.mViewModel.playLiveData.value?.status == StateData.DataStatus.SUCCESS }
    }

    /** Pausing a session closes it on the server once: no second end report comes back refused. */
    @Test
    fun pausingASessionClosesItWithOneEndReport() {
        SpokenSession.feedSpeech()
        val controller = openFromRoute()
        val page = controller.get()
        val vm = page.mViewModel
        runUntil { vm.tokenLiveData.value?.status == StateData.DataStatus.SUCCESS }
        startSession(page)
        ShadowLooper.idleMainLooper()
        val ends = mutableListOf<StateData.DataStatus>()
        vm.timeReportEndLiveData.observeForever { ends += it.status }

        tap(page.mBinding.ivPlay)
        runUntil { ends.isNotEmpty() }
        // Time for the answer to a second report, were one sent.
        val settled = System.currentTimeMillis() + 2_000
        runUntil { System.currentTimeMillis() > settled }
        assertEquals(listOf(StateData.DataStatus.SUCCESS), ends)
        controller.destroy()
    }

    /** The page's float button closes an open float window and stops the service that came with it. */
    @Test
    fun theFloatButtonClosesTheWindowAndItsService() {
        val controller = openFromRoute()
        val page = controller.get()
        page.mBinding.ivFloat.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(EasyFloat.isShow("TranslateFloatActivity"))

        page.mBinding.ivFloat.performClick()
        assertTrue(!EasyFloat.isShow("TranslateFloatActivity"))
        val stopped = generateSequence { shadowOf(page).nextStoppedService }.map { it.component?.className }.toList()
        assertTrue(stopped.toString(), AccessService::class.java.name in stopped)
        controller.destroy()
    }

    companion object {
        private lateinit var engine: EngineServer

        @BeforeClass
        @JvmStatic
        fun startEngine() {
            engine = EngineServer(mapOf(), PrintStream(OutputStream.nullOutputStream()))
        }

        @AfterClass
        @JvmStatic
        fun stopEngine() {
            engine.close()
        }
    }
}
