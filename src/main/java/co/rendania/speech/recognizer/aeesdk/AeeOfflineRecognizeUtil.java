/*
 * Runs offline speech recognition through the AIKit engine on one background worker thread, and
 * picks an offline translator for a language pair. The start, writeAudio and stop calls each queue
 * a CodeBlock into a per-task queue. The worker thread takes task queues from taskGroups in order
 * and runs their blocks until it reaches the isLast block that stop adds. The start block loads
 * the source language's model and opens an engine session; audio blocks write frames and trigger
 * reads, whose output arrives in aiResponseListener.onResult, is decoded, filtered and accumulated
 * in resultText, then sent to the listener on a single-thread executor. initOffline2 must run
 * first so supports holds the language table.
 */
package co.rendania.speech.recognizer.aeesdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import co.rendania.speech.aeesdk.AeeSdkUtil;
import co.rendania.speech.translator.IflytekOfflineTranslator;
import co.rendania.speech.translator.NiuOfflineTranslator;
import co.rendania.speech.translator.TranslatorBase;
import co.rendania.speech.utils.AiSpeechLogUtil;

import com.iflytek.aikit.core.AiHandle;
import com.iflytek.aikit.core.AiHelper;
import com.iflytek.aikit.core.AiRequest;
import com.iflytek.aikit.core.AiResponse;
import com.iflytek.aikit.core.AiResponseListener;
import com.iflytek.aikit.core.DataStatus;
import com.iflytek.aikit.core.ErrType;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class AeeOfflineRecognizeUtil {
    /**
     * A unit of work run on the worker thread; isLast marks the block after which the loop stops
     * reading this task's queue and moves to the next queued task.
     */
    public static class CodeBlock {
        public Runnable block;
        public String desc;
        public boolean isLast;
        public IflyOfflineListener listener;

        public CodeBlock(boolean isLast, String desc, Runnable block) {
            this.isLast = isLast;
            this.block = block;
            this.desc = desc;
            this.listener = listener;
        }

        public CodeBlock(boolean isLast, String desc, Runnable block, IflyOfflineListener listener) {
            this.isLast = isLast;
            this.block = block;
            this.desc = desc;
            this.listener = listener;
        }
    }

    // --------------------- model start -----------------------------
    static public class AsrParam {
        public int getAeeCode() {
            return aeeCode;
        }

        /**
         * Chooses the result charset in getEdgResult: edge results are decoded as GBK, esr results
         * as UTF-8.
         */
        public enum Type {
            edge, esr
        }

        private String code;
        private Type type;
        private String resName;
        private String workDir;

        private int aeeCode; //对应的aee的自定义语种code

        @Override
        public String toString() {
            return "AsrParam{" +
                    "code='" + code + '\'' +
                    ", aeeCode=" + aeeCode +
                    ", type=" + type +
                    ", resName='" + resName + '\'' +
                    ", workDir='" + workDir + '\'' +
                    '}';
        }

        public AsrParam(String code, Type type, String resName, String workDir, int aeeCode) {
            this.code = code;
            this.type = type;
            this.resName = resName;
            this.workDir = workDir;
            this.aeeCode = aeeCode;
        }

        public String getCode() {
            return code;
        }

        public Type getType() {
            return type;
        }

        public String getResName() {
            return resName;
        }

        public String getWorkDir() {
            return workDir;
        }
    }

    public enum ResultStatus {
        noResult,
        hasResult,
        resultOver
    }

    // --------------------- model end -----------------------------

    private static final String TAG = "AeeOfflineUtil";
    private static AeeOfflineRecognizeUtil instance;
    private final Map<String, AsrParam> supports = new HashMap<>();
    /**
     * Not cleared by stopAsrInstance, so after a task ends it still names the last loaded model;
     * initEdgSdk compares its resName to skip reloading, write treats null as nothing loaded, and
     * tryAuth skips authorization once it is set.
     */
    private AsrParam lastEsrParam = null;//当前处理的任务相关的识别器
    private boolean ready = false;//asr是否准备好了
    private boolean isFirstData = true;//是否是第一次传入数据
    private boolean isFinalData = false;//是否是最后一帧数据
    /**
     * Partial results are appended here and each send carries the whole accumulated text; it is
     * emptied only after the final send in pollOfflineResult.
     */
    private String resultText = "";
    private boolean isDebug = false;
    private String srcCode;
    /**
     * FIFO of per-task queues; the worker handles one task queue at a time, so a second start's
     * blocks wait until the first task's isLast block has run.
     */
    public LinkedBlockingQueue<LinkedBlockingQueue<CodeBlock>> taskGroups = new LinkedBlockingQueue<>();
    /**
     * Keyed by taskId. stop removes the entry, so start rejects only a taskId that has not been
     * stopped.
     */
    private final LinkedHashMap<Long, LinkedBlockingQueue<CodeBlock>> pandingBlocks = new LinkedHashMap<>();
    private IflyOfflineListener listener;
    private Context context;
    /**
     * Static; set true by handleSdkStatus on an AUTH status with code 0 and set false after a
     * successful engineUnInit in initEdgSdk.
     */
    private static boolean isLoad; // 引擎是否加载完成
    private Thread taskloop;

    /**
     * Starts the single worker thread. blocks.take() waits for more blocks from writeAudio or
     * stop, so a task that is never stopped keeps the thread on its queue and later tasks do not
     * begin.
     */
    public AeeOfflineRecognizeUtil() {
        if (null == taskloop) {
            taskloop = new Thread(() -> {
                while (true) {
                    try {
                        LinkedBlockingQueue<CodeBlock> blocks = taskGroups.take();
                        boolean isBreak;
                        do {
                            CodeBlock block = blocks.take();
                            block.block.run();
                            isBreak = block.isLast;
                        } while (!isBreak);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            taskloop.setName("Tmk-AeeOfflineUtil");
            taskloop.start();
        }
    }

    /**
     * Matching is by substring over the whole pair string: "en-ja" contains en and ja, so it gets
     * NiuOfflineTranslator; "zh-ko" takes the second branch to the same class; "zh-en" has en but
     * none of the listed partners and no ko, so it falls through to IflytekOfflineTranslator.
     */
    public TranslatorBase findOfflineTranslator(String langPair) {
        AiSpeechLogUtil.e(TAG, "寻找翻译引擎，语言对：" + langPair);
        TranslatorBase translator;
        if (langPair.contains("en") && (langPair.contains("ja") || langPair.contains("fr") || langPair.contains("es") || langPair.contains("ru")
                || langPair.contains("ko") || langPair.contains("de"))) {
            translator = new NiuOfflineTranslator();
        } else if (langPair.contains("zh") && langPair.contains("ko")) {
            translator = new NiuOfflineTranslator();
        } else {
            translator = new IflytekOfflineTranslator();
        }
        AiSpeechLogUtil.e(TAG, "找到了翻译引擎：" + translator.getName());
        return translator;
    }

    /**
     * A per-language entry in dirs overrides the shared directory: with dirs holding only "ja", ja
     * uses that custom directory and every other code gets defaultDir; a null dirs gives all codes
     * defaultDir.
     */
    private void addSupport(String code, AsrParam.Type type, String resName, String defaultDir, Map<String, String> dirs, int aeeCode) {
        String workDir;
        if (dirs != null && dirs.containsKey(code)) {
            workDir = dirs.get(code);
        } else {
            workDir = defaultDir;
        }
        supports.put(code, new AsrParam(code, type, resName, workDir, aeeCode));
    }

    public void initOffline2(Context context, String defaultDir, Map<String, String> dirs) {
        this.context = context;
        // zh and en share resName "cnen", so switching between them does not reload the model in
        // initEdgSdk; the last argument is sent to the engine as languageType in startEngine.
        addSupport("zh", AsrParam.Type.edge, "cnen", defaultDir, dirs, 0); //zh-en合在一块的模型
        addSupport("en", AsrParam.Type.edge, "cnen", defaultDir, dirs, 0);
        addSupport("ja", AsrParam.Type.esr, "ja", defaultDir, dirs, 20);
        addSupport("fr", AsrParam.Type.esr, "fr", defaultDir, dirs, 23);
        addSupport("es", AsrParam.Type.esr, "es", defaultDir, dirs, 24);
        addSupport("ru", AsrParam.Type.esr, "ru", defaultDir, dirs, 22);
        addSupport("ko", AsrParam.Type.esr, "ko", defaultDir, dirs, 21);
        addSupport("de", AsrParam.Type.esr, "de", defaultDir, dirs, 25);
        setDebugFlag(context);
    }

    /**
     * Only the part before the first '-' is looked up and mode is ignored: "ja-en" checks "ja" and
     * returns true, while "" checks "" and returns false.
     */
    public boolean isSupport(String code, String mode) {
        String[] split = code.split("-");
        return supports.containsKey(split[0]);
    }

    /**
     * isDebug comes from the app's FLAG_DEBUGGABLE bit and is false when the context returns no
     * ApplicationInfo.
     */
    public void setDebugFlag(Context context) {
        isDebug = context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 开始当前的离线识别任务
     *
     * @param taskId 离线识别任务 id
     */
    public synchronized void start(String code, long taskId, IflyOfflineListener listener) {
        // The start block is queued but runs later on the worker thread; if the source code is not
        // in supports, supports.get returns null and startAsrInstance only logs and returns.
        try {
            String msg;
            // A taskId still registered here is only logged; nothing is queued, so the running
            // task's state is not reset.
            if (pandingBlocks.containsKey(taskId)) {
                msg = "start: 已存在当前离线识别任务 " + taskId;
            } else {
                LinkedBlockingQueue<CodeBlock> blocks = new LinkedBlockingQueue<>();
                blocks.add(new CodeBlock(false, "start-" + taskId, () -> {
                    this.srcCode = code;
                    this.listener = listener;
                    String[] split = code.split("-");
                    startAsrInstance(supports.get(split[0]));
                }));
                // Registering in pandingBlocks lets writeAudio and stop find this queue; putting
                // it on taskGroups hands it to the worker, which starts it once earlier tasks
                // finish.
                pandingBlocks.put(taskId, blocks);
                taskGroups.put(blocks);
                msg = "start: 添加当前离线识别任务组: " + taskGroups.size();
            }
            AiSpeechLogUtil.d(TAG, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止当前离线识别任务
     *
     * @param taskId 离线识别任务 id
     */
    public synchronized void stop(long taskId) {
        // Removing the registration first means later writeAudio calls for this taskId are
        // dropped; the isLast block ends the worker's loop over the queue. An unknown taskId
        // queues nothing but is still logged as finished.
        LinkedBlockingQueue<CodeBlock> blocks = pandingBlocks.remove(taskId);
        if (null != blocks) {
            blocks.add(new CodeBlock(true, "stop-" + taskId, () -> {
                stopAsrInstance();
            }));
        }
        AiSpeechLogUtil.d(TAG, "stop: 当前离线识别任务完成 " + taskId);
    }

    /**
     * 授权当前的语种的引擎
     *
     * @param code srcCode-dstCode
     * @return 授权状态
     */
    public boolean tryAuth(Context context, String code) {
        // With nothing loaded yet, "fr-en" authorizes using fr's workDir; once any model has been
        // loaded, lastEsrParam is set and the method returns true without calling AeeSdkUtil.
        if (isSupport(code, null)) {
            String[] split = code.split("-");
            AsrParam param = supports.get(split[0]);
            if (null != param) {
                if (null != lastEsrParam) {
                    AiSpeechLogUtil.d(TAG, "tryFetchAuth: 有在使用其他语种, 已鉴权过: " + code);
                    return true;
                }
                boolean ret = AeeSdkUtil.getInstance().tryAuth(context, param.workDir);
                AiSpeechLogUtil.d(TAG, "tryFetchAuth: 学之友离线鉴权结果ret: " + ret);
                return ret;
            } else {
                AiSpeechLogUtil.d(TAG, "tryFetchAuth: 不支持此语种: " + code);
            }
        } else {
            AiSpeechLogUtil.d(TAG, "tryFetchAuth: 不通过，语种不支持：" + code);
        }
        return false;
    }

    /**
     * 传入音频流
     *
     * @param taskId 离线识别任务 id
     */
    public synchronized void writeAudio(byte[] audioData, long taskId) {
        // The byte array is captured by reference and written later on the worker thread; audio
        // for a taskId with no registered queue is discarded.
        LinkedBlockingQueue<CodeBlock> blocks = pandingBlocks.get(taskId);
        if (null != blocks) {
            blocks.add(new CodeBlock(false, "writeAudio-" + taskId, () -> {
                write(audioData);
            }));
        }
    }


    /**
     * Reloads only when the resource name changes: zh then en both use "cnen" and skip reloading,
     * while en then ja unloads the engine, runs initSdk and calls engineInitNoParams. lastEsrParam
     * is updated even if engineInitNoParams returns a nonzero code.
     */
    private void initEdgSdk(AsrParam param) { // 先读取离线识别资源文件
        AiSpeechLogUtil.e(TAG, "initEdgSdk: lastEsrParam: " + (lastEsrParam == null ? null : lastEsrParam.getCode()) + " param: " + param.getCode());
        if (lastEsrParam != null && lastEsrParam.getResName().equals(param.getResName())) {
            AiSpeechLogUtil.e(TAG, "initEdgSdk 刚刚使用不需要再初始化");
        } else {
            AiSpeechLogUtil.e(TAG, "initEdgSdk: lastEsrParam: " + (lastEsrParam != null ? lastEsrParam.getCode() : null) + " param: " + param.getCode());
            if (lastEsrParam != null) {
                try {
                    // Holding the instance lock here makes start, stop and writeAudio callers wait
                    // while the previous engine is unloaded.
                    synchronized (this) {
                        long time = new Date().getTime();
                        //原来的正在识别的引擎，需要释放掉
                        AiSpeechLogUtil.e(TAG, "initEdgSdk: start destroyEngine");
                        // 注销能力资源
                        int ret = AiHelper.getInst().engineUnInit("e0e26945b");
                        if (0 != ret) {
                            AiSpeechLogUtil.e(TAG, "engineUnInit Failed!" + ret);
                        } else {
                            isLoad = false;
                        }
                        AiSpeechLogUtil.e(TAG, "initEdgSdk: end destroyEngine cost: " + (new Date().getTime() - time));
                    }
                } catch (Exception e) {
                    AiSpeechLogUtil.e(TAG, e.getLocalizedMessage());
                }
            }

            // initSdk also re-registers aiResponseListener, so results for the new model reach
            // onResult.
            initSdk(context, param.workDir); // 先读取离线识别资源文件

            long time = new Date().getTime();
            AiSpeechLogUtil.e(TAG, "engineInit开始 " + param);
            int ret = AiHelper.getInst().engineInitNoParams("e0e26945b");
            AiSpeechLogUtil.e(TAG, "engineInit结束: ret " + ret + ", 耗时: " + (new Date().getTime() - time) + "ms");
        }
        lastEsrParam = param;
    }

    /**
     * Opens a recognition session with VAD settings and the language's aeeCode as languageType.
     * The returned handle is stored in aiHandle and is used by write, read and end; a null handle
     * or nonzero code is only logged.
     */
    private void startEngine(AsrParam param) {
        AiRequest.Builder builder = AiRequest.builder();
        builder.param("vadOn", true);
        builder.param("rltSep", "");
        builder.param("vadLinkOn", false);
        builder.param("vadThreshold", 0.1332);
        builder.param("vadEnergyThreshold", 9);
        builder.param("vadSpeechEnd", 120000);

        builder.param("vadResponsetime", 150000);
        builder.param("languageType", param.getAeeCode());
        builder.param("outputType", 0);
        builder.param("puncCache", false);


        AiRequest asrRequest = builder.build();

        AiSpeechLogUtil.e(TAG, "start System.currentTimeMillis()before:" + System.currentTimeMillis());
        long startTime = System.currentTimeMillis();
        aiHandle = AiHelper.getInst().start("e0e26945b", asrRequest, null);
        AiSpeechLogUtil.e(TAG, "start after:" + System.currentTimeMillis());
        AiSpeechLogUtil.e(TAG, "start time:" + (System.currentTimeMillis() - startTime));
        if (null == aiHandle) {
            AiSpeechLogUtil.e(TAG, "start 启动会话失败, handle 为空");
            return;
        }
        if (0 != aiHandle.getCode()) {
            AiSpeechLogUtil.e(TAG, "start 启动会话失败，错误码: " + aiHandle.getCode());
        } else {
            AiSpeechLogUtil.e(TAG, "start 启动会话成功");
        }
    }

    private void startAsrInstance(AsrParam param) {
        AiSpeechLogUtil.e(TAG, "startAsrInstance: 开启一个Asr的实例..." + param);
        if (null == param) {
            AiSpeechLogUtil.e(TAG, "startAsrInstance: 错误当前 curParam 为空");
            return;
        }
        // Resets per-session flags so the first frame of this session goes out as BEGIN and
        // onResult accepts results again.
        isFirstData = true;
        isFinalData = false;
        ready = false;
        initEdgSdk(param);
        startEngine(param);
        ready = true;
    }

    /**
     * Frame status runs BEGIN for the first call, CONTINUE after that, and END whenever
     * isFinalData is set. Each write is followed by a read, whose results arrive asynchronously in
     * onResult. It returns false and drops the data when no model is loaded, the session is not
     * ready, or data is null.
     */
    private boolean write(byte[] data) {
        if (null == lastEsrParam) {
            AiSpeechLogUtil.e(TAG, "writeAudio: 错误，当前 curParam 为空");
            return false;
        }
        if (!ready) {
            AiSpeechLogUtil.d(TAG, "writeAudio: " + lastEsrParam.getCode() + " ready:" + ready);
            return false;
        } else {
            if (null == data) {
                AiSpeechLogUtil.d(TAG, "writeAudio: 错误，数据为空");
                return false;
            }
            DataStatus statusFirst = DataStatus.BEGIN;
            if (isFirstData) {
                isFirstData = false;
            } else {
                statusFirst = DataStatus.CONTINUE;
            }
            if (isFinalData) {
                statusFirst = DataStatus.END;
            }
            AiRequest.Builder builder = AiRequest.builder();
            // 传入音频数据的状态
            builder.dataStatus(statusFirst);
            builder.audio("input", data);
            AiHelper.getInst().write(builder.build(), aiHandle);
            AiHelper.getInst().read("e0e26945b", aiHandle);
            return true;
        }
    }

    /**
     * Ends the session: marks the stream final, writes an empty END frame, waits, sends the
     * accumulated text as the final result, then ends the handle. A second call without a new
     * start finds isFinalData already true and only logs.
     */
    private void stopAsrInstance() {
        AiSpeechLogUtil.e(TAG, "------ stopAsrInstance start , code:" + (lastEsrParam != null ? lastEsrParam.getCode() : null));
        String msg;
        if (lastEsrParam == null) {
            msg = "stopAsrInstance: 错误当前 curParam 为空";
        } else if (isFinalData) {
            msg = "stopAsrInstance: 还没开始 asr 的实例";
        } else {
            int ret = -99;
            isFirstData = false;
            // Setting isFinalData before the write makes that frame END, and also makes onResult
            // ignore late partial results.
            isFinalData = true;
            write(new byte[]{});
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            // Passing an empty string sends the whole accumulated text with isFinal true and
            // clears it.
            pollOfflineResult("", true);

            if (null != aiHandle) {
                ret = AiHelper.getInst().end(aiHandle);
            }

            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            msg = "--------stopAsrInstance end , ret: " + ret + "---------";
        }
        AiSpeechLogUtil.e(TAG, msg);
    }


    // 获取离线引擎识别结果
    private String getEdgResult(byte[] data) {
        // Returns null for null or empty data; otherwise the charset follows the loaded model's
        // type.
        String result = null;
        ResultStatus resultStatus = ResultStatus.hasResult;
        if (data != null && data.length > 0) {
            try {
                if (lastEsrParam.getType() == AsrParam.Type.edge) {
                    result = new String(data, "gbk");
                } else {
                    result = new String(data, "utf-8");
                }
            } catch (UnsupportedEncodingException e) {
                AiSpeechLogUtil.e(TAG, "获取结果失败: ", e);
            }
        }
        return result;
    }

    /**
     * Created on first call; constructing the instance starts its worker thread.
     */
    public static AeeOfflineRecognizeUtil getInstance() {
        if (null == instance) {
            instance = new AeeOfflineRecognizeUtil();
        }
        return instance;
    }


    /**
     * Status callback given to AeeSdkUtil.initSdk; only an AUTH status with code 0 changes state,
     * by setting isLoad.
     */
    private static void handleSdkStatus(ErrType errType, int code) {
        switch (errType) {
            case AUTH:
                AiSpeechLogUtil.e(TAG, "AEE SDK状态更新，授权结果码：" + code);
                if (code == 0) {
                    isLoad = true;
                }
                break;
            case HTTP:
                AiSpeechLogUtil.e(TAG, "AEE SDK状态更新，HTTP code：" + code);
                break;
            default:
                AiSpeechLogUtil.e(TAG, "AEE SDK状态更新，其他错误，code：" + code);
                break;
        }
    }

    /**
     * Removing before adding keeps a single registration of the listener. When AeeSdkUtil already
     * reports isSdkInit, the method returns there, so a later model's workDir is not passed to SDK
     * initialization.
     */
    private void initSdk(Context context, String workDir) {
        AeeSdkUtil.getInstance().removeAeeSdkListener("e0e26945b", aiResponseListener);
        AeeSdkUtil.getInstance().addAeeSdkListener("e0e26945b", aiResponseListener);
        if (AeeSdkUtil.getInstance().isSdkInit) {
            return;
        }
        AiSpeechLogUtil.d(TAG, "AEE SDK 初始化，workDir" + workDir);
        // 先初始化
        AeeSdkUtil.getInstance().initSdk(context, workDir, AeeOfflineRecognizeUtil::handleSdkStatus);

    }

    private boolean isOnlySpacesAndPunctuation(String input) {
        String regex = "^[\\p{Punct}\\s]*$";
        return Pattern.matches(regex, input);
    }

    /**
     * Builds the text by joining every ws[].w. For en, full-width marks are first mapped to ASCII,
     * and afterwards only printable ASCII characters are kept. A missing sc or ws throws, is
     * caught and yields "". Example for zh: words "Noise", "。", "你好" join to "Noise。你好"; the Noise
     * rule removes "Noise。", leaving "你好".
     */
    private String parseJsonResult(String json) {
        String result = "";
        try {
            if (lastEsrParam.getCode().equals("en")) {
                json = json.replace("，", ",").replace("。", ".").replace("？", "?").replace("！", "!");
            }
            // 解析JSON
            JSONObject jsonObject = new JSONObject(json);

            // 获取sc, bg, ed
            String sc = jsonObject.getString("sc");
            int bg = jsonObject.optInt("bg", 0);
            int ed = jsonObject.optInt("ed", 0);
            JSONArray ws = jsonObject.getJSONArray("ws");
            List<EdReadEntity.WsItem> wsItems = new ArrayList<>();
            for (int i = 0; i < ws.length(); i++) {
                JSONObject wsItem = ws.getJSONObject(i);
                String w = wsItem.optString("w", "");
                String slot = wsItem.optString("slot", "");
                String pinyin = wsItem.optString("pinyin", "");
                String boundary = wsItem.optString("boundary", "");
                wsItems.add(new EdReadEntity.WsItem(w, slot, pinyin, boundary));
            }
            EdReadEntity edReadEntity = new EdReadEntity(sc, bg, ed, wsItems);
            StringBuilder builder = new StringBuilder();
            for (EdReadEntity.WsItem wsItem : edReadEntity.getWs()) {
                builder.append(wsItem.getW());
            }
            result = builder.toString();
        } catch (Exception e) {
            AiSpeechLogUtil.e(TAG, "结果Json解析失败了：" + e);
        }
        // "[ -~]" matches space through tilde, so any character outside printable ASCII is dropped
        // from English results.
        if (lastEsrParam.getCode().equals("en")) {
            String pattern = "[ -~]";
            Pattern regex = Pattern.compile(pattern);
            Matcher matcher = regex.matcher(result);
            StringBuilder filteredText = new StringBuilder();
            while (matcher.find()) {
                filteredText.append(matcher.group());
            }
            result = filteredText.toString();
        }
        // 删除所有 "Noise"，无论大小写
        result = result.replaceAll("(?i)(Noise[,.? ，。？]*)+", "");

        // Strips leading ASCII punctuation and whitespace, so ",hello" becomes "hello"; \p{Punct}
        // here covers ASCII marks only, so full-width marks such as 。 are kept.
        result = result.replaceAll("^[\\p{Punct}\\s]+", "");

        // 检查过滤后的结果是否只包含标点符号
        if (result.matches("^\\p{Punct}*$")) {
            return "";  // 如果只包含标点符号，返回空字符串
        }
        // 过滤掉连续过多的标点符号
        result = result.replaceAll("(\\p{Punct}){2,}", "$1");
        return result;
    }

    /**
     * Example: partials "你好" then "世界" send "你好" and then "你好世界"; the final call from
     * stopAsrInstance passes "" and sends "你好世界" with isFinal true before clearing.
     */
    synchronized private void pollOfflineResult(String subText, boolean isFinal) {
        resultText += subText;
        sendResult(resultText, srcCode, isFinal);
        if (isFinal) {
            resultText = "";
        }
    }

    /**
     * One thread delivers results in queue order, so a slow listener does not block the worker
     * thread or the SDK callback.
     */
    private final ExecutorService resultExecutor = Executors.newSingleThreadExecutor();

    /**
     * Results are delivered one at a time, in the order they are queued, on a single thread.
     * listener is read when the result is queued, not when it is delivered.
     */
    private void sendResult(String result, String srcCode, boolean isFinal) {
        IflyOfflineListener target = listener;
        resultExecutor.execute(() -> {
            if (target != null) {
                target.onRecognizeResult(srcCode, isFinal, result);
            }
        });
    }


    /**
     * Current session handle, set by startEngine and used by write, read and end in
     * stopAsrInstance.
     */
    public AiHandle aiHandle;
    // 调用AIKit开启对应能力，可以在返回回调中处理结果
    private final AiResponseListener aiResponseListener = new AiResponseListener() {
        @Override
        public void onEvent(String abilityId, int handleId, int event, List<AiResponse> responseList, Object usrContext) {
            AiSpeechLogUtil.d(TAG, "onEvent:" + abilityId + ",event:" + event);
        }

        @Override
        public void onError(String abilityId, int handleId, int errCode, String errMsg, Object usrTag) {
            AiSpeechLogUtil.e(TAG, "错误通知，能力执行终止" + ",Ability " + abilityId + " ERROR::" + errMsg + ",err code:" + errCode);
        }

        // Only responses keyed "plain" are handled; each one is decoded, parsed and filtered, and
        // blank results or results arriving after stop has set isFinalData are not sent.
        @Override
        public void onResult(String abilityId, int handleId, List<AiResponse> list, Object usrContext) {
            if (null == list || list.isEmpty()) {
                return;
            }

            for (int i = 0; i < list.size(); i++) {
                String key = list.get(i).getKey();
                // 如果业务上定义了各种类型的key标识对应的返回数据，则对key进行检查
                byte[] data = list.get(i).getValue();
                //普通文本结果
                if (Objects.equals(key, "plain")) {
                    try {
                        String result = getEdgResult(data);
                        // 需要解析一下数据
                        result = parseJsonResult(result);
                        AiSpeechLogUtil.e(TAG, "有结果了解析>>>" + key + ": [" + result + "]");


                        if (!result.trim().isEmpty() && !isFinalData) {
                            pollOfflineResult(result, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * onRecognizeResult receives cumulative text: partials with isFinal false, then one call with
     * isFinal true per stopped session.
     */
    public interface IflyOfflineListener {
        void onRecognizeResult(String srcCode, boolean isFinal, String result);
    }
}
