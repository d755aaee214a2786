package com.torvolio.pdf.longrange.bean;

import java.util.List;

/**
 * One ECG strip of a long-range report (an hrCharts or otherCharts entry): its title, the time it
 * was recorded, its mean heart rate and its samples.
 */
public class ECGChart {
    private String title;
    private long recordTime;
    private int averageRate;
    private List<Float> ecgDatas;

    public String getTitle() {
        return title;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public int getAverageRate() {
        return averageRate;
    }

    public List<Float> getEcgDatas() {
        return ecgDatas;
    }
}
