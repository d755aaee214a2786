/*
 * Holds one report's detail as Gson deserializes it and as it is passed around as Serializable:
 * profile data, recording timing, heart-rate statistics, condition flags, symptom notes and file
 * paths. Many fields take differently named JSON keys through @SerializedName, and isMain plus the
 * four condition flags are parsed through BooleanTypeAdapter. Besides plain accessors, a few
 * getters derive display values: gender becomes a localized string, birthday becomes an age in
 * whole years, and the fast and slow durations become text with one decimal.
 */
package com.torvolio.common.bean;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.torvolio.common.R;
import com.ixlevia.common.utils.UIUtils;
import com.ixlevia.network.common.BooleanTypeAdapter;

import java.io.Serializable;
import java.text.DecimalFormat;

public class NormalReportDetailBean implements Serializable {

    /**
     * Parsed through BooleanTypeAdapter instead of Gson's default boolean handling, the same as
     * af, pb, tac and bra below.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName(value = "isMain")
    private boolean isMain;
    private long profileId;
    private String name;
    private String avatar;
    private String deviceName;
    private long minHRTime;
    private long maxHRTime;

    private int gender;
    private long birthday;
    private long startTime;
    private long duration;
    /**
     * Starts at -1, so an object built through the implicit no-argument constructor keeps -1 when
     * modelResult is missing instead of dropping to 0.
     */
    @SerializedName(value = "modelResult")
    private int algorithmResult = -1;
    private String classifyResult;
    /**
     * JSON key memo fills symptomDescription and label fills symptomTags; the annotation value,
     * not the field name, fixes the key, so renaming these fields leaves parsing intact while
     * changing the annotation breaks it.
     */
    @SerializedName(value = "memo")
    private String symptomDescription;
    @SerializedName(value = "label")
    private String symptomTags;
    /**
     * An int, not a boolean, with two accessor pairs on this one field: isAbnormal()/setAbnormal
     * and getIsAbnormal()/setIsAbnormal read and write the same value.
     */
    private int isAbnormal;
    private String filePath;
    private String filteredFilePath;
    /**
     * aveHr, maxHr and minHr fill heartRate, highestHeartRate and lowestHeartRate; a missing key
     * leaves the int at 0.
     */
    @SerializedName(value = "aveHr")
    private int heartRate;
    private int peakSum;
    @SerializedName(value = "maxHr")
    private int highestHeartRate;
    @SerializedName(value = "minHr")
    private int lowestHeartRate;
    private long deviceId;
    private int deviceType;
    private int heartPace;
    private long heartFastTime;
    private long heartSlowTime;
    /**
     * speed fills waveSpeed and lead fills waveScale, the same keys UserBean uses for its display
     * settings.
     */
    @SerializedName(value = "speed")
    private int waveSpeed;
    @SerializedName(value = "lead")
    private int waveScale;
    /**
     * Four condition flags from the short keys af, pb, tac and bra, each parsed through
     * BooleanTypeAdapter.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName(value = "af")
    private boolean atrialFibrillation;
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName(value = "pb")
    private boolean prematureBeat;
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName(value = "tac")
    private boolean heartFast;
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName(value = "bra")
    private boolean heartSlow;
    /**
     * Appended to toString output, so DoctorBean's own toString decides how that part reads.
     */
    private DoctorBean doctor;
    /**
     * Readable and settable here but left out of toString.
     */
    private QrsResultBean qrsResult;


    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getMinHRTime() {
        return minHRTime;
    }

    public void setMinHRTime(long minHRTime) {
        this.minHRTime = minHRTime;
    }

    public long getMaxHRTime() {
        return maxHRTime;
    }

    public void setMaxHRTime(long maxHRTime) {
        this.maxHRTime = maxHRTime;
    }

    public long getProfileId() {
        return profileId;
    }

    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Only gender 1 picks the male string; any other value, including 0 from an absent key, shows
     * the female string.
     */
    public String getSexStr() {
        return UIUtils.getString(gender == 1 ? R.string.common_male : R.string.common_female);
    }

    /**
     * Divides milliseconds elapsed since birthday by 31,536,000,000 (365 days) and truncates. An
     * elapsed 1,000,000,000,000 ms gives 31.7, returned as 31. Leap days are ignored, so the
     * result can run a few days ahead near a birthday. A birthday of 0 yields whole years since
     * the 1970 epoch.
     */
    public int getAge() {
        long time = System.currentTimeMillis();
        return (int) ((time - birthday) / 31536000000L);
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }


    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    public String getSymptomDescription() {
        return symptomDescription;
    }

    public void setSymptomDescription(String symptomDescription) {
        this.symptomDescription = symptomDescription;
    }

    public int isAbnormal() {
        return isAbnormal;
    }

    public void setAbnormal(int abnormal) {
        isAbnormal = abnormal;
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

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getHighestHeartRate() {
        return highestHeartRate;
    }

    public void setHighestHeartRate(int highestHeartRate) {
        this.highestHeartRate = highestHeartRate;
    }

    public int getLowestHeartRate() {
        return lowestHeartRate;
    }

    public void setLowestHeartRate(int lowestHeartRate) {
        this.lowestHeartRate = lowestHeartRate;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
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

    public long getHeartFastTime() {
        return heartFastTime;
    }

    public void setHeartFastTime(long heartFastTime) {
        this.heartFastTime = heartFastTime;
    }

    public long getHeartSlowTime() {
        return heartSlowTime;
    }

    /**
     * Divides by 1000 and formats with one decimal, e.g. 12345 gives 12.3; zero returns "0" rather
     * than "0.0". DecimalFormat follows the default locale, so the separator may print as a comma.
     */
    public String getHeartFastTimeStr(){
        if (heartFastTime==0){
            return "0";
        }
        return new DecimalFormat("0.0").format(heartFastTime/1000f);
    }
    /**
     * Same formatting as getHeartFastTimeStr, applied to heartSlowTime.
     */
    public String getHeartSlowTimeStr(){
        if (heartSlowTime==0){
            return "0";
        }
        return new DecimalFormat("0.0").format(heartSlowTime/1000f);
    }

    public void setHeartSlowTime(long heartSlowTime) {
        this.heartSlowTime = heartSlowTime;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public String getSymptomTags() {
        return symptomTags;
    }

    public void setSymptomTags(String symptomTags) {
        this.symptomTags = symptomTags;
    }

    public int getAlgorithmResult() {
        return algorithmResult;
    }

    public void setAlgorithmResult(int algorithmResult) {
        this.algorithmResult = algorithmResult;
    }

    public String getClassifyResult() {
        return classifyResult;
    }

    public void setClassifyResult(String classifyResult) {
        this.classifyResult = classifyResult;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public int getPeakSum() {
        return peakSum;
    }

    public void setPeakSum(int peakSum) {
        this.peakSum = peakSum;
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

    public int getIsAbnormal() {
        return isAbnormal;
    }

    public void setIsAbnormal(int isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public boolean isAtrialFibrillation() {
        return atrialFibrillation;
    }

    public void setAtrialFibrillation(boolean atrialFibrillation) {
        this.atrialFibrillation = atrialFibrillation;
    }


    public boolean isPrematureBeat() {
        return prematureBeat;
    }

    public void setPrematureBeat(boolean prematureBeat) {
        this.prematureBeat = prematureBeat;
    }

    public boolean isHeartFast() {
        return heartFast;
    }

    public void setHeartFast(boolean heartFast) {
        this.heartFast = heartFast;
    }

    public boolean isHeartSlow() {
        return heartSlow;
    }

    public void setHeartSlow(boolean heartSlow) {
        this.heartSlow = heartSlow;
    }

    public void setQrsResult(QrsResultBean qrsResult) {
        this.qrsResult = qrsResult;
    }

    public QrsResultBean getQrsResult() {
        return qrsResult;
    }

    /**
     * Prints most fields for logging; deviceName, minHRTime, maxHRTime and qrsResult are not
     * included.
     */
    @Override
    public String toString() {
        return "NormalReportDetailBean{" +
                "profileId=" + profileId +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", birthday=" + birthday +
                ", isMain=" + isMain +
                ", startTime=" + startTime +
                ", duration=" + duration +
                ", algorithmResult=" + algorithmResult +
                ", classifyResult=" + classifyResult +
                ", symptomDescription='" + symptomDescription + '\'' +
                ", symptomTags='" + symptomTags + '\'' +
                ", isAbnormal=" + isAbnormal +
                ", filePath='" + filePath + '\'' +
                ", filteredFilePath='" + filteredFilePath + '\'' +
                ", heartRate=" + heartRate +
                ", peakSum=" + peakSum +
                ", highestHeartRate=" + highestHeartRate +
                ", lowestHeartRate=" + lowestHeartRate +
                ", deviceId=" + deviceId +
                ", deviceType=" + deviceType +
                ", heartPace=" + heartPace +
                ", heartFastTime=" + heartFastTime +
                ", heartSlowTime=" + heartSlowTime +
                ", waveSpeed=" + waveSpeed +
                ", waveScale=" + waveScale +
                ", atrialFibrillation=" + atrialFibrillation +
                ", prematureBeat=" + prematureBeat +
                ", heartFast=" + heartFast +
                ", heartSlow=" + heartSlow +
                ", doctor=" + doctor +
                '}';
    }
}
