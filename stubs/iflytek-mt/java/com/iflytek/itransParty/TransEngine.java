package com.iflytek.itransParty;

import android.content.Context;

import com.iflytek.TransError;
import com.iflytek.TransListener;

/**
 * Stand-in for the offline translation SDK's engine (the SDK can't be had), with the members
 * VoiceTranslator calls. The SDK checks the app id given to init with its licence server; this
 * stand-in of that check always refuses, so the engine never starts: init answers
 * {@link #ERROR_NOT_AUTHORIZED} and tells the listener, and every later call fails the same way
 * (startTrans throws it).
 */
public class TransEngine {
    public static final int ERROR_NOT_AUTHORIZED = 10110;
    private static TransEngine instance;
    private TransListener listener;

    public static synchronized TransEngine getInstance() {
        if (instance == null) {
            instance = new TransEngine();
        }
        return instance;
    }

    public int init(Context context, String params, TransListener listener) {
        this.listener = listener;
        refuse();
        return ERROR_NOT_AUTHORIZED;
    }

    public boolean setParam(String key, String value) {
        return false;
    }

    public int loadRes() {
        return ERROR_NOT_AUTHORIZED;
    }

    public int loadRes(String scene) {
        return ERROR_NOT_AUTHORIZED;
    }

    public int unloadRes() {
        return ERROR_NOT_AUTHORIZED;
    }

    public void switchRes(String scene) {
    }

    public void startTrans(String text) throws TransError {
        throw new TransError(ERROR_NOT_AUTHORIZED, "licence refused");
    }

    public void destroy() {
        listener = null;
    }

    private void refuse() {
        if (listener != null) {
            listener.onError(new TransError(ERROR_NOT_AUTHORIZED, "licence refused"));
        }
    }
}
