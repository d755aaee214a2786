/*
 * A started service that, on each start command, loads the current user's locally kept reports,
 * oldest start time first, and hands every one to ReportProvider for upload. All uploads are fired
 * in one loop without waiting for earlier ones. The service stops itself at once when nothing is
 * kept. Otherwise it stops from a success callback that finds no kept row left for the user.
 */
package com.torvolio.report.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.component.App;
import com.torvolio.report.provider.ReportProvider;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import java.util.List;

import org.litepal.LitePal;

public class OfflineReportUploadService extends Service {
    private ReportProvider provider;

    /**
     * One provider per service instance, shared by every upload and symptom edit that this
     * instance fires.
     */
    public OfflineReportUploadService() {
        provider = new ReportProvider();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.w("开启离线报告上传服务");
        uploadOfflineReport();
        // Every start command runs the whole pass again over whatever rows exist at that moment.
        return super.onStartCommand(intent, flags, startId);
    }

    private void uploadOfflineReport() {
        // Rows are matched on the current API user id and ordered by startTime, so the oldest
        // report is submitted first.
        List<ReportSaveBean> offlineReport = LitePal
                .where("userId = ?", App.get().getApiUid())
                .order("startTime asc")
                .find(ReportSaveBean.class);//查询当前用户的离线报告列表

        // With nothing to send, the service stops here so it does not linger.
        if (CommonUtils.listIsEmpty(offlineReport)) {
            stopSelf();
            return;
        }
        Logger.w("离线报告大小:", offlineReport.size());
        // Callbacks can arrive in any order, so the emptiness check in onSucceed, not this loop,
        // decides when to stop.
        for (ReportSaveBean reportSaveBean : offlineReport) {
            addReport(reportSaveBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.w("离线报告上传服务销毁");
    }

    /**
     * Registers one kept report as a local upload; add() takes the row out first and keeps it again
     * on any failure. The kept row has no valid-lead count, so one lead is sent. Symptoms filled in while offline follow once the report has its id. When the
     * last kept report has gone through, the report list reloads.
     */
    private void addReport(ReportSaveBean reportSaveBean) {
        provider.add(reportSaveBean.getFilePath(), reportSaveBean.getSample(), reportSaveBean.getProfildId(),
                reportSaveBean.getDeviceId(), reportSaveBean.getDisconnect(), reportSaveBean.getStartTime(),
                reportSaveBean.getDuration(), reportSaveBean.getHeartRateStr(), 1, true, new NetCallback<Long>() {
                    @Override
                    public void onSucceed(Long reportId) {
                        Logger.w("离线报告上传成功:", reportId);
                        // The symptom edit is sent only when tags or content were filled in. Its
                        // callback is an empty NetCallback, so the outcome of that edit is not
                        // handled here.
                        if (!TextUtils.isEmpty(reportSaveBean.getTags()) || !TextUtils.isEmpty(reportSaveBean.getContent())) {
                            provider.editSymptomDescription(reportId, reportSaveBean.getTags(), reportSaveBean.getContent(), new NetCallback<>());
                        }
                        // The table is queried again instead of counting successes, so only a
                        // callback that sees no row left for the user posts the refresh and stops.
                        // While any row remains, neither happens.
                        if (LitePal.where("userId = ?", App.get().getApiUid()).find(ReportSaveBean.class).isEmpty()) {
                            EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.FRESH_HISTORY_REPORT));
                            stopSelf();
                        }
                    }
                });
    }

    /**
     * The service is only started, never bound; returning null refuses any bind request.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
