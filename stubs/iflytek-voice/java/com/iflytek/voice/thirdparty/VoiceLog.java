package com.iflytek.voice.thirdparty;

import android.util.Log;

/**
 * Stand-in (the edge speech recognition SDK can't be had): its log, to logcat while shown; a
 * message below the level (Android's log levels) is left out.
 */
public final class VoiceLog {
    private static final String TAG = "VoiceLog";
    private static boolean show = false;
    private static int level = 2;

    private VoiceLog() {
    }

    public static void setShowLog(boolean showLog) {
        show = showLog;
    }

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    public static void info(String msg) {
        if (show && level <= Log.INFO) {
            Log.i(TAG, msg);
        }
    }

    public static void error(String msg) {
        if (show && level <= Log.ERROR) {
            Log.e(TAG, msg);
        }
    }
}
