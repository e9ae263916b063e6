package hb;

/**
 * Stand-in (the VoiceText SDK can't be had; HoyaUtil calls it under these scrambled names): the
 * answer of a licence download.
 */
public interface a_2 {
    void onSuccess();

    void onFailure(String error);

    void onError(String error);
}
