/*
 * Loads paged lists of single and long-range reports through ReportProvider, each driven by its
 * own lazily created PageLoader, and passes single-report detail requests straight through to the
 * provider. Each list call first tells its loader whether this is a refresh. It then requests that
 * loader's current page and hands the loader's callback to the provider to receive the result.
 */
package com.torvolio.report.viewmodel;

import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.report.bean.LongRangeReportBean;
import com.torvolio.report.bean.NormalReportBean;
import com.torvolio.report.provider.ReportProvider;
import com.ixlevia.baseapp.utils.PageLoader;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.network.callback.NetCallback;

/**
 * ECG列表模型
 */
public class ReportViewModel extends BaseViewModel {

    private ReportProvider reportProvider = new ReportProvider();

    private PageLoader<NormalReportBean> normalReportPageLoader;        // 单次长测列表加载器

    private PageLoader<LongRangeReportBean> longRangeReportPageLoader;      // 一段式长测列表加载器


    /**
     * 获取单次长测列表
     *
     * @param isRefresh  是否刷新
     */
    public void getShortReportList(boolean isRefresh) {
        // loadStart runs before getCurrentPage is read, so the page requested reflects the
        // loader's state after the refresh flag is applied.
        getNormalReportPageLoader().loadStart(isRefresh);
        reportProvider.getShortReportList(getNormalReportPageLoader().getCurrentPage(), getNormalReportPageLoader().getLoadCallback());
    }

    /**
     * 获取一段式长测列表
     *
     * @param isRefresh  是否刷新
     */
    public void getLongRangeReportList(boolean isRefresh) {
        // Same order as the single-test list, using the separate long-range loader so the two
        // lists keep independent page state.
        getLongRangeReportPageLoader().loadStart(isRefresh);
        reportProvider.getLongRangeReportList(getLongRangeReportPageLoader().getCurrentPage(), getLongRangeReportPageLoader().getLoadCallback());
    }

    /**
     * 获取单次长测详情
     *
     * @param reportId 报告id
     * @param netCallback 回调
     */
    public void getNormalReportDetails(long reportId, NetCallback<NormalReportDetailBean> netCallback) {
        // The caller's callback is used as-is, so this view model keeps none of the result.
        reportProvider.getNormalReportDetails(reportId,netCallback);
    }

    /**
     * @return 获取单次长测列表加载器
     */
    public PageLoader<NormalReportBean> getNormalReportPageLoader() {
        // Created on first use and then reused, so page state survives across calls. Both list
        // calls and outside callers share this instance.
        if (normalReportPageLoader == null) {
            normalReportPageLoader = new PageLoader<>(this);
        }
        return normalReportPageLoader;
    }

    /**
     * @return 获取一段式长测列表加载器
     */
    public PageLoader<LongRangeReportBean> getLongRangeReportPageLoader() {
        // Same lazy single-instance rule as the single-test loader.
        if (longRangeReportPageLoader == null) {
            longRangeReportPageLoader = new PageLoader<>(this);
        }
        return longRangeReportPageLoader;
    }


}
