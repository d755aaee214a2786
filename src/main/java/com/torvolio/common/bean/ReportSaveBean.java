package com.torvolio.common.bean;

import com.torvolio.common.component.App;

import org.litepal.crud.LitePalSupport;

/**
 * A measured report whose upload did not go through, stored through LitePal so it can be uploaded
 * later, and passed to the report screens as a JSON object extra (offlineReport). The fields keep
 * every value the report registration sends.
 */
public class ReportSaveBean extends LitePalSupport {
    /**
     * Owner of the row: the logged-in user's uid when the report was made. The offline upload
     * selects by it.
     */
    private String userId;
    private String filePath;
    private int sample;
    private long profileId;
    private long deviceId;
    /**
     * Server type code (BindTypeInServer) of the bound device that measured.
     */
    private int deviceType;
    private int disconnect;
    private long startTime;
    private long duration;
    private String heartRateStr;
    /**
     * Symptom tags joined with ";", and the free-text symptom description.
     */
    private String tags;
    private String content;

    /**
     * For LitePal and Gson.
     */
    public ReportSaveBean() {
    }

    /**
     * A new report of the logged-in user, measured with the device bound now.
     */
    public ReportSaveBean(String filePath, int sample, long profileId, long deviceId, int disconnect,
                          long startTime, long duration, String heartRateStr) {
        this.userId = App.get().getApiUid();
        this.deviceType = App.get().getUpgradeDeviceType();
        this.filePath = filePath;
        this.sample = sample;
        this.profileId = profileId;
        this.deviceId = deviceId;
        this.disconnect = disconnect;
        this.startTime = startTime;
        this.duration = duration;
        this.heartRateStr = heartRateStr;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * The profile id (the name keeps its old spelling).
     */
    public long getProfildId() {
        return profileId;
    }

    public int getSample() {
        return sample;
    }

    public int getDisconnect() {
        return disconnect;
    }

    public String getHeartRateStr() {
        return heartRateStr;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
