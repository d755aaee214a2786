package com.torvolio.ecgcard.connector;

import com.torvolio.ecgcard.algorithm10s.utils.EcgFrameParser;
import com.torvolio.ecgcard.connector.callback.DataListener;
import com.torvolio.ecgcard.connector.data.uuid.CardUUID;
import com.torvolio.ecgcard.connector.data.uuid.IDeviceUUID;
import com.torvolio.ecgcard.connector.utils.BleUtils;
import com.torvolio.ecgcard.connector.utils.CardType;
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
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * An ECG card over Bluetooth LE (CardUUID), one instance a MAC.
 * <p>
 * A card advertises its CardType code (BleUtils.getAdvType); one in its bootloader advertises the
 * name "OAD ECG". Once connected the manager reads the Device Information service (hardware
 * version, serial number, firmware version, in that order) and subscribes to the ECG service:
 * FFF9 battery (one byte, percent; also read once), FFF8 touch mode (one byte; 0, electrodes not
 * touched, is reported as fall-off too) and FFF7 ECG data, one frame a notification in the layout
 * EcgFrameParser reads, its 2-byte index being the package number. The card takes no command: it
 * sends ECG frames while their notifications are on.
 */
public class EcgCardManager {
    public static final String OAD_NAME = "OAD ECG";
    private static final long CONNECT_SCAN_TIME = 5000;
    /**
     * Asked first: a frame does not fit the default 23.
     */
    static final int MTU = 247;
    private static final IDeviceUUID CARD_UUID = new CardUUID();
    private static final Map<String, EcgCardManager> INSTANCES = new HashMap<>();
    private static IBleOperator scanner;

    private final String mac;
    private IBleOperator operator;
    private DataListener dataListener = new DataListener() {
    };
    private boolean reverseData;
    private boolean oadMode;

    private EcgCardManager(String mac) {
        this.mac = mac;
    }

    public static synchronized EcgCardManager getInstance(String mac) {
        EcgCardManager manager = INSTANCES.get(mac);
        if (manager == null) {
            manager = new EcgCardManager(mac);
            INSTANCES.put(mac, manager);
        }
        return manager;
    }

    /**
     * Single-channel cards, and cards in their bootloader.
     */
    public static void scanDevice(long timeoutMs, OnScanListener listener) {
        scan(timeoutMs, listener, false);
    }

    /**
     * Six-channel cards, and cards in their bootloader.
     */
    public static void scanSixChannelDevice(long timeoutMs, OnScanListener listener) {
        scan(timeoutMs, listener, true);
    }

    public static void stopScan() {
        if (scanner != null) {
            scanner.stopScan();
        }
    }

    private static void scan(long timeoutMs, OnScanListener listener, boolean sixChannel) {
        stopScan();
        scanner = new WmsBleOperator(WmsBaseApp.get());
        scanner.startScan(timeoutMs, new OnScanListener() {
            @Override
            public void onDeviceFound(ScanResult result) {
                CardType type = BleUtils.getCardType(result.getScanRecord());
                boolean six = type == CardType.ECG_CARD_SIX_CHANNEL || type == CardType.ECG_CARD_SIX_CHANNEL_CO3;
                if (OAD_NAME.equals(result.getName()) || type != CardType.NONE && six == sixChannel) {
                    listener.onDeviceFound(result);
                }
            }

            @Override
            public void onScanStopped() {
                listener.onScanStopped();
            }
        });
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Inverts the ECG values (cards that measure with reversed electrodes).
     */
    public void setReverseData(boolean reverseData) {
        this.reverseData = reverseData;
    }

    /**
     * Whether the last connect scan missed the card but saw one in its bootloader (OAD_NAME, at
     * its OAD address): a firmware update that failed leaves a card there.
     */
    public boolean isInOadMode() {
        return oadMode;
    }

    /**
     * Looks for the card (CONNECT_SCAN_TIME), connects to it and starts reading; a card not seen
     * fails the connection.
     */
    public void scanAndConnectEcgCard(OnConnectListener listener) {
        disConnect();
        oadMode = false;
        IBleOperator ble = new WmsBleOperator(WmsBaseApp.get());
        operator = ble;
        ble.setConnectListener(new OnConnectListener() {
            @Override
            public void onConnectSuccess(boolean isReconnect) {
                listener.onConnectSuccess(isReconnect);
                readAndSubscribe(ble);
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
        ble.startScan(CONNECT_SCAN_TIME, new OnScanListener() {
            private boolean found;
            private boolean oadSeen;

            @Override
            public void onDeviceFound(ScanResult result) {
                oadSeen |= OAD_NAME.equals(result.getName());
                if (!found && mac.equalsIgnoreCase(result.getMacaddress())) {
                    found = true;
                    ble.stopScan();
                    ble.connect(mac);
                }
            }

            @Override
            public void onScanStopped() {
                Logger.w("card not found:", mac);
                oadMode = oadSeen;
                listener.onConnectFaild();
            }
        });
    }

    public void disConnect() {
        if (operator != null) {
            operator.stopScan();
            operator.disConnect(mac);
            operator = null;
        }
    }

    private void readAndSubscribe(IBleOperator ble) {
        ble.setMTU(mac, MTU);
        String info = CARD_UUID.getDeviceInfoServiceUUID();
        read(ble, info, CARD_UUID.getCharactorHardwareVersionUUID(), v -> dataListener.receiveHardwareVersion(text(v)));
        read(ble, info, CARD_UUID.getCharactorSearialUUID(), v -> dataListener.receiveSerialNumber(text(v)));
        read(ble, info, CARD_UUID.getCharactorFirmwareVersionUUID(), v -> dataListener.receiveFirmwareVersion(text(v)));
        String ecg = CARD_UUID.getEcgServiceUUID();
        Consumer<byte[]> battery = v -> dataListener.receiveBattery(v[0] & 0xFF);
        read(ble, ecg, CARD_UUID.getCharactorBatteryUUID(), battery);
        subscribe(ble, ecg, CARD_UUID.getCharactorBatteryUUID(), battery);
        subscribe(ble, ecg, CARD_UUID.getCharactorDoubleTouchUUID(), v -> {
            dataListener.receiveTouchMode(v[0]);
            dataListener.receiveMultiFallOff(v[0] == 0);
        });
        subscribe(ble, ecg, CARD_UUID.getCharactorDataEcgUUID(), frame -> receiveFrame(frame, reverseData, dataListener));
    }

    private void read(IBleOperator ble, String service, String characteristic, Consumer<byte[]> value) {
        ble.read(mac, service, characteristic, new OnReadCharacterListener() {
            @Override
            public void onSuccess(byte[] v) {
                if (v.length > 0) value.accept(v);
            }

            @Override
            public void onFail() {
                Logger.w("read failed:", characteristic);
            }
        });
    }

    private void subscribe(IBleOperator ble, String service, String characteristic, Consumer<byte[]> value) {
        ble.subscribeNotification(mac, service, characteristic, new OnSubscribeListener() {
            @Override
            public void onNotify(String uuid, byte[] v) {
                if (v.length > 0) value.accept(v);
            }

            @Override
            public void onFail() {
                Logger.w("subscribe failed:", characteristic);
            }
        });
    }

    private static String text(byte[] value) {
        return new String(value, StandardCharsets.UTF_8).trim();
    }

    /**
     * One ECG frame to the listener: the raw bytes, the values of each channel (mV) and the
     * frame's index as the package number.
     */
    public static void receiveFrame(byte[] frame, boolean reverse, DataListener listener) {
        List<List<Float>> values;
        try {
            values = EcgFrameParser.parseFrame(frame).channelData;
        } catch (IllegalArgumentException e) {
            Logger.w("bad ECG frame:", e.getMessage());
            return;
        }
        if (reverse) {
            for (List<Float> channel : values) {
                channel.replaceAll(v -> -v);
            }
        }
        int width = (frame[2] & 0xFF) | (frame[3] & 0xFF) << 8;
        int index = 6 + width + 12;
        listener.receiveEcgData(frame);
        listener.receiveEcgValues(values);
        listener.receivePackageNumber((frame[index] & 0xFF) | (frame[index + 1] & 0xFF) << 8);
    }
}
