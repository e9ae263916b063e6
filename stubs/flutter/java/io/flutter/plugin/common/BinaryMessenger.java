/*
 * Stand-in for Flutter's BinaryMessenger (see io.flutter.embedding.engine.dart.DartExecutor): the
 * messenger a MethodChannel registers its native handler on.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
