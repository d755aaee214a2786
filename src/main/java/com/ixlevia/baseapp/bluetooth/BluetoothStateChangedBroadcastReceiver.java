/*
 * Turns the Bluetooth adapter's state broadcast into a BluetoothStateChangeEvent on the app's
 * event bus, with true for on and false for off.
 */
package com.ixlevia.baseapp.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlevia.baseapp.manager.EventBusManager;

/**
 * Posts a BluetoothStateChangeEvent when the adapter turns on or off.
 */
public class BluetoothStateChangedBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as BluetoothAdapter.ERROR and matches neither branch, so nothing
        // is posted; the in-between turning-on and turning-off states are ignored too.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            EventBusManager.getInstance().post(new BluetoothStateChangeEvent(true));
        } else if (state == BluetoothAdapter.STATE_OFF) {
            EventBusManager.getInstance().post(new BluetoothStateChangeEvent(false));
        }
    }
}
