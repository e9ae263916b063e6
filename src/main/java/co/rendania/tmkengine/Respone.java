package co.rendania.tmkengine;

/**
 * Base of the engine's responses (JsonResponse). Minimal shape only, with the members JsonResponse
 * uses; the engine protocol comes with the speech layer's part 2 (issue 12).
 */
public abstract class Respone {
    protected Respone(long session, Object body) {
    }

    /**
     * The response as the engine's JSON text.
     */
    public abstract String toJSONString();
}
