/*
 * Wraps a native echo-cancellation engine: the constructor creates a native handle, process sends
 * it one frame of microphone and speaker samples as floats, reset clears its state, and finalize
 * releases the handle.
 */
package co.rendania.speech.ispeech.algorithm;

import java.util.Arrays;

public class AudioAecJni {

    static {
        System.loadLibrary("tmk_aec");
    }

    private final long aec;
    public static int SamplesInMode = 1024 / 8;
    public float [] mic;
    public float [] speaker;

    public AudioAecJni() {
        aec = createAec();
    }

    public native long createAec();

    public native void destoryAec(long aec);

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        if (aec != 0L) destoryAec(aec);
    }

    /**
     * The float buffers are sized by the first call's arrays and reused, so later frames must be
     * no longer. The native call rewrites the mic buffer in place, and each value is cast back to
     * short.
     */
    public short[] process(final short [] mic, final short [] speaker) {
        if (this.mic == null) {
            this.mic = new float[mic.length];
            this.speaker = new float[speaker.length];
        }
        for (int i = 0; i < mic.length; i++) this.mic[i] = mic[i];
        for (int i = 0; i < speaker.length; i++) this.speaker[i] = speaker[i];
        processAec(aec, this.mic, this.speaker);
        // The copy only sizes the result to mic.length, since the loop below overwrites every
        // entry.
        short [] result = Arrays.copyOf(mic, mic.length);
        for (int i = 0; i < mic.length; i++) result[i] = (short) this.mic[i];
        return result;
    }

    public void reset() {
        resetAec(aec);
    }

    public native void resetAec(long aec);

    public native void processAec(long aec, float [] mic, float [] speaker);

}
