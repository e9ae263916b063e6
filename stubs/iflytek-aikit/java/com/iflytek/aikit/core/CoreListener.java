package com.iflytek.aikit.core;

/** Stand-in (the aikit SDK can't be had): the SDK's state listener, as AeeSdkUtil implements it. */
public interface CoreListener {
    void onAuthStateChange(ErrType type, int code);
}
