/*
 * Holds a private log tag string, with no other members to read it.
 */
package com.rendania.module_home.ui.flutter;

import org.jetbrains.annotations.NotNull;

public final class HomeDiscoveryFlutterFragmentKt {
    @NotNull
    private static final String TAG = "HomeDiscoveryFlutterFragment";
}
