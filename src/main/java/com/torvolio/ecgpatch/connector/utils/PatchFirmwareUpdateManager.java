/*
 * Runs a patch's firmware update through CardFirewareUpdateManager and relays its callbacks to
 * this class's own listener interface. The relay drops the MAC from onSuccess and the fail type
 * from onFail. The wrapped manager is built in the constructor, and the update starts only when
 * update() is called.
 */
package com.torvolio.ecgpatch.connector.utils;

import android.content.Context;

import com.torvolio.ecgcard.connector.utils.CardFirewareUpdateManager;

/**
 * 心电贴固件升级：心电贴与老版心电卡使用同一个OAD升级服务，升级过程交给CardFirewareUpdateManager
 */
public class PatchFirmwareUpdateManager {
    private final CardFirewareUpdateManager manager;
    /**
     * May be null, so every relay checks it. The field is read when each callback fires, so a
     * listener set after construction still receives events.
     */
    private OnFirewareUpdateListener onFirmwareUpdateListener;

    public PatchFirmwareUpdateManager(Context context, String filePath, String macaddress) {
        manager = new CardFirewareUpdateManager(context, filePath, macaddress);
        // The relay is registered once here, before any update can start, so no wrapped callback
        // goes unrelayed.
        manager.setOnFirewareUpdateListener(new CardFirewareUpdateManager.OnFirewareUpdateListener() {
            @Override
            public void onConnectSuccess() {
                if (onFirmwareUpdateListener != null) onFirmwareUpdateListener.onConnectSuccess();
            }

            @Override
            public void onConnectFail() {
                if (onFirmwareUpdateListener != null) onFirmwareUpdateListener.onConnectFail();
            }

            @Override
            public void onSuccess(String macaddress) {
                if (onFirmwareUpdateListener != null) onFirmwareUpdateListener.onSuccess();
            }

            @Override
            public void onFail(String msg, CardFirewareUpdateManager.UpdateFailType type) {
                // 连接失败已由onConnectFail告知
                if (onFirmwareUpdateListener != null && type != CardFirewareUpdateManager.UpdateFailType.CONNECT_FAIL) {
                    onFirmwareUpdateListener.onFail(msg);
                }
            }

            @Override
            public void onProgress(float progress) {
                if (onFirmwareUpdateListener != null) onFirmwareUpdateListener.onProgress(progress);
            }
        });
    }

    /**
     * 连接在下一次主线程循环开始，调用方可以先设置监听
     */
    public PatchFirmwareUpdateManager update() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(manager::update);
        // Returns this so a caller can write new
        // PatchFirmwareUpdateManager(...).update().setOnFirmwareUpdateListener(l).
        return this;
    }

    public void setOnFirmwareUpdateListener(OnFirewareUpdateListener onFirmwareUpdateListener) {
        this.onFirmwareUpdateListener = onFirmwareUpdateListener;
    }

    public void stopUpdate() {
        // This is not posted, so a stopUpdate called on the main thread right after update() runs
        // before the posted update starts.
        manager.stopUpdate();
    }

    public interface OnFirewareUpdateListener {
        void onConnectSuccess();

        void onConnectFail();

        void onSuccess();

        void onFail(String msg);

        void onProgress(float progress);
    }
}
