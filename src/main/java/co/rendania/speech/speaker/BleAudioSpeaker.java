/*
 * Plays audio by handing each task over EventBus as a map event for another component to play.
 * doPlay attaches begin and end callbacks to the task, posts a play event carrying the id, sound,
 * extData and callbacks, and returns at once, so the consumer thread moves on without waiting. The
 * receiver is expected to call the callbacks. speakStart and speakEnd synchronize on the task and
 * check isStart or isEnd, so each listener callback fires at most once even if called again.
 * stop() and stopWorker() post stop events.
 */
package co.rendania.speech.speaker;

import android.content.Context;

import co.rendania.speech.ISpeechConstant;
import co.rendania.speech.utils.AiSpeechLogUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BleAudioSpeaker extends AudioSpeakerBase {
    private static final String TAG = "BleAudioSpeaker";

    /**
     * Keys and event names shared with the receiver of the EventBus map, which must use the same
     * strings.
     */
    private static final String BLE_EVENT_NAME_KEY = "BLE_EVENT_NAME_KEY";
    private static final String BLE_EVENT_NAME_PLAY = "BLE_EVENT_NAME_PLAY";
    private static final String BLE_EVENT_NAME_PLAY_STOP = "BLE_EVENT_NAME_PLAY_STOP";
    private static final String BLE_EVENT_PLAY_TASKID_KEY = "BLE_EVENT_PLAY_TASKID_KEY";
    private static final String BLE_EVENT_PLAY_SOUND_KEY = "BLE_EVENT_PLAY_SOUND_KEY";
    private static final String BLE_EVENT_PLAY_EXCEPT_KEY = "BLE_EVENT_PLAY_EXCEPT_KEY";
    private static final String  BLE_EVENT_PLAY_DEVICES_KEY = "BLE_EVENT_PLAY_DEVICES_KEY";
    private static final String BLE_EVENT_PLAY_BEGINCALLBACK_KEY = "BLE_EVENT_PLAY_BEGINCALLBACK_KEY";
    private static final String BLE_EVENT_PLAY_ENDCALLBACK_KEY = "BLE_EVENT_PLAY_ENDCALLBACK_KEY";

    public BleAudioSpeaker(String type, Context context) {
        super(ISpeechConstant.SPEAKER.BLE.toString(), type, context);
    }

    @Override
    public void doPlay(Task<Long> task) {
        // The callbacks ignore their Long argument and report on the captured task itself.
        task.beginCb = id -> speakStart(task, id);
        task.endCb = id -> speakEnd(task, id);
        EventBus.getDefault().post(new HashMap<String, Object>(){{
            put(BLE_EVENT_NAME_KEY, BLE_EVENT_NAME_PLAY);
            put(BLE_EVENT_PLAY_TASKID_KEY, task.id);
            put(BLE_EVENT_PLAY_SOUND_KEY, task.sound);
            // The task's extData travels under the EXCEPT key.
            put(BLE_EVENT_PLAY_EXCEPT_KEY, task.extData);
            put(BLE_EVENT_PLAY_BEGINCALLBACK_KEY, task.beginCb);
            put(BLE_EVENT_PLAY_ENDCALLBACK_KEY, task.endCb);
        }});
    }
    /**
     * Returns null only because Function requires a result.
     */
    private Object speakStart(Task<Long> task, Long id) {
        synchronized (task) {
            if (!task.isStart) {
                task.isStart = true;
                AiSpeechLogUtil.d(TAG, task.chkey + "通道任务 onSpeakStart: " + task.id);
                if (listener != null) {
                    task.moduleName = this.name;
                    task.speakerType = this.type;
                    listener.onSpeakStart(task);
                }
            }
        }
        return null;
    }
    private Object speakEnd(Task<Long> task, Long id) {
        synchronized (task) {
            if (!task.isEnd) {
                task.isEnd = true;
                AiSpeechLogUtil.d(TAG, task.chkey + " onSpeakEnd: " + task.id);
                if (listener != null) {
                    task.moduleName = this.name;
                    task.speakerType = this.type;
                    listener.onSpeakEnd(task);
                }
            }
        }
        return null;
    }

    @Override
    public void stop() {
        // The superclass clears the queue first, then the stop event reaches the receiver.
        super.stop();
        EventBus.getDefault().post(new HashMap<String, Object>(){{
            put(BLE_EVENT_NAME_KEY, BLE_EVENT_NAME_PLAY_STOP);
        }});
    }

    @Override
    public void stopWorker(long id) {
        AiSpeechLogUtil.e(TAG, "stopWorker: "+id);
        EventBus.getDefault().post(new HashMap<String, Object>(){{
            put(BLE_EVENT_NAME_KEY, BLE_EVENT_NAME_PLAY_STOP);
            put(BLE_EVENT_PLAY_TASKID_KEY, id);
        }});
    }
}
