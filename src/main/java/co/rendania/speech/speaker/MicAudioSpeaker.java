package co.rendania.speech.speaker;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import co.rendania.speech.ISpeechConstant;
import co.rendania.speech.utils.AiSpeechLogUtil;

/**
 * Plays 16 kHz 16-bit mono PCM on the media stream. It blocks the consumer thread until the write
 * finishes or the task is stopped.
 */
public class MicAudioSpeaker extends AudioSpeakerBase {
    private static final String TAG = "MicAudioSpeaker";
    /**
     * Set only while doPlay runs, so stopWorker can tell whether the id belongs to the task
     * playing now.
     */
    private Task<Long> curTask = null;

    public MicAudioSpeaker(String type, Context context) {
        super(ISpeechConstant.SPEAKER.PHONE.toString(), type, context);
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
        AiSpeechLogUtil.e(TAG, "Music MicSpeaker播放数据长度: " + audio.length + " 机型：" + Build.MODEL.toLowerCase());

        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        AiSpeechLogUtil.e(TAG, "doPlay: mode: " + audioManager.getMode() +
                    " isSpeakerphoneOn: " + audioManager.isSpeakerphoneOn() +
                    " isBluetoothScoOn: " + audioManager.isBluetoothScoOn() +
                    " isBluetoothA2dpOn:" + audioManager.isBluetoothA2dpOn());

        AudioTrack audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                                .build())
                    .setAudioFormat(new AudioFormat.Builder()
                                .setSampleRate(16000)
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                                .build())
                    .setBufferSizeInBytes(AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT))
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .build();
        audioTrack.play();
        // 等待这个任务播放结束
        synchronized (lock) {
            try {
                // Writing on another thread leaves this one free to wait on lock, so stop and
                // stopWorker can wake it early. Started while holding lock, its notify can't come
                // before the wait.
                new Thread(() -> writeAndNotify(audioTrack, audio)).start();
                AiSpeechLogUtil.d(TAG, "doPlay:  lock.wait()");
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        audioTrack.stop();
        audioTrack.release();
        AiSpeechLogUtil.e(TAG, "Music 播放完成");
        if (listener != null) {
            task.moduleName = this.name;
            task.speakerType = this.type;
            listener.onSpeakEnd(task);
        }
        curTask = null;
    }

    private void writeAndNotify(AudioTrack audioTrack, byte[] audio) {
        // In stream mode this blocks until the whole array is queued. doPlay wakes at that point,
        // not when the last sample is heard.
        audioTrack.write(audio, 0, audio.length);
        synchronized (lock) {
                lock.notify();
        }
    }

    @Override
    public void stopWorker(long id) {
        super.stopWorker(id);

        // Only the task playing now needs a wake-up; the base method already marked the queued
        // ones.
        if (curTask != null && curTask.id == id) {
            synchronized (lock) {
                lock.notify();
            }
            AiSpeechLogUtil.d(TAG, "stopWorker: 停止播放任务(当前) " + id);
        }
    }
}
