package com.ixlevia.ble.bean;

/**
 * A device seen by a scan: its address, advertised name, signal strength and the raw
 * advertising record.
 */
public class ScanResult {
    private final String macaddress;
    private final String name;
    private final int rssi;
    private final byte[] scanRecord;

    public ScanResult(String macaddress, String name, int rssi, byte[] scanRecord) {
        this.macaddress = macaddress;
        this.name = name;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
