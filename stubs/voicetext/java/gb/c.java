package gb;

import java.util.List;

/**
 * Stand-in (the VoiceText SDK can't be had; HoyaUtil calls it under these scrambled names): what
 * a synthesis hands its audio to.
 */
public interface c {
    void onReadBuffer(byte[] pcm, int byteSize);

    void onReadBufferWithMarkInfo(byte[] pcm, int byteSize, List<Object> marks);

    void onReadBufferWithWordInfo(byte[] pcm, int byteSize, List<Object> words);
}
