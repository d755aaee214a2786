package com.torvolio.pdf.longrange.bean;

/**
 * One day's lowest, mean and highest heart rate in the long-range report's tables.
 */
public class HeartRate {
    private int min;
    private int average;
    private int max;

    public int getMin() {
        return min;
    }

    public int getAverage() {
        return average;
    }

    public int getMax() {
        return max;
    }
}
