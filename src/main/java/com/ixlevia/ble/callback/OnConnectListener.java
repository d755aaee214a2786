package com.ixlevia.ble.callback;

/**
 * Connection events, on the main thread; override the ones needed.
 */
public class OnConnectListener {

    /**
     * Connected and the services discovered.
     *
     * @param isReconnect true when the device had been connected before through the same operator
     */
    public void onConnectSuccess(boolean isReconnect) {
    }

    /**
     * The connection could not be made (or its services not discovered).
     */
    public void onConnectFaild() {
    }

    /**
     * @param isManual true when the app disconnected
     */
    public void onDisconnect(boolean isManual) {
    }
}
