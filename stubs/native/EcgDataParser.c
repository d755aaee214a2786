/*
 * Stand-in for the app's native frame parser libEcgDataParser (not available), for
 * FilterAlgorithmHelper.getEcgDataInfo: one ECG card frame, as hex text, to its index and the
 * samples of each channel (frame layout in ecgdsp.h). The frame's header gives its sample width
 * and channel count, so type and channel only name what the caller expects.
 */
#include "ecgdsp.h"

JNIEXPORT jobject JNICALL Java_com_torvolio_ecgcard_algorithm_utils_FilterAlgorithmHelper_getEcgDataInfo(
        JNIEnv *env, jclass cls, jstring hex, jint type, jint channel) {
    const char *text = (*env)->GetStringUTFChars(env, hex, NULL);
    unsigned char *bytes = NULL;
    long n = hex_decode(text, &bytes);
    (*env)->ReleaseStringUTFChars(env, hex, text);
    ecg_frame f;
    if (n < 0 || frame_read(bytes, n, &f) < 0) {
        free(bytes);
        throw_illegal(env, "not an ECG frame");
        return NULL;
    }
    jobjectArray datas = (*env)->NewObjectArray(env, f.channels, (*env)->FindClass(env, "[F"), NULL);
    float *samples = malloc(sizeof(float) * (f.count + 1));
    for (int ch = 0; ch < f.channels; ch++) {
        for (int i = 0; i < f.count; i++) samples[i] = frame_sample(&f, i, ch);
        jfloatArray row = (*env)->NewFloatArray(env, f.count);
        (*env)->SetFloatArrayRegion(env, row, 0, f.count, samples);
        (*env)->SetObjectArrayElement(env, datas, ch, row);
    }
    free(samples);
    free(bytes);
    jclass bean = (*env)->FindClass(env, "com/torvolio/ecgcard/algorithm/bean/EcgDataInfo");
    jmethodID init = (*env)->GetMethodID(env, bean, "<init>", "(I[[F)V");
    return (*env)->NewObject(env, bean, init, f.index, datas);
}
