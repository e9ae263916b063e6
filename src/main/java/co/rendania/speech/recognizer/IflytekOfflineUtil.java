package co.rendania.speech.recognizer;

import android.content.Context;

import co.rendania.speech.utils.AiSpeechLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Offline speech recognition with the version-1 resource packs (files/IflyOfflineResource2/asr).
 * Languages are registered by initOffline, each with its resource folder. The vendor engine runs
 * only after its licence check (tryAuth) passed; no engine here can pass it, so a session that is
 * started without it ends at once with that error in the log and no result.
 */
public class IflytekOfflineUtil {
    static final String TAG = "IflytekOfflineUtil";
    private static IflytekOfflineUtil instance;

    /** language code ("zh", "en") -> resource folder */
    private final Map<String, String> supports = new HashMap<>();
    private boolean authorized = false;

    public interface ResultCallback {
        void onResult(String language, boolean isFinal, String text);
    }

    public static synchronized IflytekOfflineUtil getInstance() {
        if (instance == null) {
            instance = new IflytekOfflineUtil();
        }
        return instance;
    }

    /** Registers Chinese and English under resPath unless params names a folder for the language. */
    public void initOffline(Context context, String resPath, Map<String, String> params) {
        for (String code : new String[]{"zh", "en"}) {
            supports.put(code, params != null && params.containsKey(code) ? params.get(code) : resPath);
        }
    }

    /** The vendor licence check for the resources under resPath; there is no licence server here, so it refuses. */
    public boolean tryAuth(String resPath) {
        authorized = false;
        AiSpeechLogUtil.e(TAG, "tryAuth: 离线识别鉴权失败 " + resPath);
        return authorized;
    }

    public boolean tryAuth2(Context context, String resPath) {
        return tryAuth(resPath);
    }

    public void tryFetchAuth(String resPath) {
        tryAuth(resPath);
    }

    public boolean isSupport(String code, String role) {
        return code != null && supports.containsKey(code.split("-")[0].toLowerCase());
    }

    public void start(String code, long session, ResultCallback callback) {
        if (!authorized) {
            AiSpeechLogUtil.e(TAG, "start: 离线识别未鉴权, session: " + session);
        }
    }

    public void writeAudio(byte[] data, long session) {
    }

    public void stop(long session) {
    }
}
