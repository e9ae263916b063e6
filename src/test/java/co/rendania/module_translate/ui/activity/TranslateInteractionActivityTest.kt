package co.rendania.module_translate.ui.activity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.rendania.enginestub.EngineServer
import co.rendania.speech.AiSpeechManager
import co.rendania.speech.RecordManager
import com.rendania.module_home.ui.vm.HomeFragmentViewModel
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_main.ui.activity.MainTabActivity
import com.rendania.module_mine.ui.activity.MineTransRecordDetailActivity
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.dialog.ChangeLanguageBottomDialog
import com.rendania.upup.comm.service.trans.TransServiceImplWrap
import com.rendania.upup.comm.utils.LanguageUtil
import com.therouter.TheRouter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.OutputStream
import java.io.PrintStream
import com.rendania.upup.comm.R as commR

/**
 * The conversation page from the app's route, with the backend and engine stand-ins in-process and
 * a signed-in user: the other party's English, heard on the microphone, is shown on top, its
 * Spanish translation listed and spoken with the spoken words highlighted, and then the page
 * listens to the other party again.
 */
@RunWith(AndroidJUnit4::class)
class TranslateInteractionActivityTest {

    private lateinit var session: SpokenSession

    @Before
    fun setUp() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The user speaks Spanish, the other party English, as the language sheets store them.
        SpUtils.putString(LanguageUtil.KEY_SOURCE, "es-ES")
        SpUtils.putString(LanguageUtil.KEY_TARGET, "en-US")
        session = SpokenSession(engine, "talk@example.com")
    }

    @After
    fun tearDown() {
        // The page's pause mutes the phone recorder, which the speech layer keeps for the process.
        RecordManager.shareInstance().unmuteAllRecorder()
        session.close()
    }

    private fun runUntil(state: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 40_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue("timed out; ${state()}", done())
    }

    /** The page as the home page opens it: its route, navigated from the app's tab screen. */
    private fun openFromHome(route: String): Intent {
        val home = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        TheRouter.build(route).navigation(home.get())
        return generateSequence { LaunchFlow.nextStartedActivity() }.first { it.component?.className?.contains("module_translate") == true }
    }

    private fun openPage() =
        Robolectric.buildActivity(TranslateInteractionActivity::class.java, openFromHome(RouteUrl.Translate.TranslateInteractionActivity)).setup()

    /** The microphone of the started conversation. */
    private lateinit var mic: SpokenSession.Feed

    /** The page opened, the microphone hearing one line (then silence while [open]), and the conversation started on the server. */
    private fun startConversation(open: Boolean = false): ActivityController<TranslateInteractionActivity> {
        val controller = openPage()
        val page = controller.get()
        val vm = page.mViewModel
        runUntil { vm.tokenLiveData.value?.status == StateData.DataStatus.SUCCESS }

        mic = SpokenSession.feedSpeech(open = open)
        page.mBinding.btnPlay.performClick()
        assertTrue(page.isTranslating)
        runUntil { vm.playLiveData.value?.status == StateData.DataStatus.SUCCESS }
        return controller
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }

    @Test
    fun theOtherPartysSpeechIsShownTranslatedSpokenAndHighlighted() {
        val controller = startConversation()
        val page = controller.get()
        val vm = page.mViewModel

        // The translation is spoken; then the page listens to the other party again.
        runUntil({ "${vm.otherMsgListLiveData.value} ${vm.speakLiveData.value}" }) { vm.speakLiveData.value?.isStart == false }
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, page.mBinding.tvTtsPlayTips.visibility)
        // Its row shows the spoken words highlighted.
        var highlighted: String? = null
        runUntil {
            highlighted = (rows(page.mBinding.rvTranslateData).firstOrNull()?.text as? Spanned)?.let { text ->
                text.getSpans(0, text.length, ForegroundColorSpan::class.java).singleOrNull()
                    ?.let { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
            }
            highlighted != null
        }

        val line = vm.otherMsgListLiveData.value!!.single { !it.text.isNullOrEmpty() }
        val heard = line.recognizeResult.text!!
        assertTrue(heard, heard.isNotBlank())
        assertEquals(listOf(heard), rows(page.mBinding.rvRecognizeData).map { it.text.toString() })
        assertEquals(SpokenSession.translate(heard), line.text)
        assertEquals(line.text, rows(page.mBinding.rvTranslateData).first().text.toString())
        assertEquals(line.text, highlighted)
        assertTrue(AiSpeechManager.shareInstance().isEnableAudioChannel("Other"))
        assertTrue(page.mBinding.tvOtherSpeaking.visibility == View.VISIBLE)

        // Pausing ends the session on the server.
        page.mBinding.btnPlay.performClick()
        runUntil { vm.timeReportEndLiveData.value?.status == StateData.DataStatus.SUCCESS }
        controller.destroy()
    }

    /** Picks [code] in the language sheet that [label] opens. */
    private fun pick(page: TranslateInteractionActivity, label: View, code: String) {
        label.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = page.supportFragmentManager.fragments.filterIsInstance<ChangeLanguageBottomDialog>().last().requireView()
        sheet.findViewById<EditText>(commR.id.edt_search).setText(code)
        ShadowLooper.idleMainLooper()
        sheet.findViewById<RecyclerView>(commR.id.rv_all_use).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun touch(view: View, action: Int) =
        SystemClock.uptimeMillis().let { view.dispatchTouchEvent(MotionEvent.obtain(it, it, action, 1f, 1f, 0)) }

    /**
     * A paused conversation, the other party's line, the user's held-button line (the two trade
     * languages for it, as the engine hears English only) and the other party's second line, is one
     * record in spoken order, as the records list, the record detail and the home page read it.
     */
    @Test
    fun aConversationIsSavedWithBothSidesLines() {
        val controller = startConversation(open = true)
        val page = controller.get()
        val vm = page.mViewModel
        val other = { vm.otherMsgListLiveData.value.orEmpty().filter { it.translateResult.isLast } }
        runUntil({ vm.otherMsgListLiveData.value }) { other().size == 1 }

        pick(page, page.mBinding.tvBottomLanguage, "en-US")
        pick(page, page.mBinding.tvTopLanguage, "es-ES")
        assertEquals("English (United States)", page.mBinding.tvSelfLanguage.text.toString())
        touch(page.mBinding.btnSelfSpeaking, MotionEvent.ACTION_DOWN)
        mic.say()
        runUntil({ vm.selfTranslateLiveData.value }) { vm.selfTranslateLiveData.value?.isLast == true }
        touch(page.mBinding.btnSelfSpeaking, MotionEvent.ACTION_UP)
        pick(page, page.mBinding.tvBottomLanguage, "es-ES")
        pick(page, page.mBinding.tvTopLanguage, "en-US")
        runUntil { AiSpeechManager.shareInstance().isEnableAudioChannel("Other") }
        mic.say()
        runUntil({ vm.otherMsgListLiveData.value }) { other().size == 2 }
        page.mBinding.btnPlay.performClick()

        // The records list: newest first.
        var listed: TranslateHistoryEntity? = null
        runUntil { listed = runBlocking { TransServiceImplWrap.getAllHistory() }?.firstOrNull()?.takeIf { it.messages.size == 3 }; listed != null }
        assertEquals(TranslateHistoryEntity.TranslateType.INTERACTION.type, listed!!.translateType)
        val self = vm.selfRecognizeLiveData.value!!.text to vm.selfTranslateLiveData.value!!.text
        val pairs = listOf(other()[0].recognizeResult.text to other()[0].text, self, other()[1].recognizeResult.text to other()[1].text)
        val detail = Robolectric.buildActivity(
            MineTransRecordDetailActivity::class.java,
            Intent(page, MineTransRecordDetailActivity::class.java).putExtra("created", listed!!.startDate),
        ).setup().get()
        runUntil { detail.record != null }
        assertEquals(pairs.joinToString("\n\n") { "${it.first}\n${it.second}" }, detail.mBinding.tvContent.text.toString())

        val home = ViewModelProvider(Robolectric.buildActivity(MainTabActivity::class.java).setup().get())[HomeFragmentViewModel::class.java]
        home.queryHistoryByDate(listed!!.startDate)
        runUntil { home.recordDetailLiveData.value != null }
        assertEquals(listOf(false, true, false), home.recordDetailLiveData.value!!.first.messages.map { it.isSelf })
        controller.destroy()
    }

    /** Pausing while the user's speaking panel is up takes the panel away with the conversation. */
    @Test
    fun pausingHidesTheUsersSpeakingPanel() {
        val controller = startConversation()
        val page = controller.get()
        touch(page.mBinding.btnSelfSpeaking, MotionEvent.ACTION_DOWN)
        assertEquals(View.VISIBLE, page.mBinding.clBottomRecognizeContainer.visibility)

        page.mBinding.btnPlay.performClick()
        assertEquals(View.GONE, page.mBinding.clBottomRecognizeContainer.visibility)
        controller.destroy()
    }

    /** The language picked for the other party is the one every label of it names. */
    @Test
    fun thePickedOtherLanguageNamesItsLabels() {
        val page = openPage().get()
        pick(page, page.mBinding.tvTopLanguage, "fr-FR")
        assertEquals(listOf("French (France)", "French (France)"), listOf(page.mBinding.tvTopLanguage.text, page.mBinding.tvOtherLanguage.text).map { it.toString() })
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
