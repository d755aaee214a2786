package com.torvolio.report.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One long-range (multi-day) report in the list: its state, the doctor who reads it and, once
 * read, the doctor's result.
 */
public class LongRangeReportBean {
    private long reportId;
    private ReportStatus reportStatus;
    private String result;
    private long time;
    private Doctor doctor;

    public long getReportId() {
        return reportId;
    }

    public ReportStatus getReportStatus() {
        return reportStatus;
    }

    public String getResult() {
        return result;
    }

    public long getTime() {
        return time;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    /**
     * The server sends the state as a number.
     */
    public enum ReportStatus {
        @SerializedName("0") NOT_UPLOAD,
        @SerializedName("1") UPLOAD_COMPLETE_WAIT_CONSULT,
        @SerializedName("2") UPLOAD_COMPLETE_CONSULT_FINISH,
        @SerializedName("3") UPLOAD_INVALID
    }

    public static class Doctor {
        private String avatar;
        private String name;
        private String title;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A page of the list; the reports sit under "content", as in NormalReportBean.ReportsBean.
     */
    public static class ReportsBean {
        @SerializedName("content")
        private List<LongRangeReportBean> reports;

        public List<LongRangeReportBean> getReports() {
            return reports;
        }
    }
}
