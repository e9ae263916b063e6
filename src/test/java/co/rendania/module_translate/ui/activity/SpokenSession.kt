package co.rendania.module_translate.ui.activity

import co.rendania.enginestub.EngineServer
import co.rendania.speech.AiSpeechManager
import com.rendania.module_mine.MineBackend
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowAudioRecord
import java.io.DataInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * What the translate pages' tests share: the backend stand-in in-process with [engine] behind it,
 * the app and the speech layer pointed at it, a new signed-in user with the new-user free time,
 * and English speech fed to the microphone.
 */
internal class SpokenSession(engine: EngineServer, email: String) : AutoCloseable {
    private val backend = MineBackend(mapOf("engine-port" to engine.port().toString()))

    init {
        AiSpeechManager.HttpApiBaseUrl = backend.server.url().trimEnd('/')
        backend.logIn(email)
        backend.call("POST", "livetranslator/app/goods/duration/free")
    }

    override fun close() {
        ShadowAudioRecord.clearSource()
        AiSpeechManager.HttpApiBaseUrl = null
        backend.close()
    }

    /**
     * Plays an array as the microphone in real time; the stream ends after its last sample, unless
     * [open], when silence follows until [say] adds more.
     */
    class Feed(@Volatile private var audio: ShortArray, private val open: Boolean) : ShadowAudioRecord.AudioRecordSource {
        var pos = 0
        override fun readInShortArray(buf: ShortArray, off: Int, size: Int, blocking: Boolean): Int {
            Thread.sleep(size * 1000L / RATE)
            val n = minOf(size, audio.size - pos).coerceAtLeast(0)
            System.arraycopy(audio, pos, buf, off, n)
            pos += n
            if (!open) return n
            buf.fill(0, off + n, off + size)
            return size
        }

        /** The microphone hears "Hello, how are you?" once more. */
        fun say() {
            audio = concat(audio, speech(), silence(1.5))
        }
    }

    companion object {
        private const val RATE = 16000

        /** The microphone hears "Hello, how are you?" [times] times, between short silences. */
        fun feedSpeech(times: Int = 1, open: Boolean = false) =
            Feed(concat(silence(0.3), *Array(times) { concat(speech(), silence(1.5)) }), open).also { ShadowAudioRecord.setSource(it) }

        /** The app's text translation from English into Spanish, through the same engine. */
        fun translate(english: String): String {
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
