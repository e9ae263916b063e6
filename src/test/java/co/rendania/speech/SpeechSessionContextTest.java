/*
 * Feeds growing streaming recognition results into a session's sentence parser and collects each
 * sentence it hands on. The test expects every sentence exactly once, and a final result to flush
 * its unpunctuated tail.
 */
package co.rendania.speech;

import static org.junit.Assert.assertEquals;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Punctuation segmentation: streaming recognition text becomes whole sentences, each translated
 * once (AiSpeechManager's MT step with segmentation on).
 */
@RunWith(AndroidJUnit4.class)
@Config(application = android.app.Application.class)
public class SpeechSessionContextTest {
    private final SpeechSessionContext context = new SpeechSessionContext(1L, "Self", "en-US", "zh-CN", null);
    private final List<String> sentences = new ArrayList<>();

    private void recognized(String text, boolean isLast) {
        // Reuses the session's ASR task, overwriting its response as a recognizer would.
        SpeechTask<Object, String> asr = context.getTaskInstance(SpeechTask.TaskType.ASR);
        asr.response.data = text;
        asr.response.isLast = isLast;
        context.sentenceParser.hasNewSentence(asr, sentences::add);
    }

    @Test
    public void eachSentenceIsHandedOnOnceAndTheFinalTextClosesTheUtterance() {
        // The period in 3.5 must not close a sentence.
        recognized("It costs 3.5 dollars", false);
        recognized("It costs 3.5 dollars. How are", false);
        recognized("It costs 3.5 dollars. How are you? Fine", false);
        // isLast flushes "Fine thanks" although it has no closing punctuation.
        recognized("It costs 3.5 dollars. How are you? Fine thanks", true);
        // A new utterance after the final one: the full-width stop closes "好的。" and "谢谢" stays
        // pending.
        recognized("好的。谢谢", false);

        assertEquals(List.of("It costs 3.5 dollars.", "How are you?", "Fine thanks", "好的。"), sentences);
    }
}
