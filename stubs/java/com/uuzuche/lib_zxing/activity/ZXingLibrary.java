/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity.ZXingLibrary), written from this
 * project's calls (WmsInitManager.initQRCode). It keeps the screen size that CaptureFragment
 * uses to choose a camera preview size.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {

    /** Screen size in pixels, 0 until initDisplayOpinion runs. */
    static int screenWidth;
    static int screenHeight;

    /**
     * Reads the screen size of the display the context belongs to.
     */
    public static void initDisplayOpinion(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
}
