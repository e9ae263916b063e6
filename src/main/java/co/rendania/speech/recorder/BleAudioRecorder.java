/*
 * Turns BLE audio notifications into decoded PCM audio and link-quality reports, tracked
 * separately for each device key. Each event carries a packet with a sequence index in its header
 * and one or more 40-byte Opus frames. The sequence index is used to count lost packets, and
 * optionally to insert tagged filler audio in their place. Decoded audio is buffered per key and
 * written out in fixed-size chunks; with GCC on and two channels, the left and right chunks are
 * paired and run through the native Mic2GccJni processor. start must run before audio is decoded;
 * it builds the decoders and ring buffers, and stop or stop2 send a final report for each key and
 * discard the decoders.
 */
package co.rendania.speech.recorder;

import android.content.Context;

import co.rendania.speech.ISpeechConstant;
import co.rendania.speech.ServiceQualityResult;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.BytesTrans;
import co.rendania.speech.utils.RingBuffer;

import com.brirerix.ispeech.Mic2GccJni;

import co.rendania.opus.OpusCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.github.jaredmdobson.concentus.OpusException;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleAudioRecorder extends AudioRecorderBase {
    private static final String TAG = "BleAudioRecorder";

    /**
     * Holds the Opus codec and the sequence and statistics counters for one key; a preindex of -1
     * means no baseline index has been accepted yet.
     */
    public class Decoder {
        /**
         * Starts at 0 here, but every creator in this class and reset() set it to -1 before any
         * packet is compared.
         */
        public long preindex = 0;
        public long totalcount = 0;
        public long recvcount = 0;
        public long lastTime = 0;
        public long lastPeriodCount = 0;
        public OpusCodec engine;
        /**
         * Each loss event adds its lost-packet count here; the reports use the sum of the list as
         * totalLoss.
         */
        public List<Long> losses = new ArrayList<>(10);

        public long createTime = 0;
        public long destroyTime = 0;
        public long pregccindex = 0;
        public String key = null;
        /**
         * Mono codec at the given rate; createTime and lastTime start equal, so the first
         * throughput period is measured from construction.
         */
        public Decoder(int sampleRate,String key) throws OpusException {
            engine = new OpusCodec(sampleRate, 1);
            this.key = key;
            this.createTime = this.lastTime = System.currentTimeMillis();
        }
        public int decode(byte[] inData, byte[] outData, int frameSize) throws OpusException {
            return engine.decode(inData, outData, frameSize);
        }

        public void release() {
            destroyTime = System.currentTimeMillis();
        }

        /**
         * Leaves createTime, lastTime and lastPeriodCount alone, so lifetime and period timing
         * carry on across an index reset.
         */
        public void reset() {
            preindex = -1L;
            totalcount = 0L;
            recvcount = 0L;
            losses.clear();
        }
    }

    // 每 20ms 解码得到的 PCM 字节数
    private static final int bytesIn20msBleRecord = 640;
    /**
     * Keyed by device key; start and stop swap in a new map, and onNotification fills in keys
     * lazily.
     */
    private HashMap<String, Decoder> decoderMap = new HashMap<String, Decoder>();

    @Override
    public void setDropSampleCount() {
        this.dropSampleCount = 0;
    }

    /**
     * Gates both the quality reports and the filler audio; start overwrites it with the
     * bleNeedMakeup option, which defaults to false.
     */
    private boolean needMakeup = true;
    /**
     * One ring buffer per key, sized for two decoded 20 ms frames (1280 bytes).
     */
    private HashMap<String, RingBuffer> inputCache = new HashMap<>();
    private final String BleRecordEventName = "BLEAudioRecordData";
    /**
     * Follows the length of the latest non-empty packet; it is used only for the throughput
     * figures.
     */
    private int nBytesPerPacket = 44; // 默认 44字节

    public BleAudioRecorder(Context context) {
        super(context, ISpeechConstant.RECORDER.BLE.toString());
        // Registration on the default bus routes every posted Map to onHandleEvent.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onHandleEvent(Map<String, Object> event) {
        // Every Map event reaches this handler, so events without the BLE key are ignored.
        if (!event.containsKey(BleRecordEventName)) {
            return;
        }
        // Payload layout is [key, raw packet bytes, info map]; with POSTING the handler runs on
        // the thread that posted the event.
        Object[] data = (Object[]) event.get(BleRecordEventName);
        String key = (String) data[0];
        byte[] rawData = (byte[]) data[1];
        Map moreinfo = (Map) data[2];
        onNotification(key, rawData, moreinfo);


    }

    public void onNotification(String key, byte[] rawData, Map moreinfo) {
        if (rawData.length > 0 && nBytesPerPacket != rawData.length) {
            nBytesPerPacket = rawData.length;
        }

        // Decoder pre-processing
        if (!decoderMap.containsKey(key)) {
            Decoder decoder = null;
            try {
                // A key that start did not set up gets its decoder here; if construction throws,
                // no entry is stored and the null check below drops the packet.
                decoder = new Decoder(defaultSampleRateInHz, key);
                decoder.preindex = -1;
                decoderMap.put(key, decoder);
            } catch (OpusException e) {
                e.printStackTrace();
            }
        }

        if (!inputCache.containsKey(key)) {
            inputCache.put(key, new RingBuffer(2 * bytesIn20msBleRecord));
        }

        String rssi = (String) moreinfo.get("rssi");
        String electric = (String) moreinfo.get("electric");
        String name = (String) moreinfo.get("name");
        String firmwareVersion = (String) moreinfo.get("firmwareVersion");
        // 解析出里边的数据
        Boolean needResetIndex = (Boolean) moreinfo.get("needResetIndex");
        String type = (String) moreinfo.get("type");
        // The channel entry must be present, because unboxing a missing value throws.
        int channel = (int) moreinfo.get("channel");
        // Default header: bytes 0-1 hold a big-endian 16-bit sequence index and bytes 2-3 another
        // 16-bit index used only in logs; for example 0x01 0x02 gives 258.
        long idx = 0xFFFF & ((rawData[0] & 0xFF) << 8 | (rawData[1] & 0xFF));
        int rawIdx = 0xFFFF & ((rawData[2] & 0xFF) << 8 | (rawData[3] & 0xFF));
        long loss = 0;
        long maxidx = 0xFFFF;
        if (type != null && type.equals("w4_pro")) {
            // w4_pro header: bytes 0-3 hold a little-endian 32-bit index; the long mask undoes the
            // sign of the int shift, so 0x02 0x01 0x00 0x00 gives 258.
            idx = 0xFFFFFFFFL & (((rawData[0] & 0xFF) | ((rawData[1] & 0xFF) << 8) | ((rawData[2] & 0xFF) << 16) |
                    ((rawData[3] & 0xFF) << 24)));
            rawIdx = -1;
            maxidx = 0xFFFFFFFFL;
        }

        Decoder decoder = decoderMap.get(key);
        if (decoder == null) {
            // todo: 重新加载 Decoder
            return;
        }

        if (needResetIndex != null && needResetIndex) {
            // Every log line takes key.substring(12), so keys must be at least 12 characters long.
            AiSpeechLogUtil.d(TAG, key.substring(12) + ": 重置录音数据下标为 -1, 原始下标: " + decoder.preindex);
            decoder.reset();
        }

        if (type != null && type.equals("w4_pro")) {
            // The first w4_pro packet after a reset only sets the baseline and is never counted as
            // a loss.
            if (decoder.preindex == -1) {
                decoder.preindex = idx;
            } else if ((decoder.preindex + 1) % (maxidx + 1) != idx) {
                AiSpeechLogUtil.e(TAG, "打印 ble 异常包序列 " + key.substring(12) + ": " + decoder.preindex + " -> " + idx + "/" + rawIdx);
                // Forward gap example: preindex 10 and idx 14 give 3 lost packets; a repeated
                // index gives 0.
                loss = (idx - decoder.preindex == 0 ? 0 : (int) (idx - decoder.preindex > 0 ? (idx - decoder.preindex - 1) : (maxidx + (idx - decoder.preindex) + 1)));
            }
            decoder.preindex = idx;
        } else {
            // Consecutive indices, and the 65535 to 0 wrap, count as in order; with no baseline
            // (-1), loss is forced to 0 below.
            if (idx - decoder.preindex != 1 && !(decoder.preindex == maxidx && idx == 0)) {
                AiSpeechLogUtil.e(TAG, "打印 ble 异常包序列 " + key.substring(12) + ": " + decoder.preindex + " -> " + idx + "/" + rawIdx);
                loss = (decoder.preindex == -1 || idx == decoder.preindex ? 0 : (idx - decoder.preindex > 0 ? (idx - decoder.preindex - 1) : (maxidx + (idx - decoder.preindex) + 1)));
            }
            // Without a baseline, only index 1 becomes the baseline; any other index leaves
            // preindex at -1, so no losses are counted until an index-1 packet arrives.
            if (decoder.preindex == -1 && idx != 1) {
                // 异常包跳过
            } else {
                decoder.preindex = idx;
            }
        }

        // Both counters grow by one per real packet, and totalcount also grows by each loss, so
        // total minus recv equals the packets counted as lost.
        decoder.totalcount += 1;
        decoder.recvcount += 1;

        // 统计传输质量并上报
        if (needMakeup && loss > 0) {
            for (int i = 0; i < loss; i++) {
                decoder.totalcount += 1;
                // 300 counts of 20 ms each means one log line per 6 s of audio.
                if (decoder.totalcount % 300 == 0) {
                    AiSpeechLogUtil.d(TAG, key.substring(12) + " ble write: " + decoder.totalcount * 20 + "ms, thread id:" + Thread.currentThread().getId() + " isMute:" + isMute);
                }
            }

            long endTime = System.currentTimeMillis();
            // Throughput in kB/s is packets since the last report times packet size, divided by
            // elapsed seconds and by 1000: 100 packets of 44 bytes over 2 s gives 2.2, and the
            // long cast turns that into 2.
            float vel = decoder.lastPeriodCount * nBytesPerPacket / ((endTime - decoder.lastTime) / 1000f) / 1000f;
            // Filler packets are never added to lastPeriodCount, so the next period counts only
            // received packets.
            decoder.lastPeriodCount = 0;
            decoder.losses.add(loss);
            long sum = 0;
            for (long l : decoder.losses) {
                sum += l;
            }
            reportService(
                    new ServiceQualityResult.Builder()
                            .chkey(key)
                            .name(name)
                            .firmwareVersion(firmwareVersion)
                            .rssi(rssi)
                            .electric(electric)
                            .velocity((long) (vel * 100f / 100f))
                            .loss(loss)
                            .totalLoss(sum)
                            .recv(decoder.recvcount)
                            .total(decoder.totalcount)
                            .build()
            );

            decoder.lastTime = endTime;
        } else if (needMakeup) {
            decoder.lastPeriodCount += 1;
            // With no loss, a report goes out on each multiple of 100 in totalcount; a jump from
            // an earlier loss can skip a multiple.
            if (decoder.totalcount % 100 == 0) {
                long endTime = System.currentTimeMillis();
                float vel = decoder.lastPeriodCount * nBytesPerPacket / ((endTime - decoder.lastTime) / 1000f) / 1000f;
                long sum = 0;
                for (long l : decoder.losses) {
                    sum += l;
                }
                reportService(
                        new ServiceQualityResult.Builder()
                                .chkey(key)
                                .name(name)
                                .firmwareVersion(firmwareVersion)
                                .rssi(rssi)
                                .electric(electric)
                                .velocity((long) (vel * 100f / 100f))
                                .loss(loss)
                                .totalLoss(sum)
                                .recv(decoder.recvcount)
                                .total(decoder.totalcount)
                                .build()
                );

                decoder.lastPeriodCount = 0;
                decoder.lastTime = endTime;
            }
        }


        if (decoder.totalcount % 300 == 0) {
            AiSpeechLogUtil.d(TAG, key.substring(12) + " ble write: " + decoder.totalcount * 20 + "ms, thread id:" + Thread.currentThread().getId() + " isMute:" + isMute);
        }


        // Main Processing
        if (!isWorking || paused) {
            return;
        }

        // The body after the 4-byte header is split into 40-byte frames, and a tail of fewer than
        // 40 bytes is dropped: a 124-byte packet gives 3 frames and 1920 PCM bytes.
        int count = rawData.length - 4;

        if (count % 40 != 0) {
            AiSpeechLogUtil.e(TAG, "onNotification: 包内容长度必须是 40的倍数, bodyLen:" + count);
        }
        count = count / 40;
        byte[] pcm = new byte[count * bytesIn20msBleRecord];
        for (int i = 0; i < count; i += 1) {
            byte[] packet = new byte[40];
            System.arraycopy(rawData, i * 40 + 4, packet, 0, 40);
            byte[] tmp = new byte[bytesIn20msBleRecord];
            try {
                // If decoding throws, tmp stays all zeros, so that frame comes out as silence.
                decoder.decode(packet, tmp, 320); // 每包 320 个采样值
            } catch (OpusException e) {
                e.printStackTrace();
            }
            System.arraycopy(tmp, 0, pcm, i * bytesIn20msBleRecord, bytesIn20msBleRecord);
        }

        // 对丢失的包进行修补
        if (needMakeup && loss > 0) {
            // loss × 640 bytes of filler: every even byte holds the loss tag and every odd byte is
            // zero, so downstream code can tell it from real audio.
            byte[] output = new byte[(int) (bytesIn20msBleRecord * loss)];
            for (int i = 0; i < output.length; i++) {
                if (i % 2 == 0) {
                    output[i] = ISpeechConstant.AudioTagLossPacket;
                } else {
                    output[i] = 0;
                }
            }

            AiSpeechLogUtil.d(TAG, key.substring(12) + " ble 异常包修补包数(包/20ms): " + loss);
            // Sent before the real PCM, so the filler takes the time slot of the missing packets.
            processBuffer(key, channel, needResetIndex != null && needResetIndex, output);
        }


        processBuffer(key, channel, needResetIndex != null && needResetIndex, pcm);


    }

    /**
     * Writes the decoded bytes to the key's file handle, appends them to that key's ring buffer,
     * and drains the buffer in DefaultBytesPerPacketInMono chunks; any shorter remainder waits for
     * the next call.
     */
    public void processBuffer(String key, int channel, boolean needClearBuffer, byte[] buffer) {

        // 2. 存储解析数据并写入文件 -----------------------------------------------------------------------------------
        writeFileHandleToChannel(key, buffer);

        // 3. 缓存数据，等待合并处理 -----------------------------------------------------------------------------------
        RingBuffer rbc = inputCache.get(key);
        // The entry exists because onNotification creates it before this call.
        rbc.write(buffer);

        // audioChannel order sets the pairing: entry 0 is left and entry 1 is right, and both must
        // have ring buffers in inputCache.
        if (useGCC && audioChannel.size() == 2) {
            // Locks the recorder so that pairing and processGCC run one at a time, whichever key
            // triggered the call.
            synchronized (this) {
                // 多通道合并进行 GCC 计算
                // 合并处理方式：对齐左右声道，提取同样长度的数据进行合并
                String leftKey = audioChannel.get(0);
                RingBuffer leftBuffer = inputCache.get(leftKey);
                String rightKey = audioChannel.get(1);
                RingBuffer rightBuffer = inputCache.get(rightKey);
                // On an index reset, both buffers are emptied so the two sides start aligned
                // again.
                if (needClearBuffer) {
                    leftBuffer.clear();
                    rightBuffer.clear();
                }

                // A chunk goes out only when both sides have a full one, so the faster device's
                // audio waits for the other.
                while (leftBuffer.readable() >= ISpeechConstant.DefaultBytesPerPacketInMono &&
                        rightBuffer.readable() >= ISpeechConstant.DefaultBytesPerPacketInMono) {
                    byte[] left = new byte[ISpeechConstant.DefaultBytesPerPacketInMono];
                    leftBuffer.read(left);
                    byte[] right = new byte[ISpeechConstant.DefaultBytesPerPacketInMono];
                    rightBuffer.read(right);
                    // The native call fills vad and zts for the two sides; only vad is read, as
                    // the speech flag for each side's write.
                    short[] vad = new short[2];
                    float[] zts = new float[2];
                    processGCC(left, right, vad, zts);
                    writeAudioToChannel(leftKey, channel, left, vad[0] > 0);
                    writeAudioToChannel(rightKey, channel, right, vad[1] > 0);
                }
            }
        } else {
            // Without GCC pairing, each key's buffer is drained on its own.
            while (rbc.readable() >= ISpeechConstant.DefaultBytesPerPacketInMono) {
                byte[] tmp = new byte[ISpeechConstant.DefaultBytesPerPacketInMono];
                rbc.read(tmp);
                writeAudioToChannel(key, channel, tmp);
            }
        }

    }

    ///requires synchronized
    public void processGCC(byte[] left, byte[] right, short[] vad, float[] zts) {
        // Interleaves the two sides as L,R,L,R for the native call (index 5 is right sample 2),
        // then splits the output back and copies it over the caller's arrays in place.
        short[] leftShort = BytesTrans.getInstance().Bytes2Shorts(left);
        short[] rightShort = BytesTrans.getInstance().Bytes2Shorts(right);
        short[] onePacket = new short[ISpeechConstant.DefaultSamplesPerPacketInMono * 2];
        short[] output = new short[ISpeechConstant.DefaultSamplesPerPacketInMono * 2];
        for (int i = 0; i < onePacket.length; i++) {
            if (i % 2 == 0) {
                onePacket[i] = leftShort[i / 2];
            } else {
                onePacket[i] = rightShort[i / 2];
            }
        }

        Mic2GccJni.getInstance().Deal(output, vad, zts, onePacket);
        for (int i = 0; i < output.length; i++) {
            if (i % 2 == 0) {
                leftShort[i / 2] = output[i];
            } else {
                rightShort[i / 2] = output[i];
            }
        }

        byte[] leftOutput = BytesTrans.getInstance().Shorts2Bytes(leftShort);
        byte[] rightOutput = BytesTrans.getInstance().Shorts2Bytes(rightShort);
        System.arraycopy(leftOutput, 0, left, 0, left.length);
        System.arraycopy(rightOutput, 0, right, 0, right.length);
    }

    @Override
    public void setOptions(HashMap<String, Object> options) {
        // The threshold is stored on the native object even when GCC is off, but it is pushed
        // through Set only while GCC is on; the value must be a Float.
        if (options.containsKey("threshold")) {
            Mic2GccJni.getInstance().fVadLkTH = (float) options.get("threshold");
            if (useGCC) {
                int res = Mic2GccJni.getInstance().Set(0.7f, 0.5f, 0.2f, Mic2GccJni.getInstance().fVadLkTH);
                AiSpeechLogUtil.e(TAG, "Set2MicGcc: " + res);
            }
        }
    }

    @Override
    public void start(Map<String, Object> options) {
        // If isWorking is already set after the base start, options are not read again and the
        // buffers and decoders are not rebuilt.
        super.start(options);
        if (isWorking) {
            return;
        }

        // Both flags default to false when absent, and a present value must be a Boolean.
        if (options.containsKey("useGCC")) {
            useGCC = (boolean) options.get("useGCC");
        } else {
            useGCC = false;
        }

        if (options.containsKey("bleNeedMakeup")) {
            needMakeup = (boolean) options.get("bleNeedMakeup");
        } else {
            needMakeup = false;
        }

        if (useGCC) {
            Mic2GccJni.getInstance().Init();
        }

        // Replaces any ring buffer already held for a configured channel, so leftover audio from
        // an earlier session is dropped.
        for (String tag : audioChannel) {
            inputCache.put(tag, new RingBuffer(2 * bytesIn20msBleRecord));
        }

        decoderMap = new HashMap<String, Decoder>();
        // Locks audioChannel while it is iterated to build one decoder per channel, each starting
        // with no baseline index.
        synchronized (audioChannel) {
            for (String key : audioChannel) {
                Decoder decoder = null;
                try {
                    decoder = new Decoder(defaultSampleRateInHz, key);
                } catch (OpusException e) {
                    e.printStackTrace();
                }
                decoder.preindex = -1;
                decoderMap.put(key, decoder);
            }
            AiSpeechLogUtil.d(TAG, "start: " + decoderMap.keySet().toString());
        }

        isWorking = true;
        paused = false;
    }

    @Override
    public void stop() {
        // The order matters: base stop, remove the channels, stamp destroyTime through release,
        // then send one final report per key.
        super.stop();

        AiSpeechLogUtil.d(TAG, name + " 录音已停止");

        removeAllChannel();

        for (Decoder decoder : decoderMap.values()) {
            decoder.release();
        }
        for (HashMap.Entry<String, Decoder> e : decoderMap.entrySet()) {
            Decoder decoder = e.getValue();
            long sum = 0;
            for (long l : decoder.losses) {
                sum += l;
            }
            // Average lifetime throughput: 3000 packets of 44 bytes over 60 s gives 2.2 kB/s,
            // reported as 2.
            float vel = decoder.recvcount * nBytesPerPacket / ((decoder.destroyTime - decoder.createTime) / 1000f) / 1000f;
            reportService(
                    new ServiceQualityResult.Builder()
                            .chkey(e.getKey())
                            .velocity((long) (vel * 100f / 100f))
                            .totalLoss(sum)
                            .recv(decoder.recvcount)
                            .total(decoder.totalcount)
                            .createTime(decoder.createTime)
                            .destroyTime(decoder.destroyTime)
                            .isFinal(true)
                            .build()
            );
        }
        // Later notifications will create fresh decoders lazily, with their statistics reset.
        decoderMap = new HashMap<String, Decoder>();

        // Pairs with the Init call that start makes when GCC is on.
        if (useGCC) {
            Mic2GccJni.getInstance().Free();
        }
    }

    @Override
    public void stop2(){
        // Same final reporting and teardown as stop, except that removeAllChannel is not called,
        // so the channel list is kept.
        super.stop2();

        AiSpeechLogUtil.d(TAG, name + " 录音已停止");


        for (Decoder decoder : decoderMap.values()) {
            decoder.release();
        }
        for (HashMap.Entry<String, Decoder> e : decoderMap.entrySet()) {
            Decoder decoder = e.getValue();
            long sum = 0;
            for (long l : decoder.losses) {
                sum += l;
            }
            float vel = decoder.recvcount * nBytesPerPacket / ((decoder.destroyTime - decoder.createTime) / 1000f) / 1000f;
            reportService(
                    new ServiceQualityResult.Builder()
                            .chkey(e.getKey())
                            .velocity((long) (vel * 100f / 100f))
                            .totalLoss(sum)
                            .recv(decoder.recvcount)
                            .total(decoder.totalcount)
                            .createTime(decoder.createTime)
                            .destroyTime(decoder.destroyTime)
                            .isFinal(true)
                            .build()
            );
        }
        decoderMap = new HashMap<String, Decoder>();

        if (useGCC) {
            Mic2GccJni.getInstance().Free();
        }
    }
}
