/*
 * Adapts the shared IflytekOfflineUtil singleton to RecognizerBase as a singleton offline module.
 * The static init and auth helpers delegate straight to that util. start registers a callback for
 * the current session, writeAudio streams bytes under the same session, and stop ends it. Callback
 * text goes to the listener, and output for zh-tw is first passed through
 * FantiUtil.traditionalized.
 */
package co.rendania.speech.recognizer;

import android.content.Context;

import co.rendania.speech.SpeechError;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.FantiUtil;
import co.rendania.speech.utils.Language;

import java.util.Map;

public class IflytekOfflineRecognizer extends RecognizerBase {
    private static final String TAG = "IflytekOfflineRecognizer";

    private Language srcCode;
    private Language dstCode;

    public IflytekOfflineRecognizer() {
        name = "iflytekOfflineAsr";
        singleton = true;
        isOfflineModule = true;
    }

    public static void initOffline(Context context, String resPath) {
        IflytekOfflineUtil.getInstance().initOffline(context, resPath, null);
    }

    public static void initOffline(Context context, String resPath, Map<String, String> params) {
        IflytekOfflineUtil.getInstance().initOffline(context, resPath, params);
    }

    public static boolean tryAuth(String resPath) {
        return IflytekOfflineUtil.getInstance().tryAuth(resPath);
    }

    public static boolean tryAuth2(Context context, String resPath) {
        return IflytekOfflineUtil.getInstance().tryAuth2(context, resPath);
    }

    public static void tryFetchAuth(String resPath) {
        IflytekOfflineUtil.getInstance().tryFetchAuth(resPath);
    }

    @Override
    public boolean isSupport(String code, String role) {
        return IflytekOfflineUtil.getInstance().isSupport(code, role);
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
        // Partial results are forwarded as they arrive. A final result produces either a -1
        // SpeechError when the text is null or has length zero, or the text followed by onFinished
        // with no error.
        IflytekOfflineUtil.getInstance().start(srcCode.standardCode, session, (language, isFinal, text) -> {
            // Matches the language reported by the util, ignoring case, so "zh-TW" also triggers
            // the conversion.
            if (language.toLowerCase().endsWith("zh-tw")) {
                text = FantiUtil.traditionalized(text);
                AiSpeechLogUtil.d(TAG, "转换为繁体");
            }
            if (!isFinal) {
                listener.onRecognizeResult(this, isFinal, text, name, null);
            } else {
                // 如果为空
                if (text == null || text.length() == 0) {
                    // Here the listener gets onFinished without any onRecognizeResult for the
                    // final result.
                    listener.onFinished(this, name, new SpeechError(-1, "识别为空"));
                    return;
                }
                // 不为空
                listener.onRecognizeResult(this, isFinal, text, name, null);
                // The final text reaches the listener before onFinished, so a handler can rely on
                // having it when finishing.
                listener.onFinished(this, name, null);
            }
        });
    }

    @Override
    public void writeAudio(byte[] data) {
        IflytekOfflineUtil.getInstance().writeAudio(data, session);
    }

    @Override
    public void stop() {
        IflytekOfflineUtil.getInstance().stop(session);
    }
}
