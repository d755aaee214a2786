/*
 * Supplies the same set of GATT UUID strings as CardUUID through IDeviceUUID, so callers can
 * switch sets by choosing which implementation to use. The device information entries match
 * CardUUID exactly. The ECG service and its characteristics differ: here they use 16-bit values
 * 0xFFF6 to 0xFFFA placed on the Bluetooth base UUID instead of custom 128-bit UUIDs.
 */
package com.torvolio.ecgcard.connector.data.uuid;

public class CardUUIDOld implements IDeviceUUID {
	private static final String SERVICE_DEVICE_INFO = "0000180a-0000-1000-8000-00805f9b34fb";

	@Override
	public String getDeviceInfoServiceUUID() {
		return SERVICE_DEVICE_INFO;
	}

	private static final String CHARACTOR_MANUFACTURER = "00002a29-0000-1000-8000-00805f9b34fb";

	@Override
	public String getCharactorManufacturerUUID() {
		return CHARACTOR_MANUFACTURER;
	}

	private static final String CHARACTOR_FIRMWARE_VERSION = "00002a26-0000-1000-8000-00805f9b34fb";

	@Override
	public String getCharactorFirmwareVersionUUID() {
		return CHARACTOR_FIRMWARE_VERSION;
	}

	private static final String CHARACTOR_HARDWARE_VERSION = "00002a27-0000-1000-8000-00805f9b34fb";

	@Override
	public String getCharactorHardwareVersionUUID() {
		return CHARACTOR_HARDWARE_VERSION;
	}

	private static final String CHARACTOR_SEARIAL = "00002a25-0000-1000-8000-00805f9b34fb";

	@Override
	public String getCharactorSearialUUID() {
		return CHARACTOR_SEARIAL;
	}

	/**
	 * Duplicates CHARACTOR_FIRMWARE_VERSION (0x2A26), so both getters return the same UUID.
	 */
	private static final String CHARACTOR_VERSION = "00002a26-0000-1000-8000-00805f9b34fb";

	@Override
	public String getCharactorVersionUUID() {
		return CHARACTOR_VERSION;
	}


	/**
	 * 0xFFF6 matches the last four hex digits of the first field of the ECG service UUID in
	 * CardUUID, and the characteristics below keep the same pairing, 0xFFF7 to 0xFFFA.
	 */
	private static final String SERVICE_DATA_ECG = "0000fff6-0000-1000-8000-00805f9b34fb";

	@Override
	public String getEcgServiceUUID() {
		return SERVICE_DATA_ECG;
	}

	private static final String CHARACTOR_DATA_ECG = "0000fff7-0000-1000-8000-00805f9b34fb";

	@Override
	public String getCharactorDataEcgUUID() {
		return CHARACTOR_DATA_ECG;
	}

	private static final String CHARACTOR_DOUBLE_TOUCH = "0000fff8-0000-1000-8000-00805f9b34fb";

	@Override
	public String getCharactorDoubleTouchUUID() {
		return CHARACTOR_DOUBLE_TOUCH;
	}

	private static final String CHARACTOR_BATTERY = "0000fff9-0000-1000-8000-00805f9b34fb";

	@Override
	public String getCharactorBatteryUUID() {
		return CHARACTOR_BATTERY;
	}

	private static final String CHARACTOR_BFR = "0000fffa-0000-1000-8000-00805f9b34fb";

	@Override
	public String getCharactorBfrUUID() {
		return CHARACTOR_BFR;
	}


}
