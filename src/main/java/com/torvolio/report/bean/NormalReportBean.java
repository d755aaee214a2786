/*
 * Carries one report's summary as Gson fills it from JSON, and is Serializable. Several fields
 * take their values from differently named JSON keys through @SerializedName. Besides plain
 * accessors, it derives a sex label and an age in whole years from the stored fields. The nested
 * ReportsBean wraps a list of these reports read from a response's "content" key.
 */
package com.torvolio.report.bean;

import com.google.gson.annotations.SerializedName;
import com.torvolio.common.R;
import com.ixlevia.common.utils.UIUtils;

import java.io.Serializable;
import java.util.List;

public class NormalReportBean implements Serializable {
    private long reportId;//报告ID
    /**
     * Gson reads this value from the JSON key "aveHr", not from "heartRate".
     */
    @SerializedName("aveHr")
    private int heartRate;//心率
    /**
     * Gson accepts "reportDate" and falls back to "reportTime" when reading. When writing, it uses
     * only "reportDate".
     */
    @SerializedName(value = "reportDate", alternate = {"reportTime"})
    private long time;//报告时间
    private long duration;//报告时长
    private int heartPace;
    private String profileName;
    private int gender;
    private long birthday;
    /**
     * Read from "modelResult". The -1 default stays when the key is absent, because Gson builds
     * the object through the implicit no-argument constructor. -1 is also the code of
     * ClassifyResult.NONE.
     */
    @SerializedName("modelResult")
    private int analysisResult = -1;//算法结果标志 int
    private String classifyResult;//算法结果
    private int deviceType;//设备类型
    private String filePath;
    private String filteredFilePath;
    /**
     * JSON key "speed".
     */
    @SerializedName("speed")
    private int waveSpeed;//走纸速度
    /**
     * JSON key "lead".
     */
    @SerializedName("lead")
    private int waveScale;
    /**
     * Gson matches by field name, so the JSON keys are "isLocalUpload" and "isNewVersion", even
     * though the setters drop the "is".
     */
    private boolean isLocalUpload;//是否是本地上传
    private boolean isNewVersion;//是否是新版本上传的

    public boolean isNewVersion() {
        return isNewVersion;
    }

    public void setNewVersion(boolean newVersion) {
        isNewVersion = newVersion;
    }

    public boolean isLocalUpload() {
        return isLocalUpload;
    }

    public void setLocalUpload(boolean localUpload) {
        isLocalUpload = localUpload;
    }

    public long getReportId() {
        return reportId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getAnalysisResult() {
        return analysisResult;
    }

    public void setAnalysisResult(int analysisResult) {
        this.analysisResult = analysisResult;
    }

    public String getClassifyResult() {
        return classifyResult;
    }

    public void setClassifyResult(String classifyResult) {
        this.classifyResult = classifyResult;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilteredFilePath() {
        return filteredFilePath;
    }

    public void setFilteredFilePath(String filteredFilePath) {
        this.filteredFilePath = filteredFilePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getHeartPace() {
        return heartPace;
    }

    public void setHeartPace(int heartPace) {
        this.heartPace = heartPace;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Only a gender value of 1 gives the male label. Every other value, including the default 0,
     * gives the female label.
     */
    public String getSexStr() {
        return UIUtils.getString(gender == 1 ? R.string.common_male : R.string.common_female);
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /**
     * Truncates elapsed milliseconds by a fixed 365-day year. For example, 14610 elapsed days
     * gives 14610 / 365 = 40.03, so the age is 40. An unset birthday of 0 counts years since 1970.
     * A birthday in the future gives 0 or a negative number.
     */
    public int getAge() {
        // 365 days in milliseconds
        return (int) ((System.currentTimeMillis() - birthday) / 31536000000L);
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getWaveSpeed() {
        return waveSpeed;
    }

    public void setWaveSpeed(int waveSpeed) {
        this.waveSpeed = waveSpeed;
    }

    public int getWaveScale() {
        return waveScale;
    }

    public void setWaveScale(int waveScale) {
        this.waveScale = waveScale;
    }

    /**
     * Prints every field under its Java name, not its JSON key.
     */
    @Override
    public String toString() {
        return "NormalReportBean{" +
                "reportId=" + reportId +
                ", heartRate=" + heartRate +
                ", analysisResult=" + analysisResult +
                ", classifyResult='" + classifyResult + '\'' +
                ", filePath='" + filePath + '\'' +
                ", filteredFilePath='" + filteredFilePath + '\'' +
                ", time=" + time +
                ", duration=" + duration +
                ", heartPace=" + heartPace +
                ", profileName='" + profileName + '\'' +
                ", gender=" + gender +
                ", birthday=" + birthday +
                ", deviceType=" + deviceType +
                ", waveSpeed=" + waveSpeed +
                ", waveScale=" + waveScale +
                ", isLocalUpload=" + isLocalUpload +
                ", isNewVersion=" + isNewVersion +
                '}';
    }

    /**
     * Reads the report list from the JSON key "content". reports stays null when that key is
     * absent.
     */
    public static class ReportsBean {
        @SerializedName("content")
        private List<NormalReportBean> reports;

        public List<NormalReportBean> getReports() {
            return reports;
        }

        public void setReports(List<NormalReportBean> reports) {
            this.reports = reports;
        }
    }


}
