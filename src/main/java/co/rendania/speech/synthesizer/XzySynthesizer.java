/*
 * Offline text-to-speech through XttsHelper, with support decided only by the primary language
 * subtag against a fixed list of eight languages filled in the constructor. start simplifies zh-TW
 * text to zh-CN, reduces the code to its primary subtag and takes the first entry of the XTTS
 * language list whose languageCode starts with that subtag. The entry's voice, volume and numeric
 * language are copied into fresh parameters, and synthesis then runs on a new thread. The helper's
 * callback is forwarded to the listener with the audio and a null error.
 */
package co.rendania.speech.synthesizer;

import android.content.Context;

import co.rendania.speech.synthesizer.xzy.ParamInfo;
import co.rendania.speech.synthesizer.xzy.XttsHelper;
import co.rendania.speech.synthesizer.xzy.XttsParams;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.FantiUtil;
import co.rendania.speech.utils.Language;

import java.util.ArrayList;
import java.util.List;

public class XzySynthesizer extends SynthesizerBase {
    /**
     * Logcat TAG
     */
    private static final String TAG = "XzySynthesizer";

    public static String WORK_DIR = "";

    private boolean ignoreAccent = false;
    private List<String> supportLans = new ArrayList<>();

    public void setIgnoreAccent(boolean enable){
        ignoreAccent = enable;
    }

    /**
     * 初始化
     */
    public static void load(Context context) {
        // Only logs; no resources are loaded here.
        AiSpeechLogUtil.d(TAG, "初始化 XzySynthesizer（不耗时）");
    }

    @Override
    public boolean isSupport(String std) {
        // Region and case are ignored, e.g. "EN-us" checks "en".
        if (std.isEmpty()) return false;
        String key = std.toLowerCase().split("-")[0];
        return supportLans.contains(key);
    }

    @Override
    public String platformCode(String std) {
        return std;
    }

    @Override
    public void setTtsSpeed(int speed) {
        AiSpeechLogUtil.d(TAG, "设置TTS语速：" + speed);
        super.setTtsSpeed(speed);
    }

    public XzySynthesizer() {
        AiSpeechLogUtil.d(TAG, "XzySynthesizer 构造函数");
        name = "XzySynthesizer";
        // The support list is filled here, so isSupport relies on construction having completed.
        singleton = true;
        isOfflineModule = true;
        initSupport();
    }

    @Override
    public void start(Language srcCode, String text, String srcCodeName) {
        start(srcCode, text);
    }

    @Override
    public void stop() {
        super.stop();
    }


    @Override
    public void start(final Language srcCode, String text) {
        AiSpeechLogUtil.d(TAG, "start: 合成 srcCode: " + srcCode.standardCode + " text: " + text);
        if (text == null || text.isEmpty()) {
            return;
        }
        // Synthesizes zh-TW as zh-CN and converts the text to Simplified.
        String sourceLanguage = srcCode.standardCode;
        if (sourceLanguage.toLowerCase().endsWith("zh-tw")) {
            sourceLanguage = "zh-CN";
            text = FantiUtil.simplized(text);
            AiSpeechLogUtil.d(TAG, "start: 繁体 code: zh-TW 转换为 zh-CN");
        }
        // Only the primary subtag is kept, e.g. "zh-CN" becomes "zh", which is then matched as a
        // prefix of list entries.
        if (sourceLanguage.contains("-")) {
            String[] strings = sourceLanguage.split("-");
            sourceLanguage = strings[0];
        }
        XttsParams fixedParams = new XttsParams();
        String finalSourceLanguage = sourceLanguage;
        // When no entry matches, synthesis still runs, with XttsParams left at its defaults.
        XttsParams.getXTTSLanguageList()
            .stream()
            .filter(paramInfo -> startsWithLanguage(finalSourceLanguage, paramInfo))
            .findFirst()
            .ifPresent(paramInfo -> applyParamInfo(fixedParams, paramInfo));
        String text2 = text;
        new Thread(() -> runSynthesis(fixedParams, text2)).start();
    }

    private static boolean startsWithLanguage(String sourceLanguage, ParamInfo paramInfo) {
        // Prefix matching means list order decides which entry wins when several codes share the
        // subtag.
        return paramInfo.languageCode.startsWith(sourceLanguage);
    }

    private static void applyParamInfo(XttsParams fixedParams, ParamInfo paramInfo) {
        fixedParams.vcn = paramInfo.personName;
        fixedParams.volume = paramInfo.volume;
        // The value must be decimal integer text; anything else makes Integer.parseInt throw a
        // NumberFormatException.
        fixedParams.language = Integer.parseInt(paramInfo.value);
    }

    private void runSynthesis(XttsParams fixedParams, String text2) {
        XttsHelper.getInstance().doSynTTS(fixedParams, text2, this::notifyCompleted);
    }

    private void notifyCompleted(byte[] output, String message) {
        onSynthesized(output, message);
    }

    private void onSynthesized(byte[] output, String message) {
        if (listener != null) {
            // The helper's message is dropped and the error passed is always null, so the listener
            // cannot tell failure from success except by the output.
            listener.onCompleted(this, output, name, null);
        }
    }

    /**
     * Entries are lowercase to match the lowercased key built in isSupport.
     */
    private void initSupport() {
        addSupport("zh");
        addSupport("ja");
        addSupport("en");
        addSupport("fr");
        addSupport("es");
        addSupport("ru");
        addSupport("de");
        addSupport("ko");
    }

    private void addSupport(String std) {
        supportLans.add(std);
    }

}
