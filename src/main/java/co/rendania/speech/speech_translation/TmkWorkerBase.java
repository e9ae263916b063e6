package co.rendania.speech.speech_translation;

import co.rendania.speech.SpeechError;

/**
 * Base of the speech-translation workers that SpeechTranslationManager drives: audio in, recognized
 * text and its translation out. The worker id is the session it works for.
 */
public abstract class TmkWorkerBase {
    private long workerId;
    private Listener listener;

    public interface Listener {
        /**
         * A result of the session: isTemp for a partial one, result the recognized text, from the
         * engine that answered, extra the translation.
         */
        void onTranslateResult(TmkWorkerBase worker, boolean isTemp, String result, String from, String extra);

        /**
         * The session ended: error is null when it completed.
         */
        void onFinished(TmkWorkerBase worker, String last, SpeechError error);
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public long getWorkerId() {
        return workerId;
    }

    public void setWorkerId(long workerId) {
        this.workerId = workerId;
    }

    public abstract String getName();

    public abstract boolean isSupport(String srcCode, String dstCode);

    public abstract boolean isSingleton();

    public abstract boolean isOfflineModule();

    public abstract void start(String srcCode, String dstCode);

    public abstract void writeAudio(byte[] audio);

    public abstract void stop();
}
