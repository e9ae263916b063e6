/*
 * Declares a translator module named "custom" and flags it as a custom, non-singleton module. Its
 * start only runs the base class's start, and stop does nothing. The listener is kept in the
 * inherited field.
 */
package co.rendania.speech.translator;

import co.rendania.speech.utils.Language;

import java.util.HashMap;
import java.util.Map;

public class CustomTranslator extends TranslatorBase {

    /**
     * Keys name language pairs in "a<->b" form, and each key has an empty value.
     */
    public HashMap<String,String> supports = new HashMap<String,String>(){{
        put("zh<->en","");
        put("zh<->es","");
        put("en<->es","");
    }};

    private final static String TAG = "CustomTranslator";

    public CustomTranslator(){
        this.name = "custom";
        this.singleton = false;
        this.isCustomModule = true;
    }

    @Override
    public Listener getListener() {
        return listener;
    }

    @Override
    public boolean isSupport(String from_code, String to_code) {
        return false;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void start(Language from, Language to, String q, Map<String, Object> options) {
        super.start(from, to, q, options);
    }

    @Override
    public void stop(){

    }
}
