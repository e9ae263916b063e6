/*
 * Wraps the iFlytek VoiceTranslator engine, which holds one loaded resource set at a time, and
 * routes its asynchronous results to whichever listener the latest translate call stored.
 * initOffline must run first to fill the pair table and store the context. translate then
 * initialises the engine from the pair's config file, loads or switches resources, and starts the
 * translation. The TransListener from getTransListener delivers the answer. State such as the
 * current listener, the truncation flag and the last loaded pair is shared across calls, and a
 * worker thread started by the constructor runs queued tasks one at a time.
 */
package co.rendania.speech.translator;

import android.content.Context;
import android.text.TextUtils;

import co.rendania.speech.utils.AiSpeechLogUtil;

import com.iflytek.TransError;
import com.iflytek.TransListener;
import com.iflytek.VoiceTranslator;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class IflytekOfflineUtil {

    private final String TAG = "OfflineIflytekTranslator";
    /**
     * Created lazily by getInstance and reused by every caller.
     */
    public static IflytekOfflineUtil shareInstance;

    private Context mContext;
    /**
     * Static; set only after initEngine returns 0 and cleared by destory. While it is true,
     * initTranslateEngine skips initialisation.
     */
    private static boolean isLoad = false;
    private IflyOfflineListener listener;
    /**
     * Engine type of the last started translation, such as "cnen". An empty value means resources
     * must be loaded rather than switched.
     */
    private String lastTranslateType = "";
    /**
     * Config path the engine was last initialised with. A pair whose config path differs forces a
     * full destroy and reinitialise.
     */
    private String lastCfgPath = "";
    private final Map<String, Param> supports = new HashMap<>();

    /**
     * Set by toLess256B for the current query and read by the engine's onResult to decide whether
     * to append "...".
     */
    private boolean outOfLength = false;

    public LinkedBlockingQueue<CodeBlock> blocks = new LinkedBlockingQueue<>();
    private Thread taskloop;

    public IflytekOfflineUtil() {
        if (taskloop == null){
            // Runs queued translation tasks one after another
            taskloop = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The loop never ends, and exceptions from a task are printed so that later
                    // tasks still run.
                    while (true){
                        try {
                            CodeBlock code = blocks.take();
                            code.invoke();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            taskloop.start();
        }
    }

    /**
     * Chooses the work directory for a pair. With keys {"enzh": "/b"} and defKey "/a", enzh gets
     * "/b" and any pair not in keys gets "/a".
     */
    private void addSupport(String key, String defKey, Map<String,String> keys) {
        String workDir = defKey;
        if(null != keys && keys.containsKey(key)){
            workDir = keys.get(key);
        }
        supports.put(key, new Param(key, workDir));
    }

    public static IflytekOfflineUtil getInstance() {
        if (shareInstance == null) {
            shareInstance = new IflytekOfflineUtil();
        }
        return shareInstance;
    }

    public static class Param{

        private final String code;

        private final String workDir;

        @Override
        public String toString() {
            return "Param{" +
                    "code='" + code + '\'' +
                    ", workDir='" + workDir + '\'' +
                    '}';
        }

        public Param(String code, String workDir) {
            this.code = code;
            this.workDir = workDir;
        }

        public String getCode() {
            return code;
        }

        public String getWorkDir() {
            return workDir;
        }
    }

    public interface CodeBlock {
        void invoke();
    }

    public interface IflyOfflineListener{
        public void onResult(boolean isSuccess,String error,String result);
    }

    // Shortens the text to roughly 256 bytes; the result gets "..." appended later
    private String toLess256B(String text){
        outOfLength = false;
        byte[] bytes = text.getBytes();
        if(bytes.length > 256){
            // The first 256 bytes are decoded to count characters, and one more character is
            // dropped, so 300 ASCII characters become 255. Both the byte count and the decode use
            // the default charset.
            text = text.substring(0,new String(bytes, 0, 256, Charset.defaultCharset()).length()-1);
            outOfLength = true;
        }
        return text;
    }

    /**
     * Resets the load state so that the next translate reinitialises the engine and loads
     * resources from scratch.
     */
    public void destory(){
        VoiceTranslator.destory();
        isLoad = false;
        lastTranslateType = "";
    }

    public void translate(String from, String to, String query,IflyOfflineListener listener){
        // Only the part before the first "-" counts. "zh-CN" to "en-US" looks up "zhen", and
        // replace turns it into the engine type "cnen".
        String _from = from.split("-")[0];
        String _to = to.split("-")[0];
        String transType = (_from + _to).replace("zh","cn");
        Param param = supports.get(_from+_to);
        boolean postInit = initTranslateEngine(param);
        if(!postInit){
            if(listener != null){
                listener.onResult(false,"讯飞离线翻译初始化失败",null);
            }
            return;
        }

        // Stored before any engine call, so callbacks from startTrans reach this request's
        // listener; an earlier request that is still waiting is no longer reached.
        this.listener = listener;
        try {
            int code = 0;
            // After init or destory only loadRes runs, and only its return code is checked below.
            // The switch path leaves code at 0.
            if(lastTranslateType.isEmpty()){
                VoiceTranslator.setParam("type", transType);
                VoiceTranslator.setParam("outfmt", "txt");
                VoiceTranslator.setParam("none_split", "1");
                VoiceTranslator.setParam("whole_result", "1");

                long startTime = new Date().getTime();
                code = VoiceTranslator.loadRes();
                long endTime = new Date().getTime();
                AiSpeechLogUtil.d(TAG, "start: end loadResource cost: " + (endTime - startTime));
            }
            else{
                if(!lastTranslateType.equals(transType)){

                    String _cfgPath = param.getWorkDir() + "/mt/config/itrans.cfg";

                    // A pair in another work directory needs the engine rebuilt on that pair's
                    // config. The engine is destroyed and translate restarts, which then takes the
                    // empty lastTranslateType path.
                    if(!_cfgPath.equals(lastCfgPath)){
                        long startTime = new Date().getTime();
                        destory();
                        long endTime = new Date().getTime();
                        AiSpeechLogUtil.d(TAG, "start: end destory cost: " + (endTime - startTime));

                        translate(from,to,query,listener);
                        return;
                    }

                    long startTime = new Date().getTime();
                    VoiceTranslator.switchRes(transType);
                    long endTime = new Date().getTime();
                    AiSpeechLogUtil.d(TAG, "start: end switchRes cost: " + (endTime - startTime));

                }
            }

            if (code != 0) {
                AiSpeechLogUtil.e(
                        TAG, "start: 失败: " + code);
                if(listener != null){
                    listener.onResult(false,"离线翻译失败",null);
                }
                return;
            }

            AiSpeechLogUtil.d(
                    TAG, "start: from: " + _from + " to: " + _to);
            // The result comes back asynchronously through the TransListener. lastTranslateType is
            // updated only if startTrans throws no TransError.
            VoiceTranslator.startTrans(toLess256B(query));
            lastTranslateType = transType;

        } catch (TransError transError) {
            AiSpeechLogUtil.e(TAG, "VoiceTranslator translate: " + transError.getMessage());
            if(listener != null){
                listener.onResult(false,"离线翻译失败",null);
            }
        }
    }

    /**
     * Initialises only when nothing is loaded, and fails if the pair's mt/config/itrans.cfg is
     * absent. Once loaded, it returns true without checking the config against this pair;
     * translate compares config paths itself.
     */
    private boolean initTranslateEngine(Param param) {
        if (!isLoad){
            String cfgPath = param.getWorkDir() + "/mt/config/itrans.cfg";
            File engINI = new File(cfgPath);
            AiSpeechLogUtil.e(TAG, "是否存在 itrans.cfg : " + engINI.exists() + " " + cfgPath);
            if(!engINI.exists()){
                AiSpeechLogUtil.e(TAG, "initVoiceTranslator: fail cfgPath 不存在");
                return false;
            }

            StringBuilder tmp = new StringBuilder();
            String strAppId = "YOUR_IFLYTEK_APP_ID";
            tmp.append("appid="+strAppId);
            tmp.append(",");
            tmp.append("cfg_path=" + cfgPath);
            String param2 = tmp.toString();
            AiSpeechLogUtil.d(TAG, "initEngine: " + param2);
            int nCode = VoiceTranslator.initEngine(mContext, param2, getTransListener());

            if (nCode == 0) {
                lastCfgPath = cfgPath;
                isLoad = true;
            } else {
                AiSpeechLogUtil.e(TAG, "initVoiceTranslator: " + nCode);
            }
        }else {
            AiSpeechLogUtil.d(TAG, "initVoiceTranslator: isLoad: " + true);
        }

        return isLoad;
    }

    /**
     * Each call returns a new listener, but each one forwards to the util's current listener
     * field, so results go to the latest translate caller.
     */
    public TransListener getTransListener() {
        return new TransListener() {
            @Override
            public void onError(TransError transError) {
                AiSpeechLogUtil.e(TAG,"讯飞离线翻译失败, onError: " + transError.getErrorCode() + " " + transError.getPlainDescription(true));
                if(listener != null){
                    listener.onResult(false,transError.getErrorCode() + " 讯飞离线翻译失败",null);
                }
            }

            @Override
            public void onResult(String res) {
                String result = res;
                if(outOfLength){
                    result += "...";
                }
                if(listener != null){
                    listener.onResult(true,null,result);
                }
            }
        };
    }

    /**
     * Registers twelve pair codes: each of en, ja, fr, es, ru and de paired with Chinese in both
     * directions. It also stores the context used by initEngine.
     */
    public void initOffline(Context context,String defKey,Map<String,String> keys){
        addSupport("zhen",defKey,keys);
        addSupport("enzh",defKey,keys);
        addSupport("zhja",defKey,keys);
        addSupport("jazh",defKey,keys);
        addSupport("zhfr",defKey,keys);
        addSupport("frzh",defKey,keys);
        addSupport("zhes",defKey,keys);
        addSupport("eszh",defKey,keys);
        addSupport("zhru",defKey,keys);
        addSupport("ruzh",defKey,keys);
        addSupport("zhde",defKey,keys);
        addSupport("dezh",defKey,keys);

        mContext = context;
    }

    /**
     * Compares base codes only, so "en-US" and "zh-CN" give "enzh", which is supported after
     * initOffline. Empty or null codes return false.
     */
    public boolean isSupport(String from_code, String to_code) {
        if(TextUtils.isEmpty(from_code) || TextUtils.isEmpty(to_code)){
            return false;
        }
        String _from = from_code.split("-")[0];
        String _to = to_code.split("-")[0];
        return supports.containsKey(_from+_to);
    }

}
