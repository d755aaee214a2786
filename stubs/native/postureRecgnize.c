/*
 * Stand-in for the app's native posture library libpostureRecgnize (not available), for
 * FilterAlgorithmHelper.processSixAxisData. Axes as worn on the chest: x to the wearer's left,
 * y up the body, z out of the chest; accelerometer in m/s^2, gyroscope in deg/s. Returns 5 when
 * the mean rotation rate passes 30 deg/s (moving), else the axis gravity lies along: 0 upright,
 * 1 lying on the back, 2 on the front, 3 on the left side, 4 on the right side; -1 with no data.
 */
#include <jni.h>
#include <math.h>

static double mean(JNIEnv *env, jfloatArray values, int n) {
    jfloat *v = (*env)->GetFloatArrayElements(env, values, NULL);
    double sum = 0;
    for (int i = 0; i < n; i++) sum += v[i];
    (*env)->ReleaseFloatArrayElements(env, values, v, JNI_ABORT);
    return n > 0 ? sum / n : 0;
}

JNIEXPORT jint JNICALL Java_com_torvolio_ecgcard_algorithm_utils_FilterAlgorithmHelper_processSixAxisData(
        JNIEnv *env, jclass cls, jfloatArray ax, jfloatArray ay, jfloatArray az, jfloatArray gx,
        jfloatArray gy, jfloatArray gz) {
    jfloatArray axes[6] = {ax, ay, az, gx, gy, gz};
    int n = -1;
    for (int k = 0; k < 6; k++) {
        int len = axes[k] == NULL ? 0 : (*env)->GetArrayLength(env, axes[k]);
        if (n < 0 || len < n) n = len;
    }
    if (n <= 0) return -1;
    double rotation = 0;
    for (int i = 0; i < n; i++) {
        jfloat x, y, z;
        (*env)->GetFloatArrayRegion(env, gx, i, 1, &x);
        (*env)->GetFloatArrayRegion(env, gy, i, 1, &y);
        (*env)->GetFloatArrayRegion(env, gz, i, 1, &z);
        rotation += sqrt((double) x * x + (double) y * y + (double) z * z) / n;
    }
    if (rotation > 30) return 5;
    double x = mean(env, ax, n), y = mean(env, ay, n), z = mean(env, az, n);
    if (fabs(y) >= fabs(x) && fabs(y) >= fabs(z)) return 0;
    if (fabs(z) >= fabs(x)) return z > 0 ? 1 : 2;
    return x < 0 ? 3 : 4;
}
