package com.torvolio.common.bean;

import org.litepal.crud.LitePalSupport;

/**
 * Newest firmware for a device type, as the server gives it, and stored through LitePal once the
 * file is downloaded (localFilePath). Wire keys deviceType, version, url, updateLog.
 */
public class DeviceUpdateBean extends LitePalSupport {
    /**
     * Server type code (BindTypeInServer); the firmware folder is named after it.
     */
    private int deviceType;
    /**
     * Also the file name of the downloaded firmware.
     */
    private String version;
    private String url;
    private String updateLog;
    /**
     * Set on this side only, never sent by the server.
     */
    private String localFilePath;

    public int getDeviceType() {
        return deviceType;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    @Override
    public String toString() {
        return "DeviceUpdateBean{" + "deviceType=" + deviceType + ", version='" + version + '\'' + ", url='" + url + '\'' + ", updateLog='" + updateLog + '\'' + ", localFilePath='" + localFilePath + '\'' + '}';
    }
}
