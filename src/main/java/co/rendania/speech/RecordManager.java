/*
 * Keeps a name-keyed set of audio recorders and forwards control calls either to one named
 * recorder or to all of them. Most per-name methods do nothing when the name is not registered,
 * while pauseRecorder and resumeRecorder need a registered name. setContext installs the phone and
 * headset recorders, and start2 or the deprecated start begins capture and attaches the listener
 * that receives audio. Channel helpers go through AiSpeechManager, and record file paths and the
 * wave view come from RecordClient.
 */
package co.rendania.speech;

import android.content.Context;

import co.rendania.speech.recorder.AudioRecorderBase;
import co.rendania.speech.recorder.HeadsetRecorder;
import co.rendania.speech.recorder.MicAudioRecorder;
import co.rendania.speech.save.RecordClient;
import co.rendania.speech.save.RecordWaveTextureView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 录音管理器
 */
public class RecordManager {
    private static final String TAG = "RecordManager";
    private static RecordManager instance = null;
    /**
     * Recorders keyed by their getName(); adding one with an existing name replaces it.
     */
    private HashMap<String, AudioRecorderBase> recorderMap = new HashMap<>();
    /**
     * Public, and only stored by setSqListener; nothing in this class calls it.
     */
    public ServiceQualityListener sqListener = null;

    public interface ServiceQualityListener {
        void onServiceQualityEvent(ServiceQualityResult sq);
    }

    public void setSqListener(ServiceQualityListener listener) {
        sqListener = listener;
    }

    public static RecordManager shareInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    public List<String> getSupportRecorders() {
        Set<String> keys = recorderMap.keySet();
        // Returns a copy of the names, so the caller's list does not change with later additions.
        return new ArrayList<>(keys);
    }

    public boolean isExist(String key) {
        return recorderMap.containsKey(key);
    }

    // 设置录音机参数
    public void setOptions(String key, HashMap<String, Object> params) {
        if (recorderMap.containsKey(key)) {
            recorderMap.get(key).setOptions(params);
        }
    }

    public void addRecorder(AudioRecorderBase recorder) {
        recorderMap.put(recorder.getName(), recorder);
    }

    @Deprecated
    public void addChannel(String key, HashMap<String, Object> params) {
        if (recorderMap.containsKey(key)) {
            String t = AiSpeechManager.shareInstance().addChannel(params);
            addChannel2(key, t);
        }
    }

    @Deprecated
    public void addChannel2(String key, String chKey) {
        if (recorderMap.containsKey(key)) {
            recorderMap.get(key).addChannel2(chKey);
        }
    }

    @Deprecated
    public void setChannel(String key, HashMap<String, Object> params) {
        if (recorderMap.containsKey(key)) {
            AiSpeechManager.shareInstance().updateChannel(params);
        }
    }

    @Deprecated
    public void start(String recorderName, HashMap<String, Object> reqParams) {
        if (recorderMap.containsKey(recorderName)) {
            recorderMap.get(recorderName).start(reqParams);
        }

        if (recorderMap.containsKey(recorderName)) {
            recorderMap.get(recorderName).setListener(new AudioRecorderBase.Listener() {
                @Override
                public void onRecording(String recorderName, int recorderType, short[] data, boolean useVad, Boolean isStart) {
                    if (useVad) {
                        AiSpeechManager.shareInstance().writeAudioToChannel(recorderName, data);
                    } else {
                        AiSpeechManager.shareInstance().writeAudioToChannel(recorderName, data, isStart);
                    }
                }

                @Override
                public void onError(String recorderName) {

                }

                @Override
                public void onSuccess() {

                }

            });
        }
    }

    /**
     * Same start-then-listener order as start, with the caller's listener in place of the built-in
     * routing to AiSpeechManager.
     */
    public void start2(String recorderName, Map<String, Object> reqParams, AudioRecorderBase.Listener listener) {
        if (recorderMap.containsKey(recorderName)) {
            recorderMap.get(recorderName).start(reqParams);
            recorderMap.get(recorderName).setListener(listener);
        }
    }

    public void setListener(String recorderName, AudioRecorderBase.Listener listener) {
        if (recorderMap.containsKey(recorderName)) {
            recorderMap.get(recorderName).setListener(listener);
        }
    }

    @Deprecated
    public void stop(String recorderName) {
        if (recorderMap.containsKey(recorderName)) {
            recorderMap.get(recorderName).stop();
        }
    }

    public void stop2(String recorderName) {
        if (recorderMap.containsKey(recorderName)) {
            recorderMap.get(recorderName).stop2();
        }
    }

    @Deprecated
    public void stop() {
        // Only recorders that report isWorking are stopped.
        for (AudioRecorderBase audioRecorder: recorderMap.values()) {
            if (audioRecorder.isWorking()) {
                audioRecorder.stop();
            }
        }
    }


    public void stop2() {
        for (AudioRecorderBase audioRecorder: recorderMap.values()) {
            if (audioRecorder.isWorking()) {
                audioRecorder.stop2();
            }
        }
    }

    /**
     * Removes the recorder's channels without stopping it.
     */
    public void clear(String recorderName) {
        if (recorderMap.containsKey(recorderName)) {
            recorderMap.get(recorderName).removeAllChannel();
        }
    }

    public void clear() {
        Set<String> rNames = recorderMap.keySet();
        for (String rName: rNames) {
            recorderMap.get(rName).removeAllChannel();
        }
    }

    /**
     * Adds the phone-mic and headset recorders unless recorders under those names already exist,
     * so repeated calls keep the first instances.
     */
    public void setContext(Context context) {
        if (!recorderMap.containsKey(ISpeechConstant.RECORDER.PHONE.toString())) {
            addRecorder(new MicAudioRecorder(context));
        }

        if (!recorderMap.containsKey(ISpeechConstant.RECORDER.HEADSET.toString())) {
            addRecorder(new HeadsetRecorder(context));
        }
    }

    public String getRecordFilePath(String key) {
        return RecordClient.getInstance().getRecordFilePath(key);
    }

    public RecordWaveTextureView getWaveView() {
        return RecordClient.getInstance().getWaveView();
    }

    /**
     * Sent to every registered recorder, whichever one is capturing.
     */
    public void openSaveVadData(String key) {
        Set<String> rNames = recorderMap.keySet();
        for (String rName: rNames) {
            recorderMap.get(rName).openSaveVadData(key);
        }
    }

    public void saveVadData(String recordKey, byte[] data) {
        Set<String> rNames = recorderMap.keySet();
        for (String rName: rNames) {
            recorderMap.get(rName).saveVadData(recordKey, data);
        }
    }

    public void stopSaveVadData() {
        Set<String> rNames = recorderMap.keySet();
        for (String rName: rNames) {
            recorderMap.get(rName).stopSaveVadData();
        }
    }

    /**
     * Unlike the other per-name methods there is no containsKey check, so an unregistered key
     * throws NullPointerException.
     */
    public void pauseRecorder(String key) { recorderMap.get(key).setPaused(true); }

    public void resumeRecorder(String key) { recorderMap.get(key).setPaused(false); }

    /**
     * Speech start and end notifications go to all recorders, working or not.
     */
    public void doSpeakStart() {
        for (AudioRecorderBase audioRecorder: recorderMap.values()) {
            audioRecorder.doSpeakStart();
        }
    }

    public void doSpeakEnd() {
        for (AudioRecorderBase audioRecorder: recorderMap.values()) {
            audioRecorder.doSpeakEnd();
        }
    }

    /**
     * Mutes every registered recorder; unmuteAllRecorder reverses this for all of them.
     */
    public void muteAllRecorder() {
        for (AudioRecorderBase audioRecorder: recorderMap.values()) {
            audioRecorder.setIsMute(true);
        }
    }

    public void unmuteAllRecorder() {
        for (AudioRecorderBase audioRecorder: recorderMap.values()) {
            audioRecorder.setIsMute(false);
        }
    }
}
