package co.rendania.speech;

import android.content.Context;

import co.rendania.speech.speaker.AudioSpeakerBase;
import co.rendania.speech.speaker.BleAudioSpeaker;
import co.rendania.speech.speaker.MicAudioSpeaker;
import co.rendania.speech.speaker.T1PhoneAudioSpeaker;
import co.rendania.speech.utils.AiSpeechLogUtil;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * 播放管理器: hands PLAY tasks to the speaker that request.module names (an
 * ISpeechConstant.SPEAKER name) and reports their start and end.
 */
public class SpeakManager {
    private static final String TAG = "SpeakManager";
    private static SpeakManager instance;
    private final ConcurrentHashMap<String, AudioSpeakerBase> speakers = new ConcurrentHashMap<>();

    /**
     * What a queued speaker task carries in userData: the PLAY task and its two callbacks.
     */
    private static class Pending {
        final SpeechTask<byte[], Object> task;
        final Function<SpeechTask<byte[], Object>, Object> startCb;
        final Function<SpeechTask<byte[], Object>, Object> endCb;

        Pending(SpeechTask<byte[], Object> task, Function<SpeechTask<byte[], Object>, Object> startCb, Function<SpeechTask<byte[], Object>, Object> endCb) {
            this.task = task;
            this.startCb = startCb;
            this.endCb = endCb;
        }
    }

    private final AudioSpeakerBase.Listener speakerListener = new AudioSpeakerBase.Listener() {
        @Override
        public void onSpeakStart(AudioSpeakerBase.Task<Long> task) {
            Pending p = (Pending) task.userData;
            if (p.startCb != null) {
                p.startCb.apply(p.task);
            }
        }

        @Override
        public void onSpeakEnd(AudioSpeakerBase.Task<Long> task) {
            Pending p = (Pending) task.userData;
            if (p.endCb != null) {
                p.endCb.apply(p.task);
            }
        }
    };

    public static synchronized SpeakManager shareInstance() {
        if (instance == null) {
            instance = new SpeakManager();
        }
        return instance;
    }

    /**
     * Creates each speaker once; later calls keep the speakers (and their play threads) there are.
     * The headset plays through the media stream like the phone, which the system routes to it.
     */
    public void createSpeakers(Context context) {
        add(ISpeechConstant.SPEAKER.PHONE.toString(), () -> new MicAudioSpeaker(ISpeechConstant.SPEAKER.PHONE.toString(), context));
        add(ISpeechConstant.SPEAKER.HEADSET.toString(), () -> new MicAudioSpeaker(ISpeechConstant.SPEAKER.HEADSET.toString(), context));
        add(ISpeechConstant.SPEAKER.T1PHONE.toString(), () -> new T1PhoneAudioSpeaker(ISpeechConstant.SPEAKER.T1PHONE.toString(), context));
        add(ISpeechConstant.SPEAKER.BLE.toString(), () -> new BleAudioSpeaker(ISpeechConstant.SPEAKER.BLE.toString(), context));
    }

    private void add(String type, java.util.function.Supplier<AudioSpeakerBase> create) {
        speakers.computeIfAbsent(type, t -> {
            AudioSpeakerBase speaker = create.get();
            speaker.setListener(speakerListener);
            return speaker;
        });
    }

    /**
     * Queues the task's PCM on its speaker. A task without sound or for an unknown speaker is
     * dropped: an empty sound would end the speaker's play thread.
     */
    public void play(SpeechTask<byte[], Object> task, Function<SpeechTask<byte[], Object>, Object> startCb, Function<SpeechTask<byte[], Object>, Object> endCb) {
        AudioSpeakerBase speaker = task.request.module != null ? speakers.get(task.request.module) : null;
        if (speaker == null || task.request.data == null || task.request.data.length == 0) {
            AiSpeechLogUtil.e(TAG, "play: 无法播放 " + task.chkey + " " + task.session + " speaker: " + task.request.module);
            return;
        }
        AudioSpeakerBase.Task<Long> t = new AudioSpeakerBase.Task<>(task.chkey, task.session, task.request.data, task.request.extDevice);
        t.userData = new Pending(task, startCb, endCb);
        speaker.play(t);
    }

    /**
     * Stops every speaker; the speakers stay for the next session.
     */
    public void reset() {
        stop();
    }

    public void stop() {
        for (AudioSpeakerBase speaker : speakers.values()) {
            speaker.stop();
        }
    }

    public void stopWorker(long id) {
        for (AudioSpeakerBase speaker : speakers.values()) {
            speaker.stopWorker(id);
        }
    }

    public void stopWorker(String speakerType, long id) {
        AudioSpeakerBase speaker = speakerType != null ? speakers.get(speakerType) : null;
        if (speaker != null) {
            speaker.stopWorker(id);
        }
    }
}
