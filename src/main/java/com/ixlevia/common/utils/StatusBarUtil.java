package com.ixlevia.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏工具: status bar colour and the cached status bar height.
 */
public class StatusBarUtil {

    private static final String FAKE_STATUS_BAR_TAG = "wms_fake_status_bar";

    private static int sStatusBarHeight;

    /**
     * Stores the status bar height in px, read once when the app starts.
     */
    public static void init(int statusBarHeight) {
        sStatusBarHeight = statusBarHeight;
    }

    /**
     * @return the height given to {@link #init(int)}, in px
     */
    public static int getStatusBarHeight() {
        return sStatusBarHeight;
    }

    /**
     * Paints the status bar with a solid colour; the content stays below it.
     */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Shows a drawable behind the status bar: the bar turns transparent and a view of its height
     * with the drawable as background is laid at the top of the window.
     */
    public static void setStatusBarDrawable(Activity activity, int drawableRes) {
        setColor(activity, Color.TRANSPARENT);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = decorView.findViewWithTag(FAKE_STATUS_BAR_TAG);
        if (statusBarView == null) {
            statusBarView = new View(activity);
            statusBarView.setTag(FAKE_STATUS_BAR_TAG);
            decorView.addView(statusBarView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, sStatusBarHeight, Gravity.TOP));
        }
        statusBarView.setBackgroundResource(drawableRes);
    }
}
