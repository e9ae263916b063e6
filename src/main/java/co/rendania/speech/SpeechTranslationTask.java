package co.rendania.speech;

/**
 * A speech-translation task: audio in, recognized text (response.data) and its translation
 * (response.tdata) out, from one worker. workId is the session.
 */
public class SpeechTranslationTask<Req, Resp> {
    public enum TaskType {
        ASR(1), MT(2);

        private final int value;

        TaskType(int value) {
            this.value = value;
        }

        /**
         * The same bits as SpeechTask.TaskType, so ASR | MT reports both.
         */
        public int value() {
            return value;
        }
    }

    public TaskType type;
    public long workId;
    public String chkey;
    public SpeechRequest<Req> request = new SpeechRequest<>();
    public SpeechResponse<Resp> response = new SpeechResponse<>();

    public SpeechTranslationTask(TaskType type, long session, String chkey) {
        this.type = type;
        this.workId = session;
        this.chkey = chkey;
    }
}
