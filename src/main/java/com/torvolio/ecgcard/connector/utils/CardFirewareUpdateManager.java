/*
 * Sends firmware block by block to one BLE device over the OAD service. update checks the file and
 * Bluetooth, reads the whole file into memory, registers a Bluetooth-state receiver and connects.
 * Once connected, both OAD characteristics are subscribed, and when the block subscription
 * succeeds the file length is written to the identify characteristic. The device then requests
 * blocks by number and writeBlock answers each request. A notification on the identify
 * characteristic ends the run as success or failure. isUpdating and mFileBytes decide whether a
 * failure is reported, and stopUpdate unregisters the receiver and disconnects.
 */
package com.torvolio.ecgcard.connector.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.torvolio.ecgcard.connector.R;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnSubscribeListener;
import com.ixlevia.ble.callback.OnWriteCharacterListener;
import com.ixlevia.ble.operator.IBleOperator;
import com.ixlevia.ble.operator.WmsBleOperator;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 老版心电卡（以及心电贴）的OAD固件升级：连接后订阅ffc1、ffc2，向ffc1写入固件长度（4字节，低位在前），
 * 设备在ffc2上通知要的块号（2字节，低位在前），每块写入块号加16字节固件（不足补0xFF）；
 * 设备收完后在ffc1上通知00并重启，非00为写入失败
 */
public class CardFirewareUpdateManager {
    private static final String SERVICE_OAD = "f000ffc0-0451-4000-b000-000000000000";
    private static final String CHARACTER_IDENTIFY = "f000ffc1-0451-4000-b000-000000000000";
    private static final String CHARACTER_BLOCK = "f000ffc2-0451-4000-b000-000000000000";
    /**
     * Firmware bytes per block; each block write adds a two-byte block number, 18 bytes in all.
     */
    private static final int BLOCK_SIZE = 16;

    private final Context mContext;
    private final String filePath;
    private final String macaddress;
    private final IBleOperator bleOperator;
    /**
     * Null until update reads the file, and reset to null at the start of each update.
     */
    private byte[] mFileBytes;
    /**
     * True from receiver registration until stopUpdate; it gates unregistering the receiver and
     * the success callback.
     */
    private boolean isUpdating;
    private OnFirewareUpdateListener onFirewareUpdateListener;

    /**
     * A null context throws because the strings and the receiver both need it; the operator
     * created here is reused by every update.
     */
    public CardFirewareUpdateManager(Context context, String filePath, String macaddress) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        mContext = context;
        this.filePath = filePath;
        this.macaddress = macaddress;
        bleOperator = new WmsBleOperator(context);
    }

    public CardFirewareUpdateManager update() {
        mFileBytes = null;
        // These early failures happen while isUpdating is false, but mFileBytes is still null,
        // which is what lets updateFail report them.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            updateFail(getString(R.string.connector_fireware_not_exist), UpdateFailType.FIREWARE_NOT_EXIST);
            return this;
        }
        if (!BluetoothUtils.isBluetoothOpened()) {
            updateFail(getString(R.string.connector_please_open_bluetooth), UpdateFailType.BLUETOOTH_NOT_OPEN);
            // Asks to turn Bluetooth on but still ends this run, so the caller must call update
            // again.
            BluetoothUtils.openBluetooth();
            return this;
        }
        try {
            mFileBytes = Files.readAllBytes(new File(filePath).toPath());
        } catch (IOException e) {
            updateFail(getString(R.string.connector_fireware_not_exist), UpdateFailType.FIREWARE_NOT_EXIST);
            return this;
        }
        // Registered only after every early exit, so the receiver is registered exactly when
        // isUpdating becomes true.
        mContext.registerReceiver(mBluetoothReceive, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        isUpdating = true;
        bleOperator.setConnectListener(new OnConnectListener() {
            @Override
            public void onConnectSuccess(boolean isReconnect) {
                if (onFirewareUpdateListener != null) {
                    onFirewareUpdateListener.onConnectSuccess();
                }
                subscribe();
            }

            @Override
            public void onConnectFaild() {
                Logger.w("固件升级连接失败mac==", macaddress);
                if (onFirewareUpdateListener != null) {
                    onFirewareUpdateListener.onConnectFail();
                }
                updateFail(getString(R.string.connector_connect_fail), UpdateFailType.CONNECT_FAIL);
            }

            @Override
            public void onDisconnect(boolean isManual) {
                // A disconnect caused by stopUpdate is manual and is ignored; any other disconnect
                // during the run counts as a failure.
                if (!isManual) {
                    updateFail(getString(R.string.connector_device_disconnect), UpdateFailType.DISCONNECT);
                }
            }
        });
        bleOperator.connect(macaddress);
        return this;
    }

    private void subscribe() {
        bleOperator.subscribeNotification(macaddress, SERVICE_OAD, CHARACTER_IDENTIFY, new OnSubscribeListener() {
            @Override
            public void onNotify(String uuid, byte[] value) {
                // An empty value also counts as a write failure.
                if (value.length > 0 && value[0] == 0) {
                    updateSuccess();
                } else {
                    updateFail(getString(R.string.connector_fireware_write_fail), UpdateFailType.FIREWARE_WRITE_FAIL);
                }
            }

            @Override
            public void onFail() {
                updateFail(getString(R.string.connector_subscribe_fail), UpdateFailType.SUBSCRIBE_FAIL);
            }
        });
        bleOperator.subscribeNotification(macaddress, SERVICE_OAD, CHARACTER_BLOCK, new OnSubscribeListener() {
            @Override
            public void onNotify(String uuid, byte[] value) {
                // The requested block number is little-endian: the bytes 0x05 0x01 ask for block
                // 261.
                writeBlock((value[0] & 0xFF) | (value[1] & 0xFF) << 8);
            }

            @Override
            public void onSuccess() {
                // The length goes out least significant byte first: 70000 bytes (0x00011170) is
                // sent as 70 11 01 00.
                int length = mFileBytes.length;
                write(CHARACTER_IDENTIFY, new byte[]{(byte) length, (byte) (length >> 8), (byte) (length >> 16), (byte) (length >> 24)});
            }

            @Override
            public void onFail() {
                updateFail(getString(R.string.connector_subscribe_fail), UpdateFailType.SUBSCRIBE_FAIL);
            }
        });
    }

    private void writeBlock(int index) {
        // Rounds up: a 70000-byte file has 4375 blocks and a 70001-byte file has 4376.
        int blocks = (mFileBytes.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
        byte[] block = new byte[2 + BLOCK_SIZE];
        block[0] = (byte) index;
        block[1] = (byte) (index >> 8);
        for (int i = 0; i < BLOCK_SIZE; i++) {
            int at = index * BLOCK_SIZE + i;
            // Bytes past the end of the file are padded with 0xFF; with 70001 bytes, block 4375
            // holds one file byte and 15 pad bytes.
            block[2 + i] = at < mFileBytes.length ? mFileBytes[at] : (byte) 0xFF;
        }
        write(CHARACTER_BLOCK, block);
        if (onFirewareUpdateListener != null) {
            // Progress is the share of blocks up to the requested one, not a count of acknowledged
            // writes: block 4374 of 4375 gives 1.0.
            onFirewareUpdateListener.onProgress((float) (index + 1) / blocks);
        }
    }

    private void write(String character, byte[] value) {
        bleOperator.write(macaddress, SERVICE_OAD, character, value, new OnWriteCharacterListener() {
            @Override
            public void onFail() {
                // Only failures are handled; a successful write produces no callback here.
                updateFail(getString(R.string.connector_write_error), UpdateFailType.FIREWARE_WRITE_FAIL);
            }
        });
    }

    /**
     * 结束升级并断开连接
     */
    public void stopUpdate() {
        // The flag guards unregisterReceiver, which throws for a receiver that is not registered;
        // the catch covers any remaining case.
        if (isUpdating) {
            try {
                mContext.unregisterReceiver(mBluetoothReceive);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isUpdating = false;
        // Disconnects even when nothing is connected, and onDisconnect ignores the resulting
        // manual disconnect.
        bleOperator.disConnect(macaddress);
    }

    private void updateSuccess() {
        // A success notification that arrives after the run has ended is ignored.
        if (!isUpdating) return;
        stopUpdate();
        if (onFirewareUpdateListener != null) {
            onFirewareUpdateListener.onSuccess(macaddress);
        }
    }

    private void updateFail(String msg, UpdateFailType type) {
        Logger.w("固件升级失败:", msg);
        // Reports a failure once per run, because stopUpdate clears isUpdating and later failures
        // from the receiver or callbacks are only logged. The mFileBytes null case covers failures
        // that happen before the file was read.
        boolean wasUpdating = isUpdating || mFileBytes == null;
        stopUpdate();
        if (wasUpdating && onFirewareUpdateListener != null) {
            onFirewareUpdateListener.onFail(msg, type);
        }
    }

    public void setOnFirewareUpdateListener(OnFirewareUpdateListener onFirewareUpdateListener) {
        this.onFirewareUpdateListener = onFirewareUpdateListener;
    }

    private String getString(int resId) {
        return mContext.getString(resId);
    }

    private final BroadcastReceiver mBluetoothReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a switch to STATE_OFF fails the run; other adapter state changes are ignored.
            if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_OFF) {
                updateFail(getString(R.string.connector_please_open_bluetooth), UpdateFailType.BLUETOOTH_NOT_OPEN);
            }
        }
    };

    public interface OnFirewareUpdateListener {
        void onConnectSuccess();

        void onConnectFail();

        void onSuccess(String macaddress);

        void onFail(String msg, UpdateFailType type);

        void onProgress(float progress);
    }

    public enum UpdateFailType {
        DISCONNECT,//设备蓝牙断连
        FIREWARE_NOT_EXIST,//固件不存在
        BLUETOOTH_NOT_OPEN,//蓝牙关闭状态
        CONNECT_FAIL,//连接失败
        SUBSCRIBE_FAIL,//订阅失败
        FIREWARE_WRITE_FAIL//固件写入失败
    }
}
