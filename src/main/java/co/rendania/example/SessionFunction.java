/*
 * Raw one-argument Function that pairs two stored objects with the applied argument and forwards
 * them to a TranslateExampleActivity or AiSpeechManager handler chosen by selector.
 */
package co.rendania.example;

import co.rendania.speech.AiSpeechManager;
import co.rendania.speech.SpeechSessionContext;
import co.rendania.speech.SpeechTask;

import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;
import java.util.function.Function;

public final class SessionFunction implements Function {
    public final int selector;
    public final Object first;
    public final Object second;

    public SessionFunction(Object obj, Object obj2, int selector) {
        this.selector = selector;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        Consumer consumer;
        AiSpeechManager aiSpeechManager;
        TranslateExampleActivity translateExampleActivity;
        SpeechSessionContext speechSessionContext;
        SpeechTask speechTask;
        switch (this.selector) {
            case 0:
                translateExampleActivity = (TranslateExampleActivity) this.first;
                // Case 0 expects first to be the activity, second a CountDownLatch and the
                // argument a Long.
                return TranslateExampleActivity.onStereoPlayStarted(translateExampleActivity, (CountDownLatch) this.second, (Long) obj);
            case 1:
                consumer = (Consumer) this.first;
                speechTask = (SpeechTask) obj;
                Consumer consumer2 = (Consumer) this.second;
                // The consumers go in field order, first then second, followed by the task;
                // swapping the fields at construction swaps the two callbacks.
                return AiSpeechManager.runTaskWithCallbacks(consumer, consumer2, speechTask);
            default:
                // Any selector other than 0 or 1 expects an AiSpeechManager and a
                // SpeechSessionContext.
                aiSpeechManager = (AiSpeechManager) this.first;
                speechSessionContext = (SpeechSessionContext) this.second;
                return AiSpeechManager.applySessionTask(aiSpeechManager, speechSessionContext, (SpeechTask) obj);
        }
    }
}
