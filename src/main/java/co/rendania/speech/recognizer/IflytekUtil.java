/*
 * Runs Iflytek cloud dictation sessions one after another on a single worker thread. `start`
 * creates a per-session queue (a task group) holding a start block, `writeAudio` appends audio
 * blocks, and `stop` appends one closing block. The worker drains one group at a time, so a
 * session's engine starts only after the previous group's stop block has run. Engine callbacks
 * mark sessions in `finishedSessions` and notify the recognizer's monitor, which wakes a waiting
 * stop block. Results are posted to a Looper thread before they reach the IflyListener.
 */
package co.rendania.speech.recognizer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.JsonParser;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

class IflytekUtil {
    public interface IflyListener {

        void onRecognizeResult(String srcCode, boolean isFinal, String transcript, co.rendania.speech.SpeechError error);
    }
    private final static String TAG = "IflytekRecognizer";
    protected HashMap<String, String> supportCodes = new HashMap<>();
    private Context context;
    private static IflytekUtil instance;
    /**
     * Groups waiting for the worker. The group being executed has already been taken out of this
     * queue.
     */
    private LinkedBlockingQueue<LinkedBlockingQueue<CodeBlock>> taskGroups = new LinkedBlockingQueue<>();
    /**
     * Maps a session to its open group from `start` until `stop` removes it. Access is guarded by
     * synchronizing on the map itself.
     */
    private final LinkedHashMap<Long, LinkedBlockingQueue<CodeBlock>> pandingBlocks = new LinkedHashMap<>();
    /**
     * Sessions whose final result or error has already arrived, so their stop block need not wait.
     */
    private final Set<Long> finishedSessions = Collections.synchronizedSet(new HashSet<>());
    private Thread taskloop;
    private Thread callbackThread;
    private Looper looper;

    /**
     * Creates the instance on the first call. The constructor starts both threads, so they exist
     * once for each instance created.
     */
    public static IflytekUtil getInstance() {
        if (instance == null) {
            instance = new IflytekUtil();
        }
        return instance;
    }

    public IflytekUtil() {
        supportCodes.put("zh-CN", "zh_cn");

        if (taskloop == null) {
            // Runs each task group's blocks in order until its last (stop) block
            taskloop = new Thread(() -> {
                while (true) {
                    try {
                        // Blocks until a group arrives. The inner loop then blocks on that group
                        // until blocks are added, so the worker stays on a group until its stop
                        // block runs.
                        LinkedBlockingQueue<CodeBlock> group = taskGroups.take();
                        while (true) {
                            CodeBlock block = group.take();
                            block.block.run();
                            if (block.isLast) {
                                break;
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt drops the current group, and the outer loop moves on to the
                        // next one.
                        e.printStackTrace();
                    }
                }
            });
            taskloop.setName("Tmk-IflytekRecognizer");
            taskloop.start();
        }

        if (callbackThread == null) {
            // The `looper` field is set only once this thread runs, so `postMsg` drops anything
            // posted before that.
            callbackThread = new Thread(() -> {
                Looper.prepare();
                looper = Looper.myLooper();
                Looper.loop();
            });
            callbackThread.setName("Tmk-Callback-IflytekRecognizer");
            callbackThread.start();
        }
    }

    public boolean isSupport(String language) {
       return supportCodes.containsKey(language);
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * A repeated start for a session that is still pending is logged and queues nothing.
     */
    public void start(IflytekRecognizer pipeline, String srcCode, long session, IflyListener listener) {
        try {
            if (taskGroups.size() > 0) {
                AiSpeechLogUtil.d(TAG, "start: 等待上一在线识别任务完成");
            }
            boolean exists;
            synchronized (pandingBlocks) {
                exists = pandingBlocks.containsKey(session);
            }
            if (exists) {
                AiSpeechLogUtil.d(TAG, "start: 已存在当前在线识别任务 " + session);
            } else {
                LinkedBlockingQueue<CodeBlock> pandingGroup = new LinkedBlockingQueue<>();

                Runnable block = () -> {
                    // Without a language the block returns before creating an engine, but the
                    // group's later blocks still run.
                    if (srcCode == null || TextUtils.isEmpty(srcCode)) {
                        AiSpeechLogUtil.e(TAG, "start : 语言没设置好～～～");
                        return;
                    }

                    AiSpeechLogUtil.d(TAG, "start: 讯飞在线识别 开始识别: " + session);

                    // Clearing here stops sentence numbers from an earlier session merging into
                    // this transcript.
                    pipeline.mIatResults.clear();
                    // Removes any leftover finish mark so the stop block for this session waits
                    // for its own result.
                    finishedSessions.remove(session);
                    //创建SpeechRecognizer对象
                    pipeline.iflyRecog = SpeechRecognizer.createRecognizer(context, code -> {
                        AiSpeechLogUtil.e(TAG, "讯飞识别初始化 code = " + code);
                        if (code != 0) {
                            AiSpeechLogUtil.e(TAG, "初始化失败，错误码：" + code);
                        }
                    });
                    setIatParam(pipeline.iflyRecog, srcCode);
                    // A non-zero return means listening did not start; that case is handled below.
                    int ret = pipeline.iflyRecog.startListening(new RecognizerListener() {
                        @Override
                        public void onVolumeChanged(int i, byte[] bytes) {
                        }

                        @Override
                        public void onBeginOfSpeech() {
                            AiSpeechLogUtil.d(TAG, "onEndOfSpeech: ");
                        }

                        @Override
                        public void onEndOfSpeech() {
                            AiSpeechLogUtil.d(TAG, "onEndOfSpeech: ");
                        }

                        @Override
                        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                            // Returns the whole transcript assembled so far, not just this
                            // fragment.
                            String transcript = parseIatResult(pipeline, recognizerResult);
                            AiSpeechLogUtil.d(TAG, "onResult: 当前在线识别任务完成[" + session + "] " + transcript + " " + isLast + " isListening:" + pipeline.iflyRecog.isListening());
                            // On the last result, `stop` queues the closing block if none exists
                            // yet. Marking the session finished and notifying then wakes a stop
                            // block already waiting.
                            if (isLast) {
                                stop(pipeline, session);
                                synchronized (pipeline) {
                                    finishedSessions.add(session);
                                    pipeline.notify();
                                }
                            }
                            // Delivery happens on the Looper thread, so the listener never runs on
                            // the worker thread or the SDK callback thread.
                            postMsg(() -> {
                                if (listener != null) {
                                    listener.onRecognizeResult(srcCode, isLast, transcript, null);
                                }
                            });
                        }

                        @Override
                        public void onError(SpeechError speechError) {
                            AiSpeechLogUtil.e(TAG, "onError: 在线识别[" + session + "] " + speechError.getErrorCode() + " " + speechError.getErrorDescription() + " isListening:" + pipeline.iflyRecog.isListening());
                            // Marking the session finished before queueing the stop block lets
                            // that block skip its wait.
                            synchronized (pipeline) {
                                finishedSessions.add(session);
                                pipeline.notify();
                            }
                            stop(pipeline, session);
                            postMsg(() -> {
                                if (listener != null) {
                                    // Engine error 20001 is reported as 2011; every other code
                                    // passes through unchanged.
                                    listener.onRecognizeResult(srcCode, true, null, new co.rendania.speech.SpeechError(speechError.getErrorCode() == 20001 ? 2011 : speechError.getErrorCode(), speechError.getErrorDescription()));
                                }
                            });
                        }

                        @Override
                        public void onEvent(int i, int i1, int i2, Bundle bundle) {

                        }
                    });
                    if (ret != 0) {
                        AiSpeechLogUtil.e(TAG, "听写失败,错误码：" + ret);
                        // Marking the session finished first means the stop block queued next
                        // closes the group without waiting 3000 ms.
                        finishedSessions.add(session);
                        stop(pipeline, session);
                        postMsg(() -> {
                            if (listener != null) {
                                listener.onRecognizeResult(srcCode, true, null, new co.rendania.speech.SpeechError(ret, "听写失败"));
                            }
                        });
                    }
                };
                // A start block is not last, so the worker keeps reading audio blocks from this
                // group.
                pandingGroup.add(new CodeBlock(false, "start-" + session, block));
                synchronized (pandingBlocks) {
                    pandingBlocks.put(session, pandingGroup);
                }

                // The group is registered in `pandingBlocks` before it is queued, so `writeAudio`
                // and `stop` calls find it.
                taskGroups.put(pandingGroup);
                AiSpeechLogUtil.d(TAG, "start: 添加当前在线识别任务组: " + taskGroups.size() );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing the entry means only the first call for a session queues a closing block. Later
     * calls from the recognizer or from engine callbacks add nothing.
     */
    public void stop(IflytekRecognizer pipeline, long session) {
        LinkedBlockingQueue<CodeBlock> pandingGroup;
        synchronized (pandingBlocks) {
            pandingGroup = pandingBlocks.remove(session);
        }
        if (pandingGroup != null) {
            Runnable block = () -> {
                if (pipeline.iflyRecog != null) {
                    pipeline.iflyRecog.stopListening();
                }

                AiSpeechLogUtil.d(TAG, "stop: 讯飞在线识别 尝试 结束识别: " + session);
                long t = System.currentTimeMillis();
                try {
                    // The finished check and the wait share the recognizer's monitor with the
                    // callbacks' notify, so a notify that happens before the wait is not lost.
                    synchronized (pipeline){
                        if (!finishedSessions.contains(session)) {
                            // Waits at most 3000 ms for a final result or an error.
                            pipeline.wait(3000);
                        }
                        // Clearing the mark keeps it from carrying over to a later session that
                        // reuses the id.
                        finishedSessions.remove(session);
                    }
                    // Elapsed time decides whether a timeout happened. For example, a notify after
                    // 1200 ms skips the cancel, while a full 3000 ms wait cancels the engine.
                    if (System.currentTimeMillis() - t >= 3000) {
                        AiSpeechLogUtil.e(TAG, "stop: 讯飞在线识别 超时 结束识别: " + session);
                        if (pipeline.iflyRecog != null) {
                            pipeline.iflyRecog.cancel();
                        }
                    }
                } catch (InterruptedException e) {
                    AiSpeechLogUtil.e(TAG, "stop: 讯飞在线识别 超时 等待被打断: " + session);
                    e.printStackTrace();
                }
            };
            // The last flag ends the worker's inner loop, so the next group can start.
            pandingGroup.add(new CodeBlock(true, "stop-" + session, block));
        }

        AiSpeechLogUtil.d(TAG, "stop: 当前在线识别任务完成 " + session);
    }

    /**
     * Audio is queued only while the session's group is still in `pandingBlocks`; after `stop` it
     * is dropped. The array is used when the block runs, not when it is queued.
     */
    public void writeAudio(IflytekRecognizer pipeline, byte[] audio, long session) {
        LinkedBlockingQueue<CodeBlock> pandingGroup;
        synchronized (pandingBlocks) {
            pandingGroup = pandingBlocks.get(session);
        }
        if (pandingGroup != null) {
            Runnable block = () -> {
                if (pipeline.iflyRecog != null) {
                    pipeline.iflyRecog.writeAudio(audio, 0, audio.length);
                }
            };
            pandingGroup.add(new CodeBlock(false, "writeAudio-" + session, block));
        }
    }

    private void postMsg(Runnable runnable) {
        if (looper != null) {
            new Handler(looper).post(runnable);
        }
    }

    /**
     * `isLast` marks the block that closes a group, and `desc` labels the block. `listener` is set
     * only by the four-argument constructor.
     */
    static class CodeBlock {
        boolean isLast;
        Runnable block;
        String desc;
        IflyListener listener;

        CodeBlock(boolean isLast, String desc, Runnable block) {
            this.isLast = isLast;
            this.block = block;
            this.desc = desc;
        }

        CodeBlock(boolean isLast, String desc, Runnable block, IflyListener listener) {
            this.isLast = isLast;
            this.block = block;
            this.desc = desc;
            this.listener = listener;
        }
    }

    private void setIatParam(SpeechRecognizer iflyRecog, String language) {
        iflyRecog.setParameter("params", null);
        iflyRecog.setParameter("engine_type", "cloud");
        iflyRecog.setParameter("result_type", "json");
        iflyRecog.setParameter("rlang", "zh-cn");

        // Codes match with either `_` or `-`, ignoring case. zh_hk selects the Cantonese accent,
        // and zh_tw uses Mandarin with rlang set to zh-hk. Any other code is passed through in
        // lowercase.
        if (language.toLowerCase().equals("zh_cn") || language.toLowerCase().equals("zh-cn")) {
            iflyRecog.setParameter("language", "zh_cn");
            iflyRecog.setParameter("accent", "mandarin");
        } else if (language.toLowerCase().equals("zh_hk") || language.toLowerCase().equals("zh-hk")) {
            // 粤语
            iflyRecog.setParameter("language", "zh_cn");
            iflyRecog.setParameter("accent", "cantonese");
        } else if (language.toLowerCase().equals("zh_tw") || language.toLowerCase().equals("zh-tw")) {
            //台湾
            iflyRecog.setParameter("language", "zh_cn");
            iflyRecog.setParameter("accent", "mandarin");
            iflyRecog.setParameter("rlang", "zh-hk");
        } else {
            iflyRecog.setParameter("language", language.toLowerCase());
        }

        // With wpgs, results carry the `pgs` and `rg` fields that `parseIatResult` uses to replace
        // earlier fragments.
        iflyRecog.setParameter("dwa", "wpgs");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        iflyRecog.setParameter("vad_bos", "3000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        iflyRecog.setParameter("vad_eos", "3000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        iflyRecog.setParameter("asr_ptt", "1");

        //音频采集
        iflyRecog.setParameter("sample_rate", "16000");
        // Audio is supplied through `writeAudio` blocks rather than captured by the SDK.
        iflyRecog.setParameter("audio_source", "-1");
        iflyRecog.setParameter("request_audio_focus", "false");
    }

    private String parseIatResult(IflytekRecognizer pipeline, RecognizerResult recognizerResult) {
        String transcript = JsonParser.parseIatResult(recognizerResult.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        String pgs = null;
        String rg = null;
        try {
            JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
            // `sn` is the fragment's sentence number; `optInt` yields 0 if the field is absent.
            sn = resultJson.optInt("sn") + "";
            pgs = resultJson.optString("pgs");
            rg = resultJson.optString("rg");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An `rpl` result replaces a range of earlier sentences. For example, rg "[2,4]" removes
        // keys 2, 3 and 4 before the new fragment is stored.
        if (pgs.equals("rpl")) {
            String[] strings = rg.replace("[", "").replace("]", "").split(",");
            int start = Integer.parseInt(strings[0]);
            int end = Integer.parseInt(strings[1]);
            for (int i = start; i <= end; i++) {
                pipeline.mIatResults.remove(i);
            }

        }

        pipeline.mIatResults.put(Integer.parseInt(sn), transcript);
        StringBuilder resultBuffer = new StringBuilder();
        // Sorting keys puts the text in sentence order whatever the map's iteration order. For
        // example, keys {3:"B", 1:"A"} yield "AB".
        Integer[] keys = pipeline.mIatResults.keySet().toArray(new Integer[]{});
        Arrays.sort(keys);
        for (Integer key : keys) {
            resultBuffer.append(pipeline.mIatResults.get(key));
        }
        return resultBuffer.toString();
    }
}
