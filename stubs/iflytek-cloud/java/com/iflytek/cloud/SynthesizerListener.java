package com.iflytek.cloud;

/** Stand-in (the cloud speech SDK can't be had): the synthesis callbacks IflytekSynthesizer implements. */
public interface SynthesizerListener {
    void onSpeakBegin();

    void onSpeakPaused();

    void onSpeakResumed();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakProgress(int percent, int beginPos, int endPos);

    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, android.os.Bundle obj);
}
