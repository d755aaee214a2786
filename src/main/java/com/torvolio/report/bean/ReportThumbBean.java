package com.torvolio.report.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A report's ECG thumbnail kept on this phone: the PNG drawn for the report with this id.
 */
public class ReportThumbBean extends LitePalSupport {
    private long reportId;
    private String thumbPath;

    /**
     * For LitePal.
     */
    public ReportThumbBean() {
    }

    public ReportThumbBean(long reportId, String thumbPath) {
        this.reportId = reportId;
        this.thumbPath = thumbPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }
}
