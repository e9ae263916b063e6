package co.rendania.speech.translator;

import android.content.Context;

import co.rendania.speech.utils.AiSpeechLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Offline text translation with the Niutrans resource packs (files/niutrans, or
 * files/ClientOffline2/mt/niutrans for version 2). Pairs are registered by the init calls, each with
 * its resource folder; translation runs only after tryAuth passed the vendor's licence check, which
 * no engine here can pass, so every translation ends with that error.
 */
public class NiuOfflineUtil {
    static final String TAG = "NiuOfflineUtil";
    private static NiuOfflineUtil instance;

    /** pair key ("zhen") -> resource folder */
    private final Map<String, String> supports = new HashMap<>();
    private Context mContext;
    private boolean authorized = false;

    public interface TranslateCallback {
        void onResult(boolean isSuccess, String error, String result);
    }

    public static synchronized NiuOfflineUtil getInstance() {
        if (instance == null) {
            instance = new NiuOfflineUtil();
        }
        return instance;
    }

    /** Registers zh<->en with defKey as folder unless keys names one for the pair key. */
    public void initOffline(Context context, String defKey, Map<String, String> keys) {
        mContext = context.getApplicationContext();
        for (String key : new String[]{"zhen", "enzh"}) {
            supports.put(key, keys != null && keys.containsKey(key) ? keys.get(key) : defKey);
        }
    }

    /** As initOffline, for the version-2 resource folders. */
    public void initOffline2(Context context, String defKey, Map<String, String> keys) {
        initOffline(context, defKey, keys);
    }

    /** The vendor licence check for this app id and key; there is no licence server here, so it refuses. */
    public boolean tryAuth(String appId, String key) {
        authorized = false;
        AiSpeechLogUtil.e(TAG, "tryAuth: 离线翻译鉴权失败 " + appId);
        return authorized;
    }

    public boolean isSupport(String from, String to) {
        return supports.containsKey(from.split("-")[0].toLowerCase() + to.split("-")[0].toLowerCase());
    }

    /** Fails with the reason: a pair that isn't registered, else the missing authorisation. */
    public void translate(String from, String to, String q, TranslateCallback callback) {
        if (!isSupport(from, to)) {
            callback.onResult(false, "离线翻译不支持此语种: " + from + "-" + to, null);
        } else if (!authorized) {
            callback.onResult(false, "离线翻译未鉴权", null);
        }
    }
}
