/*
 * Shows the paged list of long-range reports held by ReportViewModel, binding each row to doctor,
 * status, profile and time views. The adapter is built over the view model's long-range page
 * loader list, and a list-change callback on that same list pushes updates into the adapter.
 * initData asks for the first page and load-more asks for the next, while the view model's
 * loadDataFinish flag closes both the refresh and load-more indicators. Tapping a row opens the
 * report detail, and the tips link does the same except for reports not yet fully uploaded, where
 * it opens a help page.
 */
package com.torvolio.report.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.fragment.base.BaseViewModelFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.report.R;
import com.torvolio.report.bean.LongRangeReportBean;
import com.torvolio.report.databinding.FragmentNormalReportListBinding;
import com.torvolio.report.viewmodel.ReportViewModel;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.baseapp.utils.BaseObserverableListCallback;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.imageloader.ImageLoader;

@Route(path = RouterPath.Report.LONG_RANGE_LIST)
public class LongRangeReportListFragment extends BaseViewModelFragment<FragmentNormalReportListBinding, ReportViewModel> {

    @Override
    public int inflateContentView() {
        return R.layout.fragment_normal_report_list;
    }

    @Override
    public void init() {
        super.init();

        // The adapter is given the page loader's list, which is the same list the change callback
        // registered later in init observes.
        CommonAdapter<LongRangeReportBean> adapter = new CommonAdapter<LongRangeReportBean>(mContext, viewModel.getLongRangeReportPageLoader().getDatas(), R.layout.item_long_range_report) {
            @Override
            public void convert(CommonViewHolder holder, LongRangeReportBean bean) {
                // Avatar, name and title are filled only when a doctor is attached; with no doctor
                // the doctor block is hidden and the tips link is shown instead.
                if (null != bean.getDoctor()) {
                    ImageLoader.load(bean.getDoctor().getAvatar()).isCircle(true).into(holder.<ImageView>getView(R.id.id_doctor_avatar));
                    LeftAndRightTextView textView = holder.<LeftAndRightTextView>getView(R.id.id_doctor_info);
                    textView.setLeftText(bean.getDoctor().getName());
                    textView.setRightText(bean.getDoctor().getTitle());
                }
                holder.setVisible(R.id.id_doctor_layout, bean.getDoctor() != null);
                holder.setVisible(R.id.id_tips, bean.getDoctor() == null);
                // Default tips text and detail action; the NOT_UPLOAD case below replaces both
                // with upload help text and a help page.
                holder.setText(R.id.id_tips, "查看详情 >>");
                // One listener serves the tips link and the whole row, so both open the detail for
                // this reportId.
                View.OnClickListener onClickListener = (v) -> IntentUtils.goToLongRangeReportDetail(bean.getReportId());
                holder.setOnClickListener(R.id.id_tips,onClickListener);
                // Stays empty when the status matches none of the cases, which leaves the status
                // view blank.
                String resultReportStr = "";
                switch (bean.getReportStatus()) {
                    case NOT_UPLOAD:
                        resultReportStr = "测量结束，请及时上传完整数据";
                        holder.setText(R.id.id_tips, "如何上传完整数据 >>");
                        // Only the tips link is redirected here; the row click set at the end of
                        // convert still opens the detail.
                        holder.setOnClickListener(R.id.id_tips,(v) -> IntentUtils.goToWeb("http://ecgmonitor.example/ecg-app-help/uploadData.html"));
                        break;
                    case UPLOAD_COMPLETE_WAIT_CONSULT:
                        resultReportStr = "完整数据上传完毕，请等待医生为您出具报告";
                        break;
                    case UPLOAD_COMPLETE_CONSULT_FINISH:
                        // For finished consultations the status is a string resource prefix
                        // followed by the report's result text.
                        resultReportStr = LongRangeReportListFragment.this.getContext().getString(R.string.report_result_1) + bean.getResult();
                        break;
                    case UPLOAD_INVALID:
                        resultReportStr = "测量时间小于30分钟，无法为您生成报告";
                        break;
                }
                // Profile info comes from the current stored profile rather than from the report,
                // so every row shows the same person; with no stored profile the view is left
                // unchanged.
                ProfileBean mapBean = ProfileDB.getCurrent();
                if (mapBean != null) {
                    LeftAndRightTextView infoTextView = holder.<LeftAndRightTextView>getView(R.id.id_profile_info);
                    // For name X, sex string S and age 30 the right text becomes X（S 30岁）.
                    infoTextView.setRightText(String.format("%s（%s %d岁）", mapBean.getName(), mapBean.getSexStr(), mapBean.getAge()));
                }
                holder.setText(R.id.id_status, resultReportStr)
                        .setText(R.id.id_time, DateUtils.getFriendlyTime(bean.getTime()));
                holder.getConvertView().setOnClickListener(onClickListener);
            }
        };
        viewModel.getLongRangeReportPageLoader().getDatas().addOnListChangedCallback(new BaseObserverableListCallback<>(adapter));
        // A single callback serves both refresh and load-more, so each change of loadDataFinish
        // closes both indicators.
        viewModel.loadDataFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.idRefreshLayout.finishRefresh();
                binding.idRefreshLayout.finishLoadMore();
            }
        });
        // Pull-to-refresh goes through initData to request the first page (true); load-more
        // requests the following page (false).
        binding.idRefreshLayout.setOnRefreshListener(refreshLayout -> initData()).setOnLoadMoreListener(refreshLayout -> viewModel.getLongRangeReportList(false));
        binding.idRecyclerview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getLongRangeReportList(true);
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public ReportViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ReportViewModel.class);
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.report_no_report_tip);
    }

    @Override
    public int getEmptyImage() {
        return R.drawable.icon_without_report;
    }

    @Override
    public View getEmptyAndLoadingView() {
        // Empty and loading states are shown over the refresh layout, using the text and image
        // returned by the two methods above.
        return binding.idRefreshLayout;
    }

}
