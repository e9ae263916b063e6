/*
 * Translates text offline through the shared IflytekOfflineUtil engine. Each request is wrapped in
 * a task on that util's blocks queue, and the util's single worker thread runs those tasks in
 * order. A task checks for empty text, calls the util's translate with a callback, and then blocks
 * until the callback fires, so only one request is in flight at a time. Results for targets ending
 * in zh-tw are converted to traditional characters before they reach the listener.
 */
package co.rendania.speech.translator;

import android.content.Context;
import android.text.TextUtils;

import co.rendania.speech.SpeechError;
import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.FantiUtil;
import co.rendania.speech.utils.Language;

import java.util.Map;
import java.util.concurrent.Semaphore;

public class IflytekOfflineTranslator extends TranslatorBase {

    private final String TAG = "OfflineIflytekTranslator";

    public IflytekOfflineTranslator(){
        this.name = "iflytekOfflineMt";
        this.isOfflineModule = true;
    }

    /**
     * Registers every supported pair with key as its work directory and keeps the context that the
     * engine later initialises with.
     */
    public static void initOffline(Context context,String key){
        IflytekOfflineUtil.getInstance().initOffline(context,key, null);
    }

    /**
     * Works like the two-argument form, except that a pair code found in keys, such as "zhen",
     * uses that entry's directory instead of defKey.
     */
    public static void initOffline(Context context,String defKey,Map<String,String> keys) {
        IflytekOfflineUtil.getInstance().initOffline(context,defKey,keys);
    }

    @Override
    public boolean isSupport(String from_code, String to_code) {
        return IflytekOfflineUtil.getInstance().isSupport(from_code,to_code);
    }

    @Override
    public void start(Language from, Language to, String q, Map<String, Object> options) {
        super.start(from, to, q, options);
        synchronized (NiuOfflineUtil.getInstance()){
            try {
                // The task queue is unbounded, so put returns at once and this method does not
                // wait for the translation; the task runs later on the util's worker thread.
                IflytekOfflineUtil.getInstance().blocks.put(() -> {
                    if(TextUtils.isEmpty(q)){
                        if(listener != null){
                            listener.onTranslateResult(this,null,name,
                                    new SpeechError(-1,"错误, 离线翻译文本为空"));
                        }
                        return;
                    }
                    // The engine sends each result to the latest listener, so the next request
                    // waits on the task thread until this one's result is in.
                    Semaphore answered = new Semaphore(0);
                    IflytekOfflineUtil.getInstance().translate(from.standardCode, to.standardCode, q, new IflytekOfflineUtil.IflyOfflineListener() {
                        @Override
                        public void onResult(boolean isSuccess, String error, String result) {
                            answered.release();
                            AiSpeechLogUtil.e(TAG,"onResult: 翻译结束 " + session + " " + "[" + from.standardCode + " -> " + to.standardCode + "] " + result);
                            if(isSuccess){

                                // translate only uses the part of each code before "-", so "zh-TW"
                                // is translated as plain Chinese and the output is converted here.
                                if(to.standardCode.toLowerCase().endsWith("zh-tw")){
                                    result = FantiUtil.traditionalized(result);
                                }

                                if(listener != null){
                                    listener.onTranslateResult(IflytekOfflineTranslator.this,result,name,null);
                                }
                            }
                            else{
                                if(listener != null){
                                    listener.onTranslateResult(IflytekOfflineTranslator.this,result,name,new SpeechError(-1,error));
                                }
                            }
                        }
                    });
                    // translate can report an init or load failure by calling onResult before it
                    // returns. In that case release has already added a permit, so this acquire
                    // returns at once instead of blocking.
                    answered.acquireUninterruptibly();
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
