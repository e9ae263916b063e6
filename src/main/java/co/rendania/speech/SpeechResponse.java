package co.rendania.speech;

/**
 * What a worker answered for a task. isLast marks a final (not partial) result, isFinished the end
 * of the task; tdata carries the translation when one task answers with both texts.
 */
public class SpeechResponse<T> {
    public T data;
    public Object tdata;
    public SpeechError error;
    public String engine;
    public boolean isLast;
    public boolean isFinished;

    /**
     * One recognition or translation result as handed to AiSpeechManager.Listener
     * .onSpeechTranslationResult.
     */
    public static class ResponseMessage {
        public String srcCode;
        public String dstCode;
        public String asrText;
        public String mtText;
        public String engine;
        public boolean isCustomTranslation;
        public boolean isLast;
        public int type;
    }
}
