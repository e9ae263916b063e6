/*
 * Holds four public string event keys, and the private constructor leaves INSTANCE as the only
 * object.
 */
package com.rendania.upup.base.flutter_boost;

import org.jetbrains.annotations.NotNull;

public final class FlutterToNativeBaseEventKeys {
    @NotNull
    public static final FlutterToNativeBaseEventKeys INSTANCE = new FlutterToNativeBaseEventKeys();

    @NotNull
    public static final String EVENT_GET_TOKEN = "getToken";

    @NotNull
    public static final String EVENT_LOG = "log";

    @NotNull
    public static final String EVENT_GET_USER_INFO = "getUserInfo";

    /**
     * The constant's name says DEV but its value is "getCurrentEnv", so string matching must use
     * that value.
     */
    @NotNull
    public static final String EVENT_GET_CURRENT_DEV = "getCurrentEnv";

    private FlutterToNativeBaseEventKeys() {
    }


}
