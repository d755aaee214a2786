package com.ixlevia.common.utils;

import com.ixlevia.common.WmsCommon;

/**
 * Unit conversion with the display metrics of the application context.
 */
public class DensityUtils {

    /**
     * dp to px, rounded.
     */
    public static int dip2px(float dpValue) {
        float density = WmsCommon.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * @return the screen width in px
     */
    public static int getScreenWidth() {
        return WmsCommon.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
