package com.iflytek.cloud;

import android.os.Bundle;

/** Stand-in (the cloud speech SDK can't be had): the dictation callbacks IflytekUtil implements. */
public interface RecognizerListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
