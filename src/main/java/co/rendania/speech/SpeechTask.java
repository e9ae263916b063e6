package co.rendania.speech;

/**
 * One step of a channel's pipeline (recognition, translation, synthesis or playback) with its
 * request and response. Tasks of one type in a session are chained through next.
 */
public class SpeechTask<Req, Resp> {
    public enum TaskType {
        ASR(1), MT(2), TTS(4), PLAY(8);

        private final int value;

        TaskType(int value) {
            this.value = value;
        }

        /**
         * One bit per type, so several types can be reported together.
         */
        public int value() {
            return value;
        }
    }

    public TaskType type;
    public String chkey;
    public long session;
    public SpeechRequest<Req> request = new SpeechRequest<>();
    public SpeechResponse<Resp> response = new SpeechResponse<>();
    public boolean isLast;
    public boolean isFinished;
    public SpeechTask next;

    public SpeechTask(TaskType type, String chkey, long session) {
        this.type = type;
        this.chkey = chkey;
        this.session = session;
    }
}
