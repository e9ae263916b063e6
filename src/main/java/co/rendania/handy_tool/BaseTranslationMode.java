/*
 * Holds the state shared by translation modes: a self and an other language code (zh-CN and en-US
 * by default), a base VAD energy threshold taken from AudioChannel's default, and a default
 * AiSpeechManager listener. start overwrites both language codes, and the two-argument form clears
 * the other code to null. stop does not touch this state; it delegates to
 * TranslationModeUtil.stopMode, which stops every recorder and worker and clears the manager's
 * listener.
 */
package co.rendania.handy_tool;

import androidx.annotation.NonNull;

import co.rendania.speech.AiSpeechManager;
import co.rendania.speech.AudioChannel;
import co.rendania.speech.SpeechResponse;
import co.rendania.speech.SpeechSessionContext;
import co.rendania.speech.jni.TmkCustomTranslationJni;

import java.util.Objects;

public abstract class BaseTranslationMode {
    final String modeDesc;
    static final String TAG = "SomeMode";
    String selfCode;
    String otherCode;
    /**
     * Starts at AudioChannel.defalutMinVadEnergy; TranslationModeUtil.setSensitivity can take a
     * value like this as its base threshold.
     */
    long baseMinVadEnergy;
    /**
     * Protected so subclasses can replace it; the default built in the constructor reacts to no
     * event beyond local calls with no further effect.
     */
    protected AiSpeechManager.Listener aiSpeechListener;

    public BaseTranslationMode() {
        modeDesc = "wt2(001/004)同传模式";
        selfCode = "zh-CN";
        otherCode = "en-US";
        baseMinVadEnergy  = AudioChannel.defalutMinVadEnergy;
        // Every callback of this default listener either has an empty body or only builds a value
        // locally, so a mode that keeps it gets no reaction to VAD, recognition, translation or
        // playback events.
        aiSpeechListener = new AiSpeechManager.Listener() {


            @Override
            public void onError(String requestId, long ts,int errorCode, String msg) {

            }

            @Override
            public void onVadBegin(@NonNull AudioChannel channel, long timestampMs) {

            }

            @Override
            public void onVadEnd(@NonNull AudioChannel channel,long timestampMs) {

            }

            @Override
            public void onActivity(@NonNull AudioChannel channel,long timestampMs, float decibelDb) {

            }

            @Override
            public void onFinished(String requestId, long ts,int totalResult, String message) {

            }

            @Override
            public void onSynthesizeCompleted(String tts, long ts,byte[] audioBuffer, String language) {

            }

            @Override
            public void onSpeakStart(String tts, long ts,String language, String voiceID, Object user) {
                Objects.toString(user);
            }

            @Override
            public void onSpeakEnd(String tts, long ts,String language, String voiceID, Object user) {
                Objects.toString(user);
            }

            @Override
            public void onSpeechTranslationResult(AudioChannel channel, SpeechSessionContext session, SpeechResponse.ResponseMessage response) {
            }

            @Override
            public void onRecognizeResult(String originText,  long ts, String language,String tts, boolean isDstLanguage,
                                          String asrLanguage, String ttsVoiceID, TmkCustomTranslationJni.TmkCustomTranslationResult result) {
                // A null custom translation result is skipped; otherwise a " ctr:" prefixed
                // description is built and left local to this call.
                if(result != null){
                    StringBuilder sbInfo = new StringBuilder(" ctr:");
                    sbInfo.append(result);
                }
            }

            @Override
            public void onTranslateResult(String originText, long ts, boolean isProtected, String finalWords,
                                          String originLanguage, TmkCustomTranslationJni.TmkCustomTranslationResult result) {
            }
        };
    }

    public void start(String selfCode, AiSpeechManager.Listener  listener) {
        // Passes null as the other code, so afterwards otherCode is null rather than its previous
        // or default value.
        start(selfCode, null, listener);
    }

    public void start(String selfCode, String otherCode, AiSpeechManager.Listener  listener) {
        // Both codes are overwritten together, so a null argument replaces the earlier value.
        this.selfCode = selfCode;
        this.otherCode = otherCode;
    }

    public void stop() {
        // Stopping acts on the shared AiSpeechManager, not on this instance, so it also ends
        // recorders started by any other mode.
        TranslationModeUtil.stopMode();
    }
}
