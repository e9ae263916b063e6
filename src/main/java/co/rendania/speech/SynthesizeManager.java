/*
 * Creates one synthesizer per speech task and hands each result back to its caller in the order
 * the tasks were started on the same channel key. Synthesizer classes sit in a priority-ordered
 * list. start picks the first class that supports the task's language and is not a singleton
 * already in use. It stores the task and its callback under the worker's uuid, queues the task for
 * its key in objectMap order, and starts the worker. When a worker reports back, the listener
 * strips any WAV header and fills the task's response. doCallback then releases finished callbacks
 * from the front of that key's queue. setContext should be called before start so that workers
 * receive a context and file dumping can happen.
 */
package co.rendania.speech;

import android.content.Context;

import co.rendania.example.AudioFileHandler;
import co.rendania.speech.synthesizer.HoyaSynthesizer;
import co.rendania.speech.synthesizer.ISpeechSynthesizer;
import co.rendania.speech.synthesizer.SynthesizerBase;
import co.rendania.speech.synthesizer.XzySynthesizer;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.Language;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

public class SynthesizeManager {

    private static final String TAG = "SynthesizerManager";
    // <editor-fold defaultstate="collapsed" desc="基础变量">

    private static SynthesizeManager instance = null;

    private Listener listener;

    private Context context = null;

    /**
     * Removes any entry with the same name first, so each name appears at most once; the new entry
     * goes to the end of the list, which gives it the lowest priority.
     */
    public void addSynthesizer(String name, Class<?> className) {
        removeSynthesizer(name);
        mClassList.add(new SynthesizerClass(name, className));
    }

    /**
     * Called with the finished task and its error only when doCallback reports that the result was
     * not handled.
     */
    public interface Listener {
        void onSynthesizeResult(SpeechTask task, SpeechError error);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="外部API">

    // <editor-fold defaultstate="collapsed" desc="基础变量">
    public class SynthesizerClass {
        /**
         * The name is used for removal and for the singleton check; className is created with a
         * no-arg newInstance in findSynthesizer and cast to SynthesizerBase.
         */
        public String name;
        public Class<?> className;

        public SynthesizerClass(String name, Class<?> className) {
            this.name = name;
            this.className = className;
        }
    }

    /**
     * 语音合成工作耗时任务类，每进来一个语音合成任务，就会产生一个合成器（ISpeechSynthesizer）去工作，工作完毕后销毁
     */
    private final ArrayList<SynthesizerClass> mClassList = new ArrayList<>();
    /**
     * Maps one of the three known synthesizer names to its class and inserts it at position id.
     */
    public void addSynthesizer(int id, String name) {
        Class<? extends SynthesizerBase> mClass = null;
        if (ISpeechConstant.SYNTHESIZER.SYNTHESIZER_HOYA.name().equals(name)) {
            mClass = HoyaSynthesizer.class;
        } else if (ISpeechConstant.SYNTHESIZER.SYNTHESIZER_ISPEECH.name().equals(name)) {
            mClass = ISpeechSynthesizer.class;
        } else if (ISpeechConstant.SYNTHESIZER.SYNTHESIZER_XZY.name().equals(name)) {
            mClass = XzySynthesizer.class;
        }
        addSynthesizer(id, name, mClass);
    }

    /**
     * The old entry is removed before inserting, so id is checked against the shortened list; it
     * must lie in 0..size or ArrayList throws IndexOutOfBoundsException. Example: with [ISPEECH],
     * inserting HOYA at 0 gives [HOYA, ISPEECH].
     */
    public void addSynthesizer(int id, String name, Class<?> className) {
        removeSynthesizer(name);

        mClassList.add(id, new SynthesizerClass(name, className));
    }


    /**
     * Running workers keyed by session; start adds them, removeWorker, stopWorker and
     * stopAllWorker drop them.
     */
    private final HashMap<Long, SynthesizerBase> objectMap = new HashMap<>();
    /**
     * The head of the list is the synthesizer findSynthesizer tries first; returns null when none
     * are registered.
     */
    public String getFirstSynthesizerName() {
        if (mClassList.size() > 0) {
            return mClassList.get(0).name;
        }
        return null;
    }
    /**
     * Goes through the Iterator so every matching entry can be removed without a
     * ConcurrentModificationException.
     */
    public void removeSynthesizer(String name) {

        Iterator<SynthesizerClass> iterator = mClassList.iterator();
        while (iterator.hasNext()) {
            SynthesizerClass synthesizerClass = iterator.next();
            if (synthesizerClass.name.equals(name)) {
                iterator.remove();
            }
        }

    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="内置变量">

    /**
     * 上下文
     */
    private final HashMap<String, SpeechTask> contexts = new HashMap<>();

    /**
     * One queued start call. tag holds the worker uuid. isFinished turns true when that worker's
     * result arrives, but the callback runs only once every earlier operation in the same queue
     * has also finished.
     */
    public static class TkSynthesizeBlockOperation {
        private final String tag;
        private final SpeechTask task;
        private final Function<SpeechTask<String,byte[]>, Object> callback;
        private boolean isFinished;
        private final long createTimestamp;

        public TkSynthesizeBlockOperation(String tag, SpeechTask task, Function<SpeechTask<String,byte[]>, Object> callback) {
            this.tag = tag;
            this.task = task;
            this.callback = callback;
            this.createTimestamp = System.currentTimeMillis();
            this.isFinished = false;
        }

        public Function<SpeechTask<String,byte[]>, Object> getCallback() {
            return callback;
        }

        public String getTag() {
            return tag;
        }

        public SpeechTask getTask() {
            return task;
        }

        public boolean isFinished() {
            return isFinished;
        }

        public void setFinished(boolean finished) {
            isFinished = finished;
        }
    }

    /**
     * Per-task callbacks keyed by worker uuid; an entry is removed once its callback has run in
     * doCallback.
     */
    private final HashMap< String, Function> callbacks = new HashMap<>();

    /**
     * 合成结果写入文件，测试使用
     */
    private AudioFileHandler audioWriter = null;
    /**
     * Only takes effect when a context has also been set, because the dump path comes from the
     * external cache directory.
     */
    private boolean writeToFile = false;
    /**
     * One list per channel key, kept in start order, so results are delivered in the order tasks
     * were submitted even when workers finish out of order.
     */
    private final Map<String, List<TkSynthesizeBlockOperation>> pendingCallbackQueues = new HashMap<>();

    // </editor-fold>

    private SynthesizeManager() {
        // The iSpeech synthesizer is always registered first, as the default.
        addSynthesizer(ISpeechConstant.SYNTHESIZER.SYNTHESIZER_ISPEECH.name(), ISpeechSynthesizer.class);
    }

    /**
     * Lazily creates the single shared instance on first use.
     */
    public static SynthesizeManager shareInstance() {
        if (instance == null) {
            instance = new SynthesizeManager();
        }

        return instance;
    }

    /**
     * Each call writes the data to a new AudioFileHandler under <externalCache>/audio/. An
     * IOException is rethrown unchecked and propagates out of onCompleted before the task response
     * is filled.
     */
    private void writeToFileHandler(byte[] data) {

        if (data == null || data.length <= 0) {
            return;
        }

        String root = context.getExternalCacheDir().getAbsolutePath();

        try {
            audioWriter = new AudioFileHandler("synthesize", root + "/audio/");
            audioWriter.writeAndFlush(data);
            audioWriter.close();
            audioWriter = null;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 合成器的监听器，合成器将合成好之后的语音数据回传，才能达到这里
     */
    private SynthesizerBase.Listener synthesizerBaseListener = new SynthesizerBase.Listener() {
        // Runs once per worker. It unregisters the worker, optionally dumps the audio, strips a
        // WAV header, stores the result in the task registered under the worker's uuid, and then
        // releases queued callbacks.
        @Override
        public void onCompleted(SynthesizerBase synthesizerBase, byte[] data, String engine, SpeechError error) {

            long session = synthesizerBase.getSession();
            String key = synthesizerBase.getKey();
            String name = synthesizerBase.getName();
            String uuid = synthesizerBase.getUuid();

            if (error == null){
                // On the success path data is expected to be non-null, since its length is logged
                // directly.
                AiSpeechLogUtil.d(TAG, synthesizerBase.getName() + " 合成完成: " + key + " " + session + " " + data.length);

            }else {
                AiSpeechLogUtil.e(TAG, synthesizerBase.getName() + " 合成失败: " + key + " " + session + " " + (data == null ? 0 : data.length));
            }

            // The worker leaves objectMap before any callback runs, so isCanSynthesize already
            // lets the same singleton synthesizer take the next task.
            removeWorker(synthesizerBase);

            // 写文件
            if (context != null && writeToFile) {
                writeToFileHandler(data);
            }

            // Only data longer than the 44-byte canonical WAV header is checked. For example, a
            // 1044-byte RIFF/WAVE buffer becomes 1000 bytes of raw audio.
            if (data != null && data.length > 44){
                // 带 WAV 文件头时去掉 44 字节的文件头
                byte[] byteArray1 = {'R','I','F','F', 0, 0, 0, 0,'W','A','V','E'};
                byte[] byteArray2 = Arrays.copyOf(data, 12);
                // Bytes 4–7 hold the RIFF chunk size, which differs per file; zeroing them in the
                // copy means only the "RIFF" and "WAVE" tags decide the match.
                Arrays.fill(byteArray2, 4, 8, (byte) 0);
                if (Arrays.equals(byteArray1, byteArray2)){
                    byte[] subArray = new byte[data.length - 44];
                    System.arraycopy(data, 44, subArray, 0, data.length - 44);
                    data = subArray;
                }
            }
            // The uuid links this result back to the task that start stored in contexts.
            SpeechTask context = contexts.get(uuid);

            if (context == null) {
                AiSpeechLogUtil.e(TAG, key + "]通道任务: [" + session + "-" + uuid + "]" + name + " 任务为空(onCompleted)");
            }

            if (context == null) return;

            // Either the error or the data is stored, never both. isLast is set because each
            // worker reports exactly once.
            if (error != null) {
                context.response.error = error;
            } else {
                context.response.data = data;
            }
            context.response.engine = engine;
            context.response.isLast = true;

            // 如果有单独的回调，在这里做回调，在外面的大回调中其实不执行任何操作，任务执行的结果通知，我们通过回调体去描述
            boolean isHandled = doCallback(uuid, context);
            if (isHandled) {
                return;
            }
            // 外部回调
            if (listener != null) {
                listener.onSynthesizeResult(context, error);
            }
        }
    };
    /**
     * First marks the operation whose task equals the completed one as finished. Then it walks the
     * queue from the head, running callbacks until it meets an unfinished operation. Example: with
     * queue [A,B,C], if B finishes first it is only marked; when A finishes, A and then B are
     * called back, offset becomes 2 and only C is left.
     */
    private boolean doCallback(String uuid, SpeechTask mContext) {

        List<TkSynthesizeBlockOperation> taskDataBlockList = pendingCallbackQueues.get(mContext.chkey);
        if (taskDataBlockList != null) {

            synchronized (taskDataBlockList) {
                for (int v = 0; v < taskDataBlockList.size(); v++) {
                    TkSynthesizeBlockOperation item = taskDataBlockList.get(v);
                    SpeechTask task = item.getTask();
                    // The match is by SpeechTask.equals against the task object that start queued.
                    boolean isFound = task.equals(mContext);
                    if (isFound) {
                        AiSpeechLogUtil.d(TAG, String.format(Locale.getDefault(), "合成队列 [%s]任务结束[%d-%s], 等待回调", item.getTask().chkey, item.getTask().session, uuid));

                        item.setFinished(true);
                        break;
                    }
                }

                // 按顺序回调已完成的任务，并统计需要移除的数量
                int offset = 0;
                for (int v = 0; v < taskDataBlockList.size(); v++) {
                    TkSynthesizeBlockOperation item = taskDataBlockList.get(v);

                    // 未完成
                    if (!item.isFinished()) {
                        AiSpeechLogUtil.d(TAG, String.format(Locale.getDefault(), "合成队列 [%s]存在还未完成的任务[%d-%s], 等待完成后才回调[%s]", item.getTask().chkey, item.getTask().session, item.getTag(), uuid));
                        break;
                    }

                    // 回调请求
                    item.getCallback().apply(item.getTask());

                    // 如果context不用了，移除context
                    contexts.remove(item.getTag());
                    callbacks.remove(item.getTag());
                    offset++;
                }

                // 移除已完成且已回调的任务
                if (offset > 0) {
                    // Removes the delivered prefix of the queue in one step.
                    taskDataBlockList.subList(0, offset).clear();
                }
                return true;
            }
        }

        return true;
    }
    /**
     * Creates a fresh instance of each registered class in priority order and returns the first
     * one that qualifies. It skips online modules when onlyUseOffline is set, and also skips any
     * class that does not support option or has a singleton worker still running. Returns null
     * when nothing matches or reflection fails. The session set here is a timestamp; start
     * replaces it with the task's session.
     */
    private SynthesizerBase findSynthesizer(String key, String option) {

        AiSpeechLogUtil.d(TAG, "findWorker: [key=" + key + "][srcCode=" + option + "] onlyUseOffline:" + onlyUseOffline);

        try {
            for (SynthesizerClass synthesizer :
                    mClassList) {
                SynthesizerBase entity = (SynthesizerBase) synthesizer.className.newInstance();

                if (onlyUseOffline && !entity.isOfflineModule) {
                    AiSpeechLogUtil.e(TAG, entity.getName() + " 是在线模块, 网络未开启, 当前只能用离线模块");
                    continue;
                }
                boolean isSupport = entity.isSupport(option);
                // The registered name is compared with getName() of the running workers.
                boolean isCanRecognize = isCanSynthesize(synthesizer.name);
                AiSpeechLogUtil.e(TAG, "findSynthesizer: 合成器[" + entity.getName() + "] 条件 [isSupport=" + isSupport + "][isCanRecognize=" + isCanRecognize + "]");
                if (isSupport && isCanRecognize) {
                    entity.setContext(context);
                    entity.setKey(key);
                    entity.setListener(synthesizerBaseListener);
                    entity.setSession(System.currentTimeMillis());

                    return entity;
                }
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Returns false only if a running worker with this name reports itself as a singleton;
     * non-singleton synthesizers may run any number of instances at once.
     */
    private boolean isCanSynthesize(String name) {

        for (long key :
                objectMap.keySet()) {
            SynthesizerBase worker = objectMap.get(key);
            if (worker.getName().equals(name) && worker.isSingleton()) {
                return false;
            }

        }

        return true;
    }

    /**
     * Uses the two-argument remove, so the entry is dropped only if the session still maps to this
     * worker.
     */
    private void removeWorker(SynthesizerBase entity) {
        synchronized (this) {
            AiSpeechLogUtil.d(TAG, "移除合成器，移除前的大小：" + objectMap.size());
            objectMap.remove(entity.getSession(), entity);
            AiSpeechLogUtil.d(TAG, "移除合成器，移除后的大小：" + objectMap.size());
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Read by findSynthesizer on every start; it does not affect workers that are already running.
     */
    private boolean onlyUseOffline = false;

    public void setOnlyOffline(boolean onlyUseOffline) {
        this.onlyUseOffline = onlyUseOffline;
    }

    /**
     * 合成的音频文件写入本地用于测试
     * @param writeToFile
     */
    public void setWriteToFile(boolean writeToFile) {
        this.writeToFile = writeToFile;
    }

    // </editor-fold>

    public long start(SpeechTask<String,byte[]> task, Function<SpeechTask<String,byte[]>, Object> callback) {

        // Returns the task's session, or 0 when no synthesizer qualifies; in that case nothing is
        // queued and the callback never runs. The text comes from request.data and the optional
        // voice name from request.opts.
        String key = task.chkey;
        SpeechRequest api = task.request;
        String srcCode = api.code;
        String text = (String) api.data;
        String voiceName = null;
        if (api.opts != null) {
            voiceName = (String) api.opts.get(SpeechRequest.OptsKeyTtsVoiceName);
        }

        long session = task.session;

        SynthesizerBase worker = findSynthesizer(key, srcCode);
        if (worker == null) {
            return 0;
        }
        // From here on, objectMap, stopWorker and the logs identify the worker by the caller's
        // session.
        worker.setSession(session);

        // Pairs the caller's language code with the worker's platform-specific code.
        Language language = new Language(srcCode, worker.platformCode(srcCode));
        // The context and callback are registered before worker.start, so a worker that completes
        // at once can still find them.
        contexts.put(worker.getUuid(), task);
        callbacks.put(worker.getUuid(), callback);

        // The queue is created under the outer lock so that two starts on the same key share one
        // list.
        synchronized (pendingCallbackQueues) {
            List<TkSynthesizeBlockOperation> pendingQueue = pendingCallbackQueues.get(key);
            if (pendingQueue == null) {
                pendingQueue = new ArrayList<>();
                pendingCallbackQueues.put(key, pendingQueue);
            }
            synchronized (pendingQueue) {
                TkSynthesizeBlockOperation operation = new TkSynthesizeBlockOperation(worker.getUuid(), task, callback);
                pendingQueue.add(operation);

                AiSpeechLogUtil.d(TAG, String.format(Locale.getDefault(), "合成队列 [%s]添加了任务[%d-%s], 将处理", operation.getTask().chkey, operation.getTask().session, operation.getTag()));

            }
        }
        // The worker is registered before it starts for the same reason, and also so that
        // stopWorker can reach it.
        objectMap.put(worker.getSession(), worker);
        worker.start(language, text, voiceName);
        AiSpeechLogUtil.d(TAG, key + "通道任务: [" + session + "]" + worker.getName() + " 合成: [" + srcCode + "]text: " + text);

        return session;
    }

    /**
     * 停止所有的合成器
     */
    public void stopAllWorker() {
        // Stops and forgets every running worker, then empties every queue so that no queued
        // callback will fire.
        synchronized (this) {
            for (SynthesizerBase entity :
                    objectMap.values()) {
                entity.stop();
            }

            objectMap.clear();
        }

        synchronized (pendingCallbackQueues) {
            for (String key :
                    pendingCallbackQueues.keySet()) {
                List<TkSynthesizeBlockOperation> pendingQueue = pendingCallbackQueues.get(key);
                if (pendingQueue != null) {
                    synchronized (pendingQueue) {
                        pendingQueue.clear();
                    }
                }
            }
        }
    }

    /**
     * 停止合成器
     * @param session
     */
    public void stopWorker(long session) {
        // Stops every worker with this session. It then removes that session from objectMap and
        // drops the matching queued operation, so it no longer holds back callbacks for later
        // tasks on the same key.
        synchronized (this) {
            SynthesizerBase finded = null;
            for (SynthesizerBase entity :
                    objectMap.values()) {
                if (entity.getSession() == session) {
                    finded = entity;
                    entity.stop();
                    AiSpeechLogUtil.e(TAG, "SynthesizeManager 停止任务 " + entity.getKey() + " " + entity.getSession());

                }
            }

            if (finded != null) {
                SynthesizerBase finalFinded = finded;

                objectMap.remove(finalFinded.getSession());
                List<TkSynthesizeBlockOperation> pendingQueue = pendingCallbackQueues.get(finded.getKey());
                if (pendingQueue != null) {
                    synchronized (pendingQueue) {
                        pendingQueue.removeIf(op -> finalFinded.getUuid().equals(op.getTag()));
                    }
                }
            }
        }

    }

    // 偏好设置: 优先离线并存置顶
    public void useOfflineFirst() {
        // Version 1 puts Hoya at the top of the list, and version 2 puts Xzy there; any other
        // version leaves the list unchanged. Because addSynthesizer removes the old entry first,
        // repeated calls keep one entry at the head.
        if (OfflineManager.getInstance().getUseVersion() == 1) {
            addSynthesizer(0, ISpeechConstant.SYNTHESIZER.SYNTHESIZER_HOYA.name());
        } else if (OfflineManager.getInstance().getUseVersion() == 2) {
            addSynthesizer(0, ISpeechConstant.SYNTHESIZER.SYNTHESIZER_XZY.name());
        }
    }


}
