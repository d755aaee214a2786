package com.torvolio.ecgcard.algorithm.bean;

/**
 * The filtered samples of each lead that FilterAlgorithmHelper.multiFilterKaiser returns.
 */
public class MultiRealECGData {
    private final float[][] filterDatas;

    public MultiRealECGData(float[][] filterDatas) {
        this.filterDatas = filterDatas;
    }

    public float[][] getFilterDatas() {
        return filterDatas;
    }
}
