/*
 * Stand-in for the app's native library tmk_aec (not in the tree, can't be had), built by the build's
 * native step for co.rendania.speech.ispeech.algorithm.AudioAecJni. The echo canceller is not rebuilt:
 * processAec leaves the microphone signal as it is.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

JNIEXPORT jlong JNICALL Java_co_rendania_speech_ispeech_algorithm_AudioAecJni_createAec(JNIEnv *env, jobject thiz) {
    return (jlong) (intptr_t) malloc(1);
}

JNIEXPORT void JNICALL Java_co_rendania_speech_ispeech_algorithm_AudioAecJni_destoryAec(JNIEnv *env, jobject thiz, jlong aec) {
    free((void *) (intptr_t) aec);
}

JNIEXPORT void JNICALL Java_co_rendania_speech_ispeech_algorithm_AudioAecJni_resetAec(JNIEnv *env, jobject thiz, jlong aec) {
}

JNIEXPORT void JNICALL Java_co_rendania_speech_ispeech_algorithm_AudioAecJni_processAec(JNIEnv *env, jobject thiz, jlong aec, jfloatArray mic, jfloatArray speaker) {
}
