/*
 * Stand-in for Flutter's MethodChannel (see io.flutter.embedding.engine.dart.DartExecutor): a named
 * channel whose native handler answers the Dart side's calls.
 */
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;

    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
