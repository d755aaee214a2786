package com.torvolio.ecgcard.algorithm.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A six-channel recording as FilterAlgorithmHelper.parseSixChannelDat reads it: the filtered
 * samples of the lead asked for.
 */
public class SixEcgData {
    private final List<Float> filterEcgData = new ArrayList<>();

    public SixEcgData(float[] filterEcgData) {
        for (float value : filterEcgData) {
            this.filterEcgData.add(value);
        }
    }

    public List<Float> getFilterEcgData() {
        return filterEcgData;
    }
}
