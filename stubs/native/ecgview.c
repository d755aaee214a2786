/*
 * Stand-in for the app's native drawing library libecgview (not available), for EcgRealTimeView:
 * doSomething2 sets the wave geometry from the sample rate, wave speed (mm/s, 25 by default) and
 * gain (mm/mV, 10 by default): abc_2 px of x per sample, abc_1 px of y per mV; doSomething6 maps a
 * sample in mV to y above the midline; doSomething1 picks the points per frame from the queue
 * (one per 25 queued samples, 1 to 40); doSomething3 draws a frame, the grid then the wave;
 * doSomething4 gives the next frame's dirty band: from just behind the sweep to the width of 40
 * points (plus 6 px) ahead of it, the same margin the view wraps at.
 */
#include <jni.h>

#define MAX_POINTS 40

static float get_float(JNIEnv *env, jclass cls, jobject view, const char *name) {
    return (*env)->GetFloatField(env, view, (*env)->GetFieldID(env, cls, name, "F"));
}

static int get_int(JNIEnv *env, jclass cls, jobject view, const char *name) {
    return (*env)->GetIntField(env, view, (*env)->GetFieldID(env, cls, name, "I"));
}

static float mm_to_px(JNIEnv *env, jclass cls, jobject view, const char *method, float mm) {
    return (*env)->CallFloatMethod(env, view, (*env)->GetMethodID(env, cls, method, "(F)F"), mm);
}

JNIEXPORT jint JNICALL Java_com_torvolio_view_EcgRealTimeView_doSomething1(JNIEnv *env, jclass cls, jint size) {
    int points = size / 25;
    return points < 1 ? 1 : points > MAX_POINTS ? MAX_POINTS : points;
}

JNIEXPORT void JNICALL Java_com_torvolio_view_EcgRealTimeView_doSomething2(JNIEnv *env, jclass cls, jobject view) {
    int sampleRate = get_int(env, cls, view, "mSampleRate");
    float speed = get_float(env, cls, view, "mWaveSpeed"), gain = get_float(env, cls, view, "yScale");
    if (speed <= 0) speed = 25;
    if (gain <= 0) gain = 10;
    float step = mm_to_px(env, cls, view, "mm2pxX", speed) / (sampleRate > 0 ? sampleRate : 500);
    (*env)->SetFloatField(env, view, (*env)->GetFieldID(env, cls, "abc_2", "F"), step);
    (*env)->SetFloatField(env, view, (*env)->GetFieldID(env, cls, "abc_1", "F"),
                          mm_to_px(env, cls, view, "mm2pxY", gain));
}

JNIEXPORT void JNICALL Java_com_torvolio_view_EcgRealTimeView_doSomething3(JNIEnv *env, jclass cls, jobject view,
                                                                           jobject canvas) {
    const char *steps[2] = {"abcd1", "abcd2"};
    for (int k = 0; k < 2; k++) {
        jmethodID step = (*env)->GetMethodID(env, cls, steps[k], "(Landroid/graphics/Canvas;)V");
        (*env)->CallNonvirtualVoidMethod(env, view, cls, step, canvas);
        if ((*env)->ExceptionCheck(env)) return;
    }
}

JNIEXPORT jintArray JNICALL Java_com_torvolio_view_EcgRealTimeView_doSomething4(JNIEnv *env, jclass cls, jobject view) {
    float x = get_float(env, cls, view, "abc_d"), step = get_float(env, cls, view, "abc_2");
    jint rect[4] = {x > 4 ? (jint) x - 4 : 0, 0, (jint) (x + step * MAX_POINTS + 6) + 1,
                    get_int(env, cls, view, "abc_3")};
    jintArray result = (*env)->NewIntArray(env, 4);
    (*env)->SetIntArrayRegion(env, result, 0, 4, rect);
    return result;
}

JNIEXPORT jfloat JNICALL Java_com_torvolio_view_EcgRealTimeView_doSomething6(JNIEnv *env, jclass cls, jobject view,
                                                                             jfloat value) {
    return -value * get_float(env, cls, view, "abc_1");
}
