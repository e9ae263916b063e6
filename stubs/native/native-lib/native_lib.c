/*
 * Stand-in for the app's native library native-lib (libnative-lib.so is not in the tree and can't
 * be had), built for this machine by the build (build/tools/AndroidBuild.java, command native).
 * It sits between the live-broadcast Flutter page's Dart code (through dart:ffi) and
 * co.rendania.module_translate.util.JniUtils: it keeps the picture-in-picture state the app sets
 * (setPiPStatusNative) for the Dart side to read, and hands the text pairs the Dart side sends
 * (original lines, translated lines) to JniUtils.onDataReceived as two ArrayLists of String.
 * The Flutter module is absent too: nativelib.DartFfi (stubs/native-lib) lets a caller play it.
 */
#include <jni.h>

static JavaVM *vm;
static jclass jniUtils;
static jmethodID onDataReceived;
static volatile int pipActive;

JNIEXPORT jint JNI_OnLoad(JavaVM *jvm, void *reserved) {
    JNIEnv *env;
    vm = jvm;
    if ((*jvm)->GetEnv(jvm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    jclass c = (*env)->FindClass(env, "co/rendania/module_translate/util/JniUtils");
    if (c == NULL) {
        (*env)->ExceptionClear(env);
        return JNI_VERSION_1_6;
    }
    jniUtils = (*env)->NewGlobalRef(env, c);
    onDataReceived = (*env)->GetStaticMethodID(env, c, "onDataReceived",
                                               "(Ljava/util/ArrayList;Ljava/util/ArrayList;)V");
    return JNI_VERSION_1_6;
}

JNIEXPORT void JNICALL
Java_co_rendania_module_1translate_util_JniUtils_setPiPStatusNative(JNIEnv *env, jobject thiz, jboolean active) {
    pipActive = active ? 1 : 0;
}

/* A new ArrayList of the count strings, from UTF-8 (utf) or from Java strings (array). */
static jobject newList(JNIEnv *env, const char *const *utf, jobjectArray array, int count) {
    jclass listClass = (*env)->FindClass(env, "java/util/ArrayList");
    jobject list = (*env)->NewObject(env, listClass, (*env)->GetMethodID(env, listClass, "<init>", "(I)V"), count);
    jmethodID add = (*env)->GetMethodID(env, listClass, "add", "(Ljava/lang/Object;)Z");
    for (int i = 0; i < count; i++) {
        jobject s = utf != NULL ? (*env)->NewStringUTF(env, utf[i]) : (*env)->GetObjectArrayElement(env, array, i);
        (*env)->CallBooleanMethod(env, list, add, s);
        (*env)->DeleteLocalRef(env, s);
    }
    return list;
}

static void deliver(JNIEnv *env, jobject origins, jobject translates) {
    if (onDataReceived == NULL) return;
    (*env)->CallStaticVoidMethod(env, jniUtils, onDataReceived, origins, translates);
}

/* dart:ffi: is the picture-in-picture window shown (1) or not (0). */
JNIEXPORT int native_lib_pip_status(void) {
    return pipActive;
}

/* dart:ffi: the page's current lines, originals and their translations, from any thread. */
JNIEXPORT void native_lib_send_texts(const char *const *origins, int originCount,
                                     const char *const *translates, int translateCount) {
    JNIEnv *env;
    int attached = 0;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) == JNI_EDETACHED) {
        if ((*vm)->AttachCurrentThread(vm, (void **) &env, NULL) != JNI_OK) return;
        attached = 1;
    }
    (*env)->PushLocalFrame(env, 16);
    deliver(env, newList(env, origins, NULL, originCount), newList(env, translates, NULL, translateCount));
    (*env)->PopLocalFrame(env, NULL);
    if (attached) (*vm)->DetachCurrentThread(vm);
}

JNIEXPORT void JNICALL
Java_nativelib_DartFfi_sendTexts(JNIEnv *env, jclass clazz, jobjectArray origins, jobjectArray translates) {
    deliver(env, newList(env, NULL, origins, (*env)->GetArrayLength(env, origins)),
            newList(env, NULL, translates, (*env)->GetArrayLength(env, translates)));
}

JNIEXPORT jboolean JNICALL
Java_nativelib_DartFfi_pipStatus(JNIEnv *env, jclass clazz) {
    return native_lib_pip_status() ? JNI_TRUE : JNI_FALSE;
}
