/*
 * Holds one private string constant and has no methods.
 */
package com.rendania.upup.base.flutter_boost;

import org.jetbrains.annotations.NotNull;

public final class FlutterServiceKt {
    @NotNull
    private static final String TAG = "FlutterService";
}
