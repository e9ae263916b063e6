/*
 * Stand-in for the vendor's audio separation library behind com.renronia.jni.AudioProJni (the
 * library and its wrapper are not in the tree). Its licence check always refuses: InitHianSep
 * answers 0 for any app id, and SetHianSep fails without it.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_renronia_jni_AudioProJni_InitHianSep(JNIEnv *env, jobject thiz, jstring appId) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_renronia_jni_AudioProJni_SetHianSep(JNIEnv *env, jobject thiz, jint iFrontNum, jfloat fFrontThs, jint iEndNum, jfloat fEndThs, jint iAngleLoc, jint iBwParam, jint iNrFlag, jint iGain) {
    return 0;
}
