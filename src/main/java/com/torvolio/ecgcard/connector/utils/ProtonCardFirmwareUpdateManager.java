/*
 * Runs an over-the-air firmware update of a Bluetooth LE device through the Telink OTA Device
 * class. The constructor connects to the given MAC address at once, and the Device callbacks post
 * progress, OTA status and connection state as messages to mInfoHandler, which turns them into
 * listener calls. Once connected, startOta runs after 200 ms: it reads the firmware file into
 * memory, watches the adapter state and starts the OTA with fixed service and characteristic
 * UUIDs. updateSuccess and updateFail both set mIsUpdateEnd and unregister the receiver, so a
 * later disconnect is not reported as a second result.
 */
package com.torvolio.ecgcard.connector.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.torvolio.ecgcard.connector.R;
import com.telink.ota.ble.Device;
import com.telink.ota.fundation.OtaSetting;
import com.telink.ota.fundation.StatusCode;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.logger.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;

public class ProtonCardFirmwareUpdateManager {
    private OtaSetting mOtaSetting;
    private Device mDevice;
    private byte[] mFirmwareData;
    private String mFirmwarePath;
    private String mMacAddress;
    /**
     * Passed unchanged to OtaSetting.setReadInterval in startOta.
     */
    private static final int mReadInterval = 0;
    private Context mContext;
    private Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * These UUIDs go into the OtaSetting so that the OTA writes target this service and
     * characteristic.
     */
    public static final UUID OTA_SERVICE_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1912");
    public static final UUID OTA_CHARACTERISTIC_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12");

    private OnFirmwareUpdateListener onFirmwareUpdateListener;
    private static final int MSG_PROGRESS = 11;
    private static final int MSG_INFO = 12;
    private static final int MSG_CONNECTION = 13;
    /**
     * Set just before startOta runs, so a later disconnect is reported as DISCONNECT rather than
     * CONNECT_FAIL, even if startOta then fails early.
     */
    private boolean mIsOtaStart = false;
    /**
     * Tells a link that dropped after connecting (reported through onFail) apart from a connection
     * that never came up (reported through onConnectFail).
     */
    private boolean mIsDeviceConnect = false;
    /**
     * Guards unregisterReceiver, because Android throws IllegalArgumentException when a receiver
     * that is not registered is unregistered.
     */
    private boolean mIsReceiverRegistered = false;
    /**
     * Once true, disconnect messages are ignored, so a device dropping the link after a finished
     * or failed update raises no extra failure.
     */
    private boolean mIsUpdateEnd = false;

    /**
     * Registered only in startOta after Bluetooth is confirmed on. Turning the adapter off
     * mid-update fails with BLUETOOTH_NOT_OPEN, and other adapter states are ignored.
     */
    private BroadcastReceiver mBluetoothReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    case BluetoothAdapter.STATE_OFF:
                        Logger.w("固件更新:蓝牙关闭");
                        updateFail(getString(R.string.connector_please_open_bluetooth), UpdateFailType.BLUETOOTH_NOT_OPEN);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the manager, so that
     * thread must have one, and all listener calls run on it.
     */
    private Handler mInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS) {
                // Progress arrives as a boxed integer percent and reaches the listener as a
                // fraction, for example 45 becomes 45 / 100 = 0.45f.
                if (onFirmwareUpdateListener != null)
                    onFirmwareUpdateListener.onProgress(Float.parseFloat(msg.obj.toString()) / 100);
            } else if (msg.what == MSG_INFO) {
                StatusCode statusCode = (StatusCode) msg.obj;
                // SUCCESS reports success. Any other complete status reports FIREWARE_WRITE_FAIL.
                // Statuses that are not complete are ignored.
                if (statusCode == StatusCode.SUCCESS) {
                    updateSuccess();
                } else if (statusCode.isComplete()) {
                    updateFail( getString(R.string.connector_fireware_write_fail), UpdateFailType.FIREWARE_WRITE_FAIL);
                }
            } else if (msg.what == MSG_CONNECTION) {
                // The state codes match the Device callback below: 2 is connected, 0 is
                // disconnected, and connecting (1) is never posted.
                int status = Integer.parseInt(String.valueOf(msg.obj));
                //设备连接成功，开始升级
                if (status == 2) {
                    mIsDeviceConnect = true;
                    if (onFirmwareUpdateListener != null)
                        onFirmwareUpdateListener.onConnectSuccess();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIsOtaStart = true;
                            startOta();
                        }
                    }, 200);
                } else if (status == 0 && !mIsUpdateEnd) {
                    // A failure after a real connection ends the update. A connection that never
                    // came up only calls onConnectFail and leaves mIsUpdateEnd false, so a later
                    // disconnect message can report again.
                    if (mIsDeviceConnect){
                        if (mIsOtaStart) {
                            updateFail( getString(R.string.connector_device_disconnect), UpdateFailType.DISCONNECT);
                        } else{
                            updateFail(getString(R.string.connector_connect_fail), UpdateFailType.CONNECT_FAIL);
                        }
                    }
                    else {
                        if (onFirmwareUpdateListener != null)
                            onFirmwareUpdateListener.onConnectFail();
                    }
                }
            }
        }
    };

    /**
     * The listener is read only when each message is handled, so it should be set right after
     * construction, before the posted connection messages run.
     */
    public ProtonCardFirmwareUpdateManager(Context context, String firmwarePath, String macAddress) {
        if (context == null) throw new IllegalArgumentException("context can not be null");
        mIsDeviceConnect = false;
        mIsOtaStart = false;
        mFirmwarePath = firmwarePath;
        mMacAddress = macAddress;
        mContext = context;
        mDevice = new Device(mContext);
        mDevice.setDeviceStateCallback(new Device.DeviceStateCallback() {
            @Override
            public void onConnectionStateChange(Device current, int state) {
                if (state == 0) {
                    Logger.w("disconnected mac: " + current.getMacAddress());
                    mInfoHandler.obtainMessage(MSG_CONNECTION, state).sendToTarget();
                } else if (state == 1) {
                    Logger.w("connecting mac: " + current.getMacAddress());
                } else if (state == 2) {
                    Logger.w("connected mac: " + current.getMacAddress());
                    // The connected and disconnected states are forwarded to the info handler.
                    // Connecting is logged only.
                    mInfoHandler.obtainMessage(MSG_CONNECTION, state).sendToTarget();
                }
            }

            @Override
            public void onOtaStateChanged(Device device, StatusCode state) {
                Logger.w("onOtaStateChanged mac: " + device.getMacAddress() + " state: " + state.getCode());
                Message message = mInfoHandler.obtainMessage(MSG_INFO);
                message.obj = state;
                message.sendToTarget();
            }

            @Override
            public void onOtaProgressUpdate(int progress) {
                Logger.w("onOtaProgressUpdate progress: " + progress);
                mInfoHandler.obtainMessage(MSG_PROGRESS, progress).sendToTarget();
            }
        });
        // An invalid MAC string makes getRemoteDevice throw IllegalArgumentException out of the
        // constructor.
        mDevice.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mMacAddress));
    }


    private ProtonCardFirmwareUpdateManager startOta() {
        // A null or empty path, or a file that does not exist or cannot be read, reports
        // FIREWARE_NOT_EXIST.
        if (!TextUtils.isEmpty(mFirmwarePath) && new File(mFirmwarePath).exists()) {

            // The failure is reported before the request to turn Bluetooth on, and the receiver
            // has not been registered yet, so nothing needs undoing.
            if (!BluetoothUtils.isBluetoothOpened()) {
                updateFail( getString(R.string.connector_please_open_bluetooth), UpdateFailType.BLUETOOTH_NOT_OPEN);
                BluetoothUtils.openBluetooth();
                return this;
            }

            //蓝牙状态变化监听，蓝牙关闭时回调升级失败
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            // The receiver is registered before the file is read, so a read failure goes through
            // updateFail, which unregisters it again.
            mContext.registerReceiver(mBluetoothReceive, filter);
            mIsReceiverRegistered = true;
            mFirmwareData = toByteArray(mFirmwarePath);
            if (mFirmwareData == null) {
                updateFail( getString(R.string.connector_fireware_not_exist), UpdateFailType.FIREWARE_NOT_EXIST);
                return this;
            }
            // A new OtaSetting is built on every call, holding the whole firmware image read
            // above.
            mOtaSetting = new OtaSetting();
            //设置读取press模式间隔时间
            mOtaSetting.setReadInterval(mReadInterval);
            //设置ota 服务，特征
            mOtaSetting.setServiceUUID(ProtonCardFirmwareUpdateManager.OTA_SERVICE_UUID);
            mOtaSetting.setCharacteristicUUID(ProtonCardFirmwareUpdateManager.OTA_CHARACTERISTIC_UUID);
            //设置固件数据
            mOtaSetting.setFirmwareData(mFirmwareData);
            //开始升级
            mDevice.startOta(mOtaSetting);
        } else {
            updateFail( getString(R.string.connector_fireware_not_exist), UpdateFailType.FIREWARE_NOT_EXIST);
        }
        return this;
    }


    /**
     * 更新成功回调
     */
    private void updateSuccess() {
        // Setting the end flag first makes the disconnect that may follow the update be ignored by
        // mInfoHandler.
        mIsUpdateEnd = true;
        unregisterBluetoothReceiver();
        if (onFirmwareUpdateListener != null)
            onFirmwareUpdateListener.onSuccess(mMacAddress);
    }

    /**
     * 更新失败回调
     */
    private void updateFail(String msg,UpdateFailType type) {
        mIsUpdateEnd = true;
        unregisterBluetoothReceiver();
        if (onFirmwareUpdateListener != null)
            onFirmwareUpdateListener.onFail(msg,type);
    }

    /**
     * Clearing the flag before unregistering means repeated success or failure paths unregister
     * only once.
     */
    private void unregisterBluetoothReceiver() {
        if (mIsReceiverRegistered) {
            mIsReceiverRegistered = false;
            mContext.unregisterReceiver(mBluetoothReceive);
        }
    }

    /**
     * Returns this and does nothing else; the connection and update are started by the
     * constructor.
     */
    public ProtonCardFirmwareUpdateManager update() {
        return this;
    }

    public void setOnFirmwareUpdateListener(OnFirmwareUpdateListener onFirmwareUpdateListener) {
       this.onFirmwareUpdateListener = onFirmwareUpdateListener;
    }

    /**
     * Resolves a string resource through the stored context for the failure messages.
     */
    private String getString(int resId) {
        return mContext.getString(resId);
    }


    /**
     * 将文件转为byte数组
     */
    private static byte[] toByteArray(String filename) {

        File f = new File(filename);

        // The file length is used only as the initial buffer capacity. Data is then copied in
        // 1024-byte chunks until read returns -1, so a 2500-byte file takes three reads of 1024,
        // 1024 and 452 bytes.
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) f.length());
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(f));
            int buf_size = 1024;
            byte[] buffer = new byte[buf_size];
            int len = 0;
            while (-1 != (len = in.read(buffer, 0, buf_size))) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // A null result makes startOta report FIREWARE_NOT_EXIST.
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // Closing a ByteArrayOutputStream has no effect on its data, and the array was
                // already taken above.
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 回调接口
     */
    public interface OnFirmwareUpdateListener {
        /**
         * 连接成功，开始升级
         */
        void onConnectSuccess();

        /**
         * 连接失败
         */
        void onConnectFail();

        /**
         * 升级成功
         * @param mac
         */
        void onSuccess(String mac);

        /**
         * 升级失败
         * @param errorMsg
         */
        void onFail(String errorMsg,UpdateFailType failType);

        /**
         * 升级进度
         * @param progress
         */
        void onProgress(float progress);
    }

    /**
     * Passed to onFail together with a localized message. In this class, only DISCONNECT,
     * FIREWARE_NOT_EXIST, BLUETOOTH_NOT_OPEN, CONNECT_FAIL and FIREWARE_WRITE_FAIL are produced.
     */
    public enum UpdateFailType{
        DISCONNECT,//设备蓝牙断连
        FIREWARE_NOT_EXIST,//固件不存在
        BLUETOOTH_NOT_OPEN,//蓝牙关闭状态
        CONNECT_FAIL,//连接固件升级服务失败
        SUBSCRIBE_FAIL,//订阅固件升级result特征失败
        FIREWARE_WRITE_FAIL,//固件分包发送失败
        RESET_FAIL//固件复位失败
    }
}
