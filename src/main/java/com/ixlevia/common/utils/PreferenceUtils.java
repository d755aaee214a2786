/*
 * Reads and writes single values in one private SharedPreferences file, reached through the
 * context that WmsCommon.getContext() returns, so that context must be set before any call. Each
 * getter and setter looks the file up again instead of caching it. Each setter opens an editor,
 * writes or removes one key and calls apply(), which updates the in-memory values at once and
 * writes the file to disk in the background.
 */
package com.ixlevia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlevia.common.WmsCommon;

/**
 * Static access to one SharedPreferences file of the application context.
 */
public class PreferenceUtils {

    /**
     * Changing this name points every method at another file, so values stored under the old name
     * are no longer read.
     */
    private static final String FILE_NAME = "wms_preferences";

    private static SharedPreferences getPreferences() {
        return WmsCommon.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored value, false when unset
     */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * getBoolean(key) calls this with false, so an unset key reads as false.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException instead of
     * returning defValue.
     */
    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    public static void setFloat(String key, float value) {
        getPreferences().edit().putFloat(key, value).apply();
    }

    /**
     * @return the stored value, 0 when unset
     */
    public static long getLong(String key) {
        return getPreferences().getLong(key, 0L);
    }

    public static void setLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    /**
     * @return the stored value, "" when unset
     */
    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public static void setString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * After removal, each getter returns its default for this key, for example "" from getString.
     */
    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
