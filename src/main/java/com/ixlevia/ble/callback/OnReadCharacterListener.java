package com.ixlevia.ble.callback;

/**
 * The result of a read, on the main thread.
 */
public class OnReadCharacterListener {

    public void onSuccess(byte[] value) {
    }

    public void onFail() {
    }
}
