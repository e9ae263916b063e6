/*
 * Translates text offline by handing each request straight to the NiuOfflineUtil singleton and
 * reporting its callback to the listener. Output for zh-tw targets is converted to traditional
 * characters. The static methods only forward initialisation and authorisation to that singleton.
 */
package co.rendania.speech.translator;

import android.content.Context;
import android.text.TextUtils;

import co.rendania.speech.SpeechError;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.FantiUtil;
import co.rendania.speech.utils.Language;

import java.util.Map;

public class NiuOfflineTranslator extends TranslatorBase{

    private final String TAG = "NiuOfflineTranslator";

    public NiuOfflineTranslator(){
        this.name = "NiuOfflineTranslator";
        this.isOfflineModule = true;
    }

    public static void initOffline(Context context,String key){
        NiuOfflineUtil.getInstance().initOffline(context,key, null);
    }

    public static void initOffline(Context context, String defKey, Map<String,String> keys){
        NiuOfflineUtil.getInstance().initOffline(context,defKey,keys);
    }

    public static void initOffline2(Context context, String defKey, Map<String,String> keys){
        NiuOfflineUtil.getInstance().initOffline2(context,defKey,keys);
    }

    /**
     * Returns whatever the util's authorisation check reports for this app id and key.
     */
    public static boolean tryAuth(String appId, String key){
        return NiuOfflineUtil.getInstance().tryAuth(appId,key);
    }

    @Override
    public boolean isSupport(String from_code, String to_code) {
        return NiuOfflineUtil.getInstance().isSupport(from_code,to_code);
    }

    @Override
    public void start(Language from, Language to, String q, Map<String, Object> options) {
        super.start(from, to, q, options);
        // Empty or null text is rejected here, before the util is called, and reported
        // synchronously on the caller's thread.
        if(TextUtils.isEmpty(q)){
            if(listener != null){
                listener.onTranslateResult(this,null,name,
                        new SpeechError(-1,"错误, 离线翻译文本为空"));
            }
            return;
        }
        // Unlike the iFlytek module, no task queue is used here; the thread the callback runs on
        // depends on NiuOfflineUtil.
        NiuOfflineUtil.getInstance().translate(from.standardCode, to.standardCode, q, (isSuccess, error, result) -> {
            AiSpeechLogUtil.e(TAG,"onResult: 离线翻译结束 " + session + " from:" + from.standardCode + " to:" + to.standardCode + " " + result);
            if(isSuccess){
                // The check ignores case, so both "zh-TW" and "zh-tw" targets get their result
                // converted before delivery.
                if(to.standardCode.toLowerCase().endsWith("zh-tw")){
                    result = FantiUtil.traditionalized(result);
                }

                if(listener != null){
                    listener.onTranslateResult(this,result,name,null);
                }
            }
            else{
                if(listener != null){
                    // A failure delivers a null result, with the util's error message wrapped in a
                    // SpeechError with code -1.
                    listener.onTranslateResult(this,null,name,new SpeechError(-1,error));
                }
            }
        });
    }
}
