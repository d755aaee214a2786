package com.ixlevia.common.utils;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕适配: scales the display density so that the design size, in dp, fills the screen.
 * {@link #setDensity(Context, float, float)} runs once with the application context, then
 * {@link #setOrientation(Activity, Orientation)} adapts each activity.
 */
public class ScreenAdaptationUtils {

    /**
     * Which design dimension is matched to the screen.
     */
    public enum Orientation {
        WIDTH, HEIGHT
    }

    private static float sSystemDensity;
    private static float sSystemScaledDensity;
    private static float sDesignWidth;
    private static float sDesignHeight;

    /**
     * Records the system density and the design size (dp), and adapts the application context by
     * width. Later font-size changes of the system are followed.
     */
    public static void setDensity(final Context context, float designWidth, float designHeight) {
        final DisplayMetrics appMetrics = context.getResources().getDisplayMetrics();
        if (sSystemDensity == 0) {
            sSystemDensity = appMetrics.density;
            sSystemScaledDensity = appMetrics.scaledDensity;
            context.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sSystemScaledDensity = newConfig.fontScale * sSystemDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        sDesignWidth = designWidth;
        sDesignHeight = designHeight;
        apply(appMetrics, Orientation.WIDTH);
    }

    /**
     * Adapts an activity: WIDTH makes the design width fill the screen width, HEIGHT makes the
     * design height fill the screen height, null restores the system density. Call it before the
     * content view is set. Does nothing before {@link #setDensity(Context, float, float)}.
     */
    public static void setOrientation(Activity activity, Orientation orientation) {
        if (sSystemDensity == 0) {
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        if (orientation == null) {
            metrics.density = sSystemDensity;
            metrics.scaledDensity = sSystemScaledDensity;
            metrics.densityDpi = (int) (sSystemDensity * DisplayMetrics.DENSITY_DEFAULT);
            return;
        }
        apply(metrics, orientation);
    }

    private static void apply(DisplayMetrics metrics, Orientation orientation) {
        float targetDensity = orientation == Orientation.HEIGHT
                ? metrics.heightPixels / sDesignHeight
                : metrics.widthPixels / sDesignWidth;
        metrics.density = targetDensity;
        metrics.scaledDensity = targetDensity * (sSystemScaledDensity / sSystemDensity);
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
    }
}
