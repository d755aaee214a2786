/*
 * Builds synthetic ECG signals and card frames and checks FilterAlgorithmHelper and the encryption
 * helpers against them. ecg sums Gaussian waves for each beat, drift adds slow baseline wander,
 * and frame packs samples into the card frame layout with the same XOR key and scaling that
 * EcgFrameParser reads. The tests cover filtering with R-peak and heart-rate detection, parsing a
 * six-channel recording file, decoding a hex frame, encrypt and decrypt round trips, and posture
 * from six-axis data.
 */
package com.torvolio.ecgcard.algorithm.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.torvolio.common.utils.EncryptUtils;
import com.torvolio.decrypt.DecryptHelper;
import com.torvolio.ecgcard.algorithm.bean.EcgDataInfo;
import com.torvolio.ecgcard.algorithm.bean.EncryptData;
import com.torvolio.ecgcard.algorithm10s.utils.EcgFrameParser;
import com.torvolio.encrypt.EncryptHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native ECG algorithms (stubs/native) through FilterAlgorithmHelper and the helpers over it. */
@RunWith(RobolectricTestRunner.class)
public class FilterAlgorithmHelperTest {

    /**
     * Beat period in seconds for 72 beats per minute, about 0.833 s.
     */
    private static final double PERIOD = 60.0 / 72;

    /** A lead-II-like ECG in mV: P, Q, R (1 mV), S and T waves, R at 0.5 s + k * PERIOD. */
    static float ecg(double t) {
        double v = 0;
        // Twenty beats reach past 16 s, covering the 12 s longest signal here; P sits 0.2 s before
        // R, Q 0.03 s before, S 0.03 s after and T 0.3 s after.
        for (int k = 0; k < 20; k++) {
            double x = t - (0.5 + k * PERIOD);
            v += 0.15 * g(x + 0.2, 0.025) - 0.1 * g(x + 0.03, 0.008) + g(x, 0.01)
                    - 0.2 * g(x - 0.03, 0.008) + 0.3 * g(x - 0.3, 0.04);
        }
        return (float) v;
    }

    private static double g(double x, double sigma) {
        // Unnormalised, so each wave's peak equals its coefficient; the R wave peaks at 1 mV.
        return Math.exp(-x * x / (2 * sigma * sigma));
    }

    private static double drift(double t) {
        // A 0.2 Hz swing of ±0.8 mV around +0.3 mV, so the baseline moves between -0.5 and 1.1 mV.
        return 0.8 * Math.sin(2 * Math.PI * 0.2 * t) + 0.3;
    }

    /** One card frame of width 2 (range 0..20, so ±10 mV) holding samples[channel][i] from `from`. */
    private static byte[] frame(float[][] samples, int from, int count, int index) {
        // 22 header bytes: six for offset, width and channels, two key bytes and 14 info bytes;
        // samples follow interleaved by channel.
        int channels = samples.length, offset = 6 + 2 + 14;
        byte[] f = new byte[offset + count * channels * 2];
        put(f, 0, offset, 2);
        put(f, 2, 2, 2);
        put(f, 4, channels, 2);
        f[6] = 0x3C;
        f[7] = (byte) 0xC3;
        put(f, 8, 0, 4);
        put(f, 12, 20, 4);
        put(f, 16, count, 4);
        put(f, 20, index, 2);
        for (int i = 0; i < count; i++) {
            for (int c = 0; c < channels; c++) {
                // 65536 counts over the 20 mV range gives 3276.8 per mV around 32768; 0.5 mV
                // becomes 34406, and inputs must stay within ±10 mV to fit 16 bits.
                int n = Math.round(samples[c][from + i] * 3276.8f) + 32768;
                int at = offset + (i * channels + c) * 2;
                // Low byte first, each byte XORed with the key byte at the same position.
                f[at] = (byte) (n ^ f[6]);
                f[at + 1] = (byte) ((n >> 8) ^ f[7]);
            }
        }
        return f;
    }

    private static void put(byte[] f, int at, int value, int len) {
        // Little-endian: byte i holds bits 8i to 8i+7 of value.
        for (int i = 0; i < len; i++) f[at + i] = (byte) (value >> (8 * i));
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02X", b));
        return s.toString();
    }

    @Test
    public void filteredLeadsGiveTheRPeaksAndHeartRateOfASeventyTwoBeatEcg() {
        int fs = 250, n = 10 * fs;
        double[][] source = new double[2][n];
        for (int i = 0; i < n; i++) {
            source[0][i] = ecg((double) i / fs) + drift((double) i / fs);
            source[1][i] = -source[0][i];
        }
        float[][] out = new float[2][n];
        // Channel 1 is the negated channel 0, so both leads carry the same beats.
        FilterAlgorithmHelper.multiFilterKaiser(source, 2, 0, 0, 0, 0, out);

        int[] peaks = FilterAlgorithmHelper.getRpeaks(out[0], fs);
        // R falls at 0.5 + k·0.833 s, which stays under 10 s for k = 0 to 11, giving 12 beats.
        assertEquals(12, peaks.length);
        for (int k = 0; k < peaks.length; k++) {
            // Each peak within one sample of its true position; beat 1 is at 1.333 s, sample
            // 333.3.
            assertEquals("beat " + k, (0.5 + k * PERIOD) * fs, peaks[k], 1.0);
        }
        assertEquals(72, FilterAlgorithmHelper.getMeanHeartRate(out[0], n, fs));
        // a flat lead has no beats
        assertEquals(0, FilterAlgorithmHelper.getMeanHeartRate(new float[n], n, fs));
    }

    @Test
    public void sixChannelRecordingFileParsesToItsLeadWithTheBaselineDriftRemoved() throws Exception {
        int fs = 250, n = 12 * fs;
        float[][] samples = new float[6][n];
        float[] clean = new float[n];
        for (int i = 0; i < n; i++) {
            clean[i] = ecg((double) i / fs);
            // Channel 0 is the clean ECG, each other channel the constant 0.5·c mV, all with the
            // same drift added.
            for (int c = 0; c < 6; c++) samples[c][i] = (float) ((c == 0 ? clean[i] : 0.5f * c) + drift((double) i / fs));
        }
        ByteArrayOutputStream recording = new ByteArrayOutputStream();
        // One frame per second: 250 samples each, indexed 0 to 11.
        for (int at = 0; at < n; at += fs) recording.write(frame(samples, at, fs, at / fs));
        File file = File.createTempFile("six", ".dat");
        Files.write(file.toPath(), recording.toByteArray());

        List<Float> lead = FilterAlgorithmHelper.parseSixChannelDat(file.getPath(), 3, 0, 0).getFilterEcgData();
        assertEquals(n, lead.size());
        double worst = 0;
        // The first and last second are skipped, where the filter's edges have not settled.
        for (int i = fs; i < n - fs; i++) worst = Math.max(worst, Math.abs(lead.get(i) - clean[i]));
        assertTrue("largest difference from the clean ECG " + worst + " mV", worst < 0.1);

        // 100 bytes cut off mid-frame, given as hex, must raise IllegalArgumentException.
        byte[] broken = Arrays.copyOf(recording.toByteArray(), 100);
        assertThrows(IllegalArgumentException.class, () -> FilterAlgorithmHelper.parseSixChannelDat(hex(broken), 1, 0, 0));
    }

    @Test
    public void hexFrameDecodesToTheSamplesTheJavaParserReads() {
        float[][] samples = {{0.5f, -1.25f, 2f}, {0f, 3.5f, -0.75f}};
        byte[] bytes = frame(samples, 0, 3, 9);
        EcgDataInfo info = FilterAlgorithmHelper.getEcgDataInfo(hex(bytes), 0, 2);
        EcgFrameParser.EcgFrame parsed = EcgFrameParser.parseFrame(bytes);
        assertEquals(9, info.getIndex());
        for (int c = 0; c < 2; c++) {
            float[] expected = new float[3];
            for (int i = 0; i < 3; i++) expected[i] = parsed.channelData.get(c).get(i);
            // Must match the Java parser exactly and the input within 0.001 mV, above the
            // half-count rounding of about 0.00015 mV.
            assertArrayEquals(expected, info.getEcgDatas()[c], 0f);
            assertArrayEquals(samples[c], info.getEcgDatas()[c], 0.001f);
        }
        // "0G" is not valid hex.
        assertThrows(IllegalArgumentException.class, () -> FilterAlgorithmHelper.getEcgDataInfo("0G", 0, 2));
    }

    @Test
    public void reportDataEncryptsAndDecryptsBackToTheFilteredSamplesAndPeaks() {
        List<Float> raw = new ArrayList<>(), filtered = new ArrayList<>();
        List<Integer> peaks = new ArrayList<>();
        for (int i = 0; i < 1000; i++) {
            // 2 s at 500 Hz; raw adds a 0.3 mV offset, and peaks are flagged at samples 250 and
            // 667.
            raw.add(ecg(i / 500.0) + 0.3f);
            filtered.add(ecg(i / 500.0));
            peaks.add(i % 417 == 250 ? 1 : 0);
        }
        EncryptData helperRoundTrip = DecryptHelper.decryptFilterData(EncryptHelper.encryptData(raw, filtered, peaks, 500));
        assertEquals(filtered, helperRoundTrip.getFilterDatas());
        assertEquals(peaks, helperRoundTrip.getPeaks());

        List<Byte> file = EncryptUtils.encrypt(raw, filtered, peaks, 500);
        assertEquals(filtered, EncryptUtils.decryptFilterData(file).getFilterDatas());

        // Flipping one bit at byte 30 must make decryption fail.
        file.set(30, (byte) (file.get(30) ^ 1));
        assertThrows(IllegalArgumentException.class, () -> EncryptUtils.decryptFilterData(file));
    }

    @Test
    public void sixAxisDataGivesThePosture() {
        float[] none = new float[50], g = new float[50], spin = new float[50];
        Arrays.fill(g, 9.8f);
        Arrays.fill(spin, 90f);
        // Only where the 9.8 or 90 arrays go changes between the three calls, each giving its own
        // posture code.
        assertEquals(0, FilterAlgorithmHelper.processSixAxisData(none, g, none, none, none, none));
        assertEquals(1, FilterAlgorithmHelper.processSixAxisData(none, none, g, none, none, none));
        assertEquals(5, FilterAlgorithmHelper.processSixAxisData(none, g, none, spin, none, none));
    }
}
