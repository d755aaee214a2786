package com.ixlevia.ble.utils;

import android.util.Log;

/**
 * Log of the Bluetooth library, tag "ble".
 */
public class Logger {

    private static final String TAG = "ble";

    public static void w(String... messages) {
        Log.w(TAG, String.join(" ", messages));
    }
}
