package com.iflytek.voice.common;

import android.content.Context;

/**
 * Stand-in (the edge speech recognition SDK can't be had): whether the app id was authorised. The
 * licence server's stand-in (AuthManager) refuses every app id, so this is always false.
 */
public final class AuthUtils {
    static final int REFUSED = 10110;

    private AuthUtils() {
    }

    public static boolean isAuthed(Context context) {
        return false;
    }
}
