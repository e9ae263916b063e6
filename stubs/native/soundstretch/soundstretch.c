/*
 * Stand-in for the native time-stretch behind co.rendania.speech.jni.SoundStretchJni (the app's
 * library is not in the tree and can't be had), built for this machine by the build
 * (build/tools/AndroidBuild.java, command native). stretch(pcm, tempo) plays 16 kHz mono speech
 * `tempo` times as fast without changing its pitch: waveform-similarity overlap-add (WSOLA) of 40 ms
 * Hann windows, each taken where it best continues the audio already laid down.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define WIN 640           /* 40 ms at 16 kHz */
#define HOP (WIN / 2)     /* output advance per window */
#define SEEK 160          /* +-10 ms search for the best joint */

static double similarity(const jshort *a, const jshort *b, int len) {
    double s = 0;
    for (int i = 0; i < len; i++) s += (double) a[i] * b[i];
    return s;
}

JNIEXPORT jshortArray JNICALL Java_co_rendania_speech_jni_SoundStretchJni_stretch(JNIEnv *env, jobject thiz,
        jshortArray input, jfloat tempo) {
    jsize n = (*env)->GetArrayLength(env, input);
    jshort *in = (*env)->GetShortArrayElements(env, input, NULL);
    jsize outLen = n;
    jshort *out = NULL;
    if (tempo > 0 && fabsf(tempo - 1.0f) > 1e-3f && n > 2 * WIN) {
        outLen = (jsize) (n / tempo);
        double *acc = calloc(outLen + WIN, sizeof(double)), *wsum = calloc(outLen + WIN, sizeof(double));
        double win[WIN];
        for (int i = 0; i < WIN; i++) win[i] = 0.5 - 0.5 * cos(2 * M_PI * i / WIN);
        long prev = 0; /* input position of the window laid down last */
        for (long o = 0; o < outLen; o += HOP) {
            long pos = (long) (o * (double) tempo);
            if (o > 0) {
                /* the natural continuation of the previous window starts at prev + HOP */
                long target = prev + HOP, best = pos;
                double bestSim = -INFINITY;
                for (long d = -SEEK; d <= SEEK; d++) {
                    long p = pos + d;
                    if (p < 0 || p + WIN > n || target + HOP > n) continue;
                    double sim = similarity(in + p, in + target, HOP);
                    if (sim > bestSim) { bestSim = sim; best = p; }
                }
                pos = best;
            }
            if (pos + WIN > n) pos = n - WIN;
            if (pos < 0) pos = 0;
            for (int i = 0; i < WIN && o + i < outLen + WIN; i++) {
                acc[o + i] += win[i] * in[pos + i];
                wsum[o + i] += win[i];
            }
            prev = pos;
        }
        out = malloc(sizeof(jshort) * (outLen > 0 ? outLen : 1));
        for (jsize i = 0; i < outLen; i++) {
            double v = wsum[i] > 1e-6 ? acc[i] / wsum[i] : 0;
            out[i] = (jshort) (v > 32767 ? 32767 : (v < -32768 ? -32768 : v));
        }
        free(acc);
        free(wsum);
    }
    jshortArray result = (*env)->NewShortArray(env, outLen);
    if (result != NULL) (*env)->SetShortArrayRegion(env, result, 0, outLen, out != NULL ? out : in);
    free(out);
    (*env)->ReleaseShortArrayElements(env, input, in, JNI_ABORT);
    return result;
}
