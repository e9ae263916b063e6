package co.rendania.tmkengine;

/**
 * Base of the requests sent to the engine (JsonRequest); Gson writes its fields with the
 * subclass's.
 */
public class Request {
    /**
     * The session's audio, sent for recognition or sent back by synthesis, is Opus (one 20 ms
     * packet per audio frame, see TmkSpeechClient); otherwise 16 kHz 16-bit mono PCM.
     */
    private boolean opus;

    public Request() {
    }

    public boolean isOpus() {
        return opus;
    }

    public void setOpus(boolean opus) {
        this.opus = opus;
    }
}
