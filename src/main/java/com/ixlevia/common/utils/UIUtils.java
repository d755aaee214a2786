package com.ixlevia.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.ixlevia.common.WmsCommon;

public class UIUtils {

    /**
     * @return the string resource, read with the application context
     */
    public static String getString(int resId) {
        return WmsCommon.getContext().getString(resId);
    }

    /**
     * dark true draws the status bar icons and text dark (for a light status bar), false light.
     * Needs Android 6.0; older systems keep light icons.
     */
    public static void setStatusBarTextColor(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Sets the view's layout size in px; a width or height of 0 keeps that dimension.
     */
    public static void setViewSize(View view, float width, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (width != 0) {
            params.width = (int) width;
        }
        if (height != 0) {
            params.height = (int) height;
        }
        view.setLayoutParams(params);
    }
}
