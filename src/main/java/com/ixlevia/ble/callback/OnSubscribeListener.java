package com.ixlevia.ble.callback;

/**
 * Notifications of one characteristic, on the main thread.
 */
public class OnSubscribeListener {

    /**
     * @param uuid the characteristic's UUID
     */
    public void onNotify(String uuid, byte[] value) {
    }

    public void onSuccess() {
    }

    public void onFail() {
    }
}
