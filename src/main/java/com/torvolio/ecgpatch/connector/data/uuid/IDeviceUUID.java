/*
 * Declares string getters for a device's service and characteristic UUIDs, covering notify, write,
 * version, battery and serial identifiers.
 */
package com.torvolio.ecgpatch.connector.data.uuid;

public interface IDeviceUUID {

    String getServiceUUID();

    String getDeviceInfoServiceUUID();

    String getNotifyCharactor();

    String getWriteCharactor();

    String getCharactorSoftVersionUUID();

    String getCharactorVersionUUID();

    String getCharactorBatteryUUID();

    String getCharactorSearialUUID();
}
