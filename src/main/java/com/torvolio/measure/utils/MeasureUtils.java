/*
 * Maps a heart rate in beats per minute to a color, a background drawable and a label, with 60 as
 * the lower band edge and 100 as the upper one.
 */
package com.torvolio.measure.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.torvolio.measure.R;
import com.ixlevia.common.utils.UIUtils;

public class MeasureUtils {

    public static int getHeartLevelColor(Context context, int bpm) {
        int hearLevelColorRes;
        if (bpm > 100) {
            hearLevelColorRes = R.color.measure_heart_high;
        } else if (bpm < 60) {
            hearLevelColorRes = R.color.measure_heart_high;
        } else {
            hearLevelColorRes = R.color.measure_heart_normal;
        }
        return ContextCompat.getColor(context, hearLevelColorRes);
    }

    /**
     * Three bands, for example 100 gives the high background, 59 the low one and 60 to 99 the
     * normal one.
     */
    public static Drawable getHeartLevelDrawable(Context context, int bpm) {
        int hearLevelDrawbleRes;
        if (bpm >= 100) {
            hearLevelDrawbleRes = R.drawable.measure_heart_high_bg;
        } else if (bpm < 60) {
            hearLevelDrawbleRes = R.drawable.measure_heart_low_bg;
        } else {
            hearLevelDrawbleRes = R.drawable.measure_heart_normal_bg;
        }
        return ContextCompat.getDrawable(context, hearLevelDrawbleRes);
    }

    /**
     * A rate of zero or below means there is no reading, so a "--" placeholder is returned before
     * any resource lookup.
     */
    public static String getHeartLevel(int bpm) {
        if (bpm <= 0) {
            return "--";
        }
        int hearLevelRes;
        // The same bands as the drawable: 100 and up is high, below 60 is low, so 75 gives the
        // normal label.
        if (bpm >= 100) {
            hearLevelRes = R.string.measure_heart_high;
        } else if (bpm < 60) {
            hearLevelRes = R.string.measure_heart_low;
        } else {
            hearLevelRes = R.string.common_heart_normal;
        }
        return UIUtils.getString(hearLevelRes);
    }

}
