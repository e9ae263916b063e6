/*
 * Keeps audio recording running in a foreground service while the app is in the background.
 * start() puts the recorder name and options into static fields and then starts the service,
 * because onStartCommand reads those fields rather than intent extras. On the first start command
 * after the service goes down, it builds a silent notification, goes foreground and hands the
 * stored name and options to the RecordManager singleton. The static serviceIsLive flag makes
 * repeat start commands return early. onDestroy clears the flag and removes the notification.
 */
package co.rendania.speech.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import co.rendania.speech.R;
import co.rendania.speech.RecordManager;
import co.rendania.speech.utils.AiSpeechLogUtil;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;

public class RecordService extends Service {

    public static final int  ACTION_START_RECORDING = 0x01;
    public static final int  ACTION_STOP_RECORDING = 0x02;
    public static final String  ACTION_TYPE = "ACTION_TYPE";
    private static final String TAG = "RecordService";
    private static final int RECORD_NOTIFICATION_ID = 9001;
    private static final String CHANNEL_ID = "co.rendania.speech.channelId";
    private static final String CHANNEL_NAME = "Rendania Recording";
    /**
     * Set in onStartCommand once the service is in the foreground, and cleared in onDestroy. While
     * it is true, a further start() call only overwrites the stored name and options; recording is
     * not restarted with them.
     */
    public static boolean serviceIsLive = false;
    private static String recorderName;
    private static HashMap<String, Object> recorderOptions = null;

    private NotificationManager notificationManager;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel(String id, String name) {
        // notificationManager is only assigned in onStartCommand, just before this runs, so the
        // channel is skipped if getSystemService returned null.
        if (notificationManager == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
        // A null sound keeps the channel silent, matching builder.setSound(null) below.
        channel.setSound(null, null);
        channel.setShowBadge(false);
        notificationManager.createNotificationChannel(channel);
    }

    private Notification generateRecordNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNEL_ID, CHANNEL_NAME);
        }
        // Before Android O the channel id is ignored, so no channel has to be created there.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.mipmap.logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        builder.setContentTitle(getResources().getString(R.string.notification_title));
        builder.setContentText(getResources().getString(R.string.notification_content));
        builder.setSound(null);
        return builder.build();
    }

    /**
     * The fields must be written before startService, because the service reads them when its
     * start command arrives.
     */
    public static void start(Context context, String name, HashMap<String, Object> options) {
        Intent intent = new Intent(context, RecordService.class);
        RecordService.recorderName = name;
        RecordService.recorderOptions = options;
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, RecordService.class);
        context.stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AiSpeechLogUtil.e(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        AiSpeechLogUtil.e(TAG, "onDestroy");
        serviceIsLive = false;
        // Passing true also removes the ongoing recording notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        AiSpeechLogUtil.e(TAG, "onStartCommand");
        // Repeat starts skip setup so the recorder is started only once per service life.
        if (RecordService.serviceIsLive) {
            return super.onStartCommand(intent, flags, startId);
        }
        // Must come before generateRecordNotification, whose channel creation needs this manager.
        this.notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
        startForeground(RECORD_NOTIFICATION_ID, generateRecordNotification());
        serviceIsLive = true;
        // Starts recording only after the service is in the foreground.
        RecordManager.shareInstance().start(RecordService.recorderName, RecordService.recorderOptions);
        return super.onStartCommand(intent, flags, startId);
    }
}
