/*
 * Shows the paged list of normal ECG reports, binding each row to heart rate, result tags, an ECG
 * thumbnail, and share and detail actions. Rows read the view model's normal page loader list,
 * which a list-change callback keeps in step with the adapter; refresh loads the first page and
 * load-more the next, and loadDataFinish closes both indicators. A thumbnail is taken from
 * ReportThumbDB when its cached file still exists; otherwise it is generated through ReportUtils
 * and the new path is saved back. A Timer started in init re-fetches report details every five
 * seconds and patches changed results into the shared list, and two event-bus message types
 * trigger a full reload.
 */
package com.torvolio.report.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.bean.BindTypeInServer;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.component.App;
import com.torvolio.common.fragment.base.BaseViewModelFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.report.R;
import com.torvolio.report.bean.NormalReportBean;
import com.torvolio.report.bean.ReportThumbBean;
import com.torvolio.report.databinding.FragmentNormalReportListBinding;
import com.torvolio.report.db.ReportThumbDB;
import com.torvolio.report.utils.ReportUtils;
import com.torvolio.report.view.SharePDFDialog;
import com.torvolio.report.viewmodel.ReportDetailViewModel;
import com.torvolio.report.viewmodel.ReportViewModel;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.baseapp.utils.BaseObserverableListCallback;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.common.utils.FileUtils;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = RouterPath.Report.NORMAL_LIST)
public class NormalReportListFragment extends BaseViewModelFragment<FragmentNormalReportListBinding, ReportViewModel> {
    @Override
    public ReportViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ReportViewModel.class);
    }

    /**
     * Kept as a field so the polling timer can notify single rows.
     */
    private CommonAdapter<NormalReportBean> mAdapter;
    /**
     * Created once by refreshReportAlgorithmResult and cancelled in onDestroy.
     */
    private Timer mRefreshTimer;

    @Override
    public int inflateContentView() {
        return R.layout.fragment_normal_report_list;
    }

    @Override
    public void init() {
        super.init();

        mAdapter = new CommonAdapter<NormalReportBean>(mContext, viewModel.getNormalReportPageLoader().getDatas(), R.layout.item_normal_report) {
            @Override
            public void convert(CommonViewHolder holder, NormalReportBean bean) {
                holder.getView(R.id.ll_local_upload).setVisibility(bean.isLocalUpload() ? View.VISIBLE : View.GONE);

                ((LeftAndRightTextView) holder.getView(R.id.id_report_id)).setRightText(String.valueOf(bean.getReportId()));
                // The heart-rate text passes through ReportUtils together with both results, so
                // what is shown depends on them and not on the raw rate alone.
                holder.setText(R.id.id_heart_rate, ReportUtils.filterHeartRate(bean.getHeartRate(), bean.getAnalysisResult(), bean.getClassifyResult()));
                holder.setText(R.id.id_time, DateUtils.getYMDHMS(bean.getTime()));

                // Color and tag texts are computed once per row; the nested tag adapter reuses
                // them, and the report's results, for every tag.
                int color = ReportUtils.getResultColorByModelResult(mContext, bean.getAnalysisResult(), bean.getClassifyResult(), bean.getHeartPace());
                List<String> resultList = ReportUtils.getResultByModelAndClassifyResult(bean.getAnalysisResult(), bean.getClassifyResult(), bean.getHeartPace());
                RecyclerView recyclerView = holder.getView(R.id.idTagsRecyclerView);
                // A fresh horizontal layout manager and tag adapter are attached on every bind,
                // replacing whatever the recycled row held.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                recyclerView.setAdapter(new CommonAdapter<String>(mContext, resultList, R.layout.item_report_result_tag) {
                    @Override
                    public void convert(CommonViewHolder holder, String s) {
                        holder.setText(R.id.id_text, s, color);
                        holder.getView(R.id.id_text).setBackground(ReportUtils.getBackgroundByClassify(mContext, bean.getAnalysisResult(), bean.getClassifyResult(), bean.getHeartPace()));
                    }
                });

                // waveSetting[0] is used as an int and waveSetting[1] as a float in both the
                // thumbnail and PDF calls, though their argument order differs between those
                // calls.
                float[] waveSetting = Utils.parseWaveSetting(bean.getWaveScale(), bean.getWaveSpeed());
                ImageView ecgView = holder.getView(R.id.id_ecg_view);

                // The cached thumbnail is used only when a record exists, its path is non-empty
                // and the file is still on disk; a deleted file falls through to regeneration.
                ReportThumbBean thumbBean = ReportThumbDB.getById(bean.getReportId());
                if (thumbBean != null && !TextUtils.isEmpty(thumbBean.getThumbPath()) && FileUtils.isFileExist(thumbBean.getThumbPath())) {
                    ImageLoader.load(thumbBean.getThumbPath())
                            .placeHolder(R.drawable.report_ecg_placeholder)
                            .error(R.drawable.report_ecg_placeholder)
                            .into(ecgView);
                } else {
                    //若无数据就显示为占位图
                    if (bean.isNewVersion()) {
                        // A new-version thumbnail can only be drawn once a filtered file path is
                        // known; until then the placeholder shows, and polling may later fill the
                        // path and rebind the row.
                        if (bean.getFilteredFilePath() != null) {
                            // The sample value comes from the device type via BindTypeInServer; on
                            // success the path is saved so later binds take the cached branch.
                            ReportUtils.generateReportNewThumbnail(bean.getDeviceType(), bean.getReportId(), BindTypeInServer.getSmapleByType(BindTypeInServer.valueOf(bean.getDeviceType())), waveSetting[1], (int) waveSetting[0],bean.getFilteredFilePath(), new ReportUtils.OnGenerateReportThumbnailListener() {
                                @Override
                                public void onSuccess(String path) {
                                    ReportThumbDB.save(new ReportThumbBean(bean.getReportId(), path));
                                    ImageLoader.load(path).into(ecgView);
                                }
                            });
                        } else {
                            ImageLoader.load(R.drawable.report_ecg_placeholder).into(ecgView);
                        }
                    } else {
                        // Old-version reports draw from the raw file path and pass 256 when
                        // deviceType is 1, otherwise 500, in the position where the new-version
                        // call passes the BindTypeInServer sample value.
                        ReportUtils.generateReportOldThumbnail(bean.getReportId(), (bean.getDeviceType() == 1 ? 256 : 500), waveSetting[1], (int) waveSetting[0], bean.getFilePath(), new ReportUtils.OnGenerateReportThumbnailListener() {
                            @Override
                            public void onSuccess(String path) {
                                ReportThumbDB.save(new ReportThumbBean(bean.getReportId(), path));
                                ImageLoader.load(path).into(ecgView);
                            }
                        });
                    }
                }

                // Share button visibility follows the app-wide flag from App.
                holder.getView(R.id.id_share).setVisibility(App.get().isShowShareFunc() ? View.VISIBLE : View.GONE);
                holder.setOnClickListener(R.id.id_share, (v) -> {
                    // Each tap builds its own ReportDetailViewModel, separate from this fragment's
                    // view model.
                    ReportDetailViewModel reportViewModel = new ReportDetailViewModel();
                    // The callback is registered before createNormalPDF runs, so a pdfPath set
                    // during that call is still seen; it removes itself after the first change, so
                    // one tap opens one dialog.
                    reportViewModel.pdfPath.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable sender, int propertyId) {
                            new SharePDFDialog(mContext, reportViewModel.pdfPath.get(), bean.getTime()).show();
                            reportViewModel.pdfPath.removeOnPropertyChangedCallback(this);
                        }
                    });
                    // reportId is set on the new view model before the PDF is requested.
                    reportViewModel.reportId = bean.getReportId();
                    reportViewModel.createNormalPDF(bean.isNewVersion(), bean.getDeviceType(), bean.getDuration(), bean.getHeartRate(), bean.getTime(), bean.getProfileName(), bean.getSexStr(), bean.getAge(), BindTypeInServer.getSmapleByType(BindTypeInServer.valueOf(bean.getDeviceType())), (int) waveSetting[0], waveSetting[1], bean.getFilePath());
                });

                // New-version reports open the web detail page keyed by reportId; older ones open
                // the native detail screen.
                holder.getConvertView().setOnClickListener(v -> {
                    if (bean.isNewVersion()) {
                        IntentUtils.goToWeb("http://ecgmonitor.example/ecg-app-h5/detail?reportId=" + bean.getReportId());
                    } else {
                        IntentUtils.goToNormalReportDetail(bean.getReportId());
                    }
                });
            }
        };
        viewModel.getNormalReportPageLoader().getDatas().addOnListChangedCallback(new BaseObserverableListCallback<>(mAdapter));
        viewModel.loadDataFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.idRefreshLayout.finishRefresh();
                binding.idRefreshLayout.finishLoadMore();
            }
        });
        // Pull-to-refresh reloads the first page through initData; load-more asks for the
        // following page (false).
        binding.idRefreshLayout.setOnRefreshListener(refreshLayout -> initData()).setOnLoadMoreListener(refreshLayout -> viewModel.getShortReportList(false));
        binding.idRecyclerview.setAdapter(mAdapter);

        // Polling starts only after the list and adapter are wired, because the timer task reads
        // the page loader list and notifies mAdapter.
        refreshReportAlgorithmResult();
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getShortReportList(true);
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    /**
     * Schedules a task that first runs 5000 ms after scheduling and then every 5000 ms on the
     * Timer's own thread; the null check stops a second call from starting another timer.
     */
    private void refreshReportAlgorithmResult() {
        if (mRefreshTimer == null) {
            mRefreshTimer = new Timer();
            mRefreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    List<NormalReportBean> reports = viewModel.getNormalReportPageLoader().getDatas();
                    // Skips the round while nothing is loaded yet.
                    if (CommonUtils.listIsEmpty(reports)) {
                        return;
                    }

                    // Iterates a snapshot copy, so the live list can change through paging or
                    // reloads while requests are being issued.
                    for (NormalReportBean bean : new ArrayList<>(reports)) {
                        // Only reports that ReportUtils does not flag as in analysis get a detail
                        // request, one request each per round.
                        if (!ReportUtils.isAlgorithmInAnalysis(bean.getAnalysisResult(), bean.getClassifyResult())) {
                            viewModel.getNormalReportDetails(bean.getReportId(), new NetCallback<NormalReportDetailBean>() {
                                @Override
                                public void onSucceed(NormalReportDetailBean data) {
                                    // Each field that differs is copied into the bean in place,
                                    // and any change marks the row for rebinding; for example, a
                                    // bean heart rate of 72 against a server value of 75 becomes
                                    // 75, sets needRefresh and rebinds the row.
                                    boolean needRefresh = false;
                                    if (data.getAlgorithmResult() != bean.getAnalysisResult()) {
                                        needRefresh = true;
                                        bean.setAnalysisResult(data.getAlgorithmResult());
                                    }
                                    // An empty classify result from the server never overwrites
                                    // the local one.
                                    if (!TextUtils.isEmpty(data.getClassifyResult()) && !data.getClassifyResult().equals(bean.getClassifyResult())) {
                                        needRefresh = true;
                                        bean.setClassifyResult(data.getClassifyResult());
                                    }
                                    if (data.getHeartPace() != bean.getHeartPace()) {
                                        needRefresh = true;
                                        bean.setHeartPace(data.getHeartPace());
                                    }
                                    if (data.getHeartRate() != bean.getHeartRate()) {
                                        needRefresh = true;
                                        bean.setHeartRate(data.getHeartRate());
                                    }

                                    // TextUtils.equals treats two nulls as equal, so only a real
                                    // change of the filtered path causes a rebind, which lets a
                                    // new-version row start thumbnail generation.
                                    if(!TextUtils.equals(data.getFilteredFilePath(), bean.getFilteredFilePath())){
                                        bean.setFilteredFilePath(data.getFilteredFilePath());
                                        needRefresh=true;
                                    }
                                    if (needRefresh) {
                                        // The position is looked up in the live list, not the
                                        // snapshot, because the adapter binds positions of the
                                        // live list.
                                        mAdapter.notifyItemChanged(reports.indexOf(bean));
                                    }
                                }
                            });
                        }
                    }
                }
            }, 5000, 5000);
        }
    }

    /**
     * 界面销毁时停止计时
     */
    @Override
    public void onDestroy() {
        // Only a timer that init actually created is cancelled.
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void receiveEventBusMessage(MessageEvent messageEvent) {
        // A newly added report and a history refresh request both reload the list from the first
        // page; only the add case is logged.
        if (messageEvent.getType() == MessageEvent.Type.ADD_REPORT) {
            Logger.w("reportList addReport Event -->initData()");
            initData();
        }
        else if (messageEvent.getType() == MessageEvent.Type.FRESH_HISTORY_REPORT) {
            initData();
        }
    }

    @Override
    public String getStatName() {
        return getString(R.string.report_stat_title);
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
