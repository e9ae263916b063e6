/*
 * Stand-in for the USB audio class library uac (not in the tree, can't be had), built by the build's
 * native step for com.brirerix.speech.UsbAudioRecord. The USB microphone array is a device and is not
 * rebuilt: no device can be opened here, so open answers an error and process ends at once.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_brirerix_speech_UsbAudioRecord_open(JNIEnv *env, jobject thiz, jint vid, jint pid, jint busnum, jint devaddr, jint fd, jstring usbfs) {
    return -1;
}

JNIEXPORT jint JNICALL Java_com_brirerix_speech_UsbAudioRecord_process(JNIEnv *env, jobject thiz) {
    return -1;
}

JNIEXPORT void JNICALL Java_com_brirerix_speech_UsbAudioRecord_exit(JNIEnv *env, jobject thiz) {
}
