/*
 * Keeps one process-wide handle on the Bluetooth SCO audio link and tracks whether that link is
 * up. restartBluetoothSco first checks that SCO can run outside a call. It then registers a single
 * broadcast receiver for SCO audio state updates and asks AudioManager to start the link. The
 * receiver updates invaild and passes each settled state to whichever onState the latest restart
 * stored. pauseBluetoothSco turns the route off and stops the link but leaves the receiver in
 * place, so a later restart reuses it.
 */
package co.rendania.speech.recorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import androidx.core.content.ContextCompat;

import co.rendania.speech.utils.AiSpeechLogUtil;

import java.util.function.Consumer;

/**
 * The Bluetooth SCO link to a headset. invaild is true while no SCO audio link is up.
 */
public class HeadsetSco {
    private static final String TAG = "HeadsetSco";
    private static HeadsetSco instance;

    /**
     * Volatile because the receiver writes it outside the synchronized methods; it only becomes
     * false when a CONNECTED broadcast arrives.
     */
    public volatile boolean invaild = true;
    private BroadcastReceiver receiver;
    private Consumer<Boolean> onState;

    public static synchronized HeadsetSco shareInstance() {
        if (instance == null) {
            instance = new HeadsetSco();
        }
        return instance;
    }

    /**
     * Starts the SCO link; onState (may be null) hears whether it came up, on each change.
     */
    public synchronized void restartBluetoothSco(Context context, Consumer<Boolean> onState) {
        // This replaces any earlier callback, so only the latest caller hears later changes;
        // HeadsetRecorder passes null, which silences an earlier listener.
        this.onState = onState;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Without off-call SCO support this fails at once and starts nothing.
        if (!am.isBluetoothScoAvailableOffCall()) {
            AiSpeechLogUtil.e(TAG, "设备不支持 SCO");
            invaild = true;
            if (onState != null) {
                onState.accept(false);
            }
            return;
        }
        // The receiver is created and registered once per instance, so repeated restarts do not
        // stack receivers.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    // A broadcast without the extra reads as SCO_AUDIO_STATE_ERROR and marks the
                    // link down.
                    int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
                    // CONNECTING is transitional, so invaild and the callback stay unchanged until
                    // the link settles up or down.
                    if (state == AudioManager.SCO_AUDIO_STATE_CONNECTING) {
                        return;
                    }
                    invaild = state != AudioManager.SCO_AUDIO_STATE_CONNECTED;
                    AiSpeechLogUtil.d(TAG, "SCO 状态: " + state);
                    // The callback is read at delivery time rather than captured, so it is the one
                    // set by the most recent restart.
                    Consumer<Boolean> cb = HeadsetSco.this.onState;
                    if (cb != null) {
                        cb.accept(!invaild);
                    }
                }
            };
            // Registering on the application context ties the receiver to the process rather than
            // to the caller's context; NOT_EXPORTED still lets system broadcasts in.
            ContextCompat.registerReceiver(context.getApplicationContext(), receiver,
                    new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // The link comes up asynchronously, and the receiver reports the result.
        am.startBluetoothSco();
        am.setBluetoothScoOn(true);
    }

    /**
     * The steps run in reverse of start: route off, then link down; invaild is changed only by the
     * receiver.
     */
    public synchronized void pauseBluetoothSco(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.setBluetoothScoOn(false);
        am.stopBluetoothSco();
    }
}
