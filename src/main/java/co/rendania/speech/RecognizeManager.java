/*
 * Routes speech tasks to recognizer engines and relays their results back to the caller. start
 * picks the first registered recognizer class that supports the language pair and passes the
 * offline and singleton checks. It stores the task and its callback under the recognizer's
 * hashCode, starts the recognizer and tracks it as a Worker in workerList. Audio is then pushed to
 * workers by channel key or session, and the shared recognizerBaseListener fills in the stored
 * task's response. That response goes to the per-task callback when one was given, otherwise to
 * the global Listener; a finished task is dropped from both maps and its worker is removed.
 */
package co.rendania.speech;

import android.content.Context;

import co.rendania.opus.OpusCodec;
import co.rendania.speech.recognizer.ISpeechRecognizer;
import co.rendania.speech.recognizer.RecognizerBase;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.Language;
import co.rendania.speech.utils.RingBuffer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.function.Function;

import io.github.jaredmdobson.concentus.OpusException;

/**
 * 识别管理器
 */
public class RecognizeManager {
    private static final String TAG = "RecognizeManager";

    /**
     * Registered recognizer classes in priority order; findRecognizer takes the first that
     * qualifies, so list position decides which engine wins.
     */
    private final ArrayList<RecognizerClass> mClassList = new ArrayList<>();
    private static RecognizeManager instance = null;
    /**
     * Task of each running recognizer, keyed by recognizer.hashCode(), so the listener methods,
     * which only receive the recognizer, can find the task it belongs to.
     */
    private final HashMap<Integer, SpeechTask<Object, String>> contexts = new HashMap<>();
    /**
     * Per-task callbacks under the same hashCode key as contexts; a null callback is stored as-is,
     * which makes doCallback fall back to the global listener.
     */
    private final HashMap<Integer, Function<SpeechTask<Object, String>, Object>> callbacks = new HashMap<>();
    private Context context = null;
    /**
     * Every access below takes the workerList lock, so iteration never interleaves with an add, a
     * remove or a clear.
     */
    private final Vector<Worker> workerList = new Vector<>();

    /**
     * One listener shared by every recognizer that findRecognizer returns; each method updates the
     * stored task in place and then forwards it.
     */
    private final RecognizerBase.Listener recognizerBaseListener = new RecognizerBase.Listener() {

        @Override
        public void onFinished(RecognizerBase recognizer, String engine, SpeechError error) {
            long session = recognizer.getSession();
            String key = recognizer.getKey();
            String name = recognizer.getName();
            int hash = recognizer.hashCode();
            SpeechTask task = contexts.get(hash);
            if (task == null) {
                AiSpeechLogUtil.e(TAG, key + "通道任务: [" + session + "]" + name + " 任务为空(onTranslateResult)");
                return;
            }

            // 结束时仍无结果, 标记为识别为空
            if (error == null && task.response.data == null) {
                error = new SpeechError(-1, "识别为空");
            }

            // The response is marked finished here, so doCallback will release the task's map
            // entries and its worker.
            task.response.error = error;
            task.response.engine = engine;
            task.response.isFinished = true;

            // A per-task callback replaces the global listener; the listener is only reached for
            // tasks started with a null callback.
            if (doCallback(hash, task)) {
                return;
            }

            if (listener != null) {
                // The global listener gets a null error argument; any error travels in
                // task.response.error instead.
                listener.onTranslateResult(task, null);
            }
        }

        @Override
        public void onRecognizeResult(RecognizerBase recognizer, boolean isLast, String data, String engine, SpeechError error) {
            long session = recognizer.getSession();
            String key = recognizer.getKey();
            String name = recognizer.getName();

            AiSpeechLogUtil.d(TAG, "onRecognizeResult: " + name + "[" + engine + "] " + key + " " + session + " " + isLast + " " + data + (error != null ? (" error: " + error.desc) : ""));

            int hash = recognizer.hashCode();
            SpeechTask<Object, String> task = contexts.get(hash);
            if (task == null) {
                AiSpeechLogUtil.e(TAG, key + "通道任务: [" + session + "]" + name + " 任务为空(onRecognizeResult)");
                return;
            }
            // An error ends the task at once through isFinished, so doCallback cleans up; data
            // from an errored call is discarded, and the earlier partial text stays in
            // response.data.
            if (error != null) {
                task.response.error = error;
                task.response.isFinished = true;
            } else {
                // Each error-free result overwrites the previous text, so data holds the latest
                // partial or final recognition.
                task.response.data = data;
            }
            task.response.engine = engine;
            task.response.isLast = isLast;

            if (doCallback(hash, task)) {
                return;
            }

            if (listener != null) {
                listener.onRecognizeResult(task, error);
            }
        }

        @Override
        public void onTranslateResult(RecognizerBase recognizer, String data, String engine, SpeechError error) {
            long session = recognizer.getSession();
            String key = recognizer.getKey();
            String name = recognizer.getName();
            int hash = recognizer.hashCode();
            SpeechTask task = contexts.get(hash);
            if (task == null) {
                AiSpeechLogUtil.e(TAG, key + "通道任务: [" + session + "]" + name + " 任务为空(onTranslateResult)");
                return;
            }
            // Unlike onRecognizeResult, a translation sets isLast but not isFinished, so the task
            // and worker stay registered; cleanup happens in onFinished or on an error in
            // onRecognizeResult.
            if (error != null) {
                task.response.error = error;
            } else {
                task.response.data = data;
            }
            task.response.engine = engine;
            task.response.isLast = true;

            if (doCallback(hash, task)) {
                return;
            }

            if (listener != null) {
                listener.onTranslateResult(task, null);
            }
        }
    };


    /**
     * Returns true when a callback is registered for the recognizer, meaning the caller must not
     * also notify the global listener. On a finished response the callback runs first, and then
     * the callbacks and contexts entries and the worker are dropped, so a later event from the
     * same recognizer finds no task and is only logged.
     */
    private boolean doCallback(int hash, SpeechTask<Object, String> task) {
        // 如果有回调就进行回调
        Function<SpeechTask<Object, String>, Object> callback = callbacks.get(hash);
        if (callback != null) {
            if (task.response.isFinished) {
                callback.apply(task);

                callbacks.remove(hash);
                contexts.remove(hash);
                // 移除队列
                removeWorker(task.session);
            } else {
                callback.apply(task);
            }


            return true;
        }

        return false;
    }

    /**
     * When true, findRecognizer skips every recognizer that is not an offline module.
     */
    private boolean onlyUseOffline = false;                      // 当前是否只支持离线模块
    public void setOnlyOffline(boolean onlyOffline) {
        this.onlyUseOffline = onlyOffline;
    }


    /**
     * Stops every tracked recognizer and empties workerList; registered classes, contexts and
     * callbacks are left as they are.
     */
    public void destroy() {
        synchronized(workerList) {
            for (Worker w: workerList) {
                w.recognizer.stop();
            }

            workerList.clear();
        }
    }

    /**
     * Stops and removes every worker with this session.
     */
    public void stopWorker(long session) { //  停止某个任务
        synchronized (workerList) {
            Worker outOf = null;
            for (Worker worker : workerList) {
                if (worker.session == session) {
                    outOf = worker;

                    worker.stopped = true;
                    worker.recognizer.stop();

                    AiSpeechLogUtil.e(TAG, "RecognizeManager 停止任务 " + worker.key + " " + worker.session);
                }
            }

            // outOf only records that at least one worker matched; removeIf then drops all
            // matches, not just the last one.
            if (outOf != null) {
                workerList.removeIf(w -> w.session == session);
            }
        }
    }

    /**
     * Drops only the first worker with this session and does not stop its recognizer; doCallback
     * calls it once a task finishes. Breaking right after the removal keeps the loop from
     * advancing the Vector iterator past a structural change.
     */
    public void removeWorker(long session) {    // 移除worker
        synchronized (workerList) {
            for (Worker worker : workerList) {
                if (worker.session == session) {
                    workerList.remove(worker);
                    break;
                }
            }
        }
    }

    /**
     * Same effect as destroy, with the number of workers logged first.
     */
    public void stopAllWorker() {
        synchronized (workerList) {
            AiSpeechLogUtil.e(TAG, "stopAllWorker: 正在识别的worker: " + workerList.size());
            for (Worker worker : workerList) {
                worker.recognizer.stop();
            }

            workerList.clear();
        }
    }

    /**
     * Stops the first worker with the session but leaves it in workerList, so findWorker still
     * reports it until removeWorker or stopWorker drops it. A second call only logs, and key is
     * used only in the not-found log.
     */
    public void stop(String key, long session) {
        synchronized (workerList) {
            Worker outOf = null;
            for (Worker worker : workerList) {
                if (worker.session == session) {
                    outOf = worker;
                    break;
                }
            }
            if (outOf != null) {
                if (!outOf.stopped) {
                    AiSpeechLogUtil.d(TAG, "RecognizeManager 停止识别 " + outOf.key + " " + outOf.session);
                    outOf.stopped = true;
                    outOf.recognizer.stop();
                } else {
                    AiSpeechLogUtil.d(TAG, "RecognizeManager 早已停止识别 " + outOf.key + " " + outOf.session);
                }
            } else {
                AiSpeechLogUtil.d(TAG, "RecognizeManager 停止识别 " + key + ", 但未找到 worker");
            }
        }
    }

    public void stop(String key) {
        synchronized (workerList) {
            Worker outOf = null;
            // 确定是否已经存在没有关闭的
            for (Worker worker : workerList) {
                // The loop does not break, so the last unstopped worker on this key is chosen; it
                // alone is stopped, and earlier unstopped workers on the key are left untouched.
                if (worker.key.equals(key) && !worker.stopped) {
                    outOf = worker;
                }
            }
            if (outOf != null) {
                AiSpeechLogUtil.e(TAG, "RecognizeManager 停止识别 " + key + " " + outOf.session);
                outOf.stopped = true;   // 标记停止
                outOf.recognizer.stop();
            } else {
                AiSpeechLogUtil.e(TAG, "RecognizeManager 停止识别 " + key + ", 但未找到 worker");
            }
        }
    }

    /**
     * Used only for tasks started without a callback. onFinished also reports through
     * onTranslateResult, and that method receives the same raw task object whatever its declared
     * type parameters.
     */
    public interface Listener {
        void onRecognizeResult(SpeechTask<Object, String> task, SpeechError error);

        void onTranslateResult(SpeechTask<String, String> task, SpeechError error);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Instantiates each registered class by reflection in list order. It returns the first one
     * that onlyUseOffline does not exclude, that supports srcCode to dstCode, that no running
     * singleton of the same name blocks, and, for offline modules, that OfflineManager enables for
     * the pair. The winner gets the context, channel key and shared listener. Returns null if
     * nothing qualifies or if instantiation throws, which also ends the search.
     */
    private RecognizerBase findRecognizer(String key, String srcCode, String dstCode) {

        AiSpeechLogUtil.d(TAG, "findWorker: [key=" + key + "][srcCode=" + srcCode + "][dstCode=" + dstCode + "] onlyUseOffline:" + onlyUseOffline);

        try {
            for (RecognizerClass r: mClassList) {
                // A fresh instance is created on every call, so each task gets its own recognizer
                // object.
                RecognizerBase recognizer = (RecognizerBase) r.className.newInstance();

                // 只支持离线模块, 但识别器不是离线模块
                if (onlyUseOffline && !recognizer.isOfflineModule) {
                    // 跳过, 不做识别
                    AiSpeechLogUtil.e(TAG, recognizer.getName() + " 是在线模块, 网络未开启, 当前只能用离线模块");
                    continue;
                }

                boolean isSupport = recognizer.isSupport(srcCode, dstCode);     // 是否支持源和目标语种的识别
                boolean isCanRecognize = isCanRecognize(r.name);                   // 是否支持新任务的插入
                boolean isEnalbe = true;

                if (recognizer.isOfflineModule && !OfflineManager.getInstance().isEnable(srcCode, dstCode)) {
                    isEnalbe = false;
                }

                AiSpeechLogUtil.d(TAG, "findRecognizer: 识别器[" + recognizer.getName() + "] 条件 [isSupport=" + isSupport + "][isCanRecognize=" + isCanRecognize + "]][isEnalbe=" + isEnalbe +"]");
                // 识别器支持, 且无单例模式运行的任务存在
                if (isSupport && isCanRecognize && isEnalbe) {
                    recognizer.setContext(context);
                    recognizer.setKey(key);
                    recognizer.setListener(recognizerBaseListener);
                    return recognizer;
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
     * Returns false only when a worker's recognizer name equals the given registration name and
     * that recognizer is a singleton, not an offline module and not marked stopped. Non-singleton
     * recognizers never block; for example, a stopped singleton left in the list by stop(key,
     * session) still allows a new task.
     */
    private boolean isCanRecognize(String recoginzerName) {
        boolean result = true;
        synchronized (workerList) {
            for (Worker w: workerList) {
                RecognizerBase r = w.recognizer;
                // 确定一个识别工位是否支持新的任务
                if (r.getName().equals(recoginzerName)) {
                    // 有个单例识别器正在工作, 且没有被停止过, 则不支持新的识别任务
                    if (r.isSingleton()) {
                        if (w.stopped || r.isOfflineModule) {
                            AiSpeechLogUtil.e(TAG, r.getName() + " 单例识别器[" + r.getSession() + "]已存在[但已停止工作], 能进行新的识别任务");
                        } else {
                            AiSpeechLogUtil.e(TAG, r.getName() + " 单例识别器已存在, 不能进行新的识别任务 " + r.getSession());
                            result = false;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    public static RecognizeManager shareInstance() {
        if (instance == null) {
            instance = new RecognizeManager();
        }
        return instance;
    }

    /**
     * Starts with one registered engine, so findRecognizer has a candidate before any
     * addRecognizer call.
     */
    private RecognizeManager() {
        addRecognizer("ispeech", ISpeechRecognizer.class);
    }

    public void addRecognizer(String name, Class<?> recoginzer) {
        // Any entry with the same name is replaced, and the new one is appended at the lowest
        // priority.
        removeRecognizer(name);
        mClassList.add(new RecognizerClass(name, recoginzer));
    }

    public void addRecognizer(int index, String name, Class<?> recoginzer) {
        // Removal happens before insertion, so index refers to the list without the old entry; a
        // smaller index means higher priority in findRecognizer.
        removeRecognizer(name);
        mClassList.add(index, new RecognizerClass(name, recoginzer));
    }

    public void removeRecognizer(String name) {
        // Iterator.remove allows deleting during the scan, and all entries with the name are
        // removed.
        Iterator<RecognizerClass> it = mClassList.iterator();
        while (it.hasNext()) {
            if (it.next().name.equals(name)) {
                it.remove();
            }
        }
    }

    /**
     * Returns the recognizer's session, or 0 when no recognizer fits; in that case the response
     * gets error -1 with isLast set, and the callback, if any, is called once before returning.
     * Task and callback are stored before recognizer.start, so a result reported from inside start
     * can already find them. The worker is added only afterwards, so audio written by key or
     * session before start returns is not delivered.
     */
    public long start(SpeechTask<Object, String> task, Function<SpeechTask<Object, String>, Object> callback) {
        long session = task.session;
        String chkey = task.chkey;
        SpeechRequest<Object> request = task.request;
        String srcCode = request.code;
        String dstCode = request.dstCode;

        RecognizerBase recognizer = findRecognizer(chkey, srcCode, dstCode);
        if (recognizer == null) {
            AiSpeechLogUtil.e(TAG, chkey + " 错误未找到识别器 " + srcCode);

            task.response.error = new SpeechError(-1, "未找到识别器");
            task.response.isLast = true;

            if (callback != null)
                callback.apply(task);

            return 0;
        } else {
            AiSpeechLogUtil.d(TAG, recognizer.getName() + " " + chkey + " 开始识别 " + srcCode + " " + session);
        }

        // 保存引用
        contexts.put(recognizer.hashCode(), task);
        callbacks.put(recognizer.hashCode(), callback);


        Language fromLang = new Language(srcCode, recognizer.platformCode(srcCode));
        // The target language uses the caller's code for both fields; only the source code is
        // mapped through platformCode.
        Language toLang = new Language(dstCode, dstCode);
        recognizer.setSession(session);

        // A null dstCode selects recognition only; otherwise the recognizer is started for the
        // language pair.
        if (dstCode != null) {
            recognizer.start(fromLang, toLang);
        } else {
            recognizer.start(fromLang);
        }

        // 为了检测识别器的执行状态
        synchronized (workerList) {
            Worker worker = new Worker(recognizer, chkey, recognizer.getSession());
            workerList.add(worker);
        }

        return recognizer.getSession();
    }

    /**
     * Feeds every unstopped worker on this channel key, so several sessions sharing a key all
     * receive the same buffer. Writes go straight to the recognizer, bypassing
     * Worker.writeAudioCache.
     */
    public void writeAudio(String key, byte[] buffer) {
        synchronized (workerList) {
            for (Worker worker : workerList) {
                if (worker.key.equals(key) && !worker.stopped) {
                    worker.recognizer.writeAudio(buffer);
                }
            }
        }
    }

    /**
     * Only the first worker with the session is considered; if it is stopped, the buffer is
     * dropped rather than passed to a later match.
     */
    public void writeAudio(long session, byte[] buffer) {
        synchronized (workerList) {
            for (Worker worker : workerList) {
                if (worker.session == session) {
                    if (!worker.stopped) {
                        worker.recognizer.writeAudio(buffer);
                    }
                    break;
                }
            }
        }
    }

    // 判断当前 session 的 worker 是否还存在
    public boolean findWorker(long session) {
        // Stopped workers still count, because only presence in workerList is checked.
        synchronized (workerList) {
            for (Worker worker : workerList) {
                if (worker.session == session) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pairs a registration name, used by removeRecognizer and isCanRecognize, with the class that
     * findRecognizer instantiates.
     */
    public class RecognizerClass {
        Class<?> className;
        String name;

        public RecognizerClass(String name, Class<?> className) {
            this.name = name;
            this.className = className;
        }
    }

    /**
     * Tracks one started recognizer together with its channel key, session and stopped flag; the
     * stop methods set the flag, and the write paths then skip the worker.
     */
    public class Worker {

        public String key; // 由 start 传入的
        public RecognizerBase recognizer;
        public long session;
        public boolean stopped;
        /**
         * 640 bytes are 320 16-bit samples, which is 20 ms of mono audio at the encoder's 16 kHz
         * rate.
         */
        private static final int bytesIn20msBleRecord = 640;
        OpusCodec encoder;
        /**
         * Holds up to two 20 ms blocks (1280 bytes), so a partial block can wait for the next
         * write.
         */
        private RingBuffer cache = new RingBuffer(bytesIn20msBleRecord << 1);  // 2个 ble 回调

        /**
         * Creates the 16 kHz mono encoder on first use and reuses it afterwards, so encoder state
         * carries across calls.
         */
        public OpusCodec getOpusEncoder() throws OpusException {
            if (encoder == null) {
                encoder = new OpusCodec(16000,1);
            }
            return encoder;
        }

        /**
         * With Opus enabled, appends buff to the cache, encodes each complete 640-byte block into
         * one frame and sends all frames of this call in a single writeAudio; leftover bytes stay
         * cached. Example: 1000 bytes into an empty cache give 1000/640 = 1 block, a 40-byte
         * output buffer, one encoded frame and 360 bytes kept. With fewer than 640 readable bytes
         * nothing is sent.
         */
        public void writeAudioCache(byte[] buff) {
            if (ISpeechConstant.useOpus) {
                cache.write(buff);
                int minLength = bytesIn20msBleRecord;
                byte[] pcm = new byte[minLength];
                int opusFrameBytes = 40;
                byte[] frame = new byte[opusFrameBytes];
                // Sized at 40 bytes per block now readable, with integer division leaving out the
                // partial block.
                byte[] encoded = new byte[cache.readable() / minLength * opusFrameBytes];
                int encodedIdx = 0;
                while (cache.readable() >= pcm.length) {
                    cache.read(pcm);
                    int encodedLength;
                    try {
                        // The frame size argument is in samples: 640 >> 1 = 320.
                        encodedLength = getOpusEncoder().encode(pcm, minLength >> 1, frame);
                    } catch (OpusException e) {
                        e.printStackTrace();
                        // A block that fails to encode contributes zero bytes, so it is skipped
                        // while the blocks after it still go out.
                        encodedLength = 0;
                    }
                    System.arraycopy(frame, 0, encoded, encodedIdx, encodedLength);
                    encodedIdx += encodedLength;
                }

                if (encodedIdx > 0) {
                    recognizer.writeAudio(Arrays.copyOf(encoded, encodedIdx));
                }
            }else{
                // Without Opus, the raw buffer is forwarded unchanged and the cache is not used.
                recognizer.writeAudio(buff);
            }
        }

        public Worker(RecognizerBase recognizer, String key, long session) {
            this.recognizer = recognizer;
            this.session = session;
            this.key = key;
        }
    }
}
