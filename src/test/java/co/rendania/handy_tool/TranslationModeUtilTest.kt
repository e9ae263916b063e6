package co.rendania.handy_tool

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.rendania.speech.AiSpeechManager
import co.rendania.speech.EngineHost
import co.rendania.speech.ISpeechConstant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starting a mode from channel descriptions: each channel is registered with the speech engine,
 * with the debug-audio setting of the moment, and the options the recorders start with get it too.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class TranslationModeUtilTest {

    /** The engine session, its recorders and the debug-audio switch are process-wide: end them here. */
    @After
    fun tearDown() {
        TranslationModeUtil.enableDebugAudioFile = true
        TranslationModeUtil.stopMode()
        TranslationModeUtil.exitMode()
    }

    @Test
    fun startModeRegistersEveryChannelWithTheDebugAudioSetting() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val manager = AiSpeechManager.shareInstance()
        manager.create(app, "key", EngineHost("localhost", 1))
        val phone = ISpeechConstant.RECORDER.PHONE.toString()
        val channels = listOf("Self", "Other").map { key ->
            hashMapOf<String, Any>("key" to key, "recorder" to phone, "srcCode" to "en-US")
        }
        val options = HashMap<String, Any>()
        TranslationModeUtil.enableDebugAudioFile = false

        TranslationModeUtil.startMode(channels, options, null)

        assertEquals(listOf(phone, phone), listOf("Self", "Other").map { manager.getAudioChannel(it).recorder })
        assertTrue(listOf("Self", "Other").none { manager.getAudioChannel(it).isWriteToFile })
        assertEquals(false, options["recordWriteToFile"])
        assertFalse(channels.any { it["writeToFile"] != false })
    }
}
