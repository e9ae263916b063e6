package co.rendania.speech.recorder;

import android.content.Context;
import android.media.MediaRecorder;

import co.rendania.speech.ISpeechConstant;

import java.util.Map;

/**
 * Records a Bluetooth headset's microphone: opens the SCO link, then records like the phone
 * microphone from the voice-communication source, which the system routes to SCO.
 */
public class HeadsetRecorder extends MicAudioRecorder {

    public HeadsetRecorder(Context context) {
        super(context, ISpeechConstant.RECORDER.HEADSET.toString());
        audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    }

    @Override
    public void start(Map<String, Object> params) {
        if (!isWorking) {
            HeadsetSco.shareInstance().restartBluetoothSco(context, null);
        }
        super.start(params);
    }

    @Override
    public void stop() {
        super.stop();
        HeadsetSco.shareInstance().pauseBluetoothSco(context);
    }

    @Override
    public void stop2() {
        super.stop2();
        HeadsetSco.shareInstance().pauseBluetoothSco(context);
    }
}
