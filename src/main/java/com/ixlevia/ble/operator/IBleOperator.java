package com.ixlevia.ble.operator;

import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnReadCharacterListener;
import com.ixlevia.ble.callback.OnScanListener;
import com.ixlevia.ble.callback.OnSubscribeListener;
import com.ixlevia.ble.callback.OnWriteCharacterListener;

/**
 * Bluetooth LE central: scan, connect (with service discovery), read, write, subscribe and
 * disconnect, by MAC address. UUIDs are given as strings. Requests on one device run one after
 * another; every result comes on the main thread.
 */
public interface IBleOperator {

    /**
     * Scans for timeoutMs, then reports onScanStopped. A running scan of this operator is replaced.
     */
    void startScan(long timeoutMs, OnScanListener listener);

    /**
     * Stops the scan without reporting onScanStopped.
     */
    void stopScan();

    void setConnectListener(OnConnectListener listener);

    void connect(String mac);

    void disConnect(String mac);

    void setMTU(String mac, int mtu);

    void read(String mac, String serviceUuid, String charUuid, OnReadCharacterListener listener);

    void write(String mac, String serviceUuid, String charUuid, byte[] value, OnWriteCharacterListener listener);

    void writeNoRsp(String mac, String serviceUuid, String charUuid, byte[] value, OnWriteCharacterListener listener);

    /**
     * Enables notifications of the characteristic (and its client configuration descriptor);
     * each one then goes to listener.onNotify.
     */
    void subscribeNotification(String mac, String serviceUuid, String charUuid, OnSubscribeListener listener);
}
