/*
 * Maps integer classification codes to display labels read from the app's string resources. Each
 * constant stores a numeric code and a label, and both are fixed once the enum class first loads.
 * The two static lookups turn a code or a label back into a constant. Each scans values() in
 * declaration order and falls back to NONE when nothing matches.
 */
package com.torvolio.report.bean;

import com.torvolio.common.component.App;
import com.torvolio.report.R;

public enum ClassifyResult {
    /**
     * Every label is read through App.get() while the enum class initializes, so the application
     * object must exist before any constant is first touched. The labels then stay fixed for the
     * process, even if the locale changes later. Codes are not contiguous: for example, 2, 4 and
     * 18 to 96 have no constant.
     */
    NONE(-1, App.get().getString(R.string.common_classify_result_no_results)),
    Normal(0, App.get().getString(R.string.common_classify_result_normal)),
    AtrialFibrillation(1, App.get().getString(R.string.common_classify_result_fibrillation_flutter)),
    Interference(3, App.get().getString(R.string.common_classify_result_interference)),
    LongRR(5, App.get().getString(R.string.common_classify_result_suspected_long_RR_interval)),
    VPrematureBeat(6, App.get().getString(R.string.common_classify_result_suspected_single_premature_ventricular)),
    VpBeatBigeminy(7, App.get().getString(R.string.common_classify_result_suspected_premature_ventricular_bigeminy)),
    VpBeatDouble(8, App.get().getString(R.string.common_classify_result_suspected_premature_ventricular_contraction)),
    VpBeatSpeed(9, App.get().getString(R.string.common_classify_result_suspected_ventricular_tachycardia)),
    ApBeatSingle(10, App.get().getString(R.string.common_classify_result_suspected_single_premature_ejaculation)),
    ApBeatBigeminy(11, App.get().getString(R.string.common_classify_result_suspected_premature_atrial_bigeminy)),
    ApBeatDouble(12, App.get().getString(R.string.common_classify_result_suspected_early_pairing)),
    ApBeatSpeed(13, App.get().getString(R.string.common_classify_result_suspected_atrial_tachycardia)),
    ApVpHeartBlock(14, App.get().getString(R.string.common_classify_result_suspected_atrioventricular_block)),
    Other(15, App.get().getString(R.string.common_classify_result_other_arrhythmias)),
    VpBeatTrigeminy(16, App.get().getString(R.string.common_classify_result_suspected_premature_ventricular_trigeminy)),
    ApBeatTrigeminy(17, App.get().getString(R.string.common_classify_result_suspected_premature_atrial_trigeminy)),
    AfGroup(97, App.get().getString(R.string.common_classify_result_suspected_premature_ejaculation)),
    Bradycardia(98, App.get().getString(R.string.common_classify_result_bradycardia)),
    Tachycardia(99, App.get().getString(R.string.common_classify_result_tachycardia)),
    Unanalyzable(100, App.get().getString(R.string.common_classify_result_unable_to_analyze)),
    ImproperLocation(101, App.get().getString(R.string.common_classify_result_change_posture_measurement));

    private int value;
    private String result;

    public int getValue() {
        return value;
    }

    public String getResult() {
        return result;
    }

    private ClassifyResult(int value, String result) {
        this.value = value;
        this.result = result;
    }

    /**
     * This overloads the built-in valueOf(String) rather than replacing it. Trace: valueOf(3)
     * returns Interference, and valueOf(2) returns NONE because no code matches. valueOf(-1) also
     * returns NONE, this time as a real match.
     */
    public static ClassifyResult valueOf(int value) {
        for (ClassifyResult flag : ClassifyResult.values()) {
            if (value == flag.getValue()) {
                return flag;
            }
        }
        return ClassifyResult.NONE;
    }

    /**
     * Compares the text case-insensitively with each constant's current resource label, so the
     * text must be in the language the labels were loaded in. Calling it with null throws
     * NullPointerException, because equalsIgnoreCase is called on the argument. If two labels were
     * equal, the first one declared wins.
     */
    public static ClassifyResult fetchClassifyResultByStr(String result) {
        for (ClassifyResult flag : ClassifyResult.values()) {
            if (result.equalsIgnoreCase(flag.getResult())) {
                return flag;
            }
        }
        return ClassifyResult.NONE;
    }
}
