/*
 * Stand-in for the app's native library tmk_vad (libtmk_vad.so is not in the tree and can't be had),
 * built for this machine by the build (build/tools/AndroidBuild.java, command native).
 * It does the work co.rendania.speech.jni.AudioVadJni asks of it: an energy voice-activity decision
 * per frame. The energy of a frame is the sum of its absolute sample values (what AudioChannel
 * compares with minVadEnergy). The background level is the lowest mean absolute amplitude of the
 * frames of the last 1.5 s (never below 8); a frame is voice when at least `percentage` (the
 * threshold createVad is given, 0.9 from AudioVadJni) of its amplitude lies above that background.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define FLOOR 8.0
#define MAX_WINDOW 512

typedef struct {
    int sampleRate;
    float percentage;
    double levels[MAX_WINDOW]; /* mean absolute amplitude of the last frames, a ring */
    int count, next;
} Vad;

static jfieldID handleField(JNIEnv *env, jobject thiz) {
    jclass c = (*env)->GetObjectClass(env, thiz);
    return (*env)->GetFieldID(env, c, "mNativeVad", "J");
}

static void release(JNIEnv *env, jobject thiz) {
    jfieldID f = handleField(env, thiz);
    Vad *vad = (Vad *) (intptr_t) (*env)->GetLongField(env, thiz, f);
    free(vad);
    (*env)->SetLongField(env, thiz, f, 0);
}

JNIEXPORT jlong JNICALL Java_co_rendania_speech_jni_AudioVadJni_createVad(JNIEnv *env, jobject thiz,
        jint sampleRate, jfloat percentage) {
    release(env, thiz);
    Vad *vad = calloc(1, sizeof(Vad));
    if (vad == NULL) return 0;
    vad->sampleRate = sampleRate > 0 ? sampleRate : 16000;
    vad->percentage = percentage < 0 ? 0 : (percentage > 0.99f ? 0.99f : percentage);
    (*env)->SetLongField(env, thiz, handleField(env, thiz), (jlong) (intptr_t) vad);
    return (jlong) (intptr_t) vad;
}

JNIEXPORT void JNICALL Java_co_rendania_speech_jni_AudioVadJni_destoryVad(JNIEnv *env, jobject thiz) {
    release(env, thiz);
}

JNIEXPORT jboolean JNICALL Java_co_rendania_speech_jni_AudioVadJni_isVoise(JNIEnv *env, jobject thiz,
        jshortArray audio, jlongArray energyOut) {
    Vad *vad = (Vad *) (intptr_t) (*env)->GetLongField(env, thiz, handleField(env, thiz));
    jsize n = (*env)->GetArrayLength(env, audio);
    jshort *s = (*env)->GetShortArrayElements(env, audio, NULL);
    jlong energy = 0;
    for (jsize i = 0; i < n; i++) energy += s[i] < 0 ? -(jlong) s[i] : s[i];
    (*env)->ReleaseShortArrayElements(env, audio, s, JNI_ABORT);
    if (energyOut != NULL && (*env)->GetArrayLength(env, energyOut) > 0)
        (*env)->SetLongArrayRegion(env, energyOut, 0, 1, &energy);
    if (vad == NULL || n == 0) return JNI_FALSE;

    double level = (double) energy / n;
    double background = -1;
    for (int i = 0; i < vad->count; i++)
        if (background < 0 || vad->levels[i] < background) background = vad->levels[i];
    if (background < FLOOR) background = FLOOR;
    jboolean voice = level * (1.0 - vad->percentage) > background;

    int window = (int) (1.5 * vad->sampleRate / n);
    if (window < 1) window = 1;
    if (window > MAX_WINDOW) window = MAX_WINDOW;
    if (vad->count > window) vad->count = vad->next = 0;
    vad->levels[vad->next] = level;
    vad->next = (vad->next + 1) % window;
    if (vad->count < window) vad->count++;
    return voice;
}
