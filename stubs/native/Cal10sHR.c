/*
 * Stand-in for the app's native heart-rate library libCal10sHR (not available), for
 * FilterAlgorithmHelper.getRpeaks and getMeanHeartRate on band-passed samples: the slope energy
 * (squared central difference) summed over 0.15 s marks each QRS where it passes 30 % of its
 * highest value; the R peak is the highest sample there; 0.25 s after a peak no other is taken.
 */
#include <jni.h>
#include <stdlib.h>

/* Writes the R peak indices of x into peaks (room for n); returns how many. */
static int r_peaks(const float *x, int n, int fs, int *peaks) {
    if (n < 3 || fs <= 0) return 0;
    int window = (int) (0.15 * fs) | 1, half = window / 2, count = 0;
    double *energy = calloc(n, sizeof(double)), *integral = calloc(n, sizeof(double)), top = 0;
    for (int i = 1; i < n - 1; i++) {
        double d = x[i + 1] - x[i - 1];
        energy[i] = d * d;
    }
    double sum = 0;
    for (int i = 0; i < n + half; i++) {
        if (i < n) sum += energy[i];
        if (i - window >= 0) sum -= energy[i - window];
        if (i - half >= 0 && i - half < n) integral[i - half] = sum;
    }
    for (int i = 0; i < n; i++) if (integral[i] > top) top = integral[i];
    double threshold = 0.3 * top;
    int next = 0;
    for (int i = 0; i < n && top > 0; i++) {
        if (i < next || integral[i] <= threshold) continue;
        int end = i;
        while (end < n && integral[end] > threshold) end++;
        int lo = i - half < 0 ? 0 : i - half, hi = end + half > n ? n : end + half, r = lo;
        for (int j = lo; j < hi; j++) if (x[j] > x[r]) r = j;
        if (count == 0 || r - peaks[count - 1] >= (int) (0.25 * fs)) peaks[count++] = r;
        next = end > r + (int) (0.25 * fs) ? end : r + (int) (0.25 * fs);
    }
    free(energy);
    free(integral);
    return count;
}

JNIEXPORT jintArray JNICALL Java_com_torvolio_ecgcard_algorithm_utils_FilterAlgorithmHelper_getRpeaks(
        JNIEnv *env, jclass cls, jfloatArray filtered, jint samplingRate) {
    int n = (*env)->GetArrayLength(env, filtered);
    jfloat *x = (*env)->GetFloatArrayElements(env, filtered, NULL);
    int *peaks = malloc(sizeof(int) * (n + 1));
    int count = r_peaks(x, n, samplingRate, peaks);
    (*env)->ReleaseFloatArrayElements(env, filtered, x, JNI_ABORT);
    jintArray result = (*env)->NewIntArray(env, count);
    (*env)->SetIntArrayRegion(env, result, 0, count, (const jint *) peaks);
    free(peaks);
    return result;
}

/* Beats per minute over the first sourceCnt samples, from the mean R-R interval; 0 with fewer than
 * two peaks. */
JNIEXPORT jint JNICALL Java_com_torvolio_ecgcard_algorithm_utils_FilterAlgorithmHelper_getMeanHeartRate(
        JNIEnv *env, jclass cls, jfloatArray filtered, jint sourceCnt, jint fs) {
    int n = (*env)->GetArrayLength(env, filtered);
    if (sourceCnt >= 0 && sourceCnt < n) n = sourceCnt;
    jfloat *x = (*env)->GetFloatArrayElements(env, filtered, NULL);
    int *peaks = malloc(sizeof(int) * (n + 1));
    int count = r_peaks(x, n, fs, peaks);
    (*env)->ReleaseFloatArrayElements(env, filtered, x, JNI_ABORT);
    int rate = count < 2 ? 0 : (int) (60.0 * fs * (count - 1) / (peaks[count - 1] - peaks[0]) + 0.5);
    free(peaks);
    return rate;
}
