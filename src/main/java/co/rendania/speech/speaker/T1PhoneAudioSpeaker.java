/*
 * Plays a task's 16 kHz mono PCM through an AudioTrack on the speakerphone, as stereo with the
 * sound on one side only. If HeadsetSco's invaild flag is false, it uses the voice-call stream and
 * pauses Bluetooth SCO for the duration. endPlay restarts SCO, turns the speakerphone off and
 * reports the end. Audio shorter than the minimum buffer is written, stopped and timed with a
 * sleep. Longer audio is written from a separate thread while doPlay waits on the shared lock,
 * which is woken by the end marker, by stopWorker for the current task, or by stop().
 */
package co.rendania.speech.speaker;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import co.rendania.speech.ISpeechConstant;
import co.rendania.speech.recorder.HeadsetSco;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.BytesTrans;

public class T1PhoneAudioSpeaker extends AudioSpeakerBase {
    private static final String TAG = "T1PhoneAudioSpeaker";
    /**
     * Lets stopWorker tell whether the id it is given belongs to the task now playing.
     */
    private Task<Long> curTask = null;

    public T1PhoneAudioSpeaker(String type, Context context) {
        super(ISpeechConstant.SPEAKER.T1PHONE.toString(), type, context);
    }

    @Override
    public void doPlay(Task<Long> task) {
        curTask = task;
        if (listener != null) {
            task.moduleName = this.name;
            task.speakerType = this.type;
            listener.onSpeakStart(task);
        }
        byte[] audio = task.sound;
        Object ext = task.extData;
        AiSpeechLogUtil.e(TAG, "Music 播放数据长度: " + audio.length);

        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        int streamType = AudioManager.STREAM_MUSIC;
        boolean restartWhenDone = false;
        // The field name is used as it stands. restartWhenDone records whether SCO was paused, so
        // that only then does endPlay restart it.
        boolean invalid = HeadsetSco.shareInstance().invaild;
        if (!invalid) {
            streamType = AudioManager.STREAM_VOICE_CALL;
            HeadsetSco.shareInstance().pauseBluetoothSco(context);
            restartWhenDone = true;
        }

        // endPlay always switches this back off, including on the early-return path.
        audioManager.setSpeakerphoneOn(true);
        AiSpeechLogUtil.e(TAG, "doPlay: mode: " + audioManager.getMode() +
                    " isSpeakerphoneOn: " + audioManager.isSpeakerphoneOn() +
                    " isBluetoothScoOn: " + audioManager.isBluetoothScoOn() +
                    " isBluetoothA2dpOn:" + audioManager.isBluetoothA2dpOn());


        // 哪一路声道
        boolean rightSide = !"Self".equals(ext);
        // Only an extData equal to "Self" selects the left side (lv 1, rv
        // 0). Any other extData, null included, plays on the right.
        float lv = rightSide ? 0 : 1;
        float rv = rightSide ? 1 : 0;
        int sampleRate = 16000;

        // This size is in bytes for stereo 16-bit, so each frame is 4 bytes.
        int min = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack audioTrack = new AudioTrack(streamType, sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, min,
                    AudioTrack.MODE_STREAM);
        // Released, then ended the same way as a finished play.
        if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {    // AudioTrack 未能初始化时直接返回
            // Released, then ended the same way as a finished play.
            audioTrack.release();
            endPlay(task, audioManager, restartWhenDone);
            return;
        }

        // Each mono sample is 2 bytes and becomes one stereo frame, so frames equal audio.length /
        // 2. For example, 32000 bytes give 16000 frames, and the marker falls at one second.
        int notifyPos = audio.length / 2;
        // Audio shorter than one minimum buffer is written without the marker; it starts playing
        // only at stop, so doPlay stops the track and waits as long as the audio lasts.
        if (min > audio.length) {
            audioTrack.play();
            short[] lrShorts = toStereo(audio, lv, rv);
            audioTrack.write(lrShorts, 0, lrShorts.length);
            audioTrack.stop();
            try {
                // Sleeps for the audio's own length. For example, 8000 bytes are 4000 frames,
                // which lasts 250 ms at 16 kHz.
                Thread.sleep(notifyPos * 1000L / sampleRate);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // The marker sits on the last frame, so it fires when playback reaches the end of the
            // audio.
            audioTrack.setNotificationMarkerPosition(notifyPos);
            audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                        @Override
                        public void onMarkerReached(AudioTrack track) {
                            AiSpeechLogUtil.e(TAG, "onMarkerReached 播放完成");
                            // Runs on the track's callback thread and wakes doPlay waiting below.
                            synchronized (lock) {
                                lock.notify();
                            }
                        }

                        @Override
                        public void onPeriodicNotification(AudioTrack track) {
                            AiSpeechLogUtil.e(TAG, "onMarkerReached 播放中" + track.getPositionNotificationPeriod());
                        }
                    });
            audioTrack.play();
            // Writing in MODE_STREAM blocks until the data is queued, so it runs on its own thread
            // while this one waits on lock.
            new Thread(() -> {
                    if (true) {
                        // 适配左右两声道
                        short[] lrShorts = toStereo(audio, lv, rv);
                        audioTrack.write(lrShorts, 0, lrShorts.length);
                    } else {
                        audioTrack.write(audio, 0, audio.length);
                    }
            }).start();

            // 等待这个任务播放结束
            synchronized (lock) {
                try {
                        // Woken by onMarkerReached, by stopWorker for this task, or by stop().
                        lock.wait();
                } catch (InterruptedException e) {
                        e.printStackTrace();
                }
            }
        }

        // Runs on both paths. On an early wake it ends playback before the marker is reached.
        audioTrack.stop();
        audioTrack.release();
        AiSpeechLogUtil.e(TAG, "Music 播放完成");
        endPlay(task, audioManager, restartWhenDone);
    }

    /**
     * Interleaves left and right samples. With gains of 1 and 0, sample 1000 becomes the pair
     * (1000, 0), so one side stays silent and the output is twice the length of the input.
     */
    private static short[] toStereo(byte[] audio, float lv, float rv) {
        short[] shorts = BytesTrans.getInstance().Bytes2Shorts(audio);
        short[] lrShorts = new short[shorts.length * 2];
        for (int i = 0; i < shorts.length; i++) {
            lrShorts[i * 2] = (short) (shorts[i] * lv);
            lrShorts[i * 2 + 1] = (short) (shorts[i] * rv);
        }
        return lrShorts;
    }

    /**
     * Shared by the normal path and the failed-initialization path, so the listener gets
     * onSpeakEnd either way.
     */
    private void endPlay(Task<Long> task, AudioManager audioManager, boolean restartWhenDone) {
        audioManager.setSpeakerphoneOn(false);
        if (restartWhenDone) {
            HeadsetSco.shareInstance().restartBluetoothSco(context, null);
        }

        if (listener != null) {
            task.moduleName = this.name;
            task.speakerType = this.type;
            listener.onSpeakEnd(task);
        }
        curTask = null;
    }

    @Override
    public void stopWorker(long id) {
        super.stopWorker(id);

        // The superclass only flags queued tasks, so waking lock here ends the task that is
        // currently playing.
        if (curTask != null && curTask.id == id) {
            synchronized (lock) {
                lock.notify();
            }
            AiSpeechLogUtil.d(TAG, "stopWorker: 停止播放任务(当前) " + id);
        }
    }
}
