/*
 * Runs text-to-speech through the HoyaUtil singleton, which the constructor initializes. isSupport
 * and start share the same language resolution: a code ending in zh-TW becomes zh-CN, and when
 * accents are ignored an unsupported code falls back to whatever key HoyaUtil offers for its
 * primary subtag. start resolves the code, then synthesizes on a new thread, collecting every
 * buffered chunk and handing the whole audio to the listener once, when synthesis completes. The
 * static methods pass resource download, loading and licence fetching through to the same
 * singleton.
 */
package co.rendania.speech.synthesizer;

import android.content.Context;

import co.rendania.speech.SpeechError;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.ByteArray;
import co.rendania.speech.utils.FantiUtil;
import co.rendania.speech.utils.Language;

public class HoyaSynthesizer extends SynthesizerBase {
    private static final String TAG = "HoyaSynthesizer";

    @Override
    public boolean isSupport(String std) {
        // Only the local copy is changed, as in start().
        if (std.toLowerCase().endsWith("zh-tw")) {
            AiSpeechLogUtil.d(TAG, "isSupport: 繁体 code: zh-TW 转换为 zh-CN");
            std = "zh-CN";
        }
        boolean isSupport = HoyaUtil.getInstance().isSupportKey(std);
        if (!isSupport && ignoreAccent) {
            // The part before the first hyphen, lowercased, is the lookup key, e.g. "pt-BR" gives
            // "pt"; a null result leaves the code unsupported.
            String key = std.split("-")[0].toLowerCase();
            String acKey = HoyaUtil.getInstance().getSupportKey(key);
            if (acKey != null) {
                AiSpeechLogUtil.d(TAG, "isSupport: Hoya 未找到 " + std + " 合成, 使用默认合成: " + acKey);
                isSupport = true;
            }
        }
        return isSupport;
    }

    @Override
    public String platformCode(String std) {
        return std;
    }

    public HoyaSynthesizer() {
        name = "hoyaSynthesizer";
        singleton = false;
        isOfflineModule = true;
        // Engine initialization runs once for every new instance, and singleton is false, so it
        // can run more than once.
        HoyaUtil.getInstance().initEngine();
    }

    public static void downloadOfflineResource() {
        HoyaUtil.getInstance().downloadOfflineZipResource();
    }

    public static void load(Context context) {
        HoyaUtil.getInstance().loadResources(context);
    }

    public static void synDownloadLicenseFile(Context context) {
        HoyaUtil.getInstance().synDownloadLicenseFile(context);
    }

    /**
     * 忽略同语种不同口音
     */
    private boolean ignoreAccent = false;

    /**
     * When enabled, an unsupported regional code may be served by another accent of the same
     * language.
     */
    public void setIgnoreAccent(boolean enable){
        ignoreAccent = enable;
    }

    @Override
    public void setTtsSpeed(int speed) {
        AiSpeechLogUtil.d(TAG, "设置TTS语速：" + speed);
        super.setTtsSpeed(speed);
        HoyaUtil.getInstance().setTtsSpeed(speed);
    }

    @Override
    public void start(Language srcCode, String text, String text2) {
        // The third argument is ignored.
        start(srcCode, text);
    }

    @Override
    public void start(final Language srcCode, String text) {
        AiSpeechLogUtil.d(TAG, "start: 合成 srcCode: " + srcCode.standardCode + " text: " + text);
        // Empty or null text returns without a thread or any listener callback.
        if (text == null || text.isEmpty()) {
            return;
        }
        // Synthesizes zh-TW as zh-CN. The text is converted to Simplified to match.
        String mCode = srcCode.standardCode;
        if (mCode.toLowerCase().endsWith("zh-tw")) {
            mCode = "zh-CN";
            text = FantiUtil.simplized(text);
            AiSpeechLogUtil.d(TAG, "start: 繁体 code: zh-TW 转换为 zh-CN");
        }
        // The same fallback as isSupport, but here the resolved key replaces the code sent to the
        // engine.
        if (!HoyaUtil.getInstance().isSupportKey(mCode) && ignoreAccent) {
            String key = mCode.split("-")[0].toLowerCase();
            String acCode = HoyaUtil.getInstance().getSupportKey(key);
            if (acCode != null) {
                AiSpeechLogUtil.d(TAG, "start: Hoya 未找到 " + mCode + " 合成, 使用默认合成: " + acCode);
                mCode = acCode;
            }
        }

        // Effectively final copies are needed because text and mCode are reassigned above and the
        // anonymous classes capture them.
        String finalText = text;
        String finalCode = mCode;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ByteArray array = new ByteArray();
                HoyaUtil.getInstance().synthesize(finalText, finalCode, new HoyaUtil.HoyaListener() {
                    @Override
                    public void onBuffering(byte[] bytes, int status) {
                        // The status argument is ignored; chunks are appended in arrival order.
                        array.cat(bytes);
                    }

                    @Override
                    public void onCompleted(String error) {
                        if (listener != null) {
                            SpeechError err = null;
                            // A non-null error string is wrapped with code -1, and the audio
                            // collected so far is still delivered.
                            if (error != null) {
                                err = new SpeechError(-1, error);
                            }
                            listener.onCompleted(HoyaSynthesizer.this, array.getArray(), name, err);
                        }
                    }
                });
            }
        }).start();
    }
}
