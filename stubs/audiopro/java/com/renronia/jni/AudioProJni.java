package com.renronia.jni;

/**
 * Stand-in for the vendor's JNI wrapper of its audio separation library (neither is in the tree):
 * the members HianAudioSep and UsbAudioRecorder call, over the native stand-in
 * stubs/native/audiopro, whose licence check always refuses.
 */
public class AudioProJni {
    private static AudioProJni instance;

    static {
        System.loadLibrary("audiopro");
    }

    public final int LOC_UPDOWN = 1;
    public final int LOC_LEFTRIGHT = 2;
    public final int LOC_UPDOWN_LEFTRIGHT = 3;

    public static synchronized AudioProJni getInstance() {
        if (instance == null) {
            instance = new AudioProJni();
        }
        return instance;
    }

    /** 1 when the app id is accepted. */
    public native int InitHianSep(String appId);

    /** 1 when the parameters are taken. */
    public native int SetHianSep(int iFrontNum, float fFrontThs, int iEndNum, float fEndThs, int iAngleLoc, int iBwParam, int iNrFlag, int iGain);
}
