/*
 * Posts a low-importance notification and goes foreground with the media-projection type, then, on
 * Android 10 and later, turns the consent in the start intent into a MediaProjection and records
 * other apps' media, game and unknown-usage playback as 16 kHz mono 16-bit PCM. A worker thread
 * reads packets and hands each to a RecordingListener under the Self role's key until onDestroy
 * clears the capturing flag and releases the recorder and projection.
 */
package co.rendania.module_translate.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import co.rendania.module_translate.ui.vm.RecordingListener
import co.rendania.speech.AudioChannel
import com.rendania.upup.base.utils.logE
import kotlin.concurrent.thread

/**
 * Foreground service of the float translate page's device-audio mode: with the screen-capture
 * consent it gets (extras resultCode and resultData) it records what other apps play (Android 10
 * and later) and writes it into the page's speech channel.
 */
class AudioRecordService : Service() {

    private var projection: MediaProjection? = null
    private var record: AudioRecord? = null

    /**
     * Volatile because onDestroy clears it on the main thread while the reader thread polls it in
     * its loop condition.
     */
    @Volatile
    private var capturing = false

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW))
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(CHANNEL_ID)
            .build()
        // Playback capture and the media-projection foreground type both need Android 10 (API 29),
        // so nothing is captured below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Going foreground with this type comes before startCapture, because
            // getMediaProjection needs such a running foreground service on newer Android
            // versions.
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
            val data: Intent? = intent?.getParcelableExtra("resultData")
            // record == null keeps a repeated start command from opening a second recorder; a
            // missing resultData skips capture while the service stays in the foreground.
            if (data != null && record == null) {
                try {
                    startCapture(intent.getIntExtra("resultCode", 0), data)
                } catch (e: Exception) {
                    logE(e, "startCapture error", TAG)
                }
            }
        }
        // If the system kills the service it is not recreated.
        return START_NOT_STICKY
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun startCapture(resultCode: Int, data: Intent) {
        val manager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // A null projection returns before anything is stored or recorded.
        val mediaProjection = manager.getMediaProjection(resultCode, data) ?: return
        projection = mediaProjection
        val config = AudioPlaybackCaptureConfiguration.Builder(mediaProjection)
            .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
            .addMatchingUsage(AudioAttributes.USAGE_GAME)
            .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
            .build()
        val format = AudioFormat.Builder()
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setSampleRate(RATE)
            .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
            .build()
        val audioRecord = AudioRecord.Builder()
            .setAudioFormat(format)
            .setBufferSizeInBytes(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT))
            .setAudioPlaybackCaptureConfig(config)
            .build()
        record = audioRecord
        audioRecord.startRecording()
        // Set before the thread starts so its first loop check already sees true.
        capturing = true
        // The page's speech channel has the Self role's key.
        val key = AudioChannel.Role.Self.toString()
        val listener = RecordingListener(hashMapOf("key" to key))
        thread(name = TAG) {
            val buffer = ShortArray(PACKET)
            // The loop ends when capturing turns false or read returns a negative error code; a
            // zero-length read simply loops again.
            while (capturing) {
                val n = audioRecord.read(buffer, 0, PACKET)
                // copyOf(n) passes just the samples read, e.g. a 200-sample read yields a
                // 200-element array, and gives the listener its own array because buffer is reused
                // by the next read.
                if (n > 0) listener.onRecording(key, 0, buffer.copyOf(n), true, null)
                else if (n < 0) break
            }
        }
    }

    override fun onDestroy() {
        // Cleared first so the reader loop exits; recorder errors are caught and logged so the
        // projection is still stopped after them.
        capturing = false
        try {
            record?.stop()
            record?.release()
        } catch (e: Exception) {
            logE(e, "stop capture error", TAG)
        }
        projection?.stop()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val TAG = "AudioRecordService"
        private const val CHANNEL_ID = "translate_audio_record"
        private const val NOTIFICATION_ID = 1002
        /**
         * Shared by the format and the buffer-size query so both describe the same stream.
         */
        private const val RATE = 16000
        private const val PACKET = 256
    }
}
