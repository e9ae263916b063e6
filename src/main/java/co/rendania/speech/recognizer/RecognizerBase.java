package co.rendania.speech.recognizer;

import android.content.Context;

import co.rendania.speech.SpeechError;
import co.rendania.speech.utils.Language;

import java.util.HashMap;

/**
 * Base for speech recognizers. RecognizeManager creates one per task through the public no-argument
 * constructor, sets key, session and listener, starts it, feeds it audio and stops it; results come
 * back through Listener.
 */
public abstract class RecognizerBase {
    protected String name;
    protected String key;
    protected boolean singleton = false;
    public boolean isOfflineModule = false;
    /**
     * Standard language code to the engine's own code.
     */
    protected HashMap<String, String> support = new HashMap<>();
    protected Context context;
    protected Listener listener;
    protected long session = 0;

    public interface Listener {
        void onRecognizeResult(RecognizerBase recognizer, boolean isLast, String data, String engine, SpeechError error);

        void onTranslateResult(RecognizerBase recognizer, String data, String engine, SpeechError error);

        void onFinished(RecognizerBase recognizer, String engine, SpeechError error);
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public long getSession() {
        return session;
    }

    public boolean isSingleton() {
        return singleton;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSession(long session) {
        this.session = session;
    }

    public abstract boolean isSupport(String code, String dstCode);

    public abstract String platformCode(String code);

    /**
     * Recognition only.
     */
    public abstract void start(Language srcCode);

    /**
     * Recognition with translation into dstCode.
     */
    public abstract void start(Language srcCode, Language dstCode);

    public abstract void writeAudio(byte[] audio);

    public abstract void stop();
}
