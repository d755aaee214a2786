/*
 * Fetches one report's details from ReportProvider by reportId and publishes them through
 * observable fields for data binding. It can then ask the routed PDF service to build a PDF from
 * the loaded single-test detail. reportId must be set before any call, and createNormalPDF() does
 * nothing until getNormalReportDetails has filled normalReportDetail. Progress and errors go to
 * the inherited showDialog and showToast observables. When the PDF service also returns a URL, the
 * result path is published only after the URL upload succeeds.
 */
package com.torvolio.report.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torvolio.common.bean.BindTypeInServer;
import com.torvolio.common.bean.CreatePDFListener;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IPDFProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.report.R;
import com.torvolio.report.bean.LongRangeReportDetailBean;
import com.torvolio.report.provider.ReportProvider;
import com.torvolio.report.utils.ReportUtils;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

/**
 * 报告详情模型，可生成PDF报告。
 */
public class ReportDetailViewModel extends BaseViewModel {
    /**
     * Read by both fetch methods and by the PDF calls, so set it before calling any of them.
     */
    public long reportId;   // 报告id
    public ObservableField<NormalReportDetailBean> normalReportDetail = new ObservableField<>();    // 单次长测详情
    public ObservableField<LongRangeReportDetailBean> longRangeReportDetail = new ObservableField<>();      // 一段式长测详情
    public ObservableBoolean isClassifyResult = new ObservableBoolean(false);        // 是否是分类结果
    public ObservableField<String> pdfPath = new ObservableField<>();        // 生成报告地址

    /**
     * The same provider instance serves both detail requests.
     */
    private ReportProvider reportProvider = new ReportProvider();

    public void getNormalReportDetails() {
        // The LoadingNetCallback is bound to this view model, and each override calls super before
        // doing its own work.
        reportProvider.getNormalReportDetails(reportId, new LoadingNetCallback<NormalReportDetailBean>(this) {
            @Override
            public void onSucceed(NormalReportDetailBean data) {
                super.onSucceed(data);
                Logger.w("reportDetail:",data.toString());
                // Setting the observable notifies bound views; it stays null until this succeeds,
                // which is the guard createNormalPDF() checks.
                normalReportDetail.set(data);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                // Failures only raise a toast and leave the previously loaded detail in place.
                showToast.set(msg);
            }
        });
    }

    public void getLongRangeDetails() {
        // Same flow as the single-test fetch, but it fills longRangeReportDetail instead.
        reportProvider.getLongRangeDetails(reportId, new LoadingNetCallback<LongRangeReportDetailBean>(this) {
            @Override
            public void onSucceed(LongRangeReportDetailBean data) {
                super.onSucceed(data);
                longRangeReportDetail.set(data);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                showToast.set(msg);
            }
        });
    }

    public void createNormalPDF() {
        NormalReportDetailBean reportDetailBean = normalReportDetail.get();
        // Returns silently if details have not been loaded yet; the user gets no message.
        if (reportDetailBean == null) {
            return;
        }
        Logger.w("createNormalPDF oss datPath:",reportDetailBean.getFilePath());
        // parseWaveSetting packs scale and speed into one array: index 0 is the scale (truncated
        // to int below) and index 1 is the speed.
        float[] temp = Utils.parseWaveSetting(reportDetailBean.getWaveScale(), reportDetailBean.getWaveSpeed());

        // This is a first-time build (isRegenerator false). Heart rate is replaced by -1 when
        // shouldShowAlgorithm rejects the algorithm/classify results. The sample value is looked
        // up from the device type via BindTypeInServer.
        createNormalPDF(
                false,
                reportDetailBean.getDeviceType(),
                reportDetailBean.getDuration(),
                ReportUtils.shouldShowAlgorithm(reportDetailBean.getAlgorithmResult(), reportDetailBean.getClassifyResult())
                        ? reportDetailBean.getHeartRate() : -1,
                reportDetailBean.getStartTime(),
                reportDetailBean.getName(),
                reportDetailBean.getSexStr(),
                reportDetailBean.getAge(),
                BindTypeInServer.getSmapleByType(BindTypeInServer.valueOf(reportDetailBean.getDeviceType())),
                (int) temp[0],
                temp[1],
                reportDetailBean.getFilePath());
    }

    /**
     * Lower-level entry point taking every report value explicitly. The file path arrives last
     * here but is passed before the name to the provider.
     */
    public void createNormalPDF(boolean isRegenerator,int deviceType, long duration, int heartRate, long startTime,
                                String name, String sex, int age, int sample, int waveScale, float waveSpeed, String filaPath) {
        IPDFProvider pdfProvider = (IPDFProvider) RouterUtils.getProvider("/pdf/service");
        // If the "/pdf/service" route resolves to nothing, it shows a toast, logs, and starts no
        // PDF work.
        if (pdfProvider == null) {
            showToast.set(App.get().getString(R.string.report_provider_pdf_failure));
            Logger.w("生成PDF失败, pdfProvider is null.");
            return;
        }
        pdfProvider.createNormalPDF(isRegenerator,reportId,deviceType, duration, heartRate, startTime, filaPath, name, sex, age,
                sample, waveScale, waveSpeed, new CreatePDFListener() {
                    @Override
                    public void onStart() {
                        // The progress dialog opened here must be closed by every terminal
                        // callback below.
                        showDialog.set(true);
                    }

                    @Override
                    public void onSuccess(String path) {
                        // Local-only result: close the dialog and publish the path straight away.
                        showDialog.set(false);
                        pdfPath.set(path);
                    }

                    @Override
                    public void onSuccess(String path, String pdfUrl) {
                        // With a URL, the dialog stays open through the upload. reportId goes to
                        // the server as a decimal string, e.g. 42 becomes "42".
                        pdfProvider.uploadPdf(reportId+"",pdfUrl, new NetCallback<Object>() {
                            @Override
                            public void onNoNet() {
                                super.onNoNet();
                                // With no network the dialog closes and pdfPath is not updated.
                                showDialog.set(false);
                            }

                            @Override
                            public void onSucceed(Object data) {
                                super.onSucceed(data);
                                showDialog.set(false);
                                // Only a successful upload publishes the local path in this
                                // branch.
                                pdfPath.set(path);
                            }

                            @Override
                            public void onFailed(String msg) {
                                super.onFailed(msg);
                                Logger.w("生成pdf失败:",msg);
                                // A failed upload is only logged; unlike onFail, no toast is shown
                                // and pdfPath is left unchanged.
                                showDialog.set(false);
                            }
                        });
                    }

                    @Override
                    public void onFail(String msg) {
                        // PDF build failure shows the same message as a missing provider.
                        showToast.set(App.get().getString(R.string.report_provider_pdf_failure));
                        showDialog.set(false);
                    }
                });
    }

}
