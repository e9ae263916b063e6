/*
 * Captures the phone microphone on a dedicated thread and hands every packet to all bound
 * channels. start calls the base start, then, if not already working, creates a zero-permit
 * semaphore and launches recordLoop. stop and stop2 call the base and then block on that semaphore
 * until recordLoop has released the AudioRecord. stop also unbinds every channel, while stop2
 * keeps them. recordLoop reads while isWorking is true, skipping packets while paused or while
 * dropSampleCount is above zero.
 */
package co.rendania.speech.recorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;

import androidx.core.content.ContextCompat;

import co.rendania.speech.ISpeechConstant;
import co.rendania.speech.TestRecorder;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.BytesTrans;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Semaphore;

/**
 * Records the phone's microphone (16 kHz mono 16-bit) with AudioRecord on its own thread and sends
 * each 256-sample packet to every bound channel.
 */
public class MicAudioRecorder extends AudioRecorderBase {
    private static final String TAG = "MicAudioRecorder";

    /**
     * Subclasses set this in their constructor, since recordLoop reads it when it builds the
     * AudioRecord; HeadsetRecorder uses VOICE_COMMUNICATION.
     */
    protected int audioSource = defaultAudioSource;
    private TestRecorder fileHandle;
    /**
     * A new one is made on each start, and recordLoop releases exactly one permit on either exit
     * path.
     */
    private Semaphore stopSema = null;

    public MicAudioRecorder(Context context) {
        this(context, ISpeechConstant.RECORDER.PHONE.toString());
    }

    protected MicAudioRecorder(Context context, String name) {
        super(context, name);
    }

    @Override
    public void setDropSampleCount() {
        // The phone microphone discards no packets at the start.
        this.dropSampleCount = 0;
    }

    @Override
    public void start(Map<String, Object> params) {
        // The base start runs even when already recording; only the thread launch is guarded.
        super.start(params);
        if (this.isWorking) {
            return;
        }
        this.isWorking = true;
        this.paused = false;
        // This must be set before the thread starts, because recordLoop copies it first.
        this.stopSema = new Semaphore(0);

        Thread t = new Thread(this::recordLoop);
        t.setName("Tmk-" + name);
        t.start();
    }

    @Override
    public void stop() {
        super.stop();
        waitLoopEnd();
        removeAllChannel();
    }

    @Override
    public void stop2() {
        super.stop2();
        waitLoopEnd();
    }

    /**
     * Waits until recordLoop has released the device and ended.
     */
    private void waitLoopEnd() {
        try {
            Semaphore s = this.stopSema;
            // If no recording was ever started, or a previous wait already cleared it, this
            // returns at once.
            if (s != null) {
                s.acquire();
            }
            this.stopSema = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void recordLoop() {
        // The local copy keeps this loop releasing its own semaphore even if a later start
        // replaces the field.
        Semaphore sema = this.stopSema;
        int samples = ISpeechConstant.DefaultSamplesPerPacketInMono;
        int minSize = AudioRecord.getMinBufferSize(defaultSampleRateInHz, AudioFormat.CHANNEL_IN_MONO, defaultAudioFormat);
        // The buffer holds at least four packets: with 256 samples that is 256 × 2 bytes × 4 =
        // 2048 bytes, or the platform minimum if that is larger.
        AudioRecord recorder = new AudioRecord(audioSource, defaultSampleRateInHz, AudioFormat.CHANNEL_IN_MONO,
                defaultAudioFormat, Math.max(minSize, samples * 2 * 4));
        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != 0 || recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            AiSpeechLogUtil.e(TAG, name + " AudioRecord 初始化失败，未检测到录音权限！");
            recorder.release();
            this.isWorking = false;
            // The permit is released before onError so that a stop waiting in waitLoopEnd is not
            // held up by the listener.
            sema.release();
            Listener l = listener;
            if (l != null) {
                l.onError(name + ": no RECORD_AUDIO permission or no microphone");
            }
            return;
        }
        recorder.startRecording();
        if (writeToFile) {
            fileHandle = new TestRecorder(context, "TK_Record", null, name + "-raw-record", true);
        }
        AiSpeechLogUtil.d(TAG, name + " 开始录音");

        short[] packet = new short[samples];
        while (this.isWorking) {
            int read = recorder.read(packet, 0, samples);
            // A short read or an error code ends recording the same way a stop does.
            if (read != samples) {
                break;
            }
            // This counts every full packet read, including paused and dropped ones.
            ++writed_count;
            if (this.paused) {
                continue;
            }
            // Packets read while paused do not use up the drop count.
            if (this.dropSampleCount > 0) {
                --this.dropSampleCount;
                continue;
            }
            if (fileHandle != null) {
                fileHandle.write(BytesTrans.getInstance().Shorts2Bytes(packet));
            }
            synchronized (audioChannel) {
                for (String key : audioChannel) {
                    // Each channel gets its own copy, because packet is overwritten by the next
                    // read.
                    writeAudioToChannel(key, Arrays.copyOf(packet, samples));
                }
            }
        }

        recorder.stop();
        recorder.release();
        if (fileHandle != null) {
            fileHandle.close();
            fileHandle = null;
        }
        // This is also reached after a short read, so a later start sees the recorder as idle.
        this.isWorking = false;
        AiSpeechLogUtil.d(TAG, name + " 录音已停止");
        // The permit is released last, after the device and file are closed, so waitLoopEnd
        // returns only once the microphone is free.
        sema.release();
    }
}
