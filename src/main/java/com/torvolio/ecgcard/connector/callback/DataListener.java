package com.torvolio.ecgcard.connector.callback;

import java.util.List;

/**
 * 数据接收监听者
 *
 */

public abstract class DataListener{

    /**
     * Every callback has an empty body, so subclasses override only the events they consume.
     */
    public void receiverHeartRate(int rate) {
    }

    public void receiveBFR(Integer bfr){}

    public void receiveEcgValues(List<List<Float>> ecgValues){}


    public void receiveEcgData(byte[] ecgData){}

    public void receiveBattery(Integer battery) {
    }

    public void receiveTouchMode(int mode){
    }

    public void signalInterference(int signalQualityIndex){
    }

    public void receiveSerialNumber(String serialNumber) {
    }

    public void receiveFirmwareVersion(String firmwareVersion) {
    }

    public void receiveHardwareVersion(String hardwareVersion) {
    }

    /**
     * Unlike the other version callbacks, this one receives a float rather than a String.
     */
    public void receiveManufacturer(float hardVersion) {
    }

    public void receivePackageNumber(int packageNumber){}

    public void receiveMultiFallOff(boolean isFallOff){}

    // For history record

    public void onRecordCount(int count) {
    }

    public void onRecordItemSuccess(long startTime, byte[] sourceEcg, int touchMode) {
    }

    public void onRecordProgress(int progress, int totalSize, int index) {
    }

    public void onRecordAllSuccess() {
    }

    public void onRecordSyncFail(String msg) {
    }
}
