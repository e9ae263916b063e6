/*
 * Holds the settings for one request to the speech and translation service and turns the whole
 * object into JSON with Gson, which includes defaults, the session number and fields added by
 * subclasses. The constructor fixes the session number, and the setters fill the rest before
 * toJSONString is called. The Type enum names the request kinds and answers questions about them.
 * The Engine enum pairs each engine constant with a lowercase name.
 */
package co.rendania.tmkengine;

import co.rendania.tmkengine.utils.TmkLogger;

import com.google.gson.Gson;

import java.util.Random;

public class JsonRequest extends Request{

    private Type type;
    //识别和翻译字段
    private String encoding = "utf-8";
    private String subscriptionKey;

    /**
     * Copied from TmkSpeechClient.ClientType when the object is built and serialized with every
     * request.
     */
    private final String clientType = TmkSpeechClient.ClientType;
    private String HOST = "127.0.0.1";
    private int PORT = 5050;
    private Object srcCode;
    private String reqEngine;
    public long session;

    /**
     * The session number is the Prefix digits, then the 13-digit millisecond time, then a random
     * value from 0 to 9999 with no zero padding. Two requests made in the same millisecond collide
     * only if they draw the same random value. Together with Prefix, the digits must fit in a
     * long, whose largest value has 19 digits, or parseLong throws.
     */
    public JsonRequest() {
        //构造函数初始化session  确保session的唯一性
        Random random = new Random();
        int s = random.nextInt(10000);
        this.session = Long.parseLong(TmkSpeechClient.Prefix + System.currentTimeMillis() + s);
    }

    public String getEncoding() {
        return encoding;
    }

    public String getHOST() {
        return HOST;
    }

    public int getPORT() {
        return PORT;
    }

    public String getReqEngine() {
        return reqEngine;
    }

    public Object getSrcCode() {
        return srcCode;
    }

    public String getSubscriptionKey() {
        return subscriptionKey;
    }

    public Type getType() {
        return type;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setHOST(String HOST) {
        this.HOST = HOST;
    }

    public void setPORT(int PORT) {
        this.PORT = PORT;
    }

    public void setReqEngine(String reqEngine) {
        TmkLogger.d("使用指定引擎: " + reqEngine);
        this.reqEngine = reqEngine;
    }

    public void setSrcCode(Object srcCode) {
        this.srcCode = srcCode;
    }

    public void setSubscriptionKey(String subscriptionKey) {
        this.subscriptionKey = subscriptionKey;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String toJSONString() {
        // Gson serializes from the runtime class, so a subclass's extra fields appear alongside
        // these.
        return  new Gson().toJson(this);
    }

    public enum Type {
        Recognize("Recognize"),//识别
        Translate("Translate"),//翻译
        Synthesize("Synthesize"),//合成
        SpeechTranslation("SpeechTranslation"),//语音翻译
        TwoStepSpeechTranslation("TwoStepSpeechTranslation"),//语音翻译 语音识别+文本翻译
        MeetingSpeechTranslation("MeetingSpeechTranslation"),//会议语音翻译
        MultiSpeechTranslation("MultiSpeechTranslation");//多人对话语音翻译

        private String code;

        Type(String code) {
            this.code = code;
        }

        /**
         * The match is exact and case-sensitive, and an unknown code returns null.
         */
        public static Type get(String code) {
            for(Type temp : Type.values()) {
                if(temp.code.equals(code)) {
                    return temp;
                }
            }
            return null;
        }

        public String getCode() {
            return code;
        }

        /**
         * True for every kind except Translate and Synthesize.
         */
        public boolean isAsr() {
            return this == Type.Recognize || this==Type.SpeechTranslation || this==Type.MeetingSpeechTranslation || this==Type.MultiSpeechTranslation || this==Type.TwoStepSpeechTranslation;
        }

        /**
         * True for every kind except Recognize and Synthesize, the kinds with a single language.
         */
        public boolean isDoubleLang() {
            return this == Translate || this==SpeechTranslation || this==MeetingSpeechTranslation || this==MultiSpeechTranslation || this==TwoStepSpeechTranslation;
        }

        public boolean isMutilDstLang() {
            return this== MeetingSpeechTranslation || this==MultiSpeechTranslation;
        }

        /**
         * Only MultiSpeechTranslation has several source languages, and it also counts as having
         * several targets.
         */
        public boolean isMutilSrcLang() {
            return this==MultiSpeechTranslation;
        }

    }

    public enum Engine {
        Microsoft("microsoft"),
        Google("google"),
        Iflytek("iflytek"),
        Amivoice("amivoice"),
        Newtranx("newtranx"),
        /**
         * Default carries an empty name.
         */
        Default("");
        public String name;
        Engine(String name){
            this.name = name;
        }
    }
}
