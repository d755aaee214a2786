package com.torvolio.measure.bean;

/**
 * One choice of the measure time dialog: its label and its length in milliseconds.
 */
public class MeasureTimeBean {
    private final String timeStr;
    private final int timeNumber;

    public MeasureTimeBean(String timeStr, int timeNumber) {
        this.timeStr = timeStr;
        this.timeNumber = timeNumber;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public int getTimeNumber() {
        return timeNumber;
    }
}
