package co.rendania.tmkengine;

/**
 * Base of the engine's responses (JsonResponse): a JSON message of one session.
 */
public abstract class Respone {
    protected Respone(long session, Object body) {
    }

    /**
     * The response as the engine's JSON text.
     */
    public abstract String toJSONString();
}
