package com.ixlevia.baseapp.utils;

/**
 * Told when the app goes to the background (no activity started) or comes back to the foreground.
 */
public interface AppStatusListener {

    void isAppBackground(boolean appBackground);
}
