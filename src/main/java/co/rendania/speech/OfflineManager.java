/*
 * Holds the process-wide offline state for speech and translation language pairs: which pairs the
 * loaded config knows, which are open, and which pair is current. init loads a JSON config, either
 * passed in or read from assets. It picks a resource layout version from the config's "version"
 * field, sets the local work directories and seeds supports with every pair code as false.
 * openOffline and isReadyOffline reduce a pair to a resource code, find its config entry, map each
 * listed zip URL to a local folder, and report the missing folders with their download URLs and
 * sizes. isEnable, isSupport and closeOffline read or change the open flags, and
 * getSpecificResourcePaths lists the folders already present; init must run first because these
 * lookups read the config and supports map it fills.
 */
package co.rendania.speech;

import android.content.Context;
import android.text.TextUtils;

import co.rendania.speech.utils.AiSpeechLogUtil;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 离线管理器
 */
public class OfflineManager {

    static String TAG = OfflineManager.class.getSimpleName();

    // 单例
    private static OfflineManager instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller shares one config, one set of open flags, one current pair and one set of
     * directories.
     */
    public static OfflineManager getInstance() {
        if (instance == null) {
            instance = new OfflineManager();
        }
        return instance;
    }

    // 上下文
    private Context mContext;

    // 语言对启动
    private final Map<String, Boolean> supports = new HashMap<>();

    // 是否启用离线
    private boolean enable = true;

    // 配置
    private Map<String, Object> offlineConfig = null;

    // 讯飞离线资源工作目录
    private String iflyResWorkDirPath;

    // Niu离线资源工作目录
    private String niuResWorkDirPath;

    // xzy离线资源工作目录
    private String xzyResWorkDirPath;
    /**
     * Version 2 MT and TTS roots. init sets them only when the config version is 2; under any
     * other version they stay null, and getXzyMtResPath and getXzyTtsResPath then return null
     * unless an override exists.
     */
    private String xzyMtResWorkDirPath;
    private String xzyTtsResWorkDirPath;

    // 当前激活的语言对
    private String curLangCoupleCode;

    // 定制资源路径
    private Map<String, String> customResPaths;
    /**
     * Per-engine overrides that initCustomResPaths splits out of customResPaths, keyed by resource
     * code with the asr-, mt- or tts- prefix removed. They stay null when init got no custom
     * paths, and every path getter then falls back to its work directory.
     */
    private Map<String, String> asrCustomResPaths;
    private Map<String, String> mtCustomResPaths;
    private Map<String, String> ttsCustomResPaths;

    /**
     * Result of checking a pair's local resources. vaild is true only when nothing is missing.
     * urls maps each missing download URL to the local folder it should fill, and sizes maps the
     * same URL to its size from the config's totalSizes. coupleCode is the config code of the
     * matched pair, or null when no pair matched.
     */
    public static class CheckResult {
        public boolean vaild;
        public Map<String, String> urls;
        public Map<String, Integer> sizes;
        public String coupleCode;
        public boolean isActive;

        public CheckResult(String langCodeCouple, boolean vaild, Map<String, String> urls, Map<String, Integer> sizes) {
            this.vaild = vaild;
            this.urls = urls;
            this.sizes = sizes;
            this.coupleCode = langCodeCouple;
        }

        /**
         * Starts false, because the constructor never sets it; only setActive changes it.
         */
        public boolean isActive() {
            return isActive;
        }

        public void setActive(boolean active) {
            isActive = active;
        }
    }

    // 是否启用离线
    public boolean isEnableOffline() {
        return enable;
    }

    /**
     * 控制是否启用离线
     */
    public void setEnableOffline(boolean enable) {
        // Only stores the flag. isEnable, isSupport, openOffline and the resource checks in this
        // class do not consult it.
        this.enable = enable;
        AiSpeechLogUtil.d(TAG, "isEnableOffline: 是否全局打开离线能力" + this.enable);
    }

    // 可用版本
    private int useVersion = 1;

    /**
     * Chooses which bundled config to read before any config is loaded. It returns 1 only when the
     * asr/cnen folder exists under the given directory, or under the default IflyOfflineResource2,
     * and tryFetchIflyZhAuth reports true; otherwise it returns 2. A null context gives 1.
     */
    public int getUseVersion(Context context, String iflyResWorkDirPath) {
        if (context == null) return 1;
        iflyResWorkDirPath = iflyResWorkDirPath != null ? iflyResWorkDirPath : context.getFilesDir().getAbsolutePath() + "/IflyOfflineResource2";
        File f1 = new File(iflyResWorkDirPath + "/asr/cnen");   // 验证讯飞
        // The exists check runs first, so tryFetchIflyZhAuth is called only when the folder is
        // present.
        if (!f1.exists() || !tryFetchIflyZhAuth(context, iflyResWorkDirPath)) return 2;
        return 1;
    }

    private OfflineManager() {
    }

    public boolean tryFetchIflyAuth(String iflyResWorkDirPath) {
        return false;
    }

    public boolean tryFetchIflyZhAuth(Context context, String iflyResWorkDirPath) {
        return false;
    }

    public boolean tryFetchXzyAuth(Context context, String xzyResWorkDirPath) {
        return false;
    }

    public boolean tryFetchNiutransAuth(String niuResWorkDirPath, String jsonCode) {
        return false;
    }

    public void tryFetchHoyaAuth(Context context) {
    }

    /**
     * Layout version chosen by the last init from the config's version field, and 1 before init
     * runs. The resource checks and path listings below all branch on this value.
     */
    public int getUseVersion() {
        return useVersion;
    }

    public void downloadOfflineResource() {

    }

    /**
     * 加载离线配置
     */
    public void init(Context context, Map<String, Object> offlineConfig) {
        init(context, offlineConfig, null);
    }

    public void init(Context context) {
        init(context, null, null);
    }

    /**
     * Custom paths are split first so the path getters can see them. The Ifly and Niu roots are
     * then reset to their default subfolders of the app files dir, which overwrites anything the
     * setters stored before init.
     */
    public void init(Context context, Map<String, Object> offlineConfig, Map<String, String> customResPaths) {
        if (customResPaths != null) {
            initCustomResPaths(customResPaths);
        }
        // Stores the application context rather than the one passed in, because the singleton
        // keeps it for its whole lifetime.
        mContext = context.getApplicationContext();
        iflyResWorkDirPath = mContext.getFilesDir().getAbsolutePath() + "/IflyOfflineResource2";
        niuResWorkDirPath = mContext.getFilesDir().getAbsolutePath() + "/niutrans";

        // 从本地初始化离线配置
        if (offlineConfig == null) {
            InputStream is = null;
            try {
                // The override key offline1.0IflyWorkDir lets getUseVersion probe a
                // caller-supplied directory instead of the default one when choosing which asset
                // to read.
                String customIflyWorkDir = customResPaths != null ? customResPaths.get("offline1.0IflyWorkDir") : null;
                int useVersion = getUseVersion(mContext, customIflyWorkDir);
                String configName = getConfigNameByVersion(useVersion);
                is = mContext.getAssets().open(configName);
                // The buffer is sized from available(). The loop reparses the whole buffer after
                // every read that does not hit end of stream, so the map parsed after the last
                // read is the one kept.
                int size = is.available();
                byte[] buffer = new byte[size];
                while (-1 != is.read(buffer)) {
                    String result = new String(buffer, StandardCharsets.UTF_8);
                    offlineConfig = new Gson().fromJson(result, Map.class);
                }
            } catch (IOException e) {
                // On a read failure the error is only printed, and offlineConfig stays null.
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        this.offlineConfig = offlineConfig;
        // Only the strings "1", "2" and "3" select a version. Any other value, or a missing field,
        // selects version 1.
        String version = (String) offlineConfig.get("version");
        if (Objects.equals(version, "1")) {
            useVersion = 1;
        } else if (Objects.equals(version, "2")) {
            useVersion = 2;
        } else if (Objects.equals(version, "3")) {
            useVersion = 3;
        } else {
            useVersion = 1;
        }

        // Version 1 keeps the default Ifly and Niu roots. Version 2 moves Niu under ClientOffline2
        // and sets the three Xzy roots. Version 3 leaves the defaults set above.
        if (getUseVersion() == 1) {
            this.iflyResWorkDirPath = mContext.getFilesDir().getAbsolutePath() + "/IflyOfflineResource2";
            this.niuResWorkDirPath = mContext.getFilesDir().getAbsolutePath() + "/niutrans";
        } else if (getUseVersion() == 2) {
            this.xzyResWorkDirPath = mContext.getFilesDir().getAbsolutePath() + "/ClientOffline2/xzy/asr";
            this.xzyMtResWorkDirPath = mContext.getFilesDir().getAbsolutePath() + "/ClientOffline2/xzy/mt";
            this.xzyTtsResWorkDirPath = mContext.getFilesDir().getAbsolutePath() + "/ClientOffline2/xzy/tts";
            this.niuResWorkDirPath = mContext.getFilesDir().getAbsolutePath() + "/ClientOffline2/mt/niutrans";
        } else {

        }

        // The config must carry a languagePairUrl list whose items each have a code. Every code
        // starts closed (false), and openOffline later flips it to true.
        List<Map<String, Object>> languagePairUrls = (List<Map<String, Object>>) offlineConfig.get("languagePairUrl");
        for (Map<String, Object> languagePairUrl : languagePairUrls) {
            // 获取code
            String code = (String) languagePairUrl.get("code");
            supports.put(code, false);
        }
        AiSpeechLogUtil.d(TAG, "loadOffline 当前版本: " + useVersion + ", supports: " + supports.toString());
    }

    /**
     * Splits overrides by key prefix: {"asr-cnen": "/a", "mt-zhen": "/b"} becomes asr {cnen=/a}
     * and mt {zhen=/b}. Keys with other prefixes stay only in customResPaths. Collectors.toMap
     * throws on a null value, so every override needs a path.
     */
    private void initCustomResPaths(Map<String, String> customResPaths) {
        this.customResPaths = customResPaths;
        asrCustomResPaths = customResPaths.entrySet().stream().filter(e -> e.getKey().startsWith("asr-")).
                collect(Collectors.toMap(e -> e.getKey().substring(4), Map.Entry::getValue));
        mtCustomResPaths = customResPaths.entrySet().stream().filter(e -> e.getKey().startsWith("mt-")).
                collect(Collectors.toMap(e -> e.getKey().substring(3), Map.Entry::getValue));
        ttsCustomResPaths = customResPaths.entrySet().stream().filter(e -> e.getKey().startsWith("tts-")).
                collect(Collectors.toMap(e -> e.getKey().substring(4), Map.Entry::getValue));
    }

    /**
     * Returns the ASR root for a resource code: the asr- override when one exists, else the Ifly
     * work directory. The getters below apply the same rule to their own root. getXzyResPath also
     * reads the asr- overrides, and getNiuResPath shares the mt- overrides with getIflyMtResPath.
     */
    private String getIflyAsrResPath(String resCode) {
        String path = iflyResWorkDirPath;
        if (asrCustomResPaths != null && asrCustomResPaths.containsKey(resCode)) {
            path = asrCustomResPaths.get(resCode);
        }
        return path;
    }

    private String getIflyMtResPath(String resCode) {
        String path = iflyResWorkDirPath;
        if (mtCustomResPaths != null && mtCustomResPaths.containsKey(resCode)) {
            path = mtCustomResPaths.get(resCode);
        }
        return path;
    }

    private String getXzyResPath(String resCode) {
        String path = this.xzyResWorkDirPath;
        if (asrCustomResPaths != null && asrCustomResPaths.containsKey(resCode)) {
            path = asrCustomResPaths.get(resCode);
        }
        return path;
    }

    private String getXzyTtsResPath(String resCode) {
        String path = this.xzyTtsResWorkDirPath;
        if (ttsCustomResPaths != null && ttsCustomResPaths.containsKey(resCode)) {
            path = ttsCustomResPaths.get(resCode);
        }
        return path;
    }

    private String getXzyMtResPath(String resCode) {
        String path = this.xzyMtResWorkDirPath;
        if (mtCustomResPaths != null && mtCustomResPaths.containsKey(resCode)) {
            path = mtCustomResPaths.get(resCode);
        }
        return path;
    }

    private String getNiuResPath(String resCode) {
        String path = this.niuResWorkDirPath;
        if (mtCustomResPaths != null && mtCustomResPaths.containsKey(resCode)) {
            path = mtCustomResPaths.get(resCode);
        }
        return path;
    }

    /**
     * Maps a version to the bundled asset name. Version 1, and any value other than 2 or 3, gives
     * the T1 file.
     */
    public String getConfigNameByVersion(int useVersion) {
        String configName = "IflyNiuOfflieConfigT1.json";
        if (useVersion == 1) {
            configName = "IflyNiuOfflieConfigT1.json";
        } else if (useVersion == 2) {
            configName = "OfflieConfig2.json";
        } else if (useVersion == 3) {
            configName = "OfflieConfig3.json";
        }
        return configName;
    }

    // 加载资源 ===============================================================================================================================

    /**
     * 加载离线配置
     *
     * @param context       context
     * @param offlineConfig 如果调用方有自己的离线配置文件,可以传入,如果没有,则使用SDK内置的
     * @param customResPaths 指定的手机本地资源路径
     */
    @Deprecated
    public void loadOffline(Context context, Map<String, Object> offlineConfig, Map<String, String> customResPaths) {
        // Same as calling init with all three arguments.
        init(context, offlineConfig, customResPaths);
    }

    /**
     * 加载离线配置
     *
     * @param context       context
     * @param offlineConfig 如果调用方有自己的离线配置文件,可以传入,如果没有,则使用SDK内置的
     */
    @Deprecated
    public void loadOffline(Context context, Map<String, Object> offlineConfig) {
        this.loadOffline(context, offlineConfig, null);
    }

    /**
     * 获取key
     *
     * @param codeFrom 编码 -> 如 zh-cn 或 zh
     * @param codeTo   编码 -> 如 en-us 或 en
     * @return 关键字 -> zhen
     */
    public String getKey(String codeFrom, String codeTo, boolean reversed) {
        // Keeps only the lowercased part before the first dash of each code. ("zh-CN", "en-US",
        // false) gives "zhen", and with reversed true it gives "enzh".
        String from = codeFrom.split("-")[0].toLowerCase();
        String to = codeTo.split("-")[0].toLowerCase();
        return reversed ? to + from : from + to;
    }

    /**
     * Separator of pair labels such as "zh<->en". It contains no regex metacharacters, so
     * String.split treats it literally.
     */
    private final String CodeSeparateStr = "<->";

    /**
     * Builds a label such as "zh<->en" from the lowercased prefixes; reversed swaps the two sides.
     */
    private String getLangCouple(String codeFrom, String codeTo, boolean reversed) {
        String from = codeFrom.split("-")[0].toLowerCase();
        String to = codeTo.split("-")[0].toLowerCase();
        return reversed ? to + "<->" + from : from + "<->" + to;
    }

    /**
     * Finds the config code of the pair whose resCodes list holds the joined lowercase prefixes;
     * ("zh-CN", "en-US") searches for "zhen". The first matching pair wins. Returns null when no
     * config is loaded or no pair lists that code.
     */
    private String getLangCouple(String codeFrom, String codeTo) {
        if (offlineConfig == null) return null;
        String resCode = codeFrom.split("-")[0].toLowerCase() + codeTo.split("-")[0].toLowerCase();
        List<Map<String, Object>> languagePairUrls = (List<Map<String, Object>>) offlineConfig.get("languagePairUrl");
        for (Map<String, Object> item : languagePairUrls) {
            List<String> resCodes = (List<String>) item.get("resCodes");
            if (resCodes.contains(resCode)) {
                return (String) item.get("code");
            }
        }
        return null;
    }

    private String[] getKeysByLangCouple(String langCouple) {
        // Splits a label such as "zh<->en" into its two codes. Null or empty input gives null.
        return TextUtils.isEmpty(langCouple) ? null : langCouple.split(CodeSeparateStr);
    }

    /**
     * isEnable
     *
     * @param codeFrom 编码 -> 如 zh-cn 或 zh
     * @param codeTo   编码 -> 如 en-us 或 en
     * @return boolean
     */
    public boolean isEnable(String codeFrom, String codeTo) {
        // Always false until init has seeded supports.
        if (supports == null || supports.size() == 0) return false;
        if (TextUtils.isEmpty(codeFrom) && TextUtils.isEmpty(codeTo)) {
            return false;
        }
        // With only one code given, the answer is whether the current pair's code contains that
        // prefix as a substring. For example, codeTo "en-US" counts as enabled when the current
        // code contains "en". The open flags are not read in this case.
        if (TextUtils.isEmpty(codeFrom)) {
            String str = codeTo.split("-")[0].toLowerCase();
            return curLangCoupleCode != null && curLangCoupleCode.contains(str);
        }
        if (TextUtils.isEmpty(codeTo)) {
            String str = codeFrom.split("-")[0].toLowerCase();
            return curLangCoupleCode != null && curLangCoupleCode.contains(str);
        }
        // With both codes given, the pair must be marked open in supports and some pair must be
        // current. The current pair does not have to be this one.
        String langCouple = getLangCouple(codeFrom, codeTo);
        return curLangCoupleCode != null && Boolean.TRUE.equals(supports.get(langCouple));
    }

    /**
     * 判断是否支持离线能力
     *
     * @param codeFrom 编码 -> 如 zh-cn 或 zh
     * @param codeTo   编码 -> 如 en-us 或 en
     * @return 是否支持
     */
    public boolean isSupport(String codeFrom, String codeTo) {
        // Only tests whether supports holds a key "from<->to" or "to<->from", open or not.
        // ("zh-CN", "en-US") looks up "zh<->en" and "en<->zh", so this matches only when the
        // config codes use that label form.
        if (supports == null || supports.size() == 0) return false;
        if (TextUtils.isEmpty(codeFrom) || TextUtils.isEmpty(codeTo)) {
            return false;
        }
        String from = codeFrom.split("-")[0].toLowerCase();
        String to = codeTo.split("-")[0].toLowerCase();
        return supports != null && (supports.containsKey(from + "<->" + to) || supports.containsKey(to + "<->" + from));
    }

    /**
     * 指定语言对关闭离线引擎
     */
    public boolean closeOffline(String codeA, String codeB, Boolean needClearCurrent) {
        // Marks the matching config code false; when no pair matches, the entry is stored under a
        // null key. The current pair is cleared only when needClearCurrent is true.
        String couple = getLangCouple(codeA, codeB);
        supports.put(couple, false);
        if (needClearCurrent) {
            this.curLangCoupleCode = null;
        }
        return true;
    }

    /**
     * Unlike the three-argument form, this skips the write when no pair matches and always clears
     * the current pair.
     */
    public boolean closeOffline(String codeA, String codeB) {
        String couple = getLangCouple(codeA, codeB);
        if (couple != null) {
            supports.put(couple, false);
        }
        this.curLangCoupleCode = null;
        return true;
    }

    /**
     * 指定语言对关闭离线引擎
     */
    public boolean closeOffline(String couple) {
        // A null label only clears the current pair and leaves every open flag as it was.
        if (couple == null) {
            this.curLangCoupleCode = null;
            return true;
        }
        // "zh<->en" and "zh-en" are both reduced to "zhen". The given code is marked false when it
        // is a config code; otherwise the reduced key is marked false.
        String original = couple;
        if (couple.contains(CodeSeparateStr)) {
            couple = couple.replace(CodeSeparateStr, "");
        } else if (couple.contains("-")) {
            couple = couple.replace("-", "");
        }
        supports.put(supports.containsKey(original) ? original : couple, false);
        this.curLangCoupleCode = null;
        return true;
    }

    /**
     * 指定：语言对，开启离线引擎
     * 被检测项：1. 对应离线资源是否齐全
     */
    public CheckResult openOffline(String codeA, String codeB, Boolean needSetCurrent) {
        // Returns the check result whether it is valid or not, so callers can download its urls.
        // Only a valid result marks the pair open, and the pair becomes current only when
        // needSetCurrent is true.
        CheckResult data = isReadyOffline(codeA, codeB);
        if (data == null) {
            return null;
        }
        if (data.vaild) {
            if (needSetCurrent) {
                this.curLangCoupleCode = data.coupleCode;
            }
            supports.put(data.coupleCode, true);
        }
        return data;
    }

    /**
     * 指定：语言对，开启离线引擎
     * 被检测项：1. 对应离线资源是否齐全
     */
    public CheckResult openOffline(String codeA, String codeB) {
        // Same as the three-argument form with needSetCurrent true.
        CheckResult data = isReadyOffline(codeA, codeB);
        if (data == null) {
            return null;
        }
        if (data.vaild) {
            this.curLangCoupleCode = data.coupleCode;
            supports.put(data.coupleCode, true);
        }
        return data;
    }

    public CheckResult openOffline(String couple) {
        // Unlike the code-pair form, this can return null: isReadyOffline(couple) passes on the
        // null that the checks give when no config is loaded.
        CheckResult data = isReadyOffline(couple);
        if (data == null) {
            return null;
        }
        if (data.vaild) {
            this.curLangCoupleCode = data.coupleCode;
            supports.put(data.coupleCode, true);
        }
        return data;
    }

    /**
     * 指定：语言对 是否准备好离线能力
     */
    public CheckResult isReadyOffline(String codeA, String codeB) {
        CheckResult resCheckResult = isVaildResource(codeA, codeB);
        // A null check (no config loaded) becomes an invalid result with null urls and sizes, so
        // this overload never returns null.
        return resCheckResult != null ? resCheckResult : new CheckResult(null, false, null, null);
    }

    /**
     * 指定：语言对 是否准备好离线能力
     */
    public CheckResult isReadyOffline(String couple) {
        // Removes only one separator kind: "zh<->en" and "zh-en" both give "zhen". Case is kept as
        // given.
        if (couple.contains(CodeSeparateStr)) {
            couple = couple.replace(CodeSeparateStr, "");
        } else if (couple.contains("-")) {
            couple = couple.replace("-", "");
        }
        return isVaildResource(couple);
    }

    private CheckResult isVaildResource(String resCode) {
        // Version 3, and any other value, gets an invalid result carrying the code, without
        // checking any file.
        if (getUseVersion() == 1) {
            return isVaildResource1(resCode);
        } else if (getUseVersion() == 2) {
            return isVaildResource2(resCode);
        }
        return new CheckResult(resCode, false, null, null);
    }

    /**
     * 通过代码是否准备好离线
     *
     * @param codeFrom 编码 -> 如 zh-cn 或 zh
     * @param codeTo   编码 -> 如 en-us 或 en
     * @return 校验结果
     */
    private CheckResult isVaildResource(String codeFrom, String codeTo) {
        // Joins the parts before the first dash without lowercasing. "zh-CN" and "en-US" give
        // "zhen", but "ZH" stays upper case and must match the config's resCodes as written.
        String from = codeFrom.split("-")[0];
        String to = codeTo.split("-")[0];
        String resCode = from + to;
        return isVaildResource(resCode);
    }

    private CheckResult isVaildResource1(String resCode) {
        if (getUseVersion() == 2) {
            return isVaildResource2(resCode);
        }

        // A null return here means no config is loaded; isReadyOffline(codeA, codeB) turns it into
        // an invalid result.
        if (offlineConfig == null) return null;

        // 根据key获取指定资源
        Map<String, Object> res = null;
        // The first pair whose resCodes list contains the code is the one used.
        List<Map<String, Object>> languagePairUrls = (List<Map<String, Object>>) offlineConfig.get("languagePairUrl");
        for (Map<String, Object> item : languagePairUrls) {
            List<String> resCodes = (List<String>) item.get("resCodes");
            if (resCodes.contains(resCode)) {
                res = item;
                break;
            }
        }
        if (res == null) {
            AiSpeechLogUtil.e(TAG, "isVaildResource: 未找到语言对配置: " + resCode);
            return new CheckResult(null, false, null, null);
        }
        List<String> paths = (List<String>) res.get("urls");
        String iflyBaseUrl = (String) offlineConfig.get("baseUrlIfly");
        String niuBaseUrl = (String) offlineConfig.get("baseUrlNiuAndroid");
        List<String> iflyCommonFileAndroidUrl = (List<String>) offlineConfig.get("iflyCommonUrls");
        // The sizes arrive as Double because Gson parses untyped JSON numbers that way. They are
        // truncated to int below.
        Map<String, Double> totalSizes = (Map<String, Double>) offlineConfig.get("totalSizes");
        Map<String, String> files2Restore = new HashMap<>();
        Map<String, Integer> totalSizesToDownload = new HashMap<>();

        // Set while handling the pair's mt entry and read by the common-file loop, so the pair
        // loop must run first. When the pair lists no mt entry, common MT files are not checked.
        String mtAccPath = null;
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            String androidPath = null;
            // Each config URL must end in .zip, and the suffix is stripped to get the unpacked
            // folder name. Otherwise androidPath stays null, and the branches below call methods
            // on it.
            if (path.endsWith(".zip")) {
                androidPath = path.replace(".zip", "");
            }

            // Example: baseUrlIfly/asr/cnen.zip gives folder cnen, and the local path is the ASR
            // root for cnen plus /asr/cnen.
            if (path.startsWith("baseUrlIfly/asr")) {
                String tp = androidPath.substring(androidPath.lastIndexOf("/") + 1);
                String path2 = tp;
                String path3 = androidPath.replace("baseUrlIfly", "");
                androidPath = getIflyAsrResPath(path2) + path3;
            } else if (androidPath.startsWith("baseUrlIfly/mt")) {
                // MT folders are looked up with cn replaced by zh; folder cnen uses the mt-
                // override for zhen. The chosen root is also kept in mtAccPath for the common MT
                // files.
                String tp = androidPath.substring(androidPath.lastIndexOf("/") + 1).replace("cn", "zh");
                String path2 = tp;
                String path3 = androidPath.replace("baseUrlIfly", "");
                androidPath = getIflyMtResPath(path2) + path3;
                mtAccPath = getIflyMtResPath(path2);
            } else if (androidPath.startsWith("baseUrlNiu")) {
                // Niu folders have every 2 removed before the override lookup, so zhen2 uses the
                // key zhen. The local path keeps the folder name as written.
                String tp = androidPath.substring(androidPath.lastIndexOf("/") + 1).replace("2", "");
                String path2 = tp;
                String path3 = androidPath.replace("baseUrlNiu", "");
                androidPath = getNiuResPath(path2) + path3;
            }

            File file = new File(androidPath);
            // A missing folder is recorded under its download URL, which is built by swapping the
            // placeholder prefix for the config's base URL.
            if (!file.exists()) {
                String url = "";
                String finalPath = path;
                if (path.startsWith("baseUrlIfly")) {
                    url = path.replace("baseUrlIfly", iflyBaseUrl);
                } else if (path.startsWith("baseUrlNiu")) {
                    url = path.replace("baseUrlNiu", niuBaseUrl);
                    // Niu sizes are keyed under the baseUrlNiuAndroid prefix, so baseUrlNiu/x.zip
                    // is sized by totalSizes["baseUrlNiuAndroid/x.zip"]. Every missing URL needs a
                    // totalSizes entry for intValue to be read.
                    finalPath = path.replace("baseUrlNiu", "baseUrlNiuAndroid");
                }
                AiSpeechLogUtil.d(TAG, "isVaildResource: 资源不存在: " + androidPath);
                files2Restore.put(url, androidPath);
                totalSizesToDownload.put(url, totalSizes.get(finalPath).intValue());
            }
        }

        // 验证通用文件
        for (int i = 0; i < iflyCommonFileAndroidUrl.size(); i++) {
            String path = iflyCommonFileAndroidUrl.get(i);
            String androidPath = null;
            if (path.endsWith(".zip")) {
                androidPath = path.replace(".zip", "");
            }

            if (androidPath.startsWith("baseUrlIfly/asr")) {
                String path2 = androidPath.replace("baseUrlIfly", "");
                // Common ASR files are checked only when their path contains cnen, and they are
                // placed under the ASR root for the code zh.
                if (!path2.contains("cnen")) {  // 只处理中英文
                    continue;
                }
                androidPath = getIflyAsrResPath("zh") + path2;
            } else if (androidPath.startsWith("baseUrlIfly/mt")) {
                // Common MT files go under the MT root chosen for this pair, and are skipped when
                // the pair has none.
                if (mtAccPath == null) continue;
                String path2 = androidPath.replace("baseUrlIfly", "");
                androidPath = mtAccPath + path2;
            }

            File file = new File(androidPath);
            if (!file.exists()) {
                String url = path.replace("baseUrlIfly", iflyBaseUrl);
                AiSpeechLogUtil.d(TAG, "isVaildResource: 资源不存在: " + androidPath);
                files2Restore.put(url, androidPath);
                totalSizesToDownload.put(url, totalSizes.get(path).intValue());
            }
        }

        // The result is valid only when no pair or common folder is missing. A URL listed twice
        // keeps a single entry, because both result maps are keyed by URL.
        return new CheckResult((String) res.get("code"), files2Restore.size() == 0, files2Restore, totalSizesToDownload);
    }

    /**
     * Version 2 counterpart of isVaildResource1 for the Xzy ASR, Xzy TTS and Niu layout. Each pair
     * URL is mapped under the root found for its folder name, then common cnen files are checked
     * under the ASR root for zh.
     */
    private CheckResult isVaildResource2(String resCode) {
        if (offlineConfig == null) return null;

        // 根据key获取指定资源
        Map<String, Object> res = null;
        List<Map<String, Object>> languagePairUrls = (List<Map<String, Object>>) offlineConfig.get("languagePairUrl");
        for (Map<String, Object> item : languagePairUrls) {
            List<String> resCodes = (List<String>) item.get("resCodes");
            if (resCodes.contains(resCode)) {
                res = item;
                break;
            }
        }
        if (res == null) {
            AiSpeechLogUtil.e(TAG, "isVaildResource2: 未找到语言对配置: " + resCode);
            return new CheckResult(null, false, null, null);
        }
        List<String> paths = (List<String>) res.get("urls");
        String xzyBaseUrl = (String) offlineConfig.get("baseUrlXzy");
        String xzyTtsBaseUrl = (String) offlineConfig.get("baseUrlXzyTts");
        String niuBaseUrl = (String) offlineConfig.get("baseUrlNiu");
        List<String> xzyCommonFileAndroidUrl = (List<String>) offlineConfig.get("commonUrls");
        Map<String, Double> totalSizes = (Map<String, Double>) offlineConfig.get("totalSizes");
        Map<String, String> files2Restore = new HashMap<>();
        Map<String, Integer> totalSizesToDownload = new HashMap<>();

        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            String androidPath = null;
            if (path.endsWith(".zip")) {
                androidPath = path.replace(".zip", "");
            }

            // The trailing slash keeps this prefix from matching baseUrlXzyTts/ paths. Example:
            // baseUrlXzy/cnen.zip gives folder cnen and the path getXzyResPath("cnen") + "/cnen".
            if (path.startsWith("baseUrlXzy/")) {
                String folderName = androidPath.substring(androidPath.lastIndexOf("/") + 1);
                String workDir = androidPath.replace("baseUrlXzy/", "/");
                androidPath = getXzyResPath(folderName) + workDir;
            } else if (androidPath.startsWith("baseUrlXzyTts/")) {
                String folderName = androidPath.substring(androidPath.lastIndexOf("/") + 1);
                String workDir = androidPath.replace("baseUrlXzyTts/", "/");
                androidPath = getXzyTtsResPath(folderName) + workDir;
            } else if (androidPath.startsWith("baseUrlNiu/")) {
                // Same digit rule as version 1: the override key drops every 2, while the path
                // keeps the folder name.
                String folderName = androidPath.substring(androidPath.lastIndexOf("/") + 1).replace("2", "");
                String workDir = androidPath.replace("baseUrlNiu/", "/");
                androidPath = getNiuResPath(folderName) + workDir;
            }

            File file = new File(androidPath);
            if (!file.exists()) {
                String url = "";
                // Download URLs join the config base URL and the rest of the path with a slash.
                // Sizes are looked up by the unchanged config path.
                if (path.startsWith("baseUrlXzy/")) {
                    url = path.replace("baseUrlXzy/", xzyBaseUrl + "/");
                } else if (path.startsWith("baseUrlXzyTts/")) {
                    url = path.replace("baseUrlXzyTts/", xzyTtsBaseUrl + "/");
                } else if (path.startsWith("baseUrlNiu")) {
                    url = path.replace("baseUrlNiu/", niuBaseUrl + "/");
                    path = path.replace("baseUrlNiu/", "baseUrlNiu/");
                }
                AiSpeechLogUtil.d(TAG, "isVaildResource2: 资源不存在: " + androidPath);
                files2Restore.put(url, androidPath);
                // Unlike version 1, a size missing from totalSizes is only logged, and the URL
                // stays in urls without an entry in sizes.
                Double tmp = totalSizes.get(path);
                if (tmp != null) {
                    totalSizesToDownload.put(url, tmp.intValue());
                } else {
                    AiSpeechLogUtil.e(TAG, "isVaildResource2: totalSizes不存在: " + path);
                }
            }
        }

        // 验证通用文件
        for (int i = 0; i < xzyCommonFileAndroidUrl.size(); i++) {
            String path = xzyCommonFileAndroidUrl.get(i);
            String androidPath = null;
            if (path.endsWith(".zip")) {
                androidPath = path.replace(".zip", "");
            }

            // Only common paths under baseUrlXzy/ that contain cnen are mapped, under the root for
            // zh. Any other common path is checked as written with .zip removed.
            if (androidPath.startsWith("baseUrlXzy/")) {
                String workDir = androidPath.replace("baseUrlXzy/", "/");
                if (!workDir.contains("cnen")) {
                    continue;
                }
                androidPath = getXzyResPath("zh") + workDir;
            }

            File file = new File(androidPath);
            if (!file.exists()) {
                // Only a baseUrlXzy/ prefix is swapped for the Xzy base URL; other common paths
                // keep their text.
                String url = path.replace("baseUrlXzy/", xzyBaseUrl + "/");
                AiSpeechLogUtil.d(TAG, "isVaildResource2: 通用资源不存在: " + url + " -> " + androidPath);
                files2Restore.put(url, androidPath);
                Double tmp = totalSizes.get(path);
                if (tmp != null) {
                    totalSizesToDownload.put(url, tmp.intValue());
                } else {
                    AiSpeechLogUtil.e(TAG, "isVaildResource2: totalSizes不存在: " + path);
                }
            }
        }

        AiSpeechLogUtil.d(TAG, "isVaildResource2: 缺少资源<下载链接, 本地路径>: " + files2Restore);
        AiSpeechLogUtil.d(TAG, "isVaildResource2: 缺少资源<下载链接, zip包大小>: " + totalSizesToDownload);
        return new CheckResult((String) res.get("code"), files2Restore.size() == 0, files2Restore, totalSizesToDownload);
    }

    // ================ 获取已下载资源 ============================================================================================================

    public List<String> getSpecificResourcePaths1(String codeCouple1) {
        // Accepts a label in either separator form, as isReadyOffline does. It then lists which of
        // the pair's own folders already exist, using the version 1 mapping; common files are not
        // included.
        if (codeCouple1.contains(CodeSeparateStr)) {
            codeCouple1 = codeCouple1.replace(CodeSeparateStr, "");
        } else if (codeCouple1.contains("-")) {
            codeCouple1 = codeCouple1.replace("-", "");
        }

        // Without a config the list is empty, and the same happens for an unknown pair.
        if (offlineConfig == null) return new ArrayList<>();

        // 根据key获取指定资源
        Map<String, Object> res = null;
        List<Map<String, Object>> languagePairUrls = (List<Map<String, Object>>) offlineConfig.get("languagePairUrl");
        for (Map<String, Object> item : languagePairUrls) {
            List<String> resCodes = (List<String>) item.get("resCodes");
            if (resCodes.contains(codeCouple1)) {
                res = item;
                break;
            }
        }
        if (res == null) {
            AiSpeechLogUtil.e(TAG, "isVaildResource: 未找到语言对配置: " + codeCouple1);
            return new ArrayList<>();
        }
        List<String> paths = (List<String>) res.get("urls");
        String iflyBaseUrl = (String) offlineConfig.get("baseUrlIfly");
        String niuBaseUrl = (String) offlineConfig.get("baseUrlNiuAndroid");
        List<String> iflyCommonFileAndroidUrl = (List<String>) offlineConfig.get("iflyCommonUrls");
        Map<String, Double> totalSizes = (Map<String, Double>) offlineConfig.get("totalSizes");
        List<String> androidPaths = new ArrayList<>();

        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            String androidPath = null;
            if (path.endsWith(".zip")) {
                androidPath = path.replace(".zip", "");
            }

            String mtAccPath = null;
            if (path.startsWith("baseUrlIfly/asr")) {
                String tp = androidPath.substring(androidPath.lastIndexOf("/") + 1);
                String path2 = tp;
                String path3 = androidPath.replace("baseUrlIfly", "");
                androidPath = getIflyAsrResPath(path2) + path3;
            } else if (androidPath.startsWith("baseUrlIfly/mt")) {
                String tp = androidPath.substring(androidPath.lastIndexOf("/") + 1).replace("cn", "zh");
                String path2 = tp;
                String path3 = androidPath.replace("baseUrlIfly", "");
                androidPath = getIflyMtResPath(path2) + path3;
                mtAccPath = getIflyMtResPath(path2);
            } else if (androidPath.startsWith("baseUrlNiu")) {
                String tp = androidPath.substring(androidPath.lastIndexOf("/") + 1).replace("2", "");
                String path2 = tp;
                String path3 = androidPath.replace("baseUrlNiu", "");
                androidPath = getNiuResPath(path2) + path3;
            }

            File file = new File(androidPath);
            // Only existing folders are returned, in the order the config lists them.
            if (file.exists()) {
                androidPaths.add(androidPath);
            }
        }

        AiSpeechLogUtil.d(TAG, "getSpecificResourcePaths: 资源路径: " + androidPaths);
        return androidPaths;
    }

    public List<String> getSpecificResourcePaths2(String codeCouple1) {
        // Version 2 listing, using the same Xzy, Xzy TTS and Niu mapping as isVaildResource2 for
        // the pair's own URLs only.
        if (codeCouple1.contains(CodeSeparateStr)) {
            codeCouple1 = codeCouple1.replace(CodeSeparateStr, "");
        } else if (codeCouple1.contains("-")) {
            codeCouple1 = codeCouple1.replace("-", "");
        }

        if (offlineConfig == null) return new ArrayList<>();

        // 根据key获取指定资源
        Map<String, Object> res = null;
        List<Map<String, Object>> languagePairUrls = (List<Map<String, Object>>) offlineConfig.get("languagePairUrl");
        for (Map<String, Object> item : languagePairUrls) {
            List<String> resCodes = (List<String>) item.get("resCodes");
            if (resCodes.contains(codeCouple1)) {
                res = item;
                break;
            }
        }
        if (res == null) {
            AiSpeechLogUtil.e(TAG, "isVaildResource: 未找到语言对配置: " + codeCouple1);
            return new ArrayList<>();
        }
        List<String> paths = (List<String>) res.get("urls");
        List<String> androidPaths = new ArrayList<>();

        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            String androidPath = null;
            if (path.endsWith(".zip")) {
                androidPath = path.replace(".zip", "");
            }

            if (androidPath.startsWith("baseUrlXzy/")) {
                String tp = androidPath.substring(androidPath.lastIndexOf("/") + 1);
                String path2 = tp;
                String path3 = androidPath.replace("baseUrlXzy/", "/");
                androidPath = getXzyResPath(path2) + path3;
            } else if (androidPath.startsWith("baseUrlXzyTts/")) {
                String tp = androidPath.substring(androidPath.lastIndexOf("/") + 1);
                String path2 = tp;
                String path3 = androidPath.replace("baseUrlXzyTts/", "/");
                androidPath = getXzyTtsResPath(path2) + path3;
            } else if (androidPath.startsWith("baseUrlNiu/")) {
                String tp = androidPath.substring(androidPath.lastIndexOf("/") + 1).replace("2", "");
                String path2 = tp;
                String path3 = androidPath.replace("baseUrlNiu/", "/");
                androidPath = getNiuResPath(path2) + path3;
            }

            File file = new File(androidPath);
            if (file.exists()) {
                androidPaths.add(androidPath);
            }
        }

        AiSpeechLogUtil.d(TAG, "getSpecificResourcePaths2: 资源路径: " + androidPaths);
        return androidPaths;
    }

    public List<String> getSpecificResourcePaths(String codes) {
        // Version 3 gives an empty list.
        if (getUseVersion() == 1) {
            return getSpecificResourcePaths1(codes);
        } else if (getUseVersion() == 2) {
            return getSpecificResourcePaths2(codes);
        }
        return new ArrayList<>();
    }

    public List<String> getSpecificResourcePaths(String codeFrom, String codeTo) {
        // Joins the parts before the first dash without lowercasing: "zh-CN" and "en-US" give
        // "zhen".
        return getSpecificResourcePaths(codeFrom.split("-")[0] + codeTo.split("-")[0]);
    }

    public static void main(String[] args) {
        // Checks the zh-CN to en-US pair: builds the zh<->en label for the log, opens the pair,
        // then logs either success or the number of missing downloads.
        String from = "zh-CN".split("-")[0].toLowerCase();
        String to = "en-US".split("-")[0].toLowerCase();
        String couple = new StringBuilder(from).append(getInstance().CodeSeparateStr).append(to).toString();
        CheckResult checkResult = getInstance().openOffline("zh-CN", "en-US");
        if (!checkResult.vaild) {
            AiSpeechLogUtil.e(TAG, "开启离线失败: " + couple + " 需要下载资源数: " + checkResult.urls.size());
        } else {
            AiSpeechLogUtil.d(TAG, "开启离线: " + couple);
        }
    }

    /**
     * Overrides the Xzy ASR root and ignores null or empty input. init resets this root when the
     * version is 2, so it must be called after init to last.
     */
    public void setAeeResWorkDirPath(String xzyResWorkDirPath) {
        if (TextUtils.isEmpty(xzyResWorkDirPath)) {
            return;
        }
        this.xzyResWorkDirPath = xzyResWorkDirPath;
    }

    /**
     * Ignores null or empty input. init always resets this root, so a value set before init is
     * lost.
     */
    public void setIflyResWorkDirPath(String iflyResWorkDirPath) {
        if (TextUtils.isEmpty(iflyResWorkDirPath)) {
            return;
        }
        this.iflyResWorkDirPath = iflyResWorkDirPath;
    }

    /**
     * Ignores null or empty input. init always resets the Niu root, so it must be called after
     * init to last.
     */
    public void setNiuResWorkDirPath(String niuResWorkDirPath) {
        if (TextUtils.isEmpty(niuResWorkDirPath)) {
            return;
        }
        this.niuResWorkDirPath = niuResWorkDirPath;
    }

    /**
     * Returns the stored map itself, so a caller's changes affect every later lookup.
     */
    public Map<String, Object> getOfflineConfig() {
        return offlineConfig;
    }

}
