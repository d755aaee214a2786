package com.ixlevia.common;

import android.content.Context;

/**
 * Holds the application context for the common utilities.
 */
public final class WmsCommon {

    private static Context sContext;

    private WmsCommon() {
    }

    /**
     * Stores the application context of the given context; call it from Application.onCreate.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * @return the application context stored by {@link #init(Context)}, null before init.
     */
    public static Context getContext() {
        return sContext;
    }
}
