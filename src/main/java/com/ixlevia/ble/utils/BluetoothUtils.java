package com.ixlevia.ble.utils;

import android.bluetooth.BluetoothAdapter;

/**
 * State of the phone's Bluetooth adapter.
 */
public class BluetoothUtils {

    /**
     * False when the phone has no Bluetooth adapter.
     */
    public static boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the adapter to turn on; the result arrives as a STATE_CHANGED broadcast.
     */
    public static void openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            adapter.enable();
        }
    }
}
