/*
 * Turns text into PCM audio through the iFlytek cloud synthesizer and hands the bytes back through
 * the inherited listener. The constructor fills the support map from language codes to voice
 * names, which isSupport and platformCode look up. start builds a fresh SpeechSynthesizer, sets
 * its cloud parameters with voice_name taken from language.platformCode, and synthesizes into a
 * randomly named .pcm file under the app's external files directory. On completion the callback
 * either wraps the SDK error or reads the file into memory and removes it, then calls
 * listener.onCompleted with this instance and its name.
 */
package co.rendania.speech.synthesizer;

import android.os.Bundle;

import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.Language;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Random;

public class IflytekSynthesizer extends SynthesizerBase {
    private static final String TAG = "IflyTekSynthesizer";
    /**
     * Output path of the latest start call; each call overwrites it.
     */
    private String path = "";
    /**
     * Replaced by a new SDK instance on every start call.
     */
    private SpeechSynthesizer synthesizer;

    public IflytekSynthesizer() {
        super();
        this.name = "iflytek";
        this.singleton = true;

        // 这里配置厂商支持的语言及对应发音人
        support.put("zh-CN", "xiaoyan");
        support.put("zh-HK", "xiaomei");
        support.put("en-US", "catherine");
    }

    @Override
    public boolean isSupport(String code) {
        // Only the codes registered in the constructor (zh-CN, zh-HK, en-US) are accepted.
        if (support.containsKey(code)) return true;
        return false;
    }

    @Override
    public String platformCode(String code) {
        // Maps a language code to its iFlytek voice name, for example "zh-HK" gives "xiaomei"; an
        // unregistered code gives null.
        if (support.containsKey(code)) return support.get(code);
        return null;
    }

    @Override
    public void start(Language language, String text) {
        // A new synthesizer is created on every call with the inherited context, and all
        // parameters below are set on it before synthesis starts.
        synthesizer = SpeechSynthesizer.createSynthesizer(context, null);
        // 清空参数
        synthesizer.setParameter("params", null);
        // 根据合成引擎设置相应参数
        synthesizer.setParameter("engine_type", "cloud");
        // 设置在线合成发音人
        synthesizer.setParameter("voice_name", language.platformCode);
        // 设置合成语速
        synthesizer.setParameter("speed", "50");
        // 设置合成音调
        synthesizer.setParameter("pitch", "50");
        // 设置合成音量
        synthesizer.setParameter("volume", "100");
        //设置播放合成音频打断音乐播放
        synthesizer.setParameter("request_audio_focus", "true");

        // 设置音频保存路径
        path = context.getExternalFilesDir(null).getPath() + "/" + getRandomString(10) + ".pcm";
        // Captured in a final local so the callback reads this call's file even if a later start
        // overwrites path.
        final String outPath = path;
        AiSpeechLogUtil.e(TAG, "synthesize to uri: " + path);
        // Writes audio to path rather than playing it; the result arrives asynchronously in
        // onCompleted.
        synthesizer.synthesizeToUri(text, path, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                AiSpeechLogUtil.e(TAG, "onSpeakBegin");
            }

            @Override
            public void onSpeakPaused() {
                AiSpeechLogUtil.e(TAG, "onSpeakPaused");
            }

            @Override
            public void onSpeakResumed() {
                AiSpeechLogUtil.e(TAG, "onSpeakResumed");
            }

            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {

            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {
                AiSpeechLogUtil.e(TAG, "onSpeakProgress");
            }

            @Override
            public void onCompleted(SpeechError speechError) {
                AiSpeechLogUtil.e(TAG, "synthesizer onCompleted: " + speechError);
                // With no listener the callback returns early, so the output file is left on disk.
                if (listener == null) {
                    return;
                }
                byte[] data = null;
                co.rendania.speech.SpeechError error = null;
                // An SDK error becomes the module's SpeechError and data stays null; otherwise the
                // file is read into data and error stays null.
                if (speechError != null) {
                    error = new co.rendania.speech.SpeechError(speechError.getErrorCode(), speechError.getErrorDescription());
                } else {
                    data = toByte(outPath);
                    // toByte deletes the file after a full read; this call also removes it if
                    // reading stopped partway and the file is still there.
                    delFile(outPath);
                }
                if (listener != null) {
                    listener.onCompleted(IflytekSynthesizer.this, data, IflytekSynthesizer.this.name, error);
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
            }
        });
    }

    /**
     * Each of the length positions draws an index from 0 to 61, covering all 62 letters and digits
     * in baseString.
     */
    private String getRandomString(int length) {
        String baseString = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            stringBuffer.append(baseString.charAt(number));
        }
        return stringBuffer.toString();
    }

    /**
     * Copies the file into memory in 1000-byte chunks and deletes it after a full read; returns
     * null when the file cannot be opened or reading throws an IOException.
     */
    public byte[] toByte(String path) {
        byte[] compressByte = null;
        try {
            File compress = new File(path);

            FileInputStream fis = new FileInputStream(compress);

            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];

            int len = -1;
            while ((len = fis.read(b)) != -1) {
                bos.write(b, 0, len);
            }
            fis.close();
            bos.close();
            compressByte = bos.toByteArray();
            compress.delete();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return compressByte;
    }

    /**
     * 取得指定文件的大小
     */
    public static long getFileSize(String filePath) {
        // Returns 0 for both a missing path and a directory, so 0 alone does not tell an empty
        // file from an absent one.
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            return file.length();
        }
        return 0;
    }

    public void delFile(String filePath) {
        File file = new File(filePath);
        // Does nothing when the path is absent or names a directory; the result of delete is not
        // checked.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }
}
