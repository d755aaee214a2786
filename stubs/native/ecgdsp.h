/*
 * Stand-in for the ECG signal code the app's JNI libraries hold (not available): shared by the
 * C files of stubs/native. Frame decoding of the ECG card's frames (the layout EcgFrameParser
 * reads) and an ECG band-pass: baseline wander removed by two sliding medians (0.2 s, 0.6 s)
 * smoothed by a 0.6 s moving average, then a Kaiser-window FIR low-pass at 40 Hz.
 */
#ifndef ECGDSP_H
#define ECGDSP_H

#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

static void throw_illegal(JNIEnv *env, const char *message) {
    jclass cls = (*env)->FindClass(env, "java/lang/IllegalArgumentException");
    if (cls != NULL) {
        (*env)->ThrowNew(env, cls, message);
    }
}

/* Frame header, little-endian: offset u16, width u16 (2|3), channels u16, key[width], lower u32,
 * upper u32, sample count u32, index u16; samples interleaved by channel from offset. */
typedef struct {
    int offset, width, channels, count, index, lower, upper;
    const unsigned char *frame;
} ecg_frame;

static unsigned le(const unsigned char *b, int n) {
    unsigned v = 0;
    for (int i = n - 1; i >= 0; i--) {
        v = (v << 8) | b[i];
    }
    return v;
}

/* Reads the frame at b (n bytes available); returns its length, or -1 when it is malformed. */
static long frame_read(const unsigned char *b, long n, ecg_frame *f) {
    if (n < 6) {
        return -1;
    }
    f->frame = b;
    f->offset = (int) le(b, 2);
    f->width = (int) le(b + 2, 2);
    f->channels = (int) le(b + 4, 2);
    if (f->width != 2 && f->width != 3) {
        return -1;
    }
    int info = 6 + f->width;
    if (info + 14 > n) {
        return -1;
    }
    f->lower = (int) le(b + info, 4);
    f->upper = (int) le(b + info + 4, 4);
    f->count = (int) le(b + info + 8, 4);
    f->index = (int) le(b + info + 12, 2);
    long length = (long) f->offset + (long) f->count * f->channels * f->width;
    if (f->count < 0 || f->offset < info + 14 || length > n) {
        return -1;
    }
    return length;
}

/* Sample i of channel ch: XOR with the key, offset binary, scaled to the frame's range. */
static float frame_sample(const ecg_frame *f, int i, int ch) {
    const unsigned char *s = f->frame + f->offset + ((long) i * f->channels + ch) * f->width;
    unsigned char raw[3];
    for (int k = 0; k < f->width; k++) {
        raw[k] = s[k] ^ f->frame[6 + k];
    }
    float half = (float) (1u << (8 * f->width - 1));
    return ((float) le(raw, f->width) - half) * 0.5f / half * (float) (f->upper - f->lower);
}

/* Hex text to bytes; returns the byte count, or -1 for odd length or a non-hex digit. */
static long hex_decode(const char *hex, unsigned char **out) {
    long n = (long) strlen(hex);
    if (n % 2 != 0) {
        return -1;
    }
    *out = malloc(n / 2 + 1);
    for (long i = 0; i < n / 2; i++) {
        int v = 0;
        for (int k = 0; k < 2; k++) {
            char c = hex[2 * i + k];
            int d = c >= '0' && c <= '9' ? c - '0' : c >= 'a' && c <= 'f' ? c - 'a' + 10
                    : c >= 'A' && c <= 'F' ? c - 'A' + 10 : -1;
            if (d < 0) {
                free(*out);
                *out = NULL;
                return -1;
            }
            v = v * 16 + d;
        }
        (*out)[i] = (unsigned char) v;
    }
    return n / 2;
}

static float select_kth(float *a, int n, int k) {
    int lo = 0, hi = n - 1;
    while (lo < hi) {
        float pivot = a[(lo + hi) / 2];
        int i = lo, j = hi;
        while (i <= j) {
            while (a[i] < pivot) i++;
            while (a[j] > pivot) j--;
            if (i <= j) {
                float t = a[i];
                a[i++] = a[j];
                a[j--] = t;
            }
        }
        if (k <= j) hi = j;
        else if (k >= i) lo = i;
        else break;
    }
    return a[k];
}

static void sliding_median(const float *in, float *out, int n, int window) {
    int half = window / 2;
    float *buf = malloc(sizeof(float) * (2 * half + 1));
    for (int i = 0; i < n; i++) {
        int lo = i - half < 0 ? 0 : i - half;
        int hi = i + half >= n ? n - 1 : i + half;
        int m = hi - lo + 1;
        memcpy(buf, in + lo, sizeof(float) * m);
        out[i] = select_kth(buf, m, m / 2);
    }
    free(buf);
}

static double bessel_i0(double x) {
    double sum = 1, term = 1;
    for (int k = 1; k < 40; k++) {
        term *= (x / (2.0 * k)) * (x / (2.0 * k));
        sum += term;
    }
    return sum;
}

/* Zero-phase Kaiser-window FIR low-pass (50 dB stop band, 10 Hz transition), ends held. */
static void kaiser_lowpass(const float *in, float *out, int n, int fs, double cutoff) {
    if (cutoff > 0.4 * fs) cutoff = 0.4 * fs;
    double transition = 10.0 > 0.1 * fs ? 0.1 * fs : 10.0;
    double atten = 50, beta = 0.1102 * (atten - 8.7);
    int half = (int) ceil((atten - 8) / (2.285 * 2 * M_PI * transition / fs)) / 2;
    double *h = malloc(sizeof(double) * (2 * half + 1)), sum = 0, fc = cutoff / fs;
    for (int k = -half; k <= half; k++) {
        double r = half == 0 ? 0 : (double) k / half;
        double sinc = k == 0 ? 2 * fc : sin(2 * M_PI * fc * k) / (M_PI * k);
        h[k + half] = sinc * bessel_i0(beta * sqrt(1 - r * r)) / bessel_i0(beta);
        sum += h[k + half];
    }
    for (int i = 0; i < n; i++) {
        double acc = 0;
        for (int k = -half; k <= half; k++) {
            int j = i + k < 0 ? 0 : i + k >= n ? n - 1 : i + k;
            acc += h[k + half] * in[j];
        }
        out[i] = (float) (acc / sum);
    }
    free(h);
}

/* The ECG band-pass: in and out may not overlap. */
static void ecg_bandpass(const float *in, float *out, int n, int fs) {
    if (n <= 0) return;
    float *base = malloc(sizeof(float) * n), *tmp = malloc(sizeof(float) * n);
    sliding_median(in, tmp, n, (int) (0.2 * fs) | 1);
    sliding_median(tmp, base, n, (int) (0.6 * fs) | 1);
    int half = (int) (0.3 * fs);
    for (int i = 0; i < n; i++) {
        double sum = 0;
        for (int k = -half; k <= half; k++) sum += base[i + k < 0 ? 0 : i + k >= n ? n - 1 : i + k];
        tmp[i] = in[i] - (float) (sum / (2 * half + 1));
    }
    kaiser_lowpass(tmp, out, n, fs, 40);
    free(base);
    free(tmp);
}

#endif
