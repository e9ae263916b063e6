package co.rendania.speech;

/**
 * An error of a speech task: a code (the engine's status code, or -1 for a local failure) and its
 * description.
 */
public class SpeechError {
    public int code;
    public String desc;

    public SpeechError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
