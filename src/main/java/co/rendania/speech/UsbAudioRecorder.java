/*
 * Captures multi-channel audio from a USB microphone array, runs each buffer through the
 * HianAudioSep processor and forwards the combined result to registered channels. start applies
 * option overrides, initialises the processor, optionally opens test files and a RecordClient
 * session, then starts UsbAudioRecord with a callback that does the per-buffer work while
 * isWorking is true. stop or stop2 close the files, end the RecordClient session and release the
 * recorder and processor.
 */
package co.rendania.speech;

import android.content.Context;
import android.text.TextUtils;

import co.rendania.speech.recorder.AudioRecorderBase;
import co.rendania.speech.save.RecordClient;
import co.rendania.speech.utils.AiSpeechLogUtil;

import com.brirerix.speech.UsbAudioRecord;
import com.renronia.HianAudioSep;
import com.renronia.jni.AudioProJni;

import java.util.Map;

public class UsbAudioRecorder extends AudioRecorderBase {
    public static final String TAG = "UsbVoiceRecorder";
    private int iFrontNum = 10;
    private int iEndNum = 22;
    private float fFrontThs = 5.0f;
    private float fEndThs = 2.0f;
    private float fThres = 3.5f;
    /**
     * Besides being passed to setParams, this chooses the overFlowTimes given to RecordClient in
     * start and the wording of the angle log line.
     */
    int iAngleLoc = AudioProJni.getInstance().LOC_UPDOWN;
    private int iBwParam = 14;
    private int iNrFlag = 1;
    private int iGain = 6;
    private int iOrdinate = 1;
    private int iAnrFlag = 1;
    private float fAnrDepth = 20.0f;
    private float fPhiThold = 90.0f;
    private float fPhiAlpha = 0.8f;
    private int iPhiModel = 1;
    private UsbAudioRecord mAudioRecord;
    private int nSamplePerFrame = 256;
    private int iReadCount = 4;
    int iChannelNumber = 4;// mic 个数
    /**
     * Worked through: nFrameSize = 256 times 4 = 1024 samples, bFrameSize = 2048 bytes at two
     * bytes per sample, bReadSize = 2048 times 4 = 8192 bytes, the buffer size passed to
     * UsbAudioRecord; nCacheSize comes out as 1024. Field initialisers run before the constructor
     * body, so bReadSize is set when the constructor uses it.
     */
    int nFrameSize = nSamplePerFrame * iChannelNumber;
    int bFrameSize = nFrameSize * 2;
    int bReadSize = bFrameSize * iReadCount;
    int nCacheSize = nFrameSize / 4 * 4;


    /**
     * Each key present replaces its field, and its value must be a boxed Integer or Float matching
     * the cast or ClassCastException is thrown; setParams then always receives the current eight
     * values, changed or not. A null map returns before setParams.
     */
    public void setOptions(Map<String, Object> params) {
        if (params == null) {
            return;
        }
        if (params.containsKey("iAngleLoc")) {
            iAngleLoc = (int) params.get("iAngleLoc");
        }
        if (params.containsKey("iFrontNum")) {
            iFrontNum = (int) params.get("iFrontNum");
        }
        if (params.containsKey("iEndNum")) {
            iEndNum = (int) params.get("iEndNum");
        }
        if (params.containsKey("fFrontThs")) {
            fFrontThs = (float) params.get("fFrontThs");
        }
        if (params.containsKey("fEndThs")) {
            fEndThs = (float) params.get("fEndThs");
        }
        if (params.containsKey("fThres")) {
            fThres = (float) params.get("fThres");
        }
        if (params.containsKey("iBwParam")) {
            iBwParam = (int) params.get("iBwParam");
        }
        if (params.containsKey("iNrFlag")) {
            iNrFlag = (int) params.get("iNrFlag");
        }
        if (params.containsKey("iGain")) {
            iGain = (int) params.get("iGain");
        }
        boolean result = HianAudioSep.getInstance().setParams(iFrontNum, fFrontThs, iEndNum, fEndThs, iAngleLoc, iBwParam, iNrFlag, iGain);
        AiSpeechLogUtil.e(TAG, "set: SetHianSep:" + (result ? "true" : "false") + "\n" + params.toString());
    }


    public UsbAudioRecorder(Context context) {
        super(context, ISpeechConstant.RECORDER.USB.toString());
        mAudioRecord = new UsbAudioRecord(context, bReadSize);
    }

    @Override
    public void addChannel(Map<String, Object> map) {
        // 512 bytes, one frame of 256 two-byte samples; the caller's map is modified before being
        // passed on.
        map.put("bytePerPacket", nSamplePerFrame * 2); // 多少字节为一次收数
        super.addChannel(map);
    }

    @Override
    public void setDropSampleCount() {
        dropSampleCount = 5;
    }

    @Override
    public void start(Map<String, Object> params) {
        // setOptions and processor init run before the isWorking check, so a second start still
        // reapplies options and calls init; a failed init returns with isWorking unchanged and
        // recording not started.
        super.start(params);
        setOptions(params);
        if (!HianAudioSep.getInstance().init()) {
            AiSpeechLogUtil.e(TAG, "HianAudioSep init Error!");
            return;
        }

        if (isWorking) {
            AiSpeechLogUtil.e(TAG, "已经在工作, 不在开启");
            return;
        }

        isWorking = true;
        AiSpeechLogUtil.e(TAG, "声道阈值: " + fThres);
        AiSpeechLogUtil.e(TAG, "音频角度: " + (iAngleLoc == AudioProJni.getInstance().LOC_LEFTRIGHT ? "90/270(左右)" : (iAngleLoc == AudioProJni.getInstance().LOC_UPDOWN ? "0/180(上下)" : "上下左右")));
        AiSpeechLogUtil.e(TAG, "波束宽度: " + iBwParam);
        AiSpeechLogUtil.e(TAG, "增益因子: " + iGain);

        AiSpeechLogUtil.e(TAG, "----> 开始录音");

        if (writeToFile) {
            sourceRecorder = new TestRecorder(context, "TK_Record", null, name + "-source", true);
            targetRecorder = new TestRecorder(context, "TK_Record", null, name + "-target", true);
        }
        if ((params != null) && params.containsKey("recordAudioFilename")) {
            // overFlowTimes is 2 for the left-right or up-down angle, 4 for the combined one, and
            // stays 0 for any other value.
            int overFlowTimes = 0;
            if (iAngleLoc == AudioProJni.getInstance().LOC_LEFTRIGHT) {
                overFlowTimes = 2;
            } else if (iAngleLoc == AudioProJni.getInstance().LOC_UPDOWN) {
                overFlowTimes = 2;
            } else if (iAngleLoc == AudioProJni.getInstance().LOC_UPDOWN_LEFTRIGHT) {
                overFlowTimes = 4;
            }
            String filepath = (String) params.get("recordAudioFilename");
            RecordClient.getInstance().start(context, filepath, overFlowTimes, true);
        }
        mAudioRecord.startRecording(new UsbAudioRecord.AudioReceive() {
            // Shadows the outer sourceRecorder; it is also stored in inputRecorder so stop can
            // close it, while the outer field is reached through UsbAudioRecorder.this.
            TestRecorder sourceRecorder;

            {
                if (writeToFile) {
                    sourceRecorder = inputRecorder = new TestRecorder(context, "TK_Record", null, name + "-input", true);
                }
            }

            @Override
            public void send(byte[] buffer, int length) {
                if (!isWorking) {
                    return;
                }

                if (writeToFile) {
                    sourceRecorder.write(buffer);
                }

                HianAudioSep.getInstance().insert(buffer, res -> {
                    if (TextUtils.isEmpty(res)) {
                        return;
                    }
                    // The processed result goes in as the source stream and the raw buffer as
                    // target, both before the loop below changes buffer in place; a null or empty
                    // result skips all of this.
                    RecordClient.getInstance().insert(res.getBytes(), RecordClient.AUDIO_TYPE_SOURCE);
                    RecordClient.getInstance().insert(buffer, RecordClient.AUDIO_TYPE_TARGET);

                    if (writeToFile) {
                        UsbAudioRecorder.this.sourceRecorder.write(res.getBytes());
                        targetRecorder.write(buffer);
                    }
                    // Adds each processed byte onto the raw byte with Java byte wraparound, for
                    // example 100 + 100 stored as -56, then sends the summed buffer.
                    for (int i = 0, l = buffer.length; i < l; i++) {
                        buffer[i] += res.getBytes()[i];
                    }
                    sendChannel(buffer);
                });
            }

        });
    }


    @Override
    public void stop() {
        // After the base stop, closes the test files, ends the RecordClient session and releases
        // the USB recorder and processor, then removes every channel; stop2 below does the same
        // without removing channels.
        super.stop();
        if (writeToFile && sourceRecorder != null) sourceRecorder.close();
        if (writeToFile && targetRecorder != null) targetRecorder.close();
        if (inputRecorder != null) inputRecorder.close();
        inputRecorder = null;
        RecordClient.getInstance().stop();
        mAudioRecord.release();
        HianAudioSep.getInstance().release();

        removeAllChannel();
        AiSpeechLogUtil.e(TAG, "UsbVoiceRecorder stop");
    }

    @Override
    public void stop2() {
        super.stop2();
        if (writeToFile && sourceRecorder != null) sourceRecorder.close();
        if (writeToFile && targetRecorder != null) targetRecorder.close();
        if (inputRecorder != null) inputRecorder.close();
        inputRecorder = null;
        RecordClient.getInstance().stop();
        mAudioRecord.release();
        HianAudioSep.getInstance().release();
        AiSpeechLogUtil.e(TAG, "UsbVoiceRecorder stop");
    }

    /**
     * Created in start only when writeToFile is set; the callback writes to both, and stop or
     * stop2 close them.
     */
    TestRecorder sourceRecorder;
    TestRecorder targetRecorder;
    private TestRecorder inputRecorder;
}
