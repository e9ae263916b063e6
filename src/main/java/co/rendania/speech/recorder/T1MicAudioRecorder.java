/*
 * Captures two-channel audio from the microphone on a background thread and, for each packet, lets
 * a direction-of-arrival (DOA) algorithm choose which channel to keep. start launches recordLoop,
 * which reads fixed-size buffers, splits them into DOA packets and queues each packet in a short
 * cache. Packets leave the cache through send, which optionally logs them to files, de-interleaves
 * them and pushes equal-length left and right frames to the first two audio channels, with the
 * unselected side silenced. stop and stop2 wait on a semaphore that recordLoop releases when it
 * exits; stop then also removes the channels and closes the files.
 */
package co.rendania.speech.recorder;

import android.content.Context;
import android.media.AudioRecord;

import androidx.core.content.ContextCompat;

import co.rendania.speech.ISpeechConstant;
import co.rendania.speech.TestRecorder;
import co.rendania.speech.ispeech.algorithm.AudioDoaJni;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.BytesTrans;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.Semaphore;

public class T1MicAudioRecorder extends AudioRecorderBase {
    /**
     * Logcat TAG
     */
    private static final String TAG = "T1PhoneAudioRecorder";

    public TestRecorder fileHandle, tagFileHandle;

    /**
     * Created in start with zero permits; recordLoop releases one permit on every exit path, and
     * stop or stop2 acquires it and then resets the field to null.
     */
    private Semaphore stopSema = null;

    /**
     * DOA算法类
     */
    private AudioDoaJni doa = new AudioDoaJni();

    /**
     * 每个通道的的缓存区大小
     */
    public int nSampleDoaInPerChannel = 512;
    /**
     * 每个DOA处理包的采样数（两通道交错数据）
     */
    public int nSampleDoaInPerPacket = nSampleDoaInPerChannel * 2;
    /**
     * Starts at one packet (1024 shorts) and is grown by recordLoop to a whole multiple of the
     * packet size.
     */
    public int nSizeInBuffer = nSampleDoaInPerPacket;
    /**
     * Output frame length per channel: 512 / 2 = 256 samples, so each packet yields two frames per
     * side.
     */
    public int nSizeInChannel = nSampleDoaInPerChannel / 2;

    /**
     * DOA数据缓存区长度
     */
    public int nSizeDoaCache = 6;


    public T1MicAudioRecorder(Context context) {
        super(context, ISpeechConstant.RECORDER.T1PHONE.toString());
    }

    @Override
    public void setDropSampleCount() {
        // recordLoop discards one whole read buffer per unit of this count (after the pause
        // check), so the first five full buffers are skipped.
        this.dropSampleCount = 5;
    }

    @Override
    public void start(Map<String, Object> params) {
        super.start(params);
        // The flag is checked after super.start, so a second call while recording starts no second
        // thread.
        if (this.isWorking) {
            return;
        }
        this.isWorking = true;
        this.paused = false;
        this.stopSema = new Semaphore(0);

        Thread t = new Thread(this::recordLoop);
        t.setName("Tmk-" + TAG);
        t.start();
    }

    @Override
    public void stop() {
        super.stop();
        AiSpeechLogUtil.d(TAG, "stop");
        // Blocks until recordLoop releases the semaphore, so channels and files are not removed or
        // closed while send is still writing. It waits only if start has created the
        // semaphore.
        try {
            if (null != this.stopSema) {
                this.stopSema.acquire();
            }
            this.stopSema = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        removeAllChannel();
        if (null != this.tagFileHandle) this.tagFileHandle.close();
        if (null != this.fileHandle) this.fileHandle.close();
    }

    @Override
    public void stop2() {
        // Waits for recordLoop to finish like stop does, but leaves the channels and file handles
        // in place.
        super.stop2();
        AiSpeechLogUtil.d(TAG, "stop");
        try {
            if (null != this.stopSema) {
                this.stopSema.acquire();
            }
            this.stopSema = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 循环采集音频，获得原始音频两路
     */
    private void recordLoop() {

        ConcurrentLinkedDeque<short[]> doaCache = new ConcurrentLinkedDeque<>();

        AudioDoaJni.Channel previousDoaChannel = AudioDoaJni.Channel.None;
        AudioDoaJni.Channel currentDoaChannel;
        // 原始音频数据
        short[] original = new short[nSampleDoaInPerPacket];
        // 最终输出的左右声道数据
        short[] output1 = new short[nSizeInChannel];
        short[] output2 = new short[nSizeInChannel];
        // 读取缓冲区按包大小递增，直到不小于AudioRecord的最小缓冲区
        int minSize = AudioRecord.getMinBufferSize(defaultSampleRateInHz, StereoChannel, defaultAudioFormat);
        // Grows in steps of one packet, e.g. a minimum of 3000 gives 1024, 2048, 3072, so the
        // buffer always splits evenly into DOA packets.
        while(nSizeInBuffer < minSize) {
            nSizeInBuffer += nSampleDoaInPerPacket;
        }
        short[] packet = new short[nSizeInBuffer];
        AudioRecord recorder = new AudioRecord(defaultAudioSource, defaultSampleRateInHz,
                StereoChannel, defaultAudioFormat, nSizeInBuffer);
        // Releases the recorder and the semaphore before returning, so stop() does not block.
        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != 0 || recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            AiSpeechLogUtil.e(TAG, " new AudioRecord 初始化失败，未检测到录音权限！");
            recorder.release();
            this.isWorking = false;
            if (null != this.stopSema) {
                this.stopSema.release();
            }
            return;
        }
        recorder.startRecording();

        if (writeToFile) {
            fileHandle = new TestRecorder(context, "TK_Record", null, "t1-raw-record", true);
            tagFileHandle = new TestRecorder(context, "TK_Record", null, "t1-tag-raw-record", true);
        }

        String tip = this.name + " 开始录音";
        AiSpeechLogUtil.d(TAG, tip);
        while (this.isWorking) {
            int bufferReadResult = recorder.read(packet, 0, nSizeInBuffer);

            // A short or failed read ends the loop, and with it recording, even while isWorking is
            // still true.
            if (bufferReadResult != nSizeInBuffer) {
                break;
            }
            // The counter is incremented before the pause and drop checks, so skipped buffers are
            // counted too.
            ++writed_count;

            if (this.paused) {
                tip = "run: 暂停中 ";
                AiSpeechLogUtil.d(TAG, tip);
                continue;
            }

            // 抽走前面几个采样点
            if (this.dropSampleCount > 0) {
                --this.dropSampleCount;
                continue;
            }
            // 按DOA算法的输入长度分割读取的数据
            for (int i = 0; i < nSizeInBuffer/nSampleDoaInPerPacket; i++) {
                System.arraycopy(packet, i*nSampleDoaInPerPacket, original, 0, nSampleDoaInPerPacket);
                // Doa业务处理
                currentDoaChannel = doa.processDoa(original);
                // Doa对时：确保Channel切换前，Doa对时并写入剩余数据
                if (previousDoaChannel != AudioDoaJni.Channel.None) {
                    // A channel change flushes every cached packet with the new channel. Those
                    // packets were captured before the switch, so the audio just before the change
                    // goes out on the side the DOA now points to.
                    if (previousDoaChannel != currentDoaChannel) {
                        int size = doaCache.size();
                        for (int j = 0; j < size; j++) {
                            // 以新通道发送缓存中的数据
                            send(doaCache.pop(), currentDoaChannel, output1, output2);
                        }
                        previousDoaChannel = currentDoaChannel;
                    }
                } else {
                    // The first packet only records its channel; nothing is flushed, since the
                    // cache is still empty.
                    previousDoaChannel = currentDoaChannel;
                }
                // A copy is needed because original is overwritten by the next packet before the
                // cached entry is sent.
                short[] shortData = Arrays.copyOf(original, original.length);
                // Doa对时：记录当前语音数据
                doaCache.offer(shortData);
                // Doa对时：缓冲区满时，取出最老的数据
                if (doaCache.size() > nSizeDoaCache) {
                    shortData = doaCache.pop();
                    // 写入
                    send(shortData, currentDoaChannel, output1, output2);
                }
            }
        }

        recorder.release();
        AiSpeechLogUtil.d(TAG, this.name + " 录音已停止");

        // Releasing after recorder.release lets a blocked stop continue only once the recorder is
        // freed and send is no longer running.
        if (null != this.stopSema) {
            this.stopSema.release();
        }
    }

    /**
     * Doa算法对左右声道做了处理，录音数据根据Doa结果发送相对应的一路数据
     * @param shortData 原始数据
     * @param doaChannel Doa处理的通道
     * @param output1 左声道输出
     * @param output2 右声道输出
     */
    public void send(short[] shortData, AudioDoaJni.Channel doaChannel, short[] output1, short[] output2) {
        // 原始数据写入到文件
        if (writeToFile) {
            // Each packet in the tag file is preceded by a four-byte marker, with one value for
            // Channel.First and another for any other channel.
            if (null != tagFileHandle) {
                byte[] tag = {(byte) 0xff, 127, 0, 0};
                if (doaChannel != AudioDoaJni.Channel.First) {
                    tag = new byte[]{0, 0, 0, (byte) 0x80};
                }
                tagFileHandle.write(tag);
                tagFileHandle.write(BytesTrans.getInstance().Shorts2Bytes(shortData));
            }
            if (null != fileHandle) {
                fileHandle.write(BytesTrans.getInstance().Shorts2Bytes(shortData));
            }
        }
        // Even indices of the interleaved packet go to output1, odd ones to output2. Frames are
        // emitted at i = 255 and i = 511, so both arrays are fully rewritten before each emission.
        for (int i = 0; i < nSampleDoaInPerChannel; i++) {
            output1[i % nSizeInChannel] = shortData[2 * i];
            output2[i % nSizeInChannel] = shortData[2 * i + 1];
            // 只输出DOA选中的声道，另一声道置为静音
            if (doaChannel != AudioDoaJni.Channel.First) {
                output1[i % nSizeInChannel] = 0;
            } else {
                output2[i % nSizeInChannel] = 0;
            }

            // 发送到左右声道
            // 填满指定的输出大小，即完整的一帧，所以i % nSizeInChannel == nSizeInChannel - 1
            if(i % nSizeInChannel == (nSizeInChannel - 1)) {
                synchronized (audioChannel) {
                    // Frames are dropped when fewer than two channels are registered. Copies are
                    // passed because output1 and output2 are reused for the next frame.
                    if (audioChannel.size() >= 2) {
                        writeAudioToChannel(audioChannel.get(0), Arrays.copyOf(output1, output1.length));
                        writeAudioToChannel(audioChannel.get(1), Arrays.copyOf(output2, output2.length));
                    }
                }
            }
        }
    }
}
