/*
 * Holds the data of one report as parsed from JSON by Gson, and serves as the binding source for
 * every page LongRangePDFCreator draws. @SerializedName ties fields to JSON keys that differ from
 * the field names; the other fields are matched by their own names, so renaming them changes
 * parsing. Most members are plain accessors. The exceptions derive a value (age in years, sex as
 * text) or substitute an empty list or form when none was parsed.
 */
package com.torvolio.pdf.longrange.bean;

import com.google.gson.annotations.SerializedName;
import com.torvolio.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson sets fields directly by reflection, wherever they are declared in the class, and calls no
 * setters. Setter logic such as the conversion in setSex therefore never runs for parsed data.
 */
public class LongRangePDFData {

    /**
     * Read from the JSON key "profileId".
     */
    @SerializedName("profileId")
    private String id;
    @SerializedName("patientNo")
    private String patientNumber;
    private String name;
    /**
     * Read as the integer under the JSON key "gender". getSexStr turns it into display text.
     */
    @SerializedName("gender")
    private int sex;
    /**
     * Holds a birthday timestamp in milliseconds since the epoch (JSON key "birthday"), not an
     * age. getAge derives whole years from it.
     */
    @SerializedName("birthday")
    private long age;
    @SerializedName("startTime")
    private long startRecordTime;
    private long duration;
    @SerializedName("analysisTime")
    private long analyzeTime;
    @SerializedName("totalHeartBeatCount")
    private int heartCount;
    @SerializedName("averageHeartRate")
    private int averageHeartRate;
    /**
     * No annotation, so the JSON must use these exact field names.
     */
    private int breakHeartCount;
    private int breakHeartTime;
    /**
     * The tachycardia and bradycardia counts from JSON are stored as the fast and slow heart
     * counts.
     */
    @SerializedName("tachycardiaCount")
    private int heartFastCount;
    @SerializedName("bradycardiaCount")
    private int heartSlowCount;
    /**
     * Beat fields without annotations are matched by their own names, so the JSON keys must be
     * spelled exactly like the fields.
     */
    private int vpBeatDouble;
    private int vpBeatSpeed;
    private int apBeatDouble;
    private int vpLongestBeat;
    private int vpFastestBeat;
    private int apBeatSingle;
    private int apBeatSpeed;
    /**
     * The JSON uses "lowest" and "fastest" where the fields use min and max. Each rate and its
     * time must keep matching keys.
     */
    @SerializedName("lowestHeartRateTime")
    private long minHeartRateTime;
    @SerializedName("fastestHeartRate")
    private int maxHeartRate;
    @SerializedName("lowestHeartRate")
    private int minHeartRate;
    @SerializedName("fastestHeartRateTime")
    private long maxHeartRateTime;
    private int vpBeatTotal;
    private int apBeatTotal;
    /**
     * Read from the JSON key "fallCount".
     */
    @SerializedName("fallCount")
    private int fallDownCount;
    /**
     * The longest tachycardia and bradycardia runs map to the longest fast and slow fields. Each
     * count has its own time field.
     */
    @SerializedName("longestTachycardiaHeartBeatCount")
    private int longestHeartFastCount;
    @SerializedName("longestTachycardiaHeartBeatTime")
    private long longestHeartFastCountTime;
    @SerializedName("longestBradycardiaHeartBeatCount")
    private int longestHeartSlowCount;
    @SerializedName("longestBradycardiaHeartBeatTime")
    private long longestHeartSlowCountTime;
    /**
     * Matched by field name. Like every primitive field, it stays 0 when its key is absent.
     */
    private long reportId;
    private int markCount;
    /**
     * Read from "hrCharts". It stays null if the key is absent, because Gson leaves missing fields
     * at their default.
     */
    @SerializedName("hrCharts")
    private List<ECGChart> charts;
    /**
     * Read from "otherCharts". Gson fills a List field with an ArrayList, so the creator's
     * addAll(0, ...) can insert into it.
     */
    @SerializedName("otherCharts")
    private List<ECGChart> events;
    /**
     * Parsed as a nested object under the key "formPath". It may be null; getFormData covers that
     * case.
     */
    @SerializedName("formPath")
    private FormData formData;

    /**
     * Declared without annotations, so each is parsed from a key equal to its field name.
     */
    private int apLongestBeat;
    private int vpSlowestBeat;
    private int apSlowestBeat;
    private int vpBeatTrigeminy;
    private int vpBeatBigeminy;
    private int apBeatTrigeminy;
    private int apBeatBigeminy;



    public int getApBeatSingle() {
        return apBeatSingle;
    }

    public void setApBeatSingle(int apBeatSingle) {
        this.apBeatSingle = apBeatSingle;
    }

    public int getApBeatDouble() {
        return apBeatDouble;
    }

    public void setApBeatDouble(int apBeatDouble) {
        this.apBeatDouble = apBeatDouble;
    }

    public int getApBeatSpeed() {
        return apBeatSpeed;
    }

    public void setApBeatSpeed(int apBeatSpeed) {
        this.apBeatSpeed = apBeatSpeed;
    }

    public int getApLongestBeat() {
        return apLongestBeat;
    }

    public void setApLongestBeat(int apLongestBeat) {
        this.apLongestBeat = apLongestBeat;
    }

    public int getApFastestBeat() {
        return apFastestBeat;
    }

    public void setApFastestBeat(int apFastestBeat) {
        this.apFastestBeat = apFastestBeat;
    }

    public int getApBeatBigeminy() {
        return apBeatBigeminy;
    }

    public void setApBeatBigeminy(int apBeatBigeminy) {
        this.apBeatBigeminy = apBeatBigeminy;
    }

    public int getApBeatTrigeminy() {
        return apBeatTrigeminy;
    }

    public void setApBeatTrigeminy(int apBeatTrigeminy) {
        this.apBeatTrigeminy = apBeatTrigeminy;
    }

    public int getApBeatTotal() {
        return apBeatTotal;
    }

    public void setApBeatTotal(int apBeatTotal) {
        this.apBeatTotal = apBeatTotal;
    }

    /**
     * Declared after some methods. Gson still finds it, since field order does not matter to
     * reflection.
     */
    private int apFastestBeat;

    private int vpBeatSingle;

    public int getVpBeatDouble() {
        return vpBeatDouble;
    }

    public void setVpBeatDouble(int vpBeatDouble) {
        this.vpBeatDouble = vpBeatDouble;
    }

    public int getVpBeatSpeed() {
        return vpBeatSpeed;
    }

    public void setVpBeatSpeed(int vpBeatSpeed) {
        this.vpBeatSpeed = vpBeatSpeed;
    }

    public int getVpLongestBeat() {
        return vpLongestBeat;
    }

    public void setVpLongestBeat(int vpLongestBeat) {
        this.vpLongestBeat = vpLongestBeat;
    }

    public int getVpFastestBeat() {
        return vpFastestBeat;
    }

    public void setVpFastestBeat(int vpFastestBeat) {
        this.vpFastestBeat = vpFastestBeat;
    }

    public int getVpBeatBigeminy() {
        return vpBeatBigeminy;
    }

    public void setVpBeatBigeminy(int vpBeatBigeminy) {
        this.vpBeatBigeminy = vpBeatBigeminy;
    }

    public int getVpBeatTrigeminy() {
        return vpBeatTrigeminy;
    }

    public void setVpBeatTrigeminy(int vpBeatTrigeminy) {
        this.vpBeatTrigeminy = vpBeatTrigeminy;
    }

    public int getVpBeatTotal() {
        return vpBeatTotal;
    }

    public void setVpBeatTotal(int vpBeatTotal) {
        this.vpBeatTotal = vpBeatTotal;
    }

    public int getHeartCount() {
        return heartCount;
    }

    public void setHeartCount(int heartCount) {
        this.heartCount = heartCount;
    }

    public int getBreakHeartCount() {
        return breakHeartCount;
    }

    public void setBreakHeartCount(int breakHeartCount) {
        this.breakHeartCount = breakHeartCount;
    }

    public int getBreakHeartTime() {
        return breakHeartTime;
    }

    public void setBreakHeartTime(int breakHeartTime) {
        this.breakHeartTime = breakHeartTime;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public long getMaxHeartRateTime() {
        return maxHeartRateTime;
    }

    public void setMaxHeartRateTime(long maxHeartRateTime) {
        this.maxHeartRateTime = maxHeartRateTime;
    }

    public long getMinHeartRateTime() {
        return minHeartRateTime;
    }

    public void setMinHeartRateTime(long minHeartRateTime) {
        this.minHeartRateTime = minHeartRateTime;
    }

    public int getHeartFastCount() {
        return heartFastCount;
    }

    public void setHeartFastCount(int heartFastCount) {
        this.heartFastCount = heartFastCount;
    }

    public int getHeartSlowCount() {
        return heartSlowCount;
    }

    public void setHeartSlowCount(int heartSlowCount) {
        this.heartSlowCount = heartSlowCount;
    }

    public int getLongestHeartFastCount() {
        return longestHeartFastCount;
    }

    public void setLongestHeartFastCount(int longestHeartFastCount) {
        this.longestHeartFastCount = longestHeartFastCount;
    }

    public int getLongestHeartSlowCount() {
        return longestHeartSlowCount;
    }

    public void setLongestHeartSlowCount(int longestHeartSlowCount) {
        this.longestHeartSlowCount = longestHeartSlowCount;
    }

    public long getLongestHeartFastCountTime() {
        return longestHeartFastCountTime;
    }

    public void setLongestHeartFastCountTime(long longestHeartFastCountTime) {
        this.longestHeartFastCountTime = longestHeartFastCountTime;
    }

    public long getLongestHeartSlowCountTime() {
        return longestHeartSlowCountTime;
    }

    public void setLongestHeartSlowCountTime(long longestHeartSlowCountTime) {
        this.longestHeartSlowCountTime = longestHeartSlowCountTime;
    }

    public int getFallDownCount() {
        return fallDownCount;
    }

    public void setFallDownCount(int fallDownCount) {
        this.fallDownCount = fallDownCount;
    }

    public int getMarkCount() {
        return markCount;
    }

    public void setMarkCount(int markCount) {
        this.markCount = markCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Delegates to Utils.getSexStr to turn the stored integer into text for the layouts.
     */
    public String getSexStr() {
        return Utils.getSexStr(sex);
    }

    /**
     * Takes a String and stores the integer that Utils.setSex returns. Because its type differs
     * from getSex, it does not pair with getSex as one property.
     */
    public void setSex(String sex) {
        this.sex = Utils.setSex(sex);
    }

    /**
     * Counts whole years in fixed 365-day years, truncated toward zero. For example, 7,300 days
     * ago gives 20 and 7,299 days ago gives 19. Leap days add to the elapsed time, so the count
     * reaches the next year a few days before the calendar birthday. A future birthday gives 0 if
     * it is under a year ahead, otherwise a negative number. The 1000L keeps the arithmetic in
     * long, since one year of milliseconds exceeds the int range.
     */
    public int getAge() {
        long oneYear = 1000L * 60 * 60 * 24 * 365;
        return (int)((System.currentTimeMillis() - age) / oneYear);
    }

    /**
     * Takes a birthday timestamp in milliseconds, the same field that getBirthday returns.
     */
    public void setAge(long age) {
        this.age = age;
    }

    public long getBirthday() {
        return age;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public void setPatientNumber(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    public long getStartRecordTime() {
        return startRecordTime;
    }

    public void setStartRecordTime(long startRecordTime) {
        this.startRecordTime = startRecordTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getAnalyzeTime() {
        return analyzeTime;
    }

    public void setAnalyzeTime(long analyzeTime) {
        this.analyzeTime = analyzeTime;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public int getVpBeatSingle() {
        return vpBeatSingle;
    }

    public void setVpBeatSingle(int vpBeatSingle) {
        this.vpBeatSingle = vpBeatSingle;
    }

    public int getVpSlowestBeat() {
        return vpSlowestBeat;
    }

    public void setVpSlowestBeat(int vpSlowestBeat) {
        this.vpSlowestBeat = vpSlowestBeat;
    }

    public int getApSlowestBeat() {
        return apSlowestBeat;
    }

    public void setApSlowestBeat(int apSlowestBeat) {
        this.apSlowestBeat = apSlowestBeat;
    }

    /**
     * May return null. The creator checks for that before adding the charts to the events.
     */
    public List<ECGChart> getCharts() {
        return charts;
    }

    public void setCharts(List<ECGChart> charts) {
        this.charts = charts;
    }

    /**
     * Never returns null. When no list was parsed, it stores a new empty ArrayList. It returns the
     * stored list itself, so changes a caller makes, such as the creator's insertion of charts,
     * stay in this object.
     */
    public List<ECGChart> getEvents() {
        if(events == null){
            events = new ArrayList<>();
        }
        return events;
    }

    public void setEvents(List<ECGChart> events) {
        this.events = events;
    }

    /**
     * When no form was parsed, it returns a new FormData on every call without storing it. Changes
     * made to that object are then lost, and two calls return different objects.
     */
    public FormData getFormData() {
        if(formData == null){
            return new FormData();
        }
        return formData;
    }

    /**
     * Replaces the form that getFormData returns. Setting it to null brings back the fresh-object
     * behavior.
     */
    public void setFormData(FormData formData) {
        this.formData = formData;
    }

    public long getReportId() {
        return reportId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }


}
