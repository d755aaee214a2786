/*
 * Carries one report's patient details, recording settings, raw samples and peak flags to
 * NormalReportPDFCreator, which slices, scales and labels the PDF from them. Both argument
 * constructors set every field. Only the no-arg one keeps the 500 Hz, 10 mm/mV and 25 mm/s
 * defaults.
 */
package com.torvolio.pdf.normal;

import com.torvolio.common.component.App;

import java.io.Serializable;
import java.util.List;

public class NormalReportPDFData implements Serializable {

    private String title, name, sex;

    /**
     * Duration is in seconds: the creator multiplies it by the sample rate to cap the sample count
     * and by 1000 for the printed length. A negative age or duration is left out of the header.
     */
    private int age, duration, heartRate;

    //采样率
    private int sample = 500;
    //波幅
    private int waveScale = 10;
    //波速
    private float waveSpeed = 25.0f;

    /**
     * Stored as given, not copied; the creator draws from views of this list, and peaks is read
     * index for index against it, with 1 marking a peak.
     */
    private List<Float> ecgDatas;

    //峰值坐标
    private List<Integer> peaks;

    /**
     * Parsed by the creator as yyyy-MM-dd HH:mm:ss to decide whether peaks are drawn.
     */
    private String reportTime;

    public NormalReportPDFData() {
    }

    public NormalReportPDFData(String name, String sex, int age, int duration, int avebpm, List<Float> ecgdata, List<Integer> peaks,
                               String reportTime, int sampleRate, int waveScale, float waveSpeed) {
        // The title depends on the app's international mode: English when it is set, otherwise the
        // Chinese title.
        this(App.get().isInternationalModel() ? "ECG Report" : "示例心电-心电图报告", name, sex, age, duration, avebpm,
                ecgdata, peaks, reportTime, sampleRate, waveScale, waveSpeed);
    }

    public NormalReportPDFData(String title, String name, String sex, int age, int duration, int avebpm, List<Float> ecgdata,
                               List<Integer> peaks, String reportTime, int sampleRate, int waveScale, float waveSpeed) {
        this.title = title;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.duration = duration;
        this.heartRate = avebpm;
        this.ecgDatas = ecgdata;
        this.peaks = peaks;
        this.reportTime = reportTime;
        this.sample = sampleRate;
        this.waveScale = waveScale;
        this.waveSpeed = waveSpeed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public List<Float> getEcgDatas() {
        return ecgDatas;
    }

    public void setEcgDatas(List<Float> ecgDatas) {
        this.ecgDatas = ecgDatas;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSample() {
        return sample;
    }

    public void setSample(int sample) {
        this.sample = sample;
    }

    public int getWaveScale() {
        return waveScale;
    }

    public void setWaveScale(int waveScale) {
        this.waveScale = waveScale;
    }

    public float getWaveSpeed() {
        return waveSpeed;
    }

    public void setWaveSpeed(float waveSpeed) {
        this.waveSpeed = waveSpeed;
    }

    public List<Integer> getPeaks() {
        return peaks;
    }

    public void setPeaks(List<Integer> peaks) {
        this.peaks = peaks;
    }
}
