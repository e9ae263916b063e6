/*
 * Runs a per-channel voice gate over a stream of PCM frames, where each frame is a short[] with a
 * voice flag and an energy value. While idle, frames are held in a bounded head cache. When the
 * begin rule passes on that cache, the held frames are replayed to the Listener as the start of a
 * segment. The segment continues until the newest vadEndSize frames in the always-filled tail
 * cache hold no voice. Inside a segment, frames are cut into packets, optionally gain-processed,
 * and reported with a volume for every volumeCacheSize packets. Optional recorder files receive
 * the raw PCM, a tagged copy, the gain-processed copy and text notes. setListener must be called
 * before any write that can begin or end a segment, because the callbacks dereference listener
 * without a check.
 */
package co.rendania.speech;

import android.content.Context;

import co.rendania.speech.jni.AudioVadJni;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.BytesTrans;
import co.rendania.speech.utils.DateUtil;
import co.rendania.speech.utils.VolumeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;

public class AudioChannel {
    private static final String TAG = "AudioChannel";

    /**
     * detectTriggered picks the double-level rule only for DoubleLevelEnergy; every other pattern
     * value goes to the single-energy rule.
     */
    public static int VadDetectPattern_SingleEnergy = 0;
    public static int VadDetectPattern_DoubleLevelEnergy = 1;
    public static int VadDetectPattern_OnlyVoice = 2;

    /**
     * A static and mutable value shared by every channel. It is the fixed level in the
     * double-level rule and the reference that setMinVadEnergy reports its ratio against.
     */
    public static long defalutMinVadEnergy = 100000L;

    /**
     * One frame with its VAD result. isStart is set by a begin rule on the oldest frame of the
     * window that triggered, and onVadBegin writes a Begin tag just before that frame. data is
     * stored by reference, not copied.
     */
    public class BufferPacket {
        short[] data;
        boolean isVoice;
        boolean isStart;
        long session;
        long energy;
        float volume;

        public BufferPacket(short[] data, boolean isVoice) {
            this.data = data;
            this.isVoice = isVoice;
        }
        public BufferPacket(short[] data, boolean isVoice, long energy) {
            this.data = data;
            this.isVoice = isVoice;
            this.energy = energy;
        }
    }

    public class VoiceDetector {
        /**
         * The session id is the wall-clock time in milliseconds. The listener is told about the
         * begin first, and only then is the head cache drained oldest-first through onActivity.
         * This way the listener receives the pre-roll audio that led to the trigger, inside the
         * new session.
         */
        public void onVadBegin(AudioChannel channel) {
            curWroteCount = 0;
            curPickSession = System.currentTimeMillis();
            listener.onVadBegin(channel, curPickSession);

            // 头部数据缓存到 FileRecorder
            int lastVad = nBytePerPacket;
            // In the tag file, Begin_PRE comes before the replayed frames and Begin_CheckPoint
            // after them.
            writeTagToFileHandle(VadTag.Begin_PRE);
            // The loop re-checks the size and tolerates a null from poll, so a concurrent drain
            // cannot make it fail.
            while (headCache.size() > 0) {
                BufferPacket p = headCache.poll();
                if (p != null) {
                    if (p.isStart) {
                        writeTagToFileHandle(VadTag.Begin);
                    }
                    onActivity(channel, p.data, p.isVoice);
                }
            }
            writeTagToFileHandle(VadTag.Begin_CheckPoint);
        }

        /**
         * curPickSession is cleared only after the listener has received it, so getCurPickSession
         * returns 0 between segments.
         */
        public void onVadEnd(AudioChannel channel) {
            writeTagToFileHandle(VadTag.END);
            listener.onVadEnd(channel, curPickSession);
            curPickSession = 0;
        }

        /**
         * Works like the idle path of write: the frame is queued, and the oldest frame leaves the
         * head cache for the files once the cap is exceeded.
         */
        public void onSilence(String from, short[] data, boolean isVoice) {
            headCache.add(new BufferPacket(data, isVoice));

            if (headCache.size() > maxHeadSize) {
                BufferPacket p = headCache.poll();
                if (p != null) {
                    writeActivityToFileHandle(BytesTrans.getInstance().Shorts2Bytes(p.data), p.isVoice);
                    if (agcFileHandle != null) {
                        agcFileHandle.write(BytesTrans.getInstance().Shorts2Bytes(p.data));
                    }
                }
            }
        }

        /**
         * Cuts the frame into packets of ln samples and writes the raw frame to the files first.
         * Each packet goes through AGC when enabled, and the processed packets are reassembled in
         * order for the AGC file. The raw packets feed the volume grouping that drives
         * Listener.onActivity.
         */
        public void onActivity(AudioChannel channel, short[] data, boolean isActive) {
            if (data.length == 0) {
                AiSpeechLogUtil.e(TAG, channel.key + ", 错误 data 为空");
                return;
            }

            // Bytes per packet divided by 2 gives 16-bit samples per packet.
            int ln = nBytePerPacket / 2;

            writeActivityToFileHandle(BytesTrans.getInstance().Shorts2Bytes(data), isActive);
            // Ceiling division. With ln of 256, a 400-sample frame gives (400+255)/256 = 2
            // packets, covering samples [0,256) and [256,400).
            int maxOnePacketSize = (data.length + ln - 1) / ln;
            short[] agcAllBuffer = new short[data.length];
            for (int i=0;i<maxOnePacketSize;i++) {
                int fromIndex = i * ln;
                int toIndex = Math.min(i*ln + ln, data.length);
                short[] buffer = Arrays.copyOfRange(data, fromIndex, toIndex);
                short[] agcBuffer = new short[buffer.length];
                // If either condition fails, the raw packet is used unchanged, so the AGC file
                // then holds the original samples.
                if (useAgc && agc != null) {
                    // gain 值不为 1
                    agc.processAgc(agcBuffer, buffer);
                } else {
                    agcBuffer = buffer;
                }
                // The processed packet is placed at the same offset it came from, so agcAllBuffer
                // lines up sample for sample with data.
                System.arraycopy(agcBuffer, 0, agcAllBuffer, fromIndex, agcBuffer.length);

                curWroteCount++;
                // 音量缓存使用原始数据
                volumeCache.add(buffer);
                int cacheSize = volumeCache.size();
                // A group is emitted only when the cache holds more than volumeCacheSize packets,
                // so one packet always stays behind. With a size of 3, the fourth packet triggers
                // a report on packets 1 to 3, and packet 4 waits.
                while (cacheSize > volumeCacheSize) {
                    short[] arr = new short[volumeCacheSize * ln];
                    int offset = 0;
                    int taken = 0;
                    Iterator<short[]> cacheIterator = volumeCache.iterator();
                    while (cacheIterator.hasNext()) {
                        short[] v = cacheIterator.next();
                        // Each packet copies at most ln samples. A short final packet leaves zeros
                        // in its slot, and those zeros count toward the volume.
                        System.arraycopy(v, 0, arr, offset, Math.min(v.length, ln));
                        offset += v.length;
                        cacheIterator.remove();
                        taken++;
                        if (taken == volumeCacheSize) {
                            break;
                        }
                    }
                    // The volume is computed on the raw, pre-AGC samples of the whole group.
                    int volume = VolumeUtil.computeVolume(arr, volumeCacheSize * ln);
                    listener.onActivity(AudioChannel.this, curPickSession, arr, volume);

                    cacheSize = volumeCache.size();
                }
            }
            // agc 处理后数据应该只用来显示
            if (agcFileHandle != null) agcFileHandle.write(BytesTrans.getInstance().Shorts2Bytes(agcAllBuffer));
        }
    }

    /**
     * Finalization is the only place in this class that closes the recorder files.
     */
    @Override
    public void finalize() throws Throwable {

        super.finalize();

        closeFileHandle();

    }

    /**
     * Marker values written into the tagged PCM file. writeTagToFileHandle fills a whole block
     * with one value. writeActivityToFileHandle stamps Begin_CheckPoint or END into the first
     * sample of a single packet.
     */
    public enum VadTag {
        Begin_PRE((short) 0x3FFF),
        Begin((short) 0x5FFF),
        Begin_CheckPoint((short) 0x7FFF),
        END((short) 0x8000),
        END_FORCE((short) 0xC000);

        short value;

        VadTag(short i) {
            value = i;
        }
    }

    public enum Role {
        Self, // 自身的声音
        Other // 其他客户端播放的声音
    }

    private String key;
    @Deprecated
    private String speakerType = ISpeechConstant.SPEAKER.PHONE.toString();
    private int sampleRate;
    public Map<String, Object> optsForEngine;

    public String recorder;
    public String speaker;
    public String role;

    private boolean canHearEcho = true;

    private String srcCode;
    private String dstCode;

    protected boolean paused;
    protected boolean enabled = true;
    protected boolean isStreamMt = true;
    protected int streamMtSection = 20;
    protected boolean writeToFile = false;
    private int customMtTableId = -1;
    private boolean isSynthesizeEnabled = true;
    private boolean isPlaybackEnabled = true;
    private String playExcludeRole = null; // 不播某人的声音

    private Object userData;

    /**
     * wroteCount counts write calls for periodic logging. curWroteCount counts packets in the
     * current segment and is reset at each begin. handleWroteCount counts packets written to the
     * raw file, for logging.
     */
    private int wroteCount;
    private int curWroteCount;
    private int handleWroteCount;

    protected Listener listener;
    protected SpeechSessionContext curSpeechContext;
    /**
     * Chooses the path in write. While it is true, the head cache is not filled, and each frame
     * goes straight to onActivity and end detection.
     */
    protected boolean isTriggered; // 当前音频中断状态
    private long curPickSession; // 当前音频的本次识别句子 session

    protected boolean canRecordWhenSpeaking = true; // 说话时是否可以收音

    protected TestRecorder fileHandle;
    protected TestRecorder tagFileHandle; // 带打点的 pcm 数据文件
    protected TestRecorder agcFileHandle; // agc 处理后录制文件
    protected TestRecorder textFileHandle; // 识别文本录制文件

    private boolean useAgc;
    protected AgcProcessor agc;
    private float gain;

    /**
     * Packet size in bytes. onActivity and AgcProcessor work on half of it, in 16-bit samples.
     */
    protected int nBytePerPacket = ISpeechConstant.DefaultBytesPerPacketInMono;
    /**
     * The head cache holds at most maxHeadSize idle frames and is what the begin rules inspect.
     * The tail cache holds the newest maxTailSize frames in any state and is what the end rule
     * inspects.
     */
    protected int maxHeadSize;
    protected ConcurrentLinkedDeque<BufferPacket> headCache;
    protected int maxTailSize;
    protected ConcurrentLinkedDeque<BufferPacket> tailCache;
    protected int vadBeginSize;
    protected int vadEndSize;
    protected long minVadEnergy;
    protected boolean shouldGenVadTag = false; // 修改录音文件为打点数据

    protected int vadDetectPattern = 0;

    /**
     * Supplies the voice flag and energy for each frame. The Builder path sets it only from the
     * builder, so it must be given there or through setOutputStream before an enabled write.
     */
    private AudioVadJni outputStream;
    private final VoiceDetector voiceDetector = new VoiceDetector();

    public void openVad(float spx) {
    }

    public void openVad(float spx, int version) {
    }

    public void closeVad() {
    }

    /**
     * The number of packets combined into one volume report. Changing it affects the next report,
     * including the size of the array built for it.
     */
    protected int volumeCacheSize = 3;
    protected ArrayList<short[]> volumeCache;

    /**
     * Callbacks run synchronously on the thread that calls write.
     */
    public interface Listener {
        void onVadBegin(AudioChannel channel, long session);
        void onVadEnd(AudioChannel channel, long session);
        void onActivity(AudioChannel channel, long session, short[] data, float volume);
    }

    public AudioChannel(Context context, String key, boolean writeToFile, boolean writeTagToFile) {
        this(context, key, (int)ISpeechConstant.DefaultSampleRate, writeToFile, writeTagToFile);
    }
    /**
     * The writeTagToFile flag creates three files: the tag file, the AGC file and the text file.
     */
    public AudioChannel(Context context, String key, int sampleRate, boolean writeToFile, boolean writeTagToFile) {
        this.key = key;
        this.sampleRate = sampleRate;
        this.enabled = true;
        this.isStreamMt = true;

        // The VAD engine is created for the given sample rate before the cache defaults are set.
        this.outputStream = new AudioVadJni(sampleRate);
        initVadDefaults();
        this.nBytePerPacket = ISpeechConstant.DefaultBytesPerPacketInMono;

        this.writeToFile = writeToFile;
        if (writeToFile) {
            createFileHandle(context, key);
        }
        if (writeTagToFile) {
            createTagFileHandle(context, key);
        }
    }

    /**
     * Frame counts. The logging elsewhere treats one frame as 16 ms, so 60 end frames is about 960
     * ms of silence and 32 head frames is about 512 ms of pre-roll.
     */
    private void initVadDefaults() {
        this.headCache = new ConcurrentLinkedDeque<BufferPacket>();
        this.maxHeadSize = 32;
        this.tailCache = new ConcurrentLinkedDeque<BufferPacket>();
        this.maxTailSize = 60;
        this.vadBeginSize = 15;
        this.vadEndSize = 60;
        this.minVadEnergy = defalutMinVadEnergy;
        // The argument is only an initial capacity. The real limit on the cache comes from the
        // drain loop in onActivity.
        this.volumeCache = new ArrayList<>(volumeCacheSize);
    }

    /**
     * Collects only identity and routing fields. A channel built this way creates no recorder
     * files and gets no VAD engine unless outputStream is supplied.
     */
    public static class Builder {
        private String name;
        private int sampleRate;
        private String speakerType;
        private String srcCode;
        private String dstCode;
        private boolean canHearEcho;
        private AudioVadJni outputStream;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder sampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder speakerType(String speakerType) {
            this.speakerType = speakerType;
            return this;
        }

        public Builder srcCode(String srcCode) {
            this.srcCode = srcCode;
            return this;
        }

        public Builder dstCode(String dstCode) {
            this.dstCode = dstCode;
            return this;
        }

        public Builder canHearEcho(boolean canHearEcho) {
            this.canHearEcho = canHearEcho;
            return this;
        }

        public Builder outputStream(AudioVadJni outputStream) {
            this.outputStream = outputStream;
            return this;
        }

        public AudioChannel build() {
            return new AudioChannel(this);
        }
    }

    @Deprecated
    public AudioChannel(Builder builder) {
        this.key = builder.name;
        this.sampleRate = builder.sampleRate;
        this.canHearEcho = builder.canHearEcho;
        this.speakerType = builder.speakerType;
        this.srcCode = builder.srcCode;
        this.dstCode = builder.dstCode;
        this.outputStream = builder.outputStream;
        initVadDefaults();
    }

    public void write(short[] data) {
        // 16*300/16 evaluates to 300, so this logs every 300th frame. The reported time assumes 16
        // ms per frame, so call 300 logs "4800ms".
        if (++wroteCount % (16 * 300 / 16) == 0) {
            AiSpeechLogUtil.d(TAG, getKey() + " channel write: " + (wroteCount * 16) + "ms" + (enabled ? "" : ", but not enabled"));
        }

        // A one-element array acts as an out-parameter: isVoice fills it with the frame's energy.
        long[] temp = new long[] { 0 };
        if (this.enabled) {
            write(data, this.outputStream.isVoice(data, temp), temp[0]);
        } else {
            // A disabled channel still feeds the caches, with the voice flag false and energy 0.
            // An active segment can therefore still end, but a new one cannot begin.
            write(data, false, temp[0]);
        }
    }

    public void write(short[] data, boolean isVoice) {

        if (++wroteCount % (16 * 300 / 16) == 0) {
            AiSpeechLogUtil.d(TAG, getKey() + " channel write: " + (wroteCount * 16) + "ms" + (enabled ? "" : ", but not enabled"));
        }

        if (this.enabled) {
            // The caller's voice flag is used, and only the energy is computed here.
            long energy = this.outputStream.getEnergy(data);
            write(data, isVoice, energy);
        } else {
            write(data, false, 0);
        }
    }

    /**
     * Core state machine called for every frame. It updates both caches, then either checks for
     * the end of the current segment or checks for a begin. While no segment begins, frames
     * evicted from the head cache go to the files.
     */
    private void write(short[] data, boolean isVoice, long energy) {

        BufferPacket packet = new BufferPacket(data, isVoice, energy);

        BufferPacket deleteBp = null;
        // The frame evicted from the head cache is kept in deleteBp and written to the files only
        // if this frame does not cause a begin.
        if (!isTriggered) {
            headCache.add(packet);
            if (headCache.size() > maxHeadSize) {
                deleteBp = headCache.poll();
            }
        }

        // The tail cache is updated even while idle, so the end rule can decide as soon as a
        // segment starts.
        tailCache.add(packet);
        if (tailCache.size() > maxTailSize) {
            tailCache.poll();
        }

        // 识别结束
        if (isTriggered) {
            // The frame that ends the segment is still delivered inside the segment, before
            // onVadEnd.
            if (this.detectTriggeredInvaild(tailCache)) {
                isTriggered = false;
                AiSpeechLogUtil.d(TAG, "write: vad 唤醒已结束 " + getKey());
                this.voiceDetector.onActivity(this, packet.data, packet.isVoice);
                this.voiceDetector.onVadEnd(this);
            } else {
                this.voiceDetector.onActivity(this, packet.data, packet.isVoice);
            }
        }
        // 识别开始
        else {
            // The current frame is already in the head cache, so onVadBegin replays it along with
            // the earlier frames and it is not sent on its own.
            if (this.detectTriggered(headCache)) {
                isTriggered = true;
                AiSpeechLogUtil.d(TAG, "write: vad 唤醒已开始 " + getKey());
                this.voiceDetector.onVadBegin(this);
            } else {
                // When idle, each frame reaches the files exactly once, maxHeadSize frames after
                // it arrived.
                if (deleteBp != null) {
                    writeActivityToFileHandle(BytesTrans.getInstance().Shorts2Bytes(deleteBp.data), deleteBp.isVoice);
                    if (agcFileHandle != null) {
                        agcFileHandle.write(BytesTrans.getInstance().Shorts2Bytes(deleteBp.data));
                    }
                }
            }
        }

    }

    private void closeFileHandle() {
        if (fileHandle != null) fileHandle.close();
        if (tagFileHandle != null) tagFileHandle.close();
        if (agcFileHandle != null) agcFileHandle.close();
        if (textFileHandle != null) textFileHandle.close();
    }

    private void createFileHandle(Context context, String key) {

        String name = key + "-" + "raw-record";

        fileHandle = new TestRecorder(context, "TK_Record", null, name, true);
    }

    private void createTagFileHandle(Context context, String key) {

        String name = key + "-" + "raw-record-vadtag";
        tagFileHandle = new TestRecorder(context, "TK_Record", null, name, true);

        String name1 = key + "-" + "raw-record-agc";
        agcFileHandle = new TestRecorder(context, "TK_Record", null, name1, true);

        // 创建带时间戳后的录音文件信息（默认关闭）
        String name2 = key + "-" + "raw-record";
        // Uses the same base name as the raw file, but with the extra constructor flag set.
        textFileHandle = new TestRecorder(context, "TK_Record", null, name2, true, true);
    }

    private boolean detectTriggered(ConcurrentLinkedDeque<BufferPacket> tailCache) {
        if (vadDetectPattern == VadDetectPattern_DoubleLevelEnergy) {
            return detectTriggeredByDoubleLevelEnergy(tailCache);
        } else {
            return detectTriggeredBySingleEnergy(tailCache);
        }
    }

    /**
     *
     * @param tailCache 音频包缓存
     * @return 是否识别触发
     */
    private boolean detectTriggeredByDoubleLevelEnergy(ConcurrentLinkedDeque<BufferPacket> tailCache) {
        // Looks at the newest vadBeginSize frames, from newest to oldest, counting voiced frames
        // and how many of them beat the fixed default threshold and the configurable one. Example:
        // with minVadEnergy at 50000, a window of 10 voiced frames where none exceeds 100000 but 6
        // exceed 50000 fails level one but passes level two, so it triggers.
        int count = vadBeginSize;
        if (tailCache.size() < vadBeginSize) {
            return false;
        }

        // 双阀值
        boolean isStartDefaultLocalThres = false;
        boolean isStartDetectThres = false;

        int total = 0;
        int defalutMinVadCounter = 0;
        int minVadCounter = 0;
        long maxEnergy = 0;
        BufferPacket lastPacket = null;
        Iterator<BufferPacket> iterator = tailCache.descendingIterator();
        while (iterator.hasNext()) {
            BufferPacket next = iterator.next();
            if (next.isVoice) {
                total += 1;
                if (next.energy > defalutMinVadEnergy) {
                    defalutMinVadCounter++;
                }
                if (next.energy > minVadEnergy) {
                    minVadCounter++;
                }

                if (maxEnergy < next.energy) {
                    maxEnergy = next.energy;
                }
            }
            // Stops after exactly vadBeginSize frames. lastPacket is the oldest frame in the
            // window and gets marked isStart.
            if (--count <= 0) {
                lastPacket = next;
                break;
            }
        }
        // 缓存在计数结束前已遍历完，视为触发
        if (lastPacket == null) {
            return true;
        }

        // Level one needs at least 4 voiced frames with any one of them above defalutMinVadEnergy.
        // Level two needs at least 10 voiced frames with more than 5 of them above minVadEnergy.
        if (total >= 4) {
            isStartDefaultLocalThres = defalutMinVadCounter > 0;
        }
        if (total >= 10) {
            isStartDetectThres = minVadCounter > 5;
        }

        boolean flag = isStartDefaultLocalThres || isStartDetectThres;
        // Level two counts only when minVadEnergy is below the default. Otherwise the fixed level
        // alone decides.
        boolean localFlag = minVadEnergy < defalutMinVadEnergy ? flag : isStartDefaultLocalThres;

        if (localFlag) {
            lastPacket.isStart = true;
        }

        return localFlag;
    }

    /**
     *
     * @param tailCache 音频包缓存
     * @return 是否识别触发
     */
    private boolean detectTriggeredByOnlyVoice(ConcurrentLinkedDeque<BufferPacket> tailCache) {
        // Triggers only if every one of the newest vadBeginSize frames is voiced. The first
        // unvoiced frame found aborts the check.
        int count = vadBeginSize;
        if (tailCache.size() < vadBeginSize) return false;

        boolean isStartDefaultLocalThres = true;

        BufferPacket lastPacket = null;
        Iterator<BufferPacket> iterator = tailCache.descendingIterator();
        while (iterator.hasNext()) {
            BufferPacket next = iterator.next();
            if (!next.isVoice) {
                isStartDefaultLocalThres = false;
                break;
            }
            if (--count <= 0) {
                lastPacket = next;
                break;
            }
        }

        boolean flag = isStartDefaultLocalThres;
        boolean localFlag = flag;

        if (localFlag && lastPacket != null) {
            lastPacket.isStart = true;
        }

        return localFlag;
    }

    /**
     *
     * @param tailCache 音频包缓存
     * @return 是否识别触发
     */
    private boolean detectTriggeredBySingleEnergy(ConcurrentLinkedDeque<BufferPacket> tailCache) {
        // Because the walk stops after vadBeginSize frames, total can reach vadBeginSize only if
        // every frame in the window is voiced. Strictly more than half of them must also beat
        // minVadEnergy. With 15 frames, 15/2 is 7, so at least 8 are needed.
        int count = vadBeginSize;
        if (tailCache.size() < vadBeginSize) return false;

        boolean isStartDefaultLocalThres = false;

        int total = 0;
        int minVadCounter = 0;
        BufferPacket lastPacket = null;
        Iterator<BufferPacket> iterator = tailCache.descendingIterator();
        while (iterator.hasNext()) {
            BufferPacket next = iterator.next();
            if (next.isVoice) {
                if (next.energy > minVadEnergy) {
                    minVadCounter++;
                }
                total += 1;
            }
            if (--count <= 0) {
                lastPacket = next;
                break;
            }
        }
        // 缓存在计数结束前已遍历完，视为触发
        if (lastPacket == null) {
            return true;
        }

        if (total >= vadBeginSize) {
            isStartDefaultLocalThres = minVadCounter > (vadBeginSize / 2);
        }

        boolean localFlag = isStartDefaultLocalThres ;

        if (localFlag) {
            lastPacket.isStart = true;
        }

        return localFlag;
    }

    /**
     *
     * @param tailCache 尾部缓存，
     * @return 是否唤醒已无效
     */
    private boolean detectTriggeredInvaild(ConcurrentLinkedDeque<BufferPacket> tailCache) {
        // Ends the segment only if the cache holds at least vadEndSize frames and none of the
        // newest vadEndSize is voiced. setVadEnd keeps maxTailSize equal to vadEndSize so the
        // cache can reach that size.
        if (tailCache.size() < vadEndSize) {
            return false;
        }

        int count = 0;
        boolean ret = true;
        Iterator<BufferPacket> iterator = tailCache.descendingIterator();
        while (iterator.hasNext()) {
            BufferPacket next = iterator.next();
            count++;

            if (count > vadEndSize) {
                break;
            }

            if (next.isVoice) {
                ret = false;
                break;
            }
        }

        return ret;
    }

    private void writeActivityToFileHandle(byte[] data, boolean isVoice) {

        // Counts the whole packets in data so the log counter advances once per packet. This
        // happens only while writeToFile is set.
        int delOneChecksum = data.length / nBytePerPacket;
        for (int i=0;i<delOneChecksum;i++) {
            if (writeToFile && ++handleWroteCount % (16 * 300 / 16) == 0) {
                AiSpeechLogUtil.e(TAG, getKey() + " handle write: " + (handleWroteCount * 16) + "ms" + (enabled ? "" : ", but not enabled"));
            }
        }

        if (fileHandle != null) {
            fileHandle.write(data);
        }

        // The raw file keeps the original bytes. The tagged copy has its first sample replaced by
        // a voice or non-voice marker, but only when data is exactly one packet long. Longer
        // frames go in unmarked.
        short[] shorts = BytesTrans.getInstance().Bytes2Shorts(data);
        if (data.length == nBytePerPacket) {
            Arrays.fill(shorts, 0, 1, isVoice ? VadTag.Begin_CheckPoint.value : VadTag.END.value);
        }
        if (tagFileHandle != null) {
            tagFileHandle.write(BytesTrans.getInstance().Shorts2Bytes(shorts));
        }
    }

    /**
     * Writes only when tag generation is on and a tag file exists. Each tag is a block of
     * nBytePerPacket samples, all set to the tag value.
     */
    private void writeTagToFileHandle(VadTag vadTag) {
        if (shouldGenVadTag && tagFileHandle != null) {
            short[] shortBuf = new short[nBytePerPacket];
            Arrays.fill(shortBuf, vadTag.value);
            tagFileHandle.write(BytesTrans.getInstance().Shorts2Bytes(shortBuf));
        }
    }

    /**
     * Writes the same unmodified bytes to both the raw file and the tag file.
     */
    private void writeToFileHandle(byte[] data) {
        if (writeToFile && ++handleWroteCount % (16 * 300 / 16) == 0) {
            AiSpeechLogUtil.e(TAG, getKey() + " handle write: " + (handleWroteCount * 16) + "ms" + (enabled ? "" : ", but not enabled"));
        }

        if (fileHandle != null) {
            fileHandle.write(data);
        }
        if (tagFileHandle != null) {
            tagFileHandle.write(data);
        }
    }

    @Override
    public String toString() {
        return "AudioChannel{" +
                "name='" + key + '\'' +
                ", sampleRate=" + sampleRate +
                ", speakerType='" + speakerType + '\'' +
                ", recorder='" + recorder + '\'' +
                ", speaker='" + speaker + '\'' +
                ", role='" + role + '\'' +
                ", canHearEcho=" + canHearEcho +
                ", canRecordWhenSpeaking=" + canRecordWhenSpeaking +
                ", srcCode='" + srcCode + '\'' +
                ", dstCode='" + dstCode + '\'' +
                ", paused=" + paused +
                ", enabled=" + enabled +
                ", isStreamMt=" + isStreamMt +
                ", streamMtSection=" + streamMtSection +
                ", writeToFile=" + writeToFile +
                ", customMtTableId=" + customMtTableId +
                ", wroteCount=" + wroteCount +
                ", useAgc=" + useAgc +
                ", agc=" + agc +
                ", gain=" + gain +
                ", nBytePerPacket=" + nBytePerPacket +
                ", maxHeadSize=" + maxHeadSize +
                ", maxTailSize=" + maxTailSize +
                ", vadBeginSize=" + vadBeginSize +
                ", vadEndSize=" + vadEndSize +
                ", minVadEnergy=" + minVadEnergy +
                ", isTriggered=" + isTriggered +
                ", curPickSession=" + curPickSession +
                ", shouldGenVadTag=" + shouldGenVadTag +
                ", vadDetectPattern=" + vadDetectPattern +
                '}';
    }

    public String getKey() {
        return key;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    @Deprecated
    public String getSpeakerType() {
        return speakerType;
    }

    public String getRecorder() {
        return recorder;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getRole() {
        return role;
    }

    public boolean isCanHearEcho() {
        return canHearEcho;
    }

    public boolean isCanRecordWhenSpeaking() {
        return canRecordWhenSpeaking;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public String getDstCode() {
        return dstCode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isWriteToFile() {
        return writeToFile;
    }

    public Object getUserData() {
        return userData;
    }

    public boolean isPlaybackEnabled() {
        return isPlaybackEnabled;
    }

    public boolean isSynthesizeEnabled() {
        return isSynthesizeEnabled;
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * Returns 0 when no segment is active, because onVadEnd clears it.
     */
    public long getCurPickSession() {
        return curPickSession;
    }

    public String getPlayExcludeRole() {
        return playExcludeRole;
    }

    public void pause() {
        AiSpeechLogUtil.d(TAG, getKey() + " 通道暂停");
        paused = true;
    }

    public void resume() {
        AiSpeechLogUtil.d(TAG, getKey() + " 通道恢复");
        paused = false;
    }

    public void disable() {
        AiSpeechLogUtil.d(TAG, getKey() + " 通道禁用");
        enabled = false;
    }

    public void enable() {
        AiSpeechLogUtil.d(TAG, getKey() + " 通道激活");
        enabled = true;
    }

    /**
     * Only flips the flag. No onVadBegin runs, so the head cache is not replayed and the session
     * stays at its previous value, which is 0 after an ended segment. Later frames then flow
     * through onActivity and end detection.
     */
    public void setTriggered() {
        AiSpeechLogUtil.e(TAG, getKey() + " setTriggered vad 识别强制开始");
        isTriggered = true;
    }

    /**
     * Drops both caches with no onVadEnd callback. Cached idle frames that were not yet evicted
     * never reach the files.
     */
    public void setUnTriggered() {
        AiSpeechLogUtil.d(TAG, getKey() + " setUnTriggered vad 识别强制停止");
        isTriggered = false;
        headCache.clear();
        tailCache.clear();
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public void setDstCode(String dstCode) {
        this.dstCode = dstCode;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Deprecated
    public void setSpeakerType(String speakerType) {
        this.speakerType = speakerType;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    /**
     * Also overwrites the deprecated speakerType, so both report the same value.
     */
    public void setSpeaker(String speaker) {
        this.speaker = speaker;
        this.speakerType = speaker;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Reads the current role, so setRole must be called first. Otherwise the excluded role is
     * whatever role held at the time of this call.
     */
    public void setCanHearEcho(boolean canHearEcho) {
        this.canHearEcho = canHearEcho;

        setPlayExcludeRole(canHearEcho ? null : getRole());
    }

    public void setCanRecordWhenSpeaking(boolean canRecordWhenSpeaking) {
        this.canRecordWhenSpeaking = canRecordWhenSpeaking;
    }


    public void setWriteToFile(boolean writeToFile) {
        this.writeToFile = writeToFile;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void setPlaybackEnabled(boolean playbackEnabled) {
        isPlaybackEnabled = playbackEnabled;
    }

    public void setSynthesizeEnabled(boolean synthesizeEnabled) {
        isSynthesizeEnabled = synthesizeEnabled;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPlayExcludeRole(String playExcludeRole) {
        this.playExcludeRole = playExcludeRole;
    }

    public void setOutputStream(AudioVadJni outputStream) {
        this.outputStream = outputStream;
    }

    /**
     * Returns null when the channel was created without the raw recording file.
     */
    public String getAudioPath() {
        return fileHandle != null ? fileHandle.path() : null;
    }

    /**
     * Tags and reports an end with the current session, but leaves isTriggered, curPickSession and
     * the caches unchanged.
     */
    public void forceResetVadState() {
        AiSpeechLogUtil.d(TAG, "forceResetVadState: " + curPickSession);
        writeTagToFileHandle(VadTag.END_FORCE);
        listener.onVadEnd(this, curPickSession);
    }

    /**
     * Same as forceResetVadState, but reports the session the caller passes instead of the current
     * one.
     */
    public void resetVadState(long session) {
        AiSpeechLogUtil.d(TAG, "resetVadState: " + session);
        writeTagToFileHandle(VadTag.END_FORCE);
        listener.onVadEnd(this, session);
    }

    /**
     * Averages the energy of voiced frames in the head cache using integer division, so voiced
     * energies of 300, 400 and 500 give 400. It returns 0 when no frame is voiced, which includes
     * the whole time a segment is active, because onVadBegin drains the head cache.
     */
    public long getAverageEnergy() {
        long averageEnergy = 0;
        int count = 0;
        Iterator<BufferPacket> iterator = headCache.descendingIterator();
        while (iterator.hasNext()) {
            BufferPacket next = iterator.next();
            if (next.isVoice) {
                averageEnergy += next.energy;
                count++;
            }
        }

        if (count > 0) {
            averageEnergy /= count;
        }

        return averageEnergy;
    }

    public void setMinVadEnergy(long minVadEnergy) {
        // Values of 0 or below become 1. This keeps the logged ratio
        // defalutMinVadEnergy/minVadEnergy finite: 50000 logs 2.00, and 1 logs 100000.00.
        if (minVadEnergy <= 0) minVadEnergy = 1;
        AiSpeechLogUtil.d(TAG, String.format(Locale.getDefault(), "%s setMinVadEnergy : %d(%.2f)", getKey(), minVadEnergy, 1.*defalutMinVadEnergy/minVadEnergy));
        this.minVadEnergy = minVadEnergy;

        // These notes reach the text file only when tag generation is on.
        writeAsrTextToFileHandle("\n==========================\n");
        writeAsrTextToFileHandle(String.format(Locale.getDefault(), "参数添加: 16ms幅值绝对值之和: %d(%.2f)\n", minVadEnergy, 1.*defalutMinVadEnergy/minVadEnergy));
        writeAsrTextToFileHandle("==========================\n\n");
    }

    public void setShouldGenVadTag(boolean shouldGenVadTag) {
        this.shouldGenVadTag = shouldGenVadTag;
    }

    public void setVadBegin(int vadBegin) {
        // Capped at maxHeadSize because the begin rules run on the head cache, which never holds
        // more frames than that. A request of 40 becomes 32 with the defaults.
        this.vadBeginSize = Math.min(vadBegin, this.maxHeadSize);
    }

    public void setVadEnd(int vadEnd) {
        // vadEnd is a frame count, and the log converts it at 16 ms per frame. Setting maxTailSize
        // to the same value keeps the tail cache large enough for the end rule.
        AiSpeechLogUtil.d(TAG, String.format(Locale.getDefault(), "%s setVadEnd : %dms", getKey(), (vadEnd * 16)));
        this.maxTailSize = vadEnd;
        this.vadEndSize = vadEnd;
    }

    public void setVadDetectPattern(int vadDetectPattern) {
        this.vadDetectPattern = vadDetectPattern;
    }

    public void setVolumeCacheSize(int volumeCacheSize) {
        this.volumeCacheSize = volumeCacheSize;
    }

    public void setGain(float gain) {
        // Gains are compared after rounding to tenths, so 1.04 and 1.0 both round to 10 and count
        // as unchanged. Because the initial gain is 0, a first call with a gain under 0.05 returns
        // here and creates no AgcProcessor.
        if ((int)(this.gain * 10 + 0.5) - (int)(gain * 10 + 0.5) == 0) {
            AiSpeechLogUtil.d(TAG, "通道["+key+"] gain 值不变不做更新: " + this.gain);
            return;
        }
        if (agc == null) {
            // Created lazily on the first real change. Its frame length is the per-packet sample
            // count that onActivity passes in.
            this.agc = new AgcProcessor(ISpeechConstant.DefaultSampleRate, nBytePerPacket / 2, gain);
        } else {
            this.agc.gain = gain;
        }
        AiSpeechLogUtil.d(TAG, "设置 gain 值: " + gain);
        this.gain = gain;
        // AGC runs unless the rounded gain is exactly 1.0. For example, 0.96 rounds to 10 and
        // turns AGC off, while 1.2 rounds to 12 and turns it on.
        this.useAgc = (int)(this.gain * 10 + 0.5) != 10;
    }

    /**
     * Writes only when tag generation is on and the text file exists. Each write is prefixed with
     * the current date string and encoded with the platform default charset.
     */
    public void writeAsrTextToFileHandle(String text) {
        if (!shouldGenVadTag) return;

        if (textFileHandle != null) {
            String dateTimeFormat = DateUtil.getCurrentDateString();
            textFileHandle.write((dateTimeFormat + text).getBytes());
        }

    }
}
