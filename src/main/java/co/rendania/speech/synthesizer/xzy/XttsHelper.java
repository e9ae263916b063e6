/*
 * Queues text-to-speech jobs and runs them one at a time on a single worker thread against the
 * speech engine. doSynTTS enqueues a task. The worker takes it, opens an engine handle, maps that
 * handle to an empty byte buffer, writes the text, and then blocks on a latch. Engine callbacks
 * find the buffer by handle id and append audio chunks to it. On the end event the callback
 * resamples the audio from 24 kHz to 16 kHz, passes it to the running task's listener, closes the
 * handle and releases the latch, so the next task can start. Errors close the handle and release
 * the latch without calling the listener.
 */
package co.rendania.speech.synthesizer.xzy;

import co.rendania.speech.aeesdk.AeeSdkUtil;
import co.rendania.speech.ispeech.algorithm.ResampleProcessor;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.ByteArray;
import co.rendania.speech.utils.BytesTrans;

import com.iflytek.aikit.core.AeeEvent;
import com.iflytek.aikit.core.AiHandle;
import com.iflytek.aikit.core.AiHelper;
import com.iflytek.aikit.core.AiRequest;
import com.iflytek.aikit.core.AiResponse;
import com.iflytek.aikit.core.AiResponseListener;
import com.iflytek.aikit.core.CoreListener;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 合成接口
 *
 */
public class XttsHelper {

    /**
     * The engine callback is registered before the worker starts, so the first task's handle
     * already has a listener for its results.
     */
    private XttsHelper() {
        initSdk("", null);
        executorService.submit(new TaskProcessor());
    }

    /**
     * Collected audio per open engine handle; an entry lives from a successful start until
     * StreamEnd or a failure path removes it.
     */
    private ConcurrentHashMap<AiHandle, ByteArray> mapTTS = new ConcurrentHashMap<>();
    private final ResampleProcessor resampleProcessor = new ResampleProcessor();
    private static final String TAG = "XzyTtsHelper";

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    private static volatile XttsHelper instance;
    private final BlockingQueue<TtsTask> taskQueue = new LinkedBlockingQueue<>();
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Cleared by stopAllTasks; the worker tests it only between tasks, not while it waits on take
     * or await.
     */
    private volatile boolean running = true;
    /**
     * Task whose handle is open now; handleSynthesisEnd reads it from the engine callback to find
     * the listener to notify.
     */
    private TtsTask curRunningTask;
    /**
     * Recreated for each task and counted down by the end event, the error callback or a
     * start/write failure, which frees the worker for the next task.
     */
    private CountDownLatch latch;
    public static XttsHelper getInstance() {
        if (instance == null) {  // 第一次检查（避免不必要的同步）
            synchronized (XttsHelper.class) {
                if (instance == null) {  // 第二次检查（真正的单例化）
                    instance = new XttsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the end event: it turns the handle's collected bytes into 16-bit samples,
     * downsamples them from 24 kHz to 16 kHz, and returns the result to the running task's
     * listener with a null error message.
     */
    private void handleSynthesisEnd(AiHandle aiHandle) {
        byte[] tmpAudioData = mapTTS.get(aiHandle).getArray();
        short[] samples = BytesTrans.getInstance().Bytes2Shorts(tmpAudioData);
        // 24k 重采样为 16k
        short[] out = new short[(int) (samples.length * 16.0 / 24.0)];
        // Output length is two thirds of the input, truncated: 2400 samples give 1600, and 2401
        // also give 1600 (2401*16/24 = 1600.67).
        resampleProcessor.resampleDownGPT(out, samples, 24000, 16000);
        byte[] audio16k = BytesTrans.getInstance().Shorts2Bytes(out);

        // Copied to a local because stopAllTasks can set the field to null at any time.
        TtsTask task = curRunningTask;
        if (task != null) {
            task.xttsListener.onCompleted(audio16k, null);
        }

        // The buffer is read above, before StreamEnd removes its map entry; releasing the latch
        // last lets the worker move on only after the listener has returned.
        StreamEnd(aiHandle);
        latch.countDown();
    }

    /**
     * Shared engine callback for every handle; the engine reports only a numeric id, so each
     * method looks up the matching AiHandle key in mapTTS.
     */
    private final AiResponseListener aiResponseListener = new AiResponseListener() {
        @Override
        public void onError(String sid, int aiHandleId, int err, String msg, Object usrContext) {
            AiSpeechLogUtil.e(TAG, "错误：");
            // If no open handle has this id, StreamEnd gets null and only logs; the latch is still
            // released so the worker does not stay blocked.
            StreamEnd(mapTTS.keySet().stream()
                    .filter(key -> key.getId() == aiHandleId)
                    .findFirst()
                    .orElse(null));
            latch.countDown();
        }

        @Override
        public void onEvent(String sid, int aiHandleId, int eventType, List<AiResponse> eventData, Object usrContext) {
            AiHandle aiHandle = mapTTS.keySet().stream()
                    .filter(key -> key.getId() == aiHandleId)
                    .findFirst()
                    .orElse(null);
            // Only the end and start events are acted on; other event types are ignored.
            if (eventType == AeeEvent.AEE_EVENT_END.getValue()) {
                AiSpeechLogUtil.d(TAG, "合成结束 handleID:" + aiHandleId);
                handleSynthesisEnd(aiHandle);
            } else if (eventType == AeeEvent.AEE_EVENT_START.getValue()) {
                AiSpeechLogUtil.d(TAG, "合成开始 handleID:" + aiHandleId);
            }
        }

        @Override
        public void onResult(String sid, int aiHandleId, List<AiResponse> outputData, Object usrContext) {
            AiHandle aiHandle = mapTTS.keySet().stream()
                    .filter(key -> key.getId() == aiHandleId)
                    .findFirst()
                    .orElse(null);
            if (outputData != null && !outputData.isEmpty()) {
                for (int i = 0; i < outputData.size(); i++) {
                    byte[] audioData = outputData.get(i).getValue();
                    // Each non-null chunk is appended in list order, so by the end event the
                    // buffer holds the whole stream.
                    ByteArray byteArray = mapTTS.get(aiHandle);
                    if (byteArray != null && audioData != null) {
                        byteArray.cat(audioData);
                    }
                }
            }
        }
    };

    /**
     * Closes the engine stream and drops the handle's buffer; returns -1 for a null handle,
     * otherwise the result of the engine's end().
     */
    public int StreamEnd(AiHandle aiHandle) {
        int result = -1;
        int ret;
        if (aiHandle == null) {
            AiSpeechLogUtil.e(TAG, "StreamEnd失败: aiHandle is null");
            return result;
        }
        ret = AiHelper.getInst().end(aiHandle); //流结束
        mapTTS.remove(aiHandle);
        AiSpeechLogUtil.d(TAG, "StreamEnd, mapTTS.size:" + mapTTS.size());
        return ret;
    }

    /**
     * 将合成任务加入队列
     *
     */

    public void doSynTTS(XttsParams xttsParams, String text, XTTSListener listener) {
        // Only enqueues; the task runs later on the worker thread and its audio arrives through
        // listener.onCompleted.
        TtsTask task = new TtsTask(xttsParams, text, listener);
        taskQueue.offer(task);
    }

    /**
     * 初始化Sdk
     */
    public void initSdk(String dataPath, CoreListener coreListener) {
        String authId = "e09712bcb"; // 使用默认authId
        AiSpeechLogUtil.d(TAG, "初始化 XTTSHelper");
        // Removing before adding keeps repeated calls from registering the same listener twice;
        // processTask starts handles with the same id string.
        AeeSdkUtil.getInstance().removeAeeSdkListener(authId, aiResponseListener);
        AeeSdkUtil.getInstance().addAeeSdkListener(authId, aiResponseListener);
        boolean isSdkInit = AeeSdkUtil.getInstance().isSdkInit;
    }

    // 任务处理器
    public class TaskProcessor implements Runnable {
        private TaskProcessor() {}

        @Override
        public void run() {
            // Each pass handles one task end to end: take blocks until a task is queued, and await
            // blocks until a callback or a failure path counts the latch down.
            while (running) {
                try {
                    // 从队列中获取任务
                    curRunningTask = taskQueue.take();

                    // 创建新的 CountDownLatch
                    latch = new CountDownLatch(1);

                    // 处理任务
                    processTask(curRunningTask);

                    // 等待任务完成
                    latch.await();

                } catch (InterruptedException e) {
                    // Restores the interrupt flag, which shutdownNow in stopAllTasks sets, and
                    // leaves the loop.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        /**
         * Builds the request from the task's params, with reg and rdn fixed at 0, starts a handle
         * and writes the text, then returns; the audio arrives later through the callbacks.
         */
        private void processTask(TtsTask task) {
            // 创建AiRequest
            AiRequest.Builder aiRequestBuilder = AiRequest.builder();
            aiRequestBuilder.param("vcn", task.params.vcn);
            aiRequestBuilder.param("language", task.params.language);
            aiRequestBuilder.param("textEncoding", task.params.encode);
            aiRequestBuilder.param("pitch", task.params.pitch);
            aiRequestBuilder.param("volume", task.params.volume);
            aiRequestBuilder.param("reg", 0);
            aiRequestBuilder.param("rdn", 0);
            aiRequestBuilder.param("speed", task.params.speed);
            String authId = "e09712bcb";
            AiSpeechLogUtil.d(TAG, "开始合成 text:" + task.text);
            // A failed start releases the latch at once, so the worker goes to the next task
            // without any callback.
            AiHandle aiHandle = AiHelper.getInst().start(authId, aiRequestBuilder.build(), null);
            if (!aiHandle.isSuccess()) {
                handleTaskFailure(aiHandle);
                return;
            }
            // The buffer is registered before write so that results for this handle have somewhere
            // to go.
            if (!mapTTS.containsKey(aiHandle)) {
                ByteArray byteArray = new ByteArray();
                mapTTS.put(aiHandle, byteArray);
            }
            AiRequest.Builder aiRequestBuilderWrite = AiRequest.builder();
            aiRequestBuilderWrite.text("text", task.text);
            int ret = AiHelper.getInst().write(aiRequestBuilderWrite.build(), aiHandle);
            // A nonzero write result closes the handle and releases the latch; the listener is not
            // called.
            if (ret != 0) {
                StreamEnd(aiHandle);
                handleTaskFailure(aiHandle);
                return;
            }
            AiSpeechLogUtil.d(TAG, "write成功 aiHandle Id:" + aiHandle.getId());
        }

        /**
         * Shared failure path for start and write; counting down here keeps the worker's await
         * from blocking forever.
         */
        private void handleTaskFailure(AiHandle aiHandle) {
            AiSpeechLogUtil.e(TAG, "任务处理失败: " + aiHandle.getCode());
            mapTTS.remove(aiHandle);
            latch.countDown();
        }
    }

    /**
     * Every call in this class passes a null errorMsg; failures do not reach the listener.
     */
    public interface XTTSListener {
        /**
         * 合成完成
         */
        void onCompleted(byte[] audio,String errorMsg);
    }

    /**
     * Carries one request's parameters, text and result listener from doSynTTS to the worker.
     */
    public static class TtsTask {
        public XttsParams params;
        public String text;
        public XTTSListener xttsListener;

        public TtsTask(XttsParams params, String text, XTTSListener xttsListener) {
            this.params = params;
            this.text = text;
            this.xttsListener = xttsListener;
        }
    }

    /**
     * shutdownNow interrupts a worker blocked on take or await, and clearing the queue drops
     * pending tasks without calling their listeners. getInstance keeps returning this stopped
     * instance.
     */
    public void stopAllTasks() {
        running = false;
        executorService.shutdownNow();
        curRunningTask = null;
        taskQueue.clear();
    }
}
