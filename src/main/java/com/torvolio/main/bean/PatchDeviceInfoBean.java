package com.torvolio.main.bean;

/**
 * The bound patch's state as the server last heard it: battery in percent (null or negative when
 * unknown), storage low, measuring.
 */
public class PatchDeviceInfoBean {
    private Integer battery;
    private boolean storageLow;
    private boolean measuring;

    public Integer getBattery() {
        return battery;
    }

    public boolean isStorageLow() {
        return storageLow;
    }

    public boolean isMeasuring() {
        return measuring;
    }
}
