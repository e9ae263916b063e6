/*
 * Holds one event key string behind a private constructor, with INSTANCE as the only object.
 */
package com.rendania.upup.base.flutter_boost;

import org.jetbrains.annotations.NotNull;

public final class FromNativeHomeEvents {
    @NotNull
    public static final FromNativeHomeEvents INSTANCE = new FromNativeHomeEvents();

    @NotNull
    public static final String PLAY_FINISHED = "playFinished";

    private FromNativeHomeEvents() {
    }


}
