/*
 * Pairs each ClassifyResult with the string resource of the advice shown for it. getTag hands back
 * that result's label, and getTip resolves the advice text through the application on each call.
 * Several constants share a tip: VPrematureBeat and the VpBeat constants other than VpBeatSpeed
 * all use report_classify_tip_vp. The ApBeat constants other than ApBeatSpeed all use
 * report_classify_tip_ap.
 */
package com.torvolio.report.utils;

import com.torvolio.common.component.App;
import com.torvolio.report.R;
import com.torvolio.report.bean.ClassifyResult;

/**
 * A result the report detail lists: its tag is the label of its ClassifyResult (so that
 * ClassifyResult.fetchClassifyResultByStr finds the code again from the tag), its tip the advice
 * shown under the tags.
 */
public enum ClassifyDeclaration {
    Normal(ClassifyResult.Normal, R.string.report_classify_tip_normal),
    AtrialFibrillation(ClassifyResult.AtrialFibrillation, R.string.report_classify_tip_af),
    LongRR(ClassifyResult.LongRR, R.string.report_classify_tip_long_rr),
    VPrematureBeat(ClassifyResult.VPrematureBeat, R.string.report_classify_tip_vp),
    VpBeatBigeminy(ClassifyResult.VpBeatBigeminy, R.string.report_classify_tip_vp),
    VpBeatDouble(ClassifyResult.VpBeatDouble, R.string.report_classify_tip_vp),
    VpBeatSpeed(ClassifyResult.VpBeatSpeed, R.string.report_classify_tip_vt),
    VpBeatTrigeminy(ClassifyResult.VpBeatTrigeminy, R.string.report_classify_tip_vp),
    ApBeatSingle(ClassifyResult.ApBeatSingle, R.string.report_classify_tip_ap),
    ApBeatBigeminy(ClassifyResult.ApBeatBigeminy, R.string.report_classify_tip_ap),
    ApBeatDouble(ClassifyResult.ApBeatDouble, R.string.report_classify_tip_ap),
    ApBeatSpeed(ClassifyResult.ApBeatSpeed, R.string.report_classify_tip_at),
    ApBeatTrigeminy(ClassifyResult.ApBeatTrigeminy, R.string.report_classify_tip_ap),
    ApVpHeartBlock(ClassifyResult.ApVpHeartBlock, R.string.report_classify_tip_block),
    Other(ClassifyResult.Other, R.string.report_classify_tip_other),
    Bradycardia(ClassifyResult.Bradycardia, R.string.report_classify_tip_brady),
    Tachycardia(ClassifyResult.Tachycardia, R.string.report_classify_tip_tachy);

    private final ClassifyResult classifyResult;
    /**
     * A string resource id that is kept as a number and resolved only when getTip is called, not
     * when the enum is built.
     */
    private final int tipRes;

    ClassifyDeclaration(ClassifyResult classifyResult, int tipRes) {
        this.classifyResult = classifyResult;
        this.tipRes = tipRes;
    }

    public ClassifyResult getClassifyResult() {
        return classifyResult;
    }

    public String getTag() {
        // Delegates to ClassifyResult.getResult, so a tag is exactly that result's label and two
        // constants never share a tag unless their results do.
        return classifyResult.getResult();
    }

    public String getTip() {
        // Requires App.get() to return the running application. Each call looks the string up
        // again.
        return App.get().getString(tipRes);
    }
}
