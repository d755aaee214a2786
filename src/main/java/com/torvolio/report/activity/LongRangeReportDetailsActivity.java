/*
 * Shows one long-range report, whose id comes in through the router. In init the page passes that
 * id to the view model and listens for the loaded detail. Each time the detail changes, the page
 * builds a minimal normal-detail bean holding only the birthday, so the shared layout can show the
 * age, and rebuilds the list of short reports. The View ECG button opens the base class's PDF
 * preview, and the consult button opens the consult page for this report id.
 */
package com.torvolio.report.activity;

import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.report.R;
import com.torvolio.report.bean.LongRangeReportDetailBean;
import com.torvolio.report.bean.NormalReportBean;
import com.torvolio.report.databinding.ActivityLongRangeReportDetailBinding;
import com.torvolio.report.utils.ReportUtils;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.DateUtils;

import java.util.ArrayList;

/**
 * A long-range report's detail: patient, recording, the doctor's result, the short reports recorded
 * during it, its PDF (view ECG) and the consult button.
 */
@Route(path = RouterPath.Report.LONG_RANGE_DETAIL)
public class LongRangeReportDetailsActivity extends BaseReportDetailsActivity<ActivityLongRangeReportDetailBinding> {

    /**
     * Injected by the router. Both the view model and the consult button use it.
     */
    @Autowired
    long reportId;

    @Override
    public int inflateContentView() {
        return R.layout.activity_long_range_report_detail;
    }

    @Override
    public void init() {
        super.init();
        // Passes the id to the view model, which loads the detail when initData runs.
        viewModel.reportId = reportId;
        // Fires on every change of the detail, including a change to null, and rebuilds the
        // patient bean and the list adapter each time.
        viewModel.longRangeReportDetail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                LongRangeReportDetailBean detail = viewModel.longRangeReportDetail.get();
                if (detail != null) {
                    // the binding reads the patient's age from the normal detail
                    NormalReportDetailBean patient = new NormalReportDetailBean();
                    patient.setBirthday(detail.getBirthday());
                    viewModel.normalReportDetail.set(patient);
                }
                // Also called for a null detail; initShortReportList then returns early and leaves
                // any earlier adapter in place.
                initShortReportList(detail);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        binding.idViewEcg.setOnClickListener(v -> goToPDFPreview());
        binding.idConsultDoctor.setOnClickListener(v -> IntentUtils.goToLongRangeReportConsult(false, reportId));
    }

    private void initShortReportList(LongRangeReportDetailBean detail) {
        // The list stays unset when there is no detail or when listIsEmpty reports the report list
        // empty.
        if (detail == null || CommonUtils.listIsEmpty(detail.getReportList())) {
            return;
        }
        // The adapter gets its own copy of the list, so later changes to the bean's list do not
        // reach the rows.
        binding.idShortReportRecycleview.setAdapter(new CommonAdapter<NormalReportBean>(mContext, new ArrayList<>(detail.getReportList()), R.layout.item_normal_report) {
            @Override
            public void convert(CommonViewHolder holder, NormalReportBean bean) {
                // The rows reuse the normal report item, so its upload, share and ECG controls are
                // hidden in this list.
                holder.setVisible(R.id.ll_local_upload, false);
                holder.setVisible(R.id.id_share, false);
                holder.setVisible(R.id.id_ecg_view, false);
                ((LeftAndRightTextView) holder.getView(R.id.id_report_id)).setRightText(String.valueOf(bean.getReportId()));
                // The heart rate text goes through filterHeartRate together with both result
                // fields, not straight from the number.
                holder.setText(R.id.id_heart_rate, ReportUtils.filterHeartRate(bean.getHeartRate(), bean.getAnalysisResult(), bean.getClassifyResult()));
                holder.setText(R.id.id_time, DateUtils.getYMDHMS(bean.getTime()));
                // Tapping a row opens the detail of that short report, by its own id.
                holder.getConvertView().setOnClickListener(v -> IntentUtils.goToNormalReportDetail(bean.getReportId()));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the load whose result triggers the callback registered in init.
        viewModel.getLongRangeDetails();
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.report_long_range_report;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    /**
     * Tells the base class that this page is the long-range variant and not a normal report
     * detail.
     */
    @Override
    protected boolean isNormalReportDetail() {
        return false;
    }
}
