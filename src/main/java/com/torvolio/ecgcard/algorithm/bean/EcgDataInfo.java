package com.torvolio.ecgcard.algorithm.bean;

/**
 * One device frame as FilterAlgorithmHelper.getEcgDataInfo decodes it: the frame index and the
 * samples of each channel.
 */
public class EcgDataInfo {
    private final int index;
    private final float[][] ecgDatas;

    public EcgDataInfo(int index, float[][] ecgDatas) {
        this.index = index;
        this.ecgDatas = ecgDatas;
    }

    public int getIndex() {
        return index;
    }

    public float[][] getEcgDatas() {
        return ecgDatas;
    }
}
