/*
 * Holds the shared state of text translators: name, key, language pair, session id, Android
 * context and one result listener. Subclasses set name and the flags. The base start only records
 * the language pair and ignores text and params.
 */
package co.rendania.speech.translator;

import android.content.Context;

import co.rendania.speech.SpeechError;
import co.rendania.speech.utils.Language;

import java.util.Map;

public abstract class TranslatorBase {
     protected String name;
     protected String key;
     protected Language srcCode;
     protected Language dstCode;
     protected Listener listener;
     protected Context context;
     protected long session = 0;
     protected boolean singleton;

     public boolean isOfflineModule = false;
     public boolean isCustomModule = false;

     public String getName(){
          return this.name;
     }

     public String getKey(){
          return this.key;
     }

     public long getSession() {
          return session;
     }

     public Listener getListener(){
          return this.listener;
     }

     public boolean isSingleton(){
          return singleton;
     }

     public void setContext(Context context){
          this.context = context;
     }

     public void setKey(String key){
          this.key = key;
     }

     public void setSession(long session) {
          this.session = session;
     }

     public void setListener(Listener listener){
          this.listener = listener;
     }

     /**
      * Accepts any pair by default; a subclass narrows it by overriding.
      */
     public boolean isSupport(String srcCode, String dstCode){
          return true;
     }

     public void start(Language srcCode, Language dstCode, String text, Map<String, Object> params){
         this.srcCode = srcCode;
         this.dstCode = dstCode;
     }

     /**
      * Does nothing by default.
      */
     public void stop(){

     }

     public interface Listener{
          /**
           * A single callback carries both results, text with its language, and failures through
           * error.
           */
          void onTranslateResult(TranslatorBase translator, String text, String lang, SpeechError error);
     }
}
