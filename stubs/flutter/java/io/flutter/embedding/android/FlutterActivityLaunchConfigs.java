/*
 * Stand-in for the Flutter embedding (io.flutter): the engine is a renderer with its own native host
 * and the app's Dart module isn't in the tree, so neither can be had. Plain stand-ins with the members
 * the app calls; see com.idlefish.flutterboost.FlutterBoost for how a caller plays the Dart side.
 */
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
