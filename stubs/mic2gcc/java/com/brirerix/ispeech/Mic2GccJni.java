package com.brirerix.ispeech;

/**
 * Stand-in for the vendor's JNI wrapper of its two-microphone library (neither is in the tree): the
 * members BleAudioRecorder calls, over the native stand-in stubs/native/mic2gcc.
 */
public class Mic2GccJni {
    private static Mic2GccJni instance;

    static {
        System.loadLibrary("mic2gcc");
    }

    public float fVadLkTH;

    public static synchronized Mic2GccJni getInstance() {
        if (instance == null) {
            instance = new Mic2GccJni();
        }
        return instance;
    }

    public native int Set(float a, float b, float c, float vadThreshold);

    public native void Init();

    public native void Free();

    /** Interleaved two-mic packet in, processed packet out, with a voice flag per entry of vad. */
    public native void Deal(short[] out, short[] vad, float[] zts, short[] in);
}
