package com.torvolio.ecgpatch.connector.data.uuid;

/**
 * The patch's services: the standard Device Information service (serial number, firmware and
 * software revision) and a patch service on 16-bit ids FFE0 with ECG notifications (FFE1), a
 * write characteristic (FFE2) and the battery in percent, one byte (FFE3).
 */
public class PatchUUID implements IDeviceUUID {
    private static final String SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb";
    private static final String SERVICE_DEVICE_INFO = "0000180a-0000-1000-8000-00805f9b34fb";

    @Override
    public String getServiceUUID() {
        return SERVICE;
    }

    @Override
    public String getDeviceInfoServiceUUID() {
        return SERVICE_DEVICE_INFO;
    }

    @Override
    public String getNotifyCharactor() {
        return "0000ffe1-0000-1000-8000-00805f9b34fb";
    }

    @Override
    public String getWriteCharactor() {
        return "0000ffe2-0000-1000-8000-00805f9b34fb";
    }

    /**
     * Software Revision String (0x2A28).
     */
    @Override
    public String getCharactorSoftVersionUUID() {
        return "00002a28-0000-1000-8000-00805f9b34fb";
    }

    /**
     * Firmware Revision String (0x2A26).
     */
    @Override
    public String getCharactorVersionUUID() {
        return "00002a26-0000-1000-8000-00805f9b34fb";
    }

    @Override
    public String getCharactorBatteryUUID() {
        return "0000ffe3-0000-1000-8000-00805f9b34fb";
    }

    /**
     * Serial Number String (0x2A25).
     */
    @Override
    public String getCharactorSearialUUID() {
        return "00002a25-0000-1000-8000-00805f9b34fb";
    }
}
