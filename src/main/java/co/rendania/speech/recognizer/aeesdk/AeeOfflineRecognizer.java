/*
 * Adapts the shared AeeOfflineRecognizeUtil singleton to RecognizerBase as a singleton offline
 * module. The static initOffline2 and tryAuth helpers delegate to that util. start registers a
 * per-session callback, writeAudio and stop pass the same session, and the callback forwards text
 * to the listener after converting zh-tw output with FantiUtil.traditionalized.
 */
package co.rendania.speech.recognizer.aeesdk;

import android.content.Context;

import co.rendania.speech.SpeechError;
import co.rendania.speech.recognizer.RecognizerBase;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.FantiUtil;
import co.rendania.speech.utils.Language;

import java.util.Map;

public class AeeOfflineRecognizer extends RecognizerBase {
    private static final String TAG = "AeeOfflineAsr";

    private Language srcCode;
    private Language dstCode;

    public AeeOfflineRecognizer() {
        name = "AeeOfflineAsr";
        singleton = true;
        isOfflineModule = true;
    }

    public static void initOffline2(Context context, String resPath) {
        AeeOfflineRecognizeUtil.getInstance().initOffline2(context, resPath, null);
    }

    public static void initOffline2(Context context, String resPath, Map<String, String> params) {
        AeeOfflineRecognizeUtil.getInstance().initOffline2(context, resPath, params);
    }

    public static boolean tryAuth(Context context, String resPath) {
        return AeeOfflineRecognizeUtil.getInstance().tryAuth(context, resPath);
    }

    @Override
    public boolean isSupport(String code, String role) {
        return AeeOfflineRecognizeUtil.getInstance().isSupport(code, role);
    }

    @Override
    public String platformCode(String code) {
        // Always returns null, whatever code is passed.
        return null;
    }

    @Override
    public void start(Language srcCode) {
        start(srcCode, null);
    }

    @Override
    public void start(Language srcCode, Language dstCode) {
        AiSpeechLogUtil.d(TAG, "start: " + srcCode.standardCode + " " + session);
        this.srcCode = srcCode;
        this.dstCode = dstCode;
        // Non-final text is forwarded at once. A final result ends the session on the listener
        // either with a -1 SpeechError or with the text followed by a clean onFinished.
        AeeOfflineRecognizeUtil.getInstance().start(srcCode.standardCode, session, (language, isFinal, text) -> {
            if (language.toLowerCase().endsWith("zh-tw")) {
                text = FantiUtil.traditionalized(text);
                AiSpeechLogUtil.d(TAG, "转换为繁体");
            }
            if (!isFinal) {
                listener.onRecognizeResult(this, isFinal, text, name, null);
            } else {
                // 如果为空
                if (text == null || text.trim().isEmpty()) {
                    listener.onFinished(this, name, new SpeechError(-1, "识别为空"));
                    return;
                }
                // 不为空
                listener.onRecognizeResult(this, isFinal, text, name, null);
                // Runs only after the final text has been delivered, so listeners see the result
                // first.
                listener.onFinished(this, name, null);
            }
        });
    }

    @Override
    public void writeAudio(byte[] data) {
        AeeOfflineRecognizeUtil.getInstance().writeAudio(data, session);
    }

    @Override
    public void stop() {
        AeeOfflineRecognizeUtil.getInstance().stop(session);
    }
}
