package com.iflytek.voice.common;

import android.content.Context;

import com.iflytek.voice.thirdparty.VoiceLog;

/**
 * Stand-in (the edge speech recognition SDK can't be had): its authorisation of the app id with
 * the vendor's licence server. This stand-in of that server always refuses, so nothing is ever
 * authorised (AuthUtils.isAuthed stays false).
 */
public class AuthManager {
    private static String appid;

    public static void setAppid(String id) {
        appid = id;
    }

    public void authorize(Context context) {
        VoiceLog.error("authorize " + appid + ": refused (" + AuthUtils.REFUSED + ")");
    }
}
