/*
 * Stand-in for the Telink OTA library's Device (com.telink.ota.ble), written from this project's
 * calls (ProtonCardFirmwareUpdateManager): a GATT client on Android's Bluetooth API that connects
 * to a device and writes a firmware image to its OTA characteristic. The transfer: a start packet
 * {0x01, 0xFF}; the image in packets of a 2-byte index (low byte first), 16 bytes of image (the
 * last padded with 0xFF) and a CRC-16/MODBUS of those 18 bytes; an end packet {0x02, 0xFF, last
 * index (2 bytes), image length (4 bytes)}, all little-endian. Each packet waits for the write
 * before it; the device then restarts with the new firmware.
 */
package com.telink.ota.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telink.ota.fundation.OtaSetting;
import com.telink.ota.fundation.StatusCode;

public class Device {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    private static final int PACKET_DATA = 16;

    public interface DeviceStateCallback {
        void onConnectionStateChange(Device device, int state);

        void onOtaStateChanged(Device device, StatusCode state);

        void onOtaProgressUpdate(int progress);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DeviceStateCallback callback;
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic ota;
    private byte[] image;
    /** The next packet: -1 the start packet, then the image's packets, then the end packet. */
    private int next;
    private int packets;
    private int progress;
    private boolean running;

    public Device(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setDeviceStateCallback(DeviceStateCallback callback) {
        this.callback = callback;
    }

    public String getMacAddress() {
        return device == null ? null : device.getAddress();
    }

    /** Connects; the state callback reports connected once the device's services are known. */
    public void connect(BluetoothDevice device) {
        this.device = device;
        callback.onConnectionStateChange(this, STATE_CONNECTING);
        gatt = device.connectGatt(context, false, gattCallback);
    }

    public void startOta(OtaSetting setting) {
        BluetoothGattService service = gatt == null ? null : gatt.getService(setting.getServiceUUID());
        ota = service == null ? null : service.getCharacteristic(setting.getCharacteristicUUID());
        if (ota == null) {
            end(StatusCode.FAIL_SERVICE_NOT_FOUND);
            return;
        }
        image = setting.getFirmwareData();
        if (image == null || image.length == 0) {
            end(StatusCode.FAIL_FIRMWARE_EMPTY);
            return;
        }
        packets = (image.length + PACKET_DATA - 1) / PACKET_DATA;
        next = -1;
        progress = 0;
        running = true;
        callback.onOtaStateChanged(this, StatusCode.STARTED);
        writeNext();
    }

    @SuppressWarnings("deprecation")
    private void writeNext() {
        byte[] packet;
        if (next < 0) {
            packet = new byte[] {0x01, (byte) 0xFF};
        } else if (next < packets) {
            packet = new byte[2 + PACKET_DATA + 2];
            packet[0] = (byte) next;
            packet[1] = (byte) (next >> 8);
            for (int i = 0; i < PACKET_DATA; i++) {
                int at = next * PACKET_DATA + i;
                packet[2 + i] = at < image.length ? image[at] : (byte) 0xFF;
            }
            int crc = crc16(packet, 2 + PACKET_DATA);
            packet[2 + PACKET_DATA] = (byte) crc;
            packet[3 + PACKET_DATA] = (byte) (crc >> 8);
        } else {
            int last = packets - 1;
            packet = new byte[] {0x02, (byte) 0xFF, (byte) last, (byte) (last >> 8), (byte) image.length,
                    (byte) (image.length >> 8), (byte) (image.length >> 16), (byte) (image.length >> 24)};
        }
        ota.setValue(packet);
        ota.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        if (!gatt.writeCharacteristic(ota)) {
            end(StatusCode.FAIL_PACKET_SENT_ERR);
        }
    }

    private void written(int status) {
        if (!running) return;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            end(StatusCode.FAIL_PACKET_SENT_ERR);
            return;
        }
        if (next == packets) {
            end(StatusCode.SUCCESS);
            return;
        }
        next++;
        int p = Math.min(next, packets) * 100 / packets;
        if (p != progress) {
            progress = p;
            callback.onOtaProgressUpdate(p);
        }
        writeNext();
    }

    private void end(StatusCode state) {
        running = false;
        callback.onOtaStateChanged(this, state);
    }

    /** CRC-16/MODBUS (polynomial 0xA001 reflected, initial 0xFFFF) of the first length bytes. */
    static int crc16(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc & 0xFFFF;
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    g.close();
                    if (running) end(StatusCode.FAIL_CONNECTION_INTERRUPT);
                    callback.onConnectionStateChange(Device.this, STATE_DISCONNECTED);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> callback.onConnectionStateChange(Device.this,
                    status == BluetoothGatt.GATT_SUCCESS ? STATE_CONNECTED : STATE_DISCONNECTED));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            handler.post(() -> written(status));
        }
    };
}
