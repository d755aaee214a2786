package com.ixlevia.ble.callback;

/**
 * The result of a write, on the main thread.
 */
public class OnWriteCharacterListener {

    public void onSuccess() {
    }

    public void onFail() {
    }
}
