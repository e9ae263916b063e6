/*
 * Part of the stand-in for the app's native library native-lib (stubs/native/native-lib): the
 * calls the live-broadcast Flutter page's Dart code makes into it through dart:ffi. The Flutter
 * module is absent (stubs/flutter shows its pages as placeholders), so a caller plays its Dart
 * side with these.
 */
package nativelib;

public final class DartFfi {
    static {
        System.loadLibrary("native-lib");
    }

    private DartFfi() {
    }

    /** The page's current lines: originals and their translations (native_lib_send_texts). */
    public static native void sendTexts(String[] origins, String[] translates);

    /** Whether the app shows the picture-in-picture window (native_lib_pip_status). */
    public static native boolean pipStatus();
}
