package com.iflytek.cloud;

import android.content.Context;

/** Stand-in (the cloud speech SDK can't be had): synthesis, refused for want of an authorised app id (SpeechUtility). */
public class SpeechSynthesizer {
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(SpeechUtility.ERROR_NOT_AUTHORIZED);
        }
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int synthesizeToUri(String text, String uri, SynthesizerListener listener) {
        listener.onCompleted(new SpeechError(SpeechUtility.ERROR_NOT_AUTHORIZED, SpeechUtility.REFUSED));
        return SpeechUtility.ERROR_NOT_AUTHORIZED;
    }
}
