package co.rendania.speech.recorder;

import android.content.Context;
import android.media.AudioFormat;

import co.rendania.speech.AiSpeechManager;
import co.rendania.speech.AudioRecordOptions;
import co.rendania.speech.ISpeechConstant;
import co.rendania.speech.RecordManager;
import co.rendania.speech.ServiceQualityResult;
import co.rendania.speech.TestRecorder;
import co.rendania.speech.utils.BytesTrans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 录音器基类: a recorder reads audio from its device and hands it, per bound channel key, to its
 * Listener (AiSpeechManager.startRecorder passes it on to the channels). start(options) takes the
 * options all recorders share; subclasses then start their device.
 */
public abstract class AudioRecorderBase {
    public static final int defaultSampleRateInHz = (int) ISpeechConstant.DefaultSampleRate;
    public static final int defaultAudioSource = ISpeechConstant.DefaultAudioSource;
    public static final int defaultAudioFormat = ISpeechConstant.DefaultAudioFormat;
    public static final int StereoChannel = AudioFormat.CHANNEL_IN_STEREO;

    protected String name;
    protected Context context;
    protected volatile boolean isWorking = false;
    protected volatile boolean paused = false;
    /**
     * While muted, the channels get packets of the mute tag instead of the recorded audio.
     */
    protected volatile boolean isMute = false;
    protected boolean writeToFile = false;
    protected boolean useGCC = false;
    /**
     * While false, the recorder is muted as long as a speaker plays (doSpeakStart to doSpeakEnd).
     */
    protected boolean canRecordWhenSpeaking = true;
    private volatile boolean speaking = false;
    /**
     * Reads dropped at the start of each recording; set by setDropSampleCount.
     */
    protected int dropSampleCount = 0;
    /**
     * Reads of the current recording, counted by subclasses.
     */
    protected int writed_count = 0;
    /**
     * Keys of the channels this recorder feeds, in the order they were added.
     */
    protected final List<String> audioChannel = new ArrayList<>();
    protected Listener listener;

    private final HashMap<String, TestRecorder> channelFiles = new HashMap<>();
    private TestRecorder vadFile;
    private String vadKey;

    public interface Listener {
        /**
         * One packet for channel key. needVad: the channel's VAD decides; otherwise isVoice is the
         * recorder's own decision.
         */
        void onRecording(String key, int channel, short[] data, boolean needVad, Boolean isVoice);

        void onError(String reason);

        void onSuccess();
    }

    public AudioRecorderBase(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isWorking() {
        return isWorking;
    }

    /**
     * Reads recordWriteToFile and canRecordWhenSpeaking (AudioRecordOptions) and sets the drop
     * count; subclasses call it before they start their device.
     */
    public void start(Map<String, Object> options) {
        if (options != null) {
            if (options.containsKey(AudioRecordOptions.WRITE_TO_FILE)) {
                writeToFile = (Boolean) options.get(AudioRecordOptions.WRITE_TO_FILE);
            }
            if (options.containsKey(AudioRecordOptions.CAN_RECORD_WHEN_SPEAKING)) {
                canRecordWhenSpeaking = (Boolean) options.get(AudioRecordOptions.CAN_RECORD_WHEN_SPEAKING);
            }
        }
        if (!isWorking) {
            writed_count = 0;
            setDropSampleCount();
        }
    }

    public void stop() {
        isWorking = false;
        closeFiles();
    }

    /**
     * Stops like stop, but subclasses keep their channels.
     */
    public void stop2() {
        isWorking = false;
        closeFiles();
    }

    private void closeFiles() {
        synchronized (channelFiles) {
            for (TestRecorder f : channelFiles.values()) {
                f.close();
            }
            channelFiles.clear();
        }
    }

    public void setOptions(HashMap<String, Object> options) {
    }

    /**
     * Adds a channel to AiSpeechManager from its options and binds it to this recorder.
     */
    public void addChannel(Map<String, Object> options) {
        String chKey = AiSpeechManager.shareInstance().addChannel(options);
        if (chKey != null) {
            addChannel2(chKey);
        }
    }

    public void addChannel2(String chKey) {
        synchronized (audioChannel) {
            if (!audioChannel.contains(chKey)) {
                audioChannel.add(chKey);
            }
        }
    }

    public void removeAllChannel() {
        synchronized (audioChannel) {
            audioChannel.clear();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setIsMute(boolean isMute) {
        this.isMute = isMute;
    }

    public void doSpeakStart() {
        speaking = true;
    }

    public void doSpeakEnd() {
        speaking = false;
    }

    /**
     * Opens a file for the voiced audio of channel key (while writeToFile is on); saveVadData
     * appends to it until stopSaveVadData.
     */
    public synchronized void openSaveVadData(String key) {
        stopSaveVadData();
        if (writeToFile) {
            vadKey = key;
            vadFile = new TestRecorder(context, "TK_Record", null, name + "-" + key + "-vad", true);
        }
    }

    public synchronized void saveVadData(String key, byte[] data) {
        if (vadFile != null && key.equals(vadKey)) {
            vadFile.write(data);
        }
    }

    public synchronized void stopSaveVadData() {
        if (vadFile != null) {
            vadFile.close();
            vadFile = null;
            vadKey = null;
        }
    }

    /**
     * Sets dropSampleCount for the recording about to start.
     */
    public abstract void setDropSampleCount();

    public void reportService(ServiceQualityResult sq) {
        RecordManager.ServiceQualityListener l = RecordManager.shareInstance().sqListener;
        if (l != null) {
            l.onServiceQualityEvent(sq);
        }
    }

    /**
     * Sends the same packet to every bound channel.
     */
    public void sendChannel(byte[] buffer) {
        short[] shorts = BytesTrans.getInstance().Bytes2Shorts(buffer);
        synchronized (audioChannel) {
            for (String key : audioChannel) {
                writeAudioToChannel(key, Arrays.copyOf(shorts, shorts.length));
            }
        }
    }

    public void writeAudioToChannel(String key, short[] data) {
        deliver(key, 0, data, true, null);
    }

    public void writeAudioToChannel(String key, int channel, byte[] data) {
        deliver(key, channel, BytesTrans.getInstance().Bytes2Shorts(data), true, null);
    }

    public void writeAudioToChannel(String key, int channel, byte[] data, boolean isVoice) {
        deliver(key, channel, BytesTrans.getInstance().Bytes2Shorts(data), false, isVoice);
    }

    /**
     * Appends the recorder's own audio for channel key to "<name>-<key>-record" (while
     * writeToFile is on).
     */
    public void writeFileHandleToChannel(String key, byte[] data) {
        if (!writeToFile) {
            return;
        }
        synchronized (channelFiles) {
            TestRecorder f = channelFiles.get(key);
            if (f == null) {
                f = new TestRecorder(context, "TK_Record", null, name + "-" + key + "-record", true);
                channelFiles.put(key, f);
            }
            f.write(data);
        }
    }

    private void deliver(String key, int channel, short[] data, boolean needVad, Boolean isVoice) {
        Listener l = listener;
        if (l == null) {
            return;
        }
        if (isMute || (speaking && !canRecordWhenSpeaking)) {
            Arrays.fill(data, ISpeechConstant.AudioTagMute);
            if (!needVad) {
                isVoice = false;
            }
        }
        l.onRecording(key, channel, data, needVad, isVoice);
    }
}
