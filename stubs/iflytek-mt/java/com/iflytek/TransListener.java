package com.iflytek;

/**
 * Stand-in for the offline translation SDK's result listener (the SDK can't be had; its facade
 * VoiceTranslator and TransError are in the tree): the two callbacks IflytekOfflineUtil implements.
 */
public interface TransListener {
    void onError(TransError error);

    void onResult(String result);
}
