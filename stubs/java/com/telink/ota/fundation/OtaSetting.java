/*
 * Stand-in for the Telink OTA library's OtaSetting (com.telink.ota.fundation), written from this
 * project's calls (ProtonCardFirmwareUpdateManager): what one OTA transfer writes, and where.
 */
package com.telink.ota.fundation;

import java.util.UUID;

public class OtaSetting {
    private UUID serviceUUID;
    private UUID characteristicUUID;
    private byte[] firmwareData;
    private int readInterval;

    public void setServiceUUID(UUID serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public void setCharacteristicUUID(UUID characteristicUUID) {
        this.characteristicUUID = characteristicUUID;
    }

    public void setFirmwareData(byte[] firmwareData) {
        this.firmwareData = firmwareData;
    }

    /** Every how many packets the device's state is read back; 0 (this project's value): never. */
    public void setReadInterval(int readInterval) {
        this.readInterval = readInterval;
    }

    public UUID getServiceUUID() {
        return serviceUUID;
    }

    public UUID getCharacteristicUUID() {
        return characteristicUUID;
    }

    public byte[] getFirmwareData() {
        return firmwareData;
    }
}
