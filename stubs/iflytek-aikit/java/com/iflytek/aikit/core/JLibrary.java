package com.iflytek.aikit.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (the aikit SDK can't be had): the SDK entry. The SDK has its licence server check the
 * app id, key and secret of initEntry; this stand-in of that check always refuses, and reports
 * AUTH with {@link #AUTH_REFUSED} to each state listener, those registered later included (the app
 * registers them after it starts initEntry on another thread).
 */
public class JLibrary {
    public static final int AUTH_REFUSED = 18000;
    private static final JLibrary inst = new JLibrary();
    private final List<CoreListener> coreListeners = new ArrayList<>();
    private Integer authCode;

    public static JLibrary getInst() {
        return inst;
    }

    public void initEntry(Context context, BaseLibrary.Params params) {
        List<CoreListener> told;
        synchronized (this) {
            authCode = AUTH_REFUSED;
            told = new ArrayList<>(coreListeners);
        }
        for (CoreListener l : told) {
            l.onAuthStateChange(ErrType.AUTH, AUTH_REFUSED);
        }
    }

    public void registerListener(CoreListener listener) {
        Integer code;
        synchronized (this) {
            if (coreListeners.contains(listener)) return;
            coreListeners.add(listener);
            code = authCode;
        }
        if (code != null) {
            listener.onAuthStateChange(ErrType.AUTH, code);
        }
    }

    public void registerListener(AiResponseListener listener) {
    }

    public String getDeviceId() {
        return "";
    }
}
