/*
 * Thin LitePal access layer for cached report thumbnail records: lookups match the stored reportId
 * column, save ignores null beans, and deleteAll removes every record.
 */
package com.torvolio.report.db;

import com.torvolio.report.bean.ReportThumbBean;

import java.util.List;

import org.litepal.LitePal;

public class ReportThumbDB {
    static public List<ReportThumbBean> getAll() {
        return LitePal.findAll(ReportThumbBean.class);
    }

    public static ReportThumbBean getById(final long id) {
        // Returns the first row whose reportId matches, or null when there is none.
        return LitePal.where("reportId = ?", String.valueOf(id)).findFirst(ReportThumbBean.class);
    }

    static public void deleteAll() {
        LitePal.deleteAll(ReportThumbBean.class);
    }

    // 保存到本地
    static public void save(ReportThumbBean bean) {
        if (bean == null) {
            return;
        }
        bean.save();
    }
}
