/*
 * Keeps one manager per MAC in a static map and one scanner shared by all of them. scanDevice
 * passes on only results whose advertising record carries a known patch type. connect must come
 * before any data arrives: it drops the previous link, opens a fresh operator and, once connected,
 * sets the MTU, queues three reads and subscribes to notifications. Every result goes to whatever
 * dataListener is set when it arrives. disConnect releases the operator and also runs at the start
 * of each connect.
 */
package com.torvolio.ecgpatch.connector;

import com.torvolio.ecgcard.connector.EcgCardManager;
import com.torvolio.ecgcard.connector.callback.DataListener;
import com.torvolio.ecgpatch.connector.data.uuid.IDeviceUUID;
import com.torvolio.ecgpatch.connector.data.uuid.PatchUUID;
import com.torvolio.ecgpatch.connector.utils.BleUtils;
import com.ixlevia.baseapp.WmsBaseApp;
import com.ixlevia.ble.bean.ScanResult;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnReadCharacterListener;
import com.ixlevia.ble.callback.OnScanListener;
import com.ixlevia.ble.callback.OnSubscribeListener;
import com.ixlevia.ble.operator.IBleOperator;
import com.ixlevia.ble.operator.WmsBleOperator;
import com.ixlevia.logger.Logger;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * An ECG patch over Bluetooth LE (PatchUUID), one instance a MAC. A patch advertises its
 * PatchType code as a card does. Once connected the manager reads the battery, the serial number
 * and the firmware version, then subscribes to the ECG notifications: frames in the card's layout
 * (EcgCardManager.receiveFrame). The patch takes no command: it sends ECG frames while their
 * notifications are on.
 */
public class EcgPatchManager {
    private static final IDeviceUUID PATCH_UUID = new PatchUUID();
    /**
     * Access is guarded by the synchronized getInstance. Entries are never removed here, so each
     * manager lives as long as the class.
     */
    private static final Map<String, EcgPatchManager> INSTANCES = new HashMap<>();
    /**
     * Static and shared by every instance: a new scanDevice call stops the previous scanner and
     * then replaces it.
     */
    private static IBleOperator scanner;

    private final String mac;
    private IBleOperator operator;
    /**
     * The anonymous body overrides nothing, so callbacks that arrive before setDataListener use
     * DataListener's own method bodies.
     */
    private DataListener dataListener = new DataListener() {
    };

    private EcgPatchManager(String mac) {
        this.mac = mac;
    }

    /**
     * Keys are compared as exact strings, so MACs that differ only in letter case get separate
     * managers.
     */
    public static synchronized EcgPatchManager getInstance(String mac) {
        EcgPatchManager manager = INSTANCES.get(mac);
        if (manager == null) {
            manager = new EcgPatchManager(mac);
            INSTANCES.put(mac, manager);
        }
        return manager;
    }

    public static void scanDevice(long timeoutMs, OnScanListener listener) {
        // stopScan does not clear the field, so the old scanner must be stopped here before it is
        // overwritten.
        stopScan();
        scanner = new WmsBleOperator(WmsBaseApp.get());
        scanner.startScan(timeoutMs, new OnScanListener() {
            @Override
            public void onDeviceFound(ScanResult result) {
                // getPatchType gives null when the advertised code matches no PatchType, and such
                // devices are dropped. onScanStopped is always passed on.
                if (BleUtils.getPatchType(result.getScanRecord()) != null) {
                    listener.onDeviceFound(result);
                }
            }

            @Override
            public void onScanStopped() {
                listener.onScanStopped();
            }
        });
    }

    public static void stopScan() {
        if (scanner != null) {
            scanner.stopScan();
        }
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    public void connect(OnConnectListener listener) {
        // A second connect ends the first link before it opens its own.
        disConnect();
        IBleOperator ble = new WmsBleOperator(WmsBaseApp.get());
        // Callbacks use the local ble, so a later connect that replaces operator does not redirect
        // this connection's reads.
        operator = ble;
        ble.setConnectListener(new OnConnectListener() {
            @Override
            public void onConnectSuccess(boolean isReconnect) {
                listener.onConnectSuccess(isReconnect);
                ble.setMTU(mac, 247);
                String service = PATCH_UUID.getServiceUUID();
                String info = PATCH_UUID.getDeviceInfoServiceUUID();
                // The battery comes from the patch service, while the serial and version come from
                // Device Information. The last argument picks the listener method in read.
                read(ble, service, PATCH_UUID.getCharactorBatteryUUID(), 0);
                read(ble, info, PATCH_UUID.getCharactorSearialUUID(), 1);
                read(ble, info, PATCH_UUID.getCharactorVersionUUID(), 2);
                ble.subscribeNotification(mac, service, PATCH_UUID.getNotifyCharactor(), new OnSubscribeListener() {
                    @Override
                    public void onNotify(String uuid, byte[] value) {
                        // Each notification payload is handed to the card's frame parser as one
                        // frame, together with the listener current at that moment.
                        EcgCardManager.receiveFrame(value, false, dataListener);
                    }
                });
            }

            @Override
            public void onConnectFaild() {
                listener.onConnectFaild();
            }

            @Override
            public void onDisconnect(boolean isManual) {
                listener.onDisconnect(isManual);
            }
        });
        // The connect listener is set before connecting so that no callback is missed.
        ble.connect(mac);
    }

    /**
     * what: 0 battery, 1 serial number, 2 firmware version.
     */
    private void read(IBleOperator ble, String service, String characteristic, int what) {
        ble.read(mac, service, characteristic, new OnReadCharacterListener() {
            @Override
            public void onSuccess(byte[] value) {
                // An empty payload is ignored, which keeps value[0] below in range.
                if (value.length == 0) return;
                String text = new String(value, StandardCharsets.UTF_8).trim();
                // The battery is the first byte read unsigned, so a byte 0x64 gives 100 and no
                // byte goes negative.
                if (what == 0) dataListener.receiveBattery(value[0] & 0xFF);
                else if (what == 1) dataListener.receiveSerialNumber(text);
                else dataListener.receiveFirmwareVersion(text);
            }

            @Override
            public void onFail() {
                // A failed read is only logged, and the DataListener hears nothing.
                Logger.w("read failed:", characteristic);
            }
        });
    }

    public void disConnect() {
        if (operator != null) {
            operator.disConnect(mac);
            // Clearing the field makes a repeated disConnect a no-op.
            operator = null;
        }
    }
}
