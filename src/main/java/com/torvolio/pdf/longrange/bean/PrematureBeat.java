package com.torvolio.pdf.longrange.bean;

/**
 * One day's premature beats (atrial or ventricular) in the long-range report's tables: single,
 * couplets, runs, the total and its share of all beats.
 */
public class PrematureBeat {
    private int vpBeatSingle;
    private int vpBeatDouble;
    private int vpBeatSpeed;
    private int vpBeatTotal;
    private float percent;

    public int getVpBeatSingle() {
        return vpBeatSingle;
    }

    public int getVpBeatDouble() {
        return vpBeatDouble;
    }

    public int getVpBeatSpeed() {
        return vpBeatSpeed;
    }

    public int getVpBeatTotal() {
        return vpBeatTotal;
    }

    public float getPercent() {
        return percent;
    }
}
