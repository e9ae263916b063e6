/*
 * Connects this recognizer to the shared IflytekUtil worker. `start`, `writeAudio` and `stop`
 * forward to the single IflytekUtil instance, keyed by this recognizer's session. The result
 * callback passes each transcript to the listener, and a final result or an error also ends the
 * session. IflytekUtil writes the `iflyRecog` and `mIatResults` fields on its own threads.
 */
package co.rendania.speech.recognizer;

import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.Language;

import com.iflytek.cloud.SpeechRecognizer;

import java.util.concurrent.ConcurrentHashMap;

public class IflytekRecognizer extends RecognizerBase {

    private static final String TAG = "IflytekRecognizer";
    protected SpeechRecognizer iflyRecog;
    /**
     * Holds sentence fragments keyed by the engine's sentence number. The map is cleared when each
     * queued start begins, then read in key order to build the running transcript.
     */
    protected ConcurrentHashMap<Integer, String> mIatResults = new ConcurrentHashMap<>();
    
    public IflytekRecognizer() {
        name = "iflytek";
        singleton = true;
        support.put("zh-CN", "zh_cn");
    }

    @Override
    public boolean isSupport(String language, String direction) {
        // The direction is ignored; only codes registered in IflytekUtil pass.
        return IflytekUtil.getInstance().isSupport(language);
    }

    @Override
    public String platformCode(String code) {
        // Returns null for any code without a mapping, so callers must handle unknown languages.
        if (support.containsKey(code)) {
            return support.get(code);
        }
        return null;
    }

    @Override
    public void start(Language language, Language language2) {

        // The context must be stored before `start`, because the queued start block uses it to
        // create the engine.
        IflytekUtil.getInstance().init(context);
        String srcCode = language.standardCode;
        String dstCode = null;
        if (language2 != null) {
            dstCode = language2.standardCode;
        }

        IflytekUtil.getInstance().start(IflytekRecognizer.this, srcCode, session, (srcCode1, isFinal, transcript, error) -> {
            // Treating an error as final means every error also reaches `onFinished`, so the
            // session always closes.
            if (error != null) {
                isFinal = true;
            }
            listener.onRecognizeResult(IflytekRecognizer.this, isFinal, transcript, name, error);
            if (isFinal) {
                AiSpeechLogUtil.d(TAG, "讯飞在线识别 已经 结束识别: " + session);
                listener.onFinished(IflytekRecognizer.this, name, error);
            }
        });
    }

    @Override
    public void start(Language language) {
        start(language, null);
    }

    @Override
    public void stop() {
        IflytekUtil.getInstance().stop(IflytekRecognizer.this, session);
    }

    @Override
    public void writeAudio(byte[] audio) {
        IflytekUtil.getInstance().writeAudio(IflytekRecognizer.this, audio, session);
    }

}
