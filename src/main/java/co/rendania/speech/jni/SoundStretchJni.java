package co.rendania.speech.jni;

public class SoundStretchJni {

    static {
        // Loads the native time-stretch; failure throws when the class is first used.
        System.loadLibrary("soundstretch");
    }

    /**
     * Returns 16 kHz mono speech played tempo times as fast at the same pitch (about
     * pcm.length / tempo samples); a tempo of 1 returns a copy.
     */
    public native short[] stretch(short[] pcm, float tempo);
}
