package co.rendania.module_translate.ui.activity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.rendania.backendstub.BackendServer
import co.rendania.enginestub.EngineServer
import co.rendania.speech.AiSpeechManager
import co.rendania.speech.RecordManager
import com.google.gson.JsonParser
import com.rendania.module_login.tool.UserManager
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_main.ui.activity.MainTabActivity
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.constant.SpKey
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.net.helper.TokenManager
import com.rendania.upup.comm.utils.LanguageUtil
import com.therouter.TheRouter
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
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.OutputStream
import java.io.PrintStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The conversation page from the app's route, with the backend and engine stand-ins in-process and
 * a signed-in user: the other party's English, heard on the microphone, is shown on top, its
 * Spanish translation listed and spoken with the spoken words highlighted, and then the page
 * listens to the other party again.
 */
@RunWith(AndroidJUnit4::class)
class TranslateInteractionActivityTest {

    private val printed = ByteArrayOutputStream()
    private lateinit var backend: BackendServer
    private val http = HttpClient.newHttpClient()

    @Before
    fun setUp() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        backend = BackendServer(mapOf("engine-port" to engine.port().toString()), PrintStream(printed, true))
        SpUtils.putString(SpKey.BASE_URL, backend.url())
        SpUtils.putString(SpKey.BASE_NEW_URL, backend.url())
        AiSpeechManager.HttpApiBaseUrl = backend.url().trimEnd('/')
        // The user speaks Spanish, the other party English, as the language sheets store them.
        SpUtils.putString(LanguageUtil.KEY_SOURCE, "es-ES")
        SpUtils.putString(LanguageUtil.KEY_TARGET, "en-US")
        signUp("talk@example.com")
    }

    @After
    fun tearDown() {
        // The page's pause mutes the phone recorder, which the speech layer keeps for the process.
        RecordManager.shareInstance().unmuteAllRecorder()
        ShadowAudioRecord.clearSource()
        AiSpeechManager.HttpApiBaseUrl = null
        backend.close()
    }

    /** A new account with the new-user free time, signed in the way the login screens leave it. */
    private fun signUp(email: String) {
        call("GET", "lvtrans/user/auth/getVerifyCodeByEmail?optType=Register&lang=en-US&email=$email", null)
        val code = Regex(Regex.escape(email) + " \\(Register\\): (\\d{6})").find(printed.toString())!!.groupValues[1]
        val registered = call("POST", "lvtrans/user/userInfo/register", "{\"email\":\"$email\",\"password\":\"secret1\",\"code\":\"$code\"}")
        TokenManager.accessToken = registered.headers().firstValue("Authorization").get()
        val id = JsonParser.parseString(registered.body()).asJsonObject.getAsJsonObject("data").get("id").asLong
        UserManager.saveUser(
            UserBean(null, null, null, null, email, null, null, id, false, "talk", null, null,
                0, 0, null, null, null, null, null, null, null)
        )
        call("POST", "livetranslator/app/goods/duration/free", null)
    }

    private fun call(method: String, path: String, json: String?): HttpResponse<String> {
        val request = HttpRequest.newBuilder(URI.create(backend.url() + path))
            .method(method, json?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
            .header("Content-Type", "application/json")
        TokenManager.accessToken.takeIf { it.isNotEmpty() }?.let { request.header("Authorization", it) }
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString())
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

    private fun rows(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }

    @Test
    fun theOtherPartysSpeechIsShownTranslatedSpokenAndHighlighted() {
        val intent = openFromHome(RouteUrl.Translate.TranslateInteractionActivity)
        val controller = Robolectric.buildActivity(TranslateInteractionActivity::class.java, intent).setup()
        val page = controller.get()
        val vm = page.mViewModel
        runUntil { vm.tokenLiveData.value?.status == StateData.DataStatus.SUCCESS }

        ShadowAudioRecord.setSource(Feed(concat(silence(0.3), speech(), silence(1.5))))
        page.mBinding.btnPlay.performClick()
        assertTrue(page.isTranslating)
        runUntil { vm.playLiveData.value?.status == StateData.DataStatus.SUCCESS }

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
        assertEquals(translate(heard), line.text)
        assertEquals(line.text, rows(page.mBinding.rvTranslateData).first().text.toString())
        assertEquals(line.text, highlighted)
        assertTrue(AiSpeechManager.shareInstance().isEnableAudioChannel("Other"))
        assertTrue(page.mBinding.tvOtherSpeaking.visibility == View.VISIBLE)

        // Pausing ends the session on the server.
        page.mBinding.btnPlay.performClick()
        runUntil { vm.timeReportEndLiveData.value?.status == StateData.DataStatus.SUCCESS }
        controller.destroy()
    }

    /** The app's text translation from English into Spanish, through the same engine. */
    private fun translate(english: String): String {
        val done = CountDownLatch(1)
        var spanish = ""
        AiSpeechManager.shareInstance().translate(english, "en-US", "es-ES") {
            spanish = it
            done.countDown()
            it
        }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return spanish
    }

    /** Plays an array as the microphone in real time; the stream ends after its last sample. */
    private class Feed(val audio: ShortArray) : ShadowAudioRecord.AudioRecordSource {
        var pos = 0
        override fun readInShortArray(buf: ShortArray, off: Int, size: Int, blocking: Boolean): Int {
            Thread.sleep(size * 1000L / RATE)
            val n = minOf(size, audio.size - pos).coerceAtLeast(0)
            System.arraycopy(audio, pos, buf, off, n)
            pos += n
            return n
        }
    }

    companion object {
        private const val RATE = 16000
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

        /** hello.wav of the speech layer's tests: espeak-ng's "Hello, how are you?", 16 kHz mono. */
        private fun speech(): ShortArray {
            val wav = DataInputStream(AiSpeechManager::class.java.getResourceAsStream("hello.wav")!!).readAllBytes()
            val b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
            var pos = 12
            while (String(wav, pos, 4, Charsets.US_ASCII) != "data") pos += 8 + b.getInt(pos + 4)
            val pcm = ShortArray(b.getInt(pos + 4) / 2)
            b.position(pos + 8)
            b.asShortBuffer().get(pcm)
            return pcm
        }

        private fun silence(seconds: Double) = ShortArray((seconds * RATE).toInt())

        private fun concat(vararg parts: ShortArray): ShortArray = parts.fold(ShortArray(0)) { a, p -> a + p }
    }
}
