package com.torvolio.measure.utils;

public class MeasureSettings {
    /**
     * A measurement that ends early is saved as a report once it has run this long (ms).
     */
    public static final long MIN_SAVE_REPORT_TIME = 30 * 1000;
}
