package co.rendania.speech.synthesizer;

import android.content.Context;

import co.rendania.speech.SpeechError;
import co.rendania.speech.utils.Language;

import java.util.HashMap;
import java.util.UUID;

/**
 * Base for speech synthesizers. SynthesizeManager creates one per task through the public
 * no-argument constructor and tells results apart by getUuid; the PCM comes back through
 * Listener.onCompleted.
 */
public abstract class SynthesizerBase {
    protected String name;
    protected String key;
    protected boolean singleton = false;
    public boolean isOfflineModule = false;
    /**
     * Standard language code to the engine's own code or voice.
     */
    protected HashMap<String, String> support = new HashMap<>();
    protected Context context;
    protected Listener listener;
    protected long session = 0;
    protected int ttsSpeed;
    private final String uuid = UUID.randomUUID().toString();

    public interface Listener {
        void onCompleted(SynthesizerBase synthesizer, byte[] data, String engine, SpeechError error);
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

    public String getUuid() {
        return uuid;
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

    public void setTtsSpeed(int speed) {
        this.ttsSpeed = speed;
    }

    public abstract boolean isSupport(String code);

    public abstract String platformCode(String code);

    public abstract void start(Language language, String text);

    /**
     * With a voice name; engines that have one voice per language ignore it.
     */
    public void start(Language language, String text, String voiceName) {
        start(language, text);
    }

    public void stop() {
    }
}
