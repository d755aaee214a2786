package com.torvolio.ecgcard.algorithm.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * What FilterAlgorithmHelper.decryptFilterData reads back from a report file: the filtered samples
 * and the R-peak series stored with them.
 */
public class EncryptData {
    private final List<Float> filterDatas = new ArrayList<>();
    private final List<Integer> peaks = new ArrayList<>();

    public EncryptData(float[] filterDatas, int[] peaks) {
        for (float value : filterDatas) {
            this.filterDatas.add(value);
        }
        for (int peak : peaks) {
            this.peaks.add(peak);
        }
    }

    public List<Float> getFilterDatas() {
        return filterDatas;
    }

    public List<Integer> getPeaks() {
        return peaks;
    }
}
