package com.torvolio.main.viewmodel;

import androidx.databinding.ObservableField;

import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.network.callback.NetCallback;

/**
 * The report tab's model: which kinds of report the account has (1: routine and dynamic ECG,
 * otherwise routine only), as the report module's server answers it. Null until it answers.
 */
public class ReportEntranceViewModel extends BaseViewModel {

    public final ObservableField<Integer> reportType = new ObservableField<>();

    public void getHasReportType() {
        IReportProvider provider = (IReportProvider) RouterUtils.getProvider(RouterPath.Report.REPORT_SERVICE);
        if (provider == null) {
            return;
        }
        provider.getReportType(new NetCallback<Integer>() {
            @Override
            public void onSucceed(Integer type) {
                super.onSucceed(type);
                reportType.set(type);
            }
        });
    }
}
