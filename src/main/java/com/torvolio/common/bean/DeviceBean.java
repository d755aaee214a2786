package com.torvolio.common.bean;

import java.io.Serializable;

/**
 * A device found by a Bluetooth scan. Serializable, so the list goes into fragment arguments.
 */
public class DeviceBean implements Serializable {
    private String macAddress;
    private String name;
    private int rssi;
    /**
     * Type code parsed from the scan record, in server numbering (BindTypeInServer).
     */
    private int deviceType;

    public DeviceBean(String macAddress, String name, int rssi) {
        this.macAddress = macAddress;
        this.name = name;
        this.rssi = rssi;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
