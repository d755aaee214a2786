/*
 * Holds one flag recording whether Bluetooth is open, given at construction and changeable later
 * through setOpen.
 */
package com.ixlevia.baseapp.bluetooth;

public class BluetoothStateChangeEvent {

    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public BluetoothStateChangeEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
