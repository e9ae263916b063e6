package co.rendania.speech.save;

import android.content.Context;

import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.BytesTrans;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Saves a recording's source audio (what the microphones heard) and target audio (what the
 * channels got) to "<filePath>-source.pcm" and "<filePath>-target.pcm", and shows the target audio
 * in a wave view.
 */
public class RecordClient {
    private static final String TAG = "RecordClient";
    public static final int AUDIO_TYPE_SOURCE = 0;
    public static final int AUDIO_TYPE_TARGET = 1;
    private static final String[] KEYS = {"source", "target"};
    private static RecordClient instance;

    private final HashMap<String, String> paths = new HashMap<>();
    private final FileOutputStream[] files = new FileOutputStream[KEYS.length];
    private RecordWaveTextureView waveView;

    public static synchronized RecordClient getInstance() {
        if (instance == null) {
            instance = new RecordClient();
        }
        return instance;
    }

    /**
     * overFlowTimes: how many times full scale the target audio may reach (summed microphones); the
     * wave view scales it down by that much. writeFile false only shows the wave.
     */
    public synchronized void start(Context context, String filePath, int overFlowTimes, boolean writeFile) {
        stop();
        paths.clear();
        waveView = new RecordWaveTextureView(context);
        waveView.setScale(Math.max(1, overFlowTimes));
        if (!writeFile) {
            return;
        }
        for (int i = 0; i < KEYS.length; i++) {
            String path = filePath + "-" + KEYS[i] + ".pcm";
            try {
                File f = new File(path);
                if (f.getParentFile() != null) {
                    f.getParentFile().mkdirs();
                }
                files[i] = new FileOutputStream(f);
                paths.put(KEYS[i], path);
            } catch (IOException e) {
                AiSpeechLogUtil.e(TAG, "open " + path + " 失败", e);
            }
        }
    }

    public synchronized void insert(byte[] data, int type) {
        if (type < 0 || type >= KEYS.length) {
            return;
        }
        if (files[type] != null) {
            try {
                files[type].write(data);
            } catch (IOException e) {
                AiSpeechLogUtil.e(TAG, "write 失败", e);
            }
        }
        if (type == AUDIO_TYPE_TARGET && waveView != null) {
            waveView.show(BytesTrans.getInstance().Bytes2Shorts(data));
        }
    }

    public synchronized void stop() {
        for (int i = 0; i < files.length; i++) {
            if (files[i] != null) {
                try {
                    files[i].close();
                } catch (IOException e) {
                    AiSpeechLogUtil.e(TAG, "close 失败", e);
                }
                files[i] = null;
            }
        }
    }

    /**
     * The file of "source" or "target" of the last recording, or null.
     */
    public synchronized String getRecordFilePath(String key) {
        return paths.get(key);
    }

    public synchronized RecordWaveTextureView getWaveView() {
        return waveView;
    }
}
