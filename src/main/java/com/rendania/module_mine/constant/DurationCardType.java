/*
 * Defines integer codes for duration card kinds as static constants, held in a single shared
 * instance.
 */
package com.rendania.module_mine.constant;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class DurationCardType {
    /**
     * A value of 0 marks the class as stable for Compose, matching the annotation.
     */
    public static final int $stable = 0;

    @NotNull
    public static final DurationCardType INSTANCE = new DurationCardType();

    public static final int DURATION_HOUR = 11;
    public static final int DURATION_SUBS = 12;
    public static final int DURATION_HOURS = 13;

    /**
     * Private, so INSTANCE is the only object ever created.
     */
    private DurationCardType() {}
}
