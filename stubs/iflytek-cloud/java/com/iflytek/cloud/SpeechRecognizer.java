package com.iflytek.cloud;

import android.content.Context;

/** Stand-in (the cloud speech SDK can't be had): dictation, refused for want of an authorised app id (SpeechUtility). */
public class SpeechRecognizer {
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(SpeechUtility.ERROR_NOT_AUTHORIZED);
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        return SpeechUtility.ERROR_NOT_AUTHORIZED;
    }

    public int writeAudio(byte[] data, int offset, int length) {
        return SpeechUtility.ERROR_NOT_AUTHORIZED;
    }

    public void stopListening() {
    }

    public void cancel() {
    }

    public boolean isListening() {
        return false;
    }
}
