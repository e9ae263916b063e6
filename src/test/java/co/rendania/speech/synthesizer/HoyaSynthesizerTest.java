/*
 * Runs one offline synthesis on a Robolectric app whose files directory already holds the voice
 * folder, and checks what the listener reports. The listener stores its audio and error in
 * one-slot arrays and counts down a latch. The test thread waits on that latch and then reads both
 * results.
 */
package co.rendania.speech.synthesizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import co.rendania.speech.SpeechError;
import co.rendania.speech.utils.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The offline synthesizer over the VoiceText SDK's stand-in (stubs/voicetext), whose licence
 * server refuses the app's licence key.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class HoyaSynthesizerTest {

    @Test
    public void withTheVoicesInPlaceSynthesisEndsAtTheRefusedLicence() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The voices' directory is there, so only the licence stands in the way.
        assertTrue(new File(app.getFilesDir(), "HoyaSpeech/D16/Bridget").mkdirs());
        // load runs with the app whose files directory holds the voice folder, before the
        // synthesizer is built and started.
        HoyaSynthesizer.load(app);
        HoyaSynthesizer synthesizer = new HoyaSynthesizer();
        CountDownLatch done = new CountDownLatch(1);
        SpeechError[] error = new SpeechError[1];
        byte[][] audio = new byte[1][];
        synthesizer.setListener((s, data, engine, err) -> {
            audio[0] = data;
            error[0] = err;
            done.countDown();
        });

        synthesizer.start(new Language("en-US", "en-US"), "Hello.");

        // The wait is bounded at ten seconds, and a false return means the listener never ran.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(-1, error[0].code);
        assertEquals("初始化失败", error[0].desc);
        // On failure the listener still gets a non-null array, only an empty one, so its length is
        // read without a null check.
        assertEquals(0, audio[0].length);
        assertFalse(new File(app.getFilesDir(), "HoyaSpeech/verify/verification.txt").exists());
        // After the failed start, the language is reported as unsupported.
        assertFalse(synthesizer.isSupport("en-US"));
    }
}
