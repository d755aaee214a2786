package com.torvolio.encrypt;

import com.torvolio.ecgcard.algorithm.utils.FilterAlgorithmHelper;

import java.util.List;

/**
 * Packs the raw samples, the filtered samples and the R-peak series of a recording into the bytes
 * of a single-lead report file (read back by DecryptHelper).
 */
public class EncryptHelper {

    public static byte[] encryptData(List<Float> rawDatas, List<Float> filterDatas, List<Integer> peaks, int sample) {
        double[] raw = new double[rawDatas.size()];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = rawDatas.get(i);
        }
        double[] filtered = new double[filterDatas.size()];
        for (int i = 0; i < filtered.length; i++) {
            filtered[i] = filterDatas.get(i);
        }
        int[] info = new int[peaks.size()];
        for (int i = 0; i < info.length; i++) {
            info[i] = peaks.get(i);
        }
        return FilterAlgorithmHelper.encryptData(raw, filtered, info, sample);
    }
}
