/*
 * Creates a BleAudioSpeaker and finds the thread its constructor starts by comparing live threads
 * before and after. It then checks that destroy ends that thread even though nothing was played.
 */
package co.rendania.speech.speaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashSet;
import java.util.Set;

@RunWith(AndroidJUnit4.class)
public class AudioSpeakerBaseTest {

    /** A speaker destroyed while it plays nothing still ends its play thread. */
    @Test
    public void destroyingAnIdleSpeakerEndsItsPlayThread() throws Exception {
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        BleAudioSpeaker speaker = new BleAudioSpeaker("ble", ApplicationProvider.getApplicationContext());
        Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        // Keeps only the speaker's play thread, dropping unrelated threads that started meanwhile.
        started.removeIf(t -> !t.getName().startsWith("Tmk-Play-"));
        assertEquals(1, started.size());

        speaker.destroy();

        for (Thread thread : started) {
            // Waits up to two seconds for the thread to finish before checking it.
            thread.join(2000);
            assertFalse(thread.isAlive());
        }
    }
}
