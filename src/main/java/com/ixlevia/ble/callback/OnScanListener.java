package com.ixlevia.ble.callback;

import com.ixlevia.ble.bean.ScanResult;

/**
 * Results of a scan, on the main thread. A device is reported each time it advertises; the scan
 * reports onScanStopped when its time is up (not when it is stopped by hand).
 */
public interface OnScanListener {
    void onDeviceFound(ScanResult result);

    void onScanStopped();
}
