/*
 * Represents one service reply as a numeric code, a message, and optional speech, translate or
 * synthesize parts, each tagged with an engine. Replies from the server come through parse. parse
 * keeps the raw text, so toJSONString returns it unchanged. Replies made locally come through
 * Builder, and toJSONString serializes their fields with Gson instead. Status maps the numeric
 * codes to descriptions. Codes above 2000 carry an error description.
 */
package co.rendania.tmkengine;

import com.google.gson.Gson;

public class JsonResponse extends Respone{
    private int code;
    private String message;
    private Speech speech;
    private Translate translate;
    private Synthesize synthesize;
    /**
     * Non-null only for parsed responses. Gson leaves null fields out by default, so this field
     * does not show up in built responses' JSON.
     */
    private String $JsonString;

    public static class Item {
        private String engine;

        public Item() {
        }

        public Item(String engine) {
            this.engine = engine;
        }

        public String getEngine() {
            return engine;
        }

        public void setEngine(String engine) {
            this.engine = engine;
        }

    }

    public static class Builder {
        private int code;
        private String error;

        private long session;

        private Speech speech;
        private Translate translate;
        private Synthesize synthesize;

        //field for raw audio data
        private byte[] payload;

        /**
         * This overload marks the recognition result as not final.
         */
        public Builder speech(String engine, String rText) {
            this.speech = new Speech(engine,rText,false);
            return this;
        }

        public Builder speech(String engine, String rText, boolean isLast) {
            this.speech = new Speech(engine,rText,isLast);
            return this;
        }

        public JsonResponse build() {
            return new JsonResponse(this);
        }

        /**
         * The error text is set only for codes strictly above Error's 2000, so InvalidParameters
         * (2003) sets its description while Ready (1000) and Error itself leave any earlier
         * message alone. Whichever of code and message is called last decides the text when both
         * set it.
         */
        public Builder code(Status status){
            this.code = status.getCode();
            if (status.getCode() > Status.Error.getCode())
                this.error = status.getDesc();
            return this;
        }

        public Builder message(String errorMsg) {
            this.error = errorMsg;
            return this;
        }

        public Builder payload(byte[] payload){
            this.payload = payload;
            return this;
        }

        public Builder session(long session){
            this.session = session;
            return this;
        }

        public Builder translate(String engine, String tText) {
            this.translate = new Translate(engine, tText);
            return this;
        }
    }

    public static class Translate extends Item {
        private String tText;


        public Translate() {
        }

        public Translate(String engine,String tText) {
            super(engine);
            this.tText = tText;
        }

        public String gettText() {
            return tText;
        }

        public void settText(String tText) {
            this.tText = tText;
        }
    }

    public static class Speech extends Item{
        /**
         * Holds one target language's translation, filled by Gson from a reply that carries
         * several targets.
         */
        public static class LidOtherText{
            private String dstCode;
            private String tText;
        }

        private String rText;
        private String tText;
        private boolean isLast;
        private String srcCode;
        private LidOtherText[] tTexts;

        public Speech() {
        }

        public Speech(String engine,String rText, boolean isLast) {
            super(engine);
            this.rText = rText;
            this.isLast = isLast;
        }

        public Speech(String engine,String rText, String tText, boolean isLast) {
            super(engine);
            this.rText = rText;
            this.tText = tText;
            this.isLast = isLast;
        }

        public boolean getIsLast() {
            return isLast;
        }

        public String getSrcCode() {
            return srcCode;
        }

        public String getrText() {
            return rText;
        }

        /**
         * A single tText wins. Otherwise the first element of tTexts is used, so a multi-target
         * reply returns its first language's text.
         */
        public String gettText() {
            //兼容单翻和多翻
            if(tText!=null){
                return tText;
            }else if(tTexts!=null && tTexts.length>0){
                return tTexts[0].tText;
            }
            return null;
        }

        public void setIsLast(boolean isLast) {
            this.isLast = isLast;
        }

        public void setrText(String rText) {
            this.rText = rText;
        }

        public void settText(String tText) {
            this.tText = tText;
        }
    }

    public static class Synthesize extends Item {

    }

    public enum Status{
        Ready(1000,"服务准备已就绪"),
        Completed(1001,"任务完成"),
        RecognizeResult(1002,"识别结果"),
        TranslateResult(1003,"翻译结果"),
        SynthesizeResult(1004,"合成结果"),
        Disconnect(1005,"连接断开连接"),

        Error(2000,"错误起始码"),
        InvalidAuthorization(2001,"授权失败"),
        MissingParameters(2002,"缺少参数"),
        InvalidParameters(2003,"无效的参数"),
        UnsupportedTranslationLanguage(2004,"不支持的翻译语言"),
        UnsupportedRecognitionLanguage(2005,"不支持的识别语言"),
        UnsupportedSyntheticLanguage(2006,"不支持的合成语言"),
        Uninitialized(2007,"未初始化"),
        IllegalRequest(2008,"无效的请求"),
        ServiceError(2009,"服务器错误"),
        NoMatch(2010,"无法识别"),
        ThirdMicrosoftConnectError(2011, "Third Microsoft Connect Error."),//微软返回失败
        ThirdGoogleConnectError(2012, "Third Google Connect Error."),
        ThirdAmiVoiceConnectError(2013,"Third Ami Voice Connect Error."),
        ThirdError(2014, "Third Return Fail"),
        UnKnowError(3000,"未知错误"),
        ConnectTimeout(4000,"连接服务器超时"),
        NetworkError(4004,"网络异常"),
        ServerResponeTimeout(5012,"服务器响应超时");
        private final int code;
        private final String desc;

        Status(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        /**
         * Scans the values in order. An unknown code maps to UnKnowError (3000) rather than null,
         * unlike JsonRequest.Type.get.
         */
        public static Status get(int code) {
            for(Status temp : Status.values()) {
                if(temp.code == code) {
                    return temp;
                }
            }
            return UnKnowError;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Copies code, message and the three parts from the builder.
     */
    private JsonResponse(Builder builder) {
        super(0L, null);
        code = builder.code;
        message = builder.error;
        speech = builder.speech;
        translate = builder.translate;
        synthesize = builder.synthesize;
    }

    public JsonResponse() {
        super(0L, null);
    }

    public static JsonResponse parse(String json){
        // Gson fills private fields by reflection, so JSON keys must match the field names, for
        // example "rText" and "tTexts".
        JsonResponse response = new Gson().fromJson(json, JsonResponse.class);
        response.$JsonString = json;
        return response;
    }

    public int getCode() {
        return code;
    }

    public String getEngine(){
        // Checks speech first, then translate, then synthesize, and returns the first part's
        // engine, or null when none is present.
        return getSpeech()!=null?getSpeech().getEngine():(getTranslate()!=null?getTranslate().getEngine():(getSynthesize()!=null?getSynthesize().getEngine():null));
    }

    public String getMessage() {
        return message;
    }

    public Speech getSpeech() {
        return speech;
    }

    public Synthesize getSynthesize() {
        return synthesize;
    }

    public Translate getTranslate() {
        return translate;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSpeech(Speech speech) {
        this.speech = speech;
    }

    public void setTranslate(Translate translate) {
        this.translate = translate;
    }

    @Override
    public String toJSONString() {
        // A parsed response returns its original text, so setters called after parse do not change
        // the output.
        return $JsonString!=null? $JsonString : new Gson().toJson(this);
    }

}
