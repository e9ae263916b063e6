package co.rendania.speech;

/**
 * Applies automatic gain control by delegating to AgcCppImp. A plain saturating multiply by gain
 * is used only when agc is null, and neither constructor leaves it null.
 */
public class AgcProcessor {

    protected AgcCppImp agc;
    /**
     * Read only by the plain-multiply path. The two-argument constructor leaves it at 1 while
     * giving AgcCppImp a gain of 3.
     */
    public float gain = 1;

    public AgcProcessor(float sampleRate, int bufferSize, float gain) {
        this.agc = new AgcCppImp(sampleRate, bufferSize, gain);
        this.gain = gain;
    }


    private void MultipleValueOfShortBuffer(short[] outputBuffer, short[] inputBuffer, int bufferSize, float gain) {
        int i;
        int v;
        // bufferSize counts down to 0 while i counts up, so exactly the first bufferSize samples
        // are processed.
        for (i = 0, bufferSize--; bufferSize >= 0; bufferSize--, i++) {
            // The product is truncated to an int, then saturated to the short range; 20000×2 =
            // 40000 becomes 32767.
            v = (int) (inputBuffer[i] * gain);
            if (v > 32767)
                outputBuffer[i] = Short.MAX_VALUE;
            else if (v < -32768)
                outputBuffer[i] = Short.MIN_VALUE;
            else
                outputBuffer[i] = (short) v;
        }
    }
    public AgcProcessor(float sampleRate, int bufferSize) {
        this.agc = new AgcCppImp(sampleRate, bufferSize, 3.0f);
    }

    /**
     * Same saturating scale as above, but writes back into inputBuffer.
     */
    public static void MultipleValueOfShortBuffer(short[] inputBuffer, int bufferSize, float gain) {
        int i;
        int v;
        for (i = 0, bufferSize--; bufferSize >= 0; bufferSize--, i++) {
            v = (int) (inputBuffer[i] * gain);
            if (v > 32767)
                inputBuffer[i] = Short.MAX_VALUE;
            else if (v < -32768)
                inputBuffer[i] = Short.MIN_VALUE;
            else
                inputBuffer[i] = (short) v;
        }
    }

    public void processAgc(short[] outputBuffer, short[] inputBuffer) {
        if (agc == null) {
            MultipleValueOfShortBuffer(outputBuffer, inputBuffer, inputBuffer.length, gain);
        } else
            agc.processAgc(outputBuffer, inputBuffer);
    }

}
