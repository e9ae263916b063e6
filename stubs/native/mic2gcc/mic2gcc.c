/*
 * Stand-in for the vendor's two-microphone library behind com.brirerix.ispeech.Mic2GccJni (the
 * library and its wrapper are not in the tree). The beamforming is not rebuilt: Deal passes the
 * interleaved samples on, marks every vad entry 1 when the mean amplitude of the packet is above the
 * threshold Set gave (else 0) and leaves zts at 0.
 */
#include <jni.h>
#include <stdlib.h>

static float threshold = 0;

JNIEXPORT jint JNICALL Java_com_brirerix_ispeech_Mic2GccJni_Set(JNIEnv *env, jobject thiz, jfloat a, jfloat b, jfloat c, jfloat th) {
    threshold = th;
    return 0;
}

JNIEXPORT void JNICALL Java_com_brirerix_ispeech_Mic2GccJni_Init(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_com_brirerix_ispeech_Mic2GccJni_Free(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_com_brirerix_ispeech_Mic2GccJni_Deal(JNIEnv *env, jobject thiz, jshortArray out, jshortArray vad, jfloatArray zts, jshortArray in) {
    jsize n = (*env)->GetArrayLength(env, in);
    jshort *s = (*env)->GetShortArrayElements(env, in, NULL);
    double sum = 0;
    for (jsize i = 0; i < n; i++) sum += abs(s[i]);
    jsize m = (*env)->GetArrayLength(env, out);
    (*env)->SetShortArrayRegion(env, out, 0, m < n ? m : n, s);
    (*env)->ReleaseShortArrayElements(env, in, s, JNI_ABORT);
    jshort voice = n > 0 && sum / n > threshold ? 1 : 0;
    jsize v = (*env)->GetArrayLength(env, vad);
    for (jsize i = 0; i < v; i++) (*env)->SetShortArrayRegion(env, vad, i, 1, &voice);
}
