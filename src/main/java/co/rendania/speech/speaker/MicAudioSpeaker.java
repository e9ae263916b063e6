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
 * Plays 16 kHz 16-bit mono PCM on the media stream. It blocks the consumer thread until the audio
 * has played or the task is stopped.
 */
public class MicAudioSpeaker extends AudioSpeakerBase {
    private static final String TAG = "MicAudioSpeaker";
    /**
     * Set only while doPlay runs, so stopWorker can tell whether the id belongs to the task
     * playing now.
     */
    private Task<Long> curTask = null;
    /**
     * Bytes the writer thread queued, set under lock when it ends; -1 while it is still writing.
     */
    private int writtenBytes = -1;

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
        Thread writer = new Thread(() -> writeAndNotify(audioTrack, audio));
        int written;
        // 等待这个任务播放结束
        synchronized (lock) {
            writtenBytes = -1;
            try {
                // Writing on another thread leaves this one free to wait on lock, so stop and
                // stopWorker can wake it early. Started while holding lock, its notify can't come
                // before the wait.
                writer.start();
                AiSpeechLogUtil.d(TAG, "doPlay:  lock.wait()");
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            written = writtenBytes;
        }
        if (written < 0) {
            // Stopped early: let a pending write return so the writer ends before release.
            audioTrack.pause();
            audioTrack.flush();
        }
        try {
            writer.join();
            // In stream mode the queued tail still plays after stop (audio shorter than the track's
            // start level only starts then), so release waits as long as the tail lasts.
            int tailFrames = written / 2 - audioTrack.getPlaybackHeadPosition();
            audioTrack.stop();
            if (written > 0 && tailFrames > 0) {
                Thread.sleep(tailFrames * 1000L / 16000);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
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
        // Writes in chunks no larger than the track buffer, so once doPlay pauses and flushes the
        // track the pending write returns and the loop ends. doPlay wakes when all data is queued
        // and then waits for the last sample to be heard.
        int chunk = audioTrack.getBufferSizeInFrames() * 2;
        int offset = 0;
        while (offset < audio.length && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            int n = audioTrack.write(audio, offset, Math.min(chunk, audio.length - offset));
            if (n <= 0) {
                break;
            }
            offset += n;
        }
        synchronized (lock) {
                writtenBytes = offset;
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
