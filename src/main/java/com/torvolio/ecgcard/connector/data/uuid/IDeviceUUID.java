/*
 * Declares the UUID strings a connector needs to reach the card's device-information and ECG GATT
 * services. CardUUID and CardUUIDOld implement it with different ECG UUIDs.
 */
package com.torvolio.ecgcard.connector.data.uuid;

public interface IDeviceUUID {
	String getDeviceInfoServiceUUID();

	String getEcgServiceUUID();

	String getCharactorManufacturerUUID();

	String getCharactorFirmwareVersionUUID();

	String getCharactorHardwareVersionUUID();

	String getCharactorSearialUUID();

	String getCharactorVersionUUID();

    String getCharactorDataEcgUUID();

	String getCharactorDoubleTouchUUID();

	String getCharactorBatteryUUID();

	String getCharactorBfrUUID();
}
