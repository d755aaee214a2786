package com.torvolio.pdf.longrange.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The long-range report's day-by-day tables (the last PDF page): beats, heart rates, atrial and
 * ventricular premature beats and pauses, one entry a day.
 */
public class FormData {
    private List<Integer> heartCountList = new ArrayList<>();
    private List<HeartRate> heartRate = new ArrayList<>();
    private List<PrematureBeat> apBeats = new ArrayList<>();
    private List<PrematureBeat> vpBeats = new ArrayList<>();
    private List<Integer> breakCount = new ArrayList<>();

    public List<Integer> getHeartCountList() {
        return heartCountList;
    }

    public List<HeartRate> getHeartRate() {
        return heartRate;
    }

    public List<PrematureBeat> getApBeats() {
        return apBeats;
    }

    public List<PrematureBeat> getVpBeats() {
        return vpBeats;
    }

    public List<Integer> getBreakCount() {
        return breakCount;
    }
}
