/*
 * Stand-in for the app's native library tmk_doa (not in the tree, can't be had), built by the build's
 * native step for co.rendania.speech.ispeech.algorithm.AudioDoaJni (the T1 two-mic recorder).
 * The direction of arrival is told from the louder of the two interleaved microphones: a tag of -1
 * when the first is louder by more than the share createDoa gives, 1 for the second, else 0.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

typedef struct { float share; } Doa;

JNIEXPORT jlong JNICALL Java_co_rendania_speech_ispeech_algorithm_AudioDoaJni_createDoa(JNIEnv *env, jobject thiz, jfloat d) {
    Doa *doa = malloc(sizeof(Doa));
    doa->share = d;
    return (jlong) (intptr_t) doa;
}

JNIEXPORT void JNICALL Java_co_rendania_speech_ispeech_algorithm_AudioDoaJni_destoryDoa(JNIEnv *env, jobject thiz, jlong doa) {
    free((Doa *) (intptr_t) doa);
}

JNIEXPORT void JNICALL Java_co_rendania_speech_ispeech_algorithm_AudioDoaJni_processDoa(JNIEnv *env, jobject thiz, jlong handle, jshortArray audio, jintArray tag) {
    Doa *doa = (Doa *) (intptr_t) handle;
    jsize n = (*env)->GetArrayLength(env, audio);
    jshort *s = (*env)->GetShortArrayElements(env, audio, NULL);
    double first = 0, second = 0;
    for (jsize i = 0; i + 1 < n; i += 2) {
        first += abs(s[i]);
        second += abs(s[i + 1]);
    }
    (*env)->ReleaseShortArrayElements(env, audio, s, JNI_ABORT);
    jint t = 0;
    double sum = first + second;
    if (sum > 0 && (first - second) / sum > doa->share) t = -1;
    else if (sum > 0 && (second - first) / sum > doa->share) t = 1;
    (*env)->SetIntArrayRegion(env, tag, 0, 1, &t);
}
