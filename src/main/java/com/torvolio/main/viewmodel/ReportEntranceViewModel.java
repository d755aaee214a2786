package com.torvolio.main.viewmodel;

import androidx.databinding.ObservableField;

import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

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
        provider.getReportType(new LoadingNetCallback<Integer>(this) {
            @Override
            public void onSucceed(Integer type) {
                reportType.set(type);
                super.onSucceed(type);
            }
        });
    }
}
