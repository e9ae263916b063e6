/*
 * Stand-in for the Flutter engine (io.flutter.embedding.engine): a renderer that can't be had here
 * (see io.flutter.embedding.android.FlutterActivityLaunchConfigs). It runs no Dart; its DartExecutor
 * carries the method channels between native code and a caller playing the Dart side.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
