/*
 * Supplies the Bluetooth GATT service and characteristic UUID strings for the card as fixed
 * constants returned through IDeviceUUID. Device information entries use standard Bluetooth SIG
 * numbers placed on the base UUID 0000xxxx-0000-1000-8000-00805f9b34fb, while the ECG service and
 * its characteristics use custom 128-bit UUIDs.
 */
package com.torvolio.ecgcard.connector.data.uuid;

public class CardUUID implements IDeviceUUID {
	/**
	 * Standard Device Information service 0x180A, written out as a full 128-bit UUID on the
	 * Bluetooth base UUID.
	 */
	private static final String SERVICE_DEVICE_INFO = "0000180a-0000-1000-8000-00805f9b34fb";

	@Override
	public String getDeviceInfoServiceUUID() {
		return SERVICE_DEVICE_INFO;
	}

	/**
	 * 0x2A29 is the standard Manufacturer Name String characteristic.
	 */
	private static final String CHARACTOR_MANUFACTURER = "00002a29-0000-1000-8000-00805f9b34fb";



	@Override
	public String getCharactorManufacturerUUID() {
		return CHARACTOR_MANUFACTURER;
	}

	/**
	 * 0x2A26 is the standard Firmware Revision String characteristic.
	 */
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

	/**
	 * 0x2A25 is the standard Serial Number String characteristic.
	 */
	private static final String CHARACTOR_SEARIAL = "00002a25-0000-1000-8000-00805f9b34fb";

	@Override
	public String getCharactorSearialUUID() {
		return CHARACTOR_SEARIAL;
	}

	/**
	 * Holds the same value as CHARACTOR_FIRMWARE_VERSION, so getCharactorVersionUUID and
	 * getCharactorFirmwareVersionUUID return identical UUIDs and resolve to one characteristic.
	 */
	private static final String CHARACTOR_VERSION = "00002a26-0000-1000-8000-00805f9b34fb";

	@Override
	public String getCharactorVersionUUID() {
		return CHARACTOR_VERSION;
	}




	/**
	 * Custom ECG service UUID. The characteristics below share all of it except the last four hex
	 * digits of the first field, which count up from FFF7 to FFFA.
	 */
	private static final String SERVICE_DATA_ECG = "5052FFF6-4F4E-5F45-4347-5F3030303030";

	@Override
	public String getEcgServiceUUID() {
		return SERVICE_DATA_ECG;
	}

	private static final String CHARACTOR_DATA_ECG = "5052FFF7-4F4E-5F45-4347-5F3030303030";


	@Override
	public String getCharactorDataEcgUUID() {
		return CHARACTOR_DATA_ECG;
	}

	private static final String CHARACTOR_DOUBLE_TOUCH = "5052FFF8-4F4E-5F45-4347-5F3030303030";


	@Override
	public String getCharactorDoubleTouchUUID() {
		return CHARACTOR_DOUBLE_TOUCH;
	}

	private static final String CHARACTOR_BATTERY = "5052FFF9-4F4E-5F45-4347-5F3030303030";

	@Override
	public String getCharactorBatteryUUID() {
		return CHARACTOR_BATTERY;
	}

	private static final String CHARACTOR_BFR = "5052FFFA-4F4E-5F45-4347-5F3030303030";

	@Override
	public String getCharactorBfrUUID() {
		return CHARACTOR_BFR;
	}


}
