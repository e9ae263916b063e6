/*
 * Keeps a lazily created singleton that holds one native TmkCustomTranslationJni each for zh, en
 * and es. Every operation resolves a language code to one of these engines by the prefix before
 * "-". Callers load a model and word map through updateModelPath, updateWords or
 * updateCustomTranslation, then call process. Only the source language picks the engine, and every
 * failure path returns null or logs rather than throwing, except updateWords and
 * updateCustomTranslation.
 */
package co.rendania.speech;

import co.rendania.speech.jni.TmkCustomTranslationJni;
import co.rendania.speech.utils.AiSpeechLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CustomTranslationManager {

    final static String TAG = "CustomTranslationManager";
    private static CustomTranslationManager instance;
    private final HashMap<String, TmkCustomTranslationJni> supports =  new HashMap<>();

    private CustomTranslationManager() {
                supports.put("zh", new TmkCustomTranslationJni("zh"));
                supports.put("en", new TmkCustomTranslationJni("en"));
                supports.put("es", new TmkCustomTranslationJni("es"));
    }


    public static CustomTranslationManager getInstance() {
        if (instance == null) {
            instance = new CustomTranslationManager();
        }
        return instance;
    }

    /**
     * Lowercases the text before the first "-" and returns the first key that starts with it, so
     * "EN-US" gives "en". An empty prefix, as in "" or "-x", matches every key, and HashMap
     * iteration order decides which engine is returned.
     */
    public TmkCustomTranslationJni findCustomTranslation(String languageEn) {
        String source = languageEn.split("-")[0];
        for (String code : supports.keySet()) {
            if (code.startsWith(source.toLowerCase())) {
                return supports.get(code);
            }
        }
        return null;
    }

    /**
     * Joins the two prefixes; "en-US" with "zh-CN" gives "enzh".
     */
    public String getCodeKey(String srcCode, String dstCode){
        String src = srcCode.split("-")[0];
        String dst = dstCode.split("-")[0];
        return src + dst;
    }
    /**
     * dstCode is ignored, so any target counts as supported when the source has an engine.
     */
    public boolean isSupport(String srcCode, String dstCode) {
        return findCustomTranslation(srcCode) != null;
    }
    public boolean isValid(String srcCode, String dstCode) {
        TmkCustomTranslationJni cts = findCustomTranslation(srcCode);
        return cts != null && cts.isValid();
    }
    /**
     * Returns null when there is no engine, when it is not valid, or when processing throws.
     */
    public TmkCustomTranslationJni.TmkCustomTranslationResult process(String text, String sourceCode, String targetCode) {
        TmkCustomTranslationJni cts = findCustomTranslation(sourceCode);
        if (cts == null || !cts.isValid()) {
            return null;
        }

        try {
            return cts.process(text);
        } catch (Exception e) {
            AiSpeechLogUtil.e(TAG, "处理异常: " + e.getMessage());
        }
        return null;
    }

    /**
     * There is no null check. For an unsupported language, cts.load throws a NullPointerException,
     * which the catch logs like a load error.
     */
    public void updateModelPath(String modelFile, String languageEn) {
        TmkCustomTranslationJni cts = findCustomTranslation(languageEn);

        try {
            cts.load(modelFile);
        } catch (Exception e) {
            AiSpeechLogUtil.e(TAG, "更新异常: " + e.getMessage());
        }
    }
    public void updateWords(Map<String, String> map, String languageEn) throws Exception {
        TmkCustomTranslationJni cts = findCustomTranslation(languageEn);
        if (cts == null) {
            return;
        }
        cts.update(map);
    }

    /**
     * A null map becomes a default map with one entry, added only when languageEn contains "zh".
     * The model is loaded before the words, and an empty map skips update.
     */
    public void updateCustomTranslation(String languageEn, String modelPath, Map<String, String> map) throws Exception {
        if (map == null) {
            map = new HashMap<>();
            if (languageEn.contains("zh")) {
                map.put("示例品牌", "ExampleBrand");
            }
        }

        TmkCustomTranslationJni cts = findCustomTranslation(languageEn);
        if (cts == null) {
            return;
        }
        if (modelPath != null && !modelPath.isEmpty()) {
            cts.load(modelPath);
        }
        if (!map.isEmpty()) {
            cts.update(map);
        }
    }
}
