/*
 * Stand-in for the app's native report-file library libecgpatch (not available), for
 * FilterAlgorithmHelper.encryptData and decryptFilterData, a pair whose bytes round-trip. The
 * report file, little-endian: "ECGD", touch mode (or sample rate) i32, counts of raw, filtered and
 * info values i32 each, the filtered and raw samples as f32, the info (R-peak series) as i32, and
 * an FNV-1a checksum u32 of all bytes before it. The filtered samples come first, so the start of
 * a file (a ranged download, as the report thumbnails take) reads as the start of the recording:
 * the filtered samples it holds whole, no peaks, no checksum to check.
 */
#include <stdlib.h>
#include <string.h>
#include "ecgdsp.h"

static void put32(unsigned char *b, unsigned v) {
    for (int i = 0; i < 4; i++) b[i] = (unsigned char) (v >> (8 * i));
}

static unsigned fnv1a(const unsigned char *b, long n) {
    unsigned h = 2166136261u;
    for (long i = 0; i < n; i++) h = (h ^ b[i]) * 16777619u;
    return h;
}

JNIEXPORT jbyteArray JNICALL Java_com_torvolio_ecgcard_algorithm_utils_FilterAlgorithmHelper_encryptData(
        JNIEnv *env, jclass cls, jdoubleArray raw, jdoubleArray filtered, jintArray info, jint touchMode) {
    int nRaw = (*env)->GetArrayLength(env, raw), nFiltered = (*env)->GetArrayLength(env, filtered);
    int nInfo = (*env)->GetArrayLength(env, info);
    long size = 20 + 4L * (nRaw + nFiltered + nInfo) + 4;
    unsigned char *out = malloc(size), *at = out + 20;
    memcpy(out, "ECGD", 4);
    put32(out + 4, (unsigned) touchMode);
    put32(out + 8, nRaw);
    put32(out + 12, nFiltered);
    put32(out + 16, nInfo);
    jdoubleArray samples[2] = {filtered, raw};
    for (int k = 0; k < 2; k++) {
        int n = (*env)->GetArrayLength(env, samples[k]);
        jdouble *v = (*env)->GetDoubleArrayElements(env, samples[k], NULL);
        for (int i = 0; i < n; i++, at += 4) {
            float f = (float) v[i];
            unsigned bits;
            memcpy(&bits, &f, 4);
            put32(at, bits);
        }
        (*env)->ReleaseDoubleArrayElements(env, samples[k], v, JNI_ABORT);
    }
    jint *ints = (*env)->GetIntArrayElements(env, info, NULL);
    for (int i = 0; i < nInfo; i++, at += 4) put32(at, (unsigned) ints[i]);
    (*env)->ReleaseIntArrayElements(env, info, ints, JNI_ABORT);
    put32(at, fnv1a(out, size - 4));
    jbyteArray result = (*env)->NewByteArray(env, (jsize) size);
    (*env)->SetByteArrayRegion(env, result, 0, (jsize) size, (const jbyte *) out);
    free(out);
    return result;
}

JNIEXPORT jobject JNICALL Java_com_torvolio_ecgcard_algorithm_utils_FilterAlgorithmHelper_decryptFilterData(
        JNIEnv *env, jclass cls, jbyteArray data) {
    long size = (*env)->GetArrayLength(env, data);
    unsigned char *b = malloc(size + 1);
    (*env)->GetByteArrayRegion(env, data, 0, (jsize) size, (jbyte *) b);
    long nRaw = size >= 20 ? (int) le(b + 8, 4) : -1, nFiltered = size >= 20 ? (int) le(b + 12, 4) : -1;
    long nInfo = size >= 20 ? (int) le(b + 16, 4) : -1, full = 24 + 4 * (nRaw + nFiltered + nInfo);
    if (size < 24 || memcmp(b, "ECGD", 4) != 0 || nRaw < 0 || nFiltered < 0 || nInfo < 0 || size > full
            || (size == full && fnv1a(b, size - 4) != le(b + size - 4, 4))) {
        free(b);
        throw_illegal(env, "not an ECG report file");
        return NULL;
    }
    long words = (size - 20) / 4;
    if (nFiltered > words) nFiltered = words;
    nInfo = size == full ? nInfo : 0;
    float *values = malloc(sizeof(float) * (nFiltered + 1));
    const unsigned char *at = b + 20;
    for (long i = 0; i < nFiltered; i++, at += 4) {
        unsigned bits = le(at, 4);
        memcpy(&values[i], &bits, 4);
    }
    at += 4 * nRaw;
    jint *peaks = malloc(sizeof(jint) * (nInfo + 1));
    for (long i = 0; i < nInfo; i++, at += 4) peaks[i] = (jint) le(at, 4);
    jfloatArray filtered = (*env)->NewFloatArray(env, (jsize) nFiltered);
    (*env)->SetFloatArrayRegion(env, filtered, 0, (jsize) nFiltered, values);
    jintArray peakArray = (*env)->NewIntArray(env, (jsize) nInfo);
    (*env)->SetIntArrayRegion(env, peakArray, 0, (jsize) nInfo, peaks);
    free(b);
    free(values);
    free(peaks);
    jclass bean = (*env)->FindClass(env, "com/torvolio/ecgcard/algorithm/bean/EncryptData");
    jmethodID init = (*env)->GetMethodID(env, bean, "<init>", "([F[I)V");
    return (*env)->NewObject(env, bean, init, filtered, peakArray);
}
