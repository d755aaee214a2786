/*
 * Holds one long-range report's detail and exposes it through getters. The only derived value is
 * the sex text, which the shared Utils maps from the numeric gender.
 */
package com.torvolio.report.bean;

import com.torvolio.common.utils.Utils;

import java.util.List;

/**
 * A long-range report's detail: the patient, the recording, the doctor's result, its PDF and the
 * short reports recorded during it.
 */
public class LongRangeReportDetailBean {
    private String name;
    private int gender;
    /**
     * The detail page copies this into a normal detail bean so that the layout can show the
     * patient's age.
     */
    private long birthday;
    private String profileId;
    private long recordTime;
    private long duration;
    private String pdfFilePath;
    /**
     * Groups the doctor's result text, the doctor's name and the time of the result.
     */
    private ReportResult result;
    /**
     * Can be null or empty; the detail page checks it before building its list.
     */
    private List<NormalReportBean> reportList;

    public String getName() {
        return name;
    }

    public String getSexStr() {
        return Utils.getSexStr(gender);
    }

    public long getBirthday() {
        return birthday;
    }

    public String getProfileId() {
        return profileId;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public long getDuration() {
        return duration;
    }

    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public ReportResult getResult() {
        return result;
    }

    public List<NormalReportBean> getReportList() {
        return reportList;
    }

    public static class ReportResult {
        private String result;
        private String doctorName;
        private long resultTime;

        public String getResult() {
            return result;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public long getResultTime() {
            return resultTime;
        }
    }
}
