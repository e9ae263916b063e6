/*
 * Wraps the speech SDK's one-time setup and authorization in a lazily created singleton, and
 * routes the SDK's callbacks to listeners registered per ability. initSdk builds the SDK
 * parameters and starts library initialization on a background thread. It then registers the
 * internal core and response listeners and blocks the caller on a semaphore until the core
 * listener reports an auth outcome. The core listener sets isSdkInit on an AUTH code of 0 and
 * passes each state change on to an optional outside listener. The response listener looks up the
 * listener stored for the callback's ability and relays the error, event or result to it.
 */
package co.rendania.speech.aeesdk;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import co.rendania.speech.utils.AiSpeechLogUtil;

import com.iflytek.aikit.core.AiHelper;
import com.iflytek.aikit.core.AiResponse;
import com.iflytek.aikit.core.AiResponseListener;
import com.iflytek.aikit.core.BaseLibrary;
import com.iflytek.aikit.core.CoreListener;
import com.iflytek.aikit.core.ErrType;
import com.iflytek.aikit.core.JLibrary;
import com.iflytek.aikit.core.LogLvl;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Semaphore;

public class AeeSdkUtil
{

    private static final String TAG = "AeeSdkUtil";

    /**
     * Credentials passed into the SDK parameters built in initSdk.
     */
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_KEY = "YOUR_API_KEY";
    private static final String APP_SECRET = "YOUR_API_SECRET";

    /**
     * volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built object.
     */
    private static volatile AeeSdkUtil instance;

    /**
     * Ability ids serve as keys for addAeeSdkListener, and response callbacks are routed by the
     * ability string they carry.
     */
    public static final String ASR_ABILITY = "e0e26945b";
    public static final String TTS_ABILITY = "e09712bcb";

    public static final String ASR_WORK_DIR = "";
    public static final String TTS_WORK_DIR = "";
    public static final String DIR_SUB_TTS = "/ClientOffline2/xzy/tts/";
    public static final String DIR_SUB_ASR = "/ClientOffline2/xzy/asr/";
    /**
     * Appended to the app's files directory when initSdk gets an empty workDir.
     */
    public static final String DIR_SUB_V2_XZY = "/ClientOffline2/";

    /**
     * Kept across calls so that tryAuth can pass the same outside listener to initSdk again.
     */
    private CoreListener outCoreListener;
    /**
     * Holds one listener per ability, and a later add for the same ability replaces the earlier
     * one. All access goes through synchronized(mapListeners).
     */
    private HashMap<String, AiResponseListener> mapListeners = new HashMap<>();
    /**
     * Set true only by the core listener on AUTH code 0. Once it is true, initSdk and tryAuth
     * return early without waiting again.
     */
    public boolean isSdkInit = false;
    /**
     * Starts with zero permits, so acquire in initSdk blocks until the core listener releases one.
     */
    private final Semaphore authSemaphore = new Semaphore(0);

    public static void initLibrary(Context context,  BaseLibrary.Params params){
        JLibrary.getInst().initEntry(context, params);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static AeeSdkUtil getInstance()
    {
        if (instance == null)
        {
            synchronized (AeeSdkUtil.class)
            {
                if (instance == null)
                    instance = new AeeSdkUtil();
            }
        }
        return instance;
    }

    /**
     * The logged count is the number of distinct abilities, because put replaces an existing
     * entry.
     */
    public void addAeeSdkListener(String ability, AiResponseListener listener)
    {
        synchronized (mapListeners)
        {
            mapListeners.put(ability, listener);
            AiSpeechLogUtil.d(TAG, "AEE SDK 添加监听，监听器数量：" + mapListeners.size());
        }
    }

    /**
     * 初始化AEeSDK，必须等待结果返回
     *
     * @param context
     */
    public synchronized void initSdk(Context context, String workDir, final CoreListener coreListener)
    {
        AiSpeechLogUtil.d(TAG, "初始化AEE SDK 开始，workDir:" + workDir);
        if (context == null)
        {
            AiSpeechLogUtil.e(TAG, "context 为空，无法初始化AEE SDK！！！");
            return;
        }
        if (isSdkInit)
        {
            AiSpeechLogUtil.d(TAG, "AEE SDK 已经初始化了，直接使用即可");
            return;
        }

        // A null argument keeps the previously stored outside listener rather than clearing it.
        if (coreListener != null)
        {
            outCoreListener = coreListener;
        }

        //下载目录
        workDir =
                TextUtils.isEmpty(workDir) ? context.getFilesDir().getAbsolutePath() + DIR_SUB_V2_XZY : workDir;
        // An empty workDir falls back to filesDir + "/ClientOffline2/". Every "/asr" is then
        // stripped and double slashes collapsed, so "/d/ClientOffline2/xzy/asr/" becomes
        // "/d/ClientOffline2/xzy/".
        workDir = workDir.replace("/asr", "").replace("//", "/");
        AiSpeechLogUtil.d(TAG, "初始化AEE SDK，资源路径：" + workDir);
        BaseLibrary.Params params = BaseLibrary.Params.builder()
                .appId(APP_ID)
                .apiKey(APP_KEY)
                .apiSecret(APP_SECRET)
                .workDir(workDir)
                .iLogMaxCount(1)
                .authInterval(555)
                .build();

        // Initialization runs off the calling thread, which goes on to register both listeners and
        // then waits for the auth callback.
        new Thread(() -> initLibrary(context, params)).start();
        JLibrary.getInst().registerListener(this.coreListener);
        JLibrary.getInst().registerListener(aiResponseListener);
        //参数一：调试等级，参数二：日志大小，参数三：log目录
        AiHelper.getInst().setLogInfo(LogLvl.WARN, 1, "./");


        // Waits until AUTH or an unrecognized state type releases a permit, since HTTP updates do
        // not release one. On interruption the interrupt flag is restored and the method returns
        // with isSdkInit unchanged.
        try {
            // 阻塞等待鉴权结果
            authSemaphore.acquire();
        } catch (Exception e) {
            Thread.currentThread().interrupt();
            AiSpeechLogUtil.e(TAG, "等待授权结果时被中断", e);
        }

    }

    /**
     * Removes by ability alone; the listener argument is not compared.
     */
    public void removeAeeSdkListener(String ability, AiResponseListener listener)
    {
        synchronized (mapListeners)
        {
            mapListeners.remove(ability);
        }
    }

    private AiResponseListener getListener(String ability)
    {
        synchronized (mapListeners)
        {
            return mapListeners.get(ability);
        }
    }

    /**
     * Shares the instance monitor with initSdk, so only one initialization runs at a time. The
     * result is whether the blocking initSdk call ended in a successful AUTH.
     */
    public synchronized boolean tryAuth(Context context, String dir)
    {
        if (isSdkInit)
        {
            AiSpeechLogUtil.d(TAG, "AEE SDK 已经鉴权+初始化成功了，可以直接使用");
            return true;
        }

        initSdk(context, dir,outCoreListener);

        return isSdkInit;
    }

    /**
     * sdk鉴权监听
     */
    private CoreListener coreListener = new CoreListener()
    {
        @Override
        @NonNull
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public void onAuthStateChange(final ErrType type, final int code)
        {
            switch (type) {
                case AUTH:
                    AiSpeechLogUtil.e(TAG, "SDK状态更新，授权结果码：" + code);
                    // Only code 0 marks success. Any other AUTH code still releases the waiting
                    // thread, which then sees isSdkInit false.
                    if (code == 0) {
                        isSdkInit = true;
                    }
                    authSemaphore.release();
                    break;

                case HTTP:
                    AiSpeechLogUtil.e(TAG, "SDK状态更新，HTTP码：" + code);
                    break;

                // Releasing here too means an unexpected state type does not leave initSdk
                // waiting.
                default:
                    authSemaphore.release();
                    //其他
                    AiSpeechLogUtil.e(TAG, "SDK状态更新：未知错误，code：" + code);
                    break;
            }

            AiSpeechLogUtil.d(TAG, "设备指纹:" + JLibrary.getInst().getDeviceId());
            // Forwarded after the internal handling, so the outside listener already sees the
            // updated isSdkInit.
            if (outCoreListener != null) {
                outCoreListener.onAuthStateChange(type, code);
            }
        }

    };

    /**
     * Routes each callback by its ability string. Callbacks for an ability with no registered
     * listener are only logged, or dropped in the case of onResult.
     */
    private final AiResponseListener aiResponseListener = new AiResponseListener()
    {
        @Override
        public void onError(final String ability, int serial, final int errCode, final String type, Object data)
        {
            AiSpeechLogUtil.e(TAG, "错误通知，能力执行终止,Ability " + ability + " ERROR::" + type
                    + ",err code:" + errCode);
            AiResponseListener listener = getListener(ability);
            if (listener != null)
            {
                listener.onError(ability, serial, errCode, type, data);
            }
        }

        @Override
        public void onEvent(String ability, int serial, int event, List<AiResponse> responses,
                            Object data)
        {
            AiSpeechLogUtil.d(TAG, "onEvent:" + ability + ",event:" + event);
            AiResponseListener listener = getListener(ability);
            if (listener != null)
            {
                listener.onEvent(ability, serial, event, responses, data);
            }
        }

        @Override
        public void onResult(String ability, int serial, List<AiResponse> outputData, Object usrContext)
        {
            AiResponseListener listener = getListener(ability);
            if (listener != null)
            {
                listener.onResult(ability, serial, outputData, usrContext);
            }
        }
    };

}
