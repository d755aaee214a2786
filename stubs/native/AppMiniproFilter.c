/*
 * Stand-in for the app's native filter library libAppMiniproFilter (not available), for
 * FilterAlgorithmHelper: init and multiFilterKaiser, the multi-lead band-pass of ecgdsp.h at the
 * six-channel cards' 250 Hz.
 */
#include <stdio.h>
#include "ecgdsp.h"

#define MULTI_SAMPLE_RATE 250

static int debug;

JNIEXPORT void JNICALL Java_com_torvolio_ecgcard_algorithm_utils_FilterAlgorithmHelper_init(
        JNIEnv *env, jclass cls, jboolean on) {
    debug = on;
}

/* Filters the first `lead` rows of source; writes each into ecgDatas' row where that row is long
 * enough, and returns them all as MultiRealECGData. The flags ask for impedance, lead-off, motion
 * and respiration results, which these leads don't carry. */
JNIEXPORT jobject JNICALL Java_com_torvolio_ecgcard_algorithm_utils_FilterAlgorithmHelper_multiFilterKaiser(
        JNIEnv *env, jclass cls, jobjectArray source, jint lead, jint impedanceReqType, jint leadOffType,
        jint motionType, jint respiratoryType, jobjectArray ecgDatas) {
    int rows = source == NULL ? 0 : (*env)->GetArrayLength(env, source);
    if (lead < rows) rows = lead < 0 ? 0 : lead;
    jclass floatArray = (*env)->FindClass(env, "[F");
    jobjectArray result = (*env)->NewObjectArray(env, rows, floatArray, NULL);
    for (int r = 0; r < rows; r++) {
        jdoubleArray row = (*env)->GetObjectArrayElement(env, source, r);
        int n = row == NULL ? 0 : (*env)->GetArrayLength(env, row);
        float *in = malloc(sizeof(float) * (n + 1)), *out = malloc(sizeof(float) * (n + 1));
        jdouble *values = n > 0 ? (*env)->GetDoubleArrayElements(env, row, NULL) : NULL;
        for (int i = 0; i < n; i++) in[i] = (float) values[i];
        if (values != NULL) (*env)->ReleaseDoubleArrayElements(env, row, values, JNI_ABORT);
        ecg_bandpass(in, out, n, MULTI_SAMPLE_RATE);
        jfloatArray filtered = (*env)->NewFloatArray(env, n);
        (*env)->SetFloatArrayRegion(env, filtered, 0, n, out);
        (*env)->SetObjectArrayElement(env, result, r, filtered);
        if (ecgDatas != NULL && r < (*env)->GetArrayLength(env, ecgDatas)) {
            jfloatArray target = (*env)->GetObjectArrayElement(env, ecgDatas, r);
            if (target != NULL && (*env)->GetArrayLength(env, target) >= n) {
                (*env)->SetFloatArrayRegion(env, target, 0, n, out);
            }
        }
        if (debug) fprintf(stderr, "multiFilterKaiser: lead %d, %d samples\n", r, n);
        free(in);
        free(out);
    }
    jclass bean = (*env)->FindClass(env, "com/torvolio/ecgcard/algorithm/bean/MultiRealECGData");
    jmethodID init = (*env)->GetMethodID(env, bean, "<init>", "([[F)V");
    return (*env)->NewObject(env, bean, init, result);
}
