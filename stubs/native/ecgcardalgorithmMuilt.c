/*
 * Stand-in for the app's native six-channel library libecgcardalgorithmMuilt (not available), for
 * FilterAlgorithmHelper.parseSixChannelDat: a six-channel recording is the card's frames one after
 * another (layout in ecgdsp.h); type 3 names a file holding them, any other type gives them as hex
 * text. Returns the band-passed samples (250 Hz) of channel `lead` (0 is lead I) as SixEcgData.
 * The impedance switch adds no channel in these frames.
 */
#include <stdio.h>
#include "ecgdsp.h"

#define SIX_SAMPLE_RATE 250

static long read_file(const char *path, unsigned char **out) {
    FILE *file = fopen(path, "rb");
    if (file == NULL) return -1;
    fseek(file, 0, SEEK_END);
    long n = ftell(file);
    fseek(file, 0, SEEK_SET);
    *out = malloc(n + 1);
    long got = (long) fread(*out, 1, n, file);
    fclose(file);
    return got;
}

JNIEXPORT jobject JNICALL Java_com_torvolio_ecgcard_algorithm_utils_FilterAlgorithmHelper_parseSixChannelDat(
        JNIEnv *env, jclass cls, jstring frame, jint type, jint impedanceDataSwitch, jint lead) {
    const char *text = (*env)->GetStringUTFChars(env, frame, NULL);
    unsigned char *bytes = NULL;
    long n = type == 3 ? read_file(text, &bytes) : hex_decode(text, &bytes);
    (*env)->ReleaseStringUTFChars(env, frame, text);
    if (n < 0) {
        throw_illegal(env, type == 3 ? "cannot read the recording file" : "not hex text");
        return NULL;
    }
    long capacity = 1024, count = 0, at = 0;
    float *samples = malloc(sizeof(float) * capacity);
    ecg_frame f;
    while (at < n) {
        long length = frame_read(bytes + at, n - at, &f);
        if (length <= 0) {
            free(bytes);
            free(samples);
            throw_illegal(env, "broken frame in the recording");
            return NULL;
        }
        for (int i = 0; i < f.count && lead >= 0 && lead < f.channels; i++) {
            if (count == capacity) samples = realloc(samples, sizeof(float) * (capacity *= 2));
            samples[count++] = frame_sample(&f, i, lead);
        }
        at += length;
    }
    free(bytes);
    float *filtered = malloc(sizeof(float) * (count + 1));
    ecg_bandpass(samples, filtered, (int) count, SIX_SAMPLE_RATE);
    jfloatArray result = (*env)->NewFloatArray(env, (jsize) count);
    (*env)->SetFloatArrayRegion(env, result, 0, (jsize) count, filtered);
    free(samples);
    free(filtered);
    jclass bean = (*env)->FindClass(env, "com/torvolio/ecgcard/algorithm/bean/SixEcgData");
    jmethodID init = (*env)->GetMethodID(env, bean, "<init>", "([F)V");
    return (*env)->NewObject(env, bean, init, result);
}
