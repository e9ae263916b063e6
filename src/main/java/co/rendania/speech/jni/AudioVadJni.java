/*
 * Java side of a native voice-activity detector loaded from the tmk_vad library. Both constructors
 * create the native detector with a 0.9 ratio, at the given rate or at 16000 Hz. isVoice asks it
 * whether a frame holds speech, finalize releases it, and getEnergy computes an energy figure in
 * plain Java.
 */
package co.rendania.speech.jni;

public class AudioVadJni {

    private long mNativeVad;

    static {
        System.loadLibrary("tmk_vad");
    }

    public AudioVadJni(int sampleRate)
    {
        createVad(sampleRate, 0.9f);
    }

    public AudioVadJni()
    {
        final int sampleRate = 16000;
        createVad(sampleRate, 0.9f);
    }

    public native long createVad(int sampleRate, float percentage);

    public native void destoryVad();

    public native boolean isVoise(short[] audio, long[] energy);

    public boolean isVoice(short[] audio, long[] energy) {
        return isVoise(audio, energy);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        destoryVad();
    }

    /**
     * Sums absolute sample values, so {3, -4, 0} gives 7.
     */
    public long getEnergy(short[] speak){
        long curEnergy = 0;
        for(int i = 0;i<speak.length;++i){
            curEnergy += Math.abs(speak[i]);
        }
        return curEnergy;
    }
}
