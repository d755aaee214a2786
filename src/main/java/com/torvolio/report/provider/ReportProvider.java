/*
 * Implements the report service reached through the router path: it turns ECG recordings into
 * report files, uploads them and registers them with the server, and wraps the other report
 * queries. addSingle builds the report file on a worker thread, and addSixChannel writes raw
 * bytes; both then hand the path to add. add stores the file in object storage, then posts the
 * metadata to ReportService. If there is no network, or the upload or registration fails, a
 * ReportSaveBean row keyed by startTime is saved through LitePal. The remaining methods put their
 * arguments into a parameter map and execute a ReportService call through HttpRequestExecutor.
 */
package com.torvolio.report.provider;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.report.R;
import com.torvolio.report.bean.LongRangeReportBean;
import com.torvolio.report.bean.LongRangeReportDetailBean;
import com.torvolio.report.bean.NormalReportBean;
import com.torvolio.report.component.OfflineReportUploadService;
import com.torvolio.report.db.ReportThumbDB;
import com.torvolio.report.net.ReportService;
import com.torvolio.report.utils.ReportUtils;
import com.torvolio.report.view.SharePDFDialog;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.common.utils.JSONUtils;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;
import com.ixlevia.network.callback.NetCallbackAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

@Route(path = RouterPath.Report.REPORT_SERVICE)
public class ReportProvider implements IReportProvider {

  @Override
  public void init(Context context) {
  }

  @Override
  public void showShareDialog(Context context, String reportUrl, long reportId) {
    SharePDFDialog sharePDFDialog = new SharePDFDialog(context, reportUrl, reportId);
    sharePDFDialog.show();
  }

  @Override
  public void addSingle(List<Float> result, List<Float> highPass, List<Integer> peak, int sample,
      long profileId, long deviceId, int disconnect, long startTime, long duration,
      String heartRateStr, int validLeadCount, NetCallback<Long> netCallback) {
    // Generation and the whole add() call run on this new thread, not the caller's. Failures are
    // posted to the main handler so that netCallback runs there.
    new Thread() {
      @Override
      public void run() {
        // The local file keeps only the last path segment of the upload name: "a/b/x.pdf" becomes
        // getReport() + "/x.pdf". With no slash, lastIndexOf gives -1 and substring(0) keeps the
        // whole name.
        String fileName = ReportUtils.getUploadReportName(startTime);
        int lastXieHao = fileName.lastIndexOf("/");
        String strPDF = FileUtils.getReport() + File.separator + fileName.substring(lastXieHao + 1);
        boolean generateReportFile = ReportUtils.generateReportFile(strPDF,
            result, highPass, peak,
            sample);
        // On failure add() is never reached, so no row is saved and nothing is uploaded.
        if (!generateReportFile) {
          App.get().getMainHandler()
              .post(
                  () -> netCallback.onFailed(App.get().getString(R.string.report_provider_pdf_failure)));
          return;
        }
        add(strPDF, sample, profileId, deviceId, disconnect, startTime, duration, heartRateStr,
            validLeadCount, false, netCallback);
      }
    }.start();
  }

  @Override
  public void addSixChannel(byte[] result, int sample, long profileId, long deviceId,
      int disconnect,
      long startTime, long duration, String heartRateStr, int validLeadCount,
      boolean isLocalUpload,
      NetCallback<Long> netCallback) {
    // Unlike addSingle this runs on the caller's thread, and the bytes are written to the file
    // unchanged.
    String fileName = ReportUtils.getUploadReportName(startTime);
    int lastXieHao = fileName.lastIndexOf("/");
    String strPDF = FileUtils.getReport() + File.separator + fileName.substring(lastXieHao + 1);
    Logger.w("保存六导数据filePath:", strPDF, " ,fileName:",
        fileName);
    boolean bytes2Dat = FileUtils.bytes2File(result, strPDF);
    if (!bytes2Dat) {
      App.get().getMainHandler()
          .post(
              () -> netCallback.onFailed(App.get().getString(R.string.report_provider_pdf_failure)));
      return;
    }
    add(strPDF, sample, profileId, deviceId, disconnect, startTime, duration, heartRateStr,
        validLeadCount,
        isLocalUpload, netCallback);
  }

  @Override
  public void add(String filePath, int sample, long profileId, long deviceId, int disconnect,
      long startTime,
      long duration, String heartRateStr, int validLeadCount, boolean isLocalUpload,
      NetCallback<Long> netCallback) {
    // The bean is built before any check so that every failure path below can save the same
    // record.
    ReportSaveBean reportSaveBean = new ReportSaveBean(filePath, sample, profileId, deviceId,
        disconnect, startTime, duration, heartRateStr);

    // Any row already saved for this startTime is removed first, so a retried report is not stored
    // twice. A new row is saved only on the failure paths, so a successful upload leaves none.
    LitePal.deleteAll(ReportSaveBean.class, "startTime = ?",
        String.valueOf(startTime));
    // Offline, nothing is uploaded: the caller is told of the network error and the record is kept
    // for a later retry.
    if (!NetUtils.isConnected()) {
      App.get().getMainHandler()
          .post(() -> netCallback.onFailed(App.get().getString(R.string.common_net_abnormality)));
      reportSaveBean.save();
      return;
    }
    // The object key is the full upload name, directories included, while the local file uses only
    // its last segment.
    OSSManager.getInstance()
        .upLoad(filePath, "https://oss-cn-shanghai.aliyuncs.com", "ecg-patch-private",
            ReportUtils.getUploadReportName(startTime),
            new OSSCallback() {
              @Override
              public void onSuccess(String objectKey) {
                Logger.w("报告上传成功:", objectKey);
                Map<String, Object> params = new HashMap<>();
                params.put("profileId", profileId);
                params.put("deviceId", deviceId);
                params.put("startTime", startTime);
                params.put("timeLength", duration);
                // The server receives the storage URL derived from the object key, not the local
                // path.
                params.put("filePath", OSSManager.getInstance().getSaveUrl(objectKey));
                params.put("aveHrList", heartRateStr);
                params.put("validLeadCount", validLeadCount);
                params.put("isLocalUpload", isLocalUpload);
                params.put("isNewVersion", true);
                HttpRequestExecutor.getInstance().execute(getReportService().add(params),
                    new NetCallbackAdapter<Object>(netCallback) {
                      @Override
                      public void onNoNet() {
                        // Super runs first to keep the adapter's usual handling; only then is the
                        // record saved for a retry.
                        super.onNoNet();
                        reportSaveBean.save();
                      }

                      @Override
                      public void onSucceed(Object t) {
                        if (netCallback != null) {
                          // The id is parsed through Double, so a value such as "123.0" is
                          // accepted. A missing key yields 0.
                          double reportId = Double
                              .valueOf(JSONUtils.getString(t.toString(), "reportId", "0"));
                          // The cast drops any fraction, so "123.7" becomes 123.
                          netCallback.onSucceed((long) reportId);
                        }
                      }

                      @Override
                      public void onFailed(String failedMsg) {
                        // A server-side rejection also keeps the record, the same as a network
                        // loss.
                        super.onFailed(failedMsg);
                        reportSaveBean.save();
                      }
                    });
              }

              @Override
              public void onFail(Exception clientException, Exception serviceException) {
                super.onFail(clientException, serviceException);
                // An upload failure never reaches the server call. The caller gets the
                // upload-failure message and the record is saved.
                App.get().getMainHandler().post(
                    () -> netCallback.onFailed(App.get().getString(R.string.report_pdf_upload_failure)));
                reportSaveBean.save();
              }
            });
  }

  @Override
  public void editSymptomDescription(long reportId, String label, String memo,
      NetCallback<Object> netCallback) {
    Map<String, Object> params = new HashMap<>();
    params.put("reportId", reportId);
    // A null or empty memo or label becomes "", so both keys are always sent.
    memo = TextUtils.isEmpty(memo) ? "" : memo;
    label = TextUtils.isEmpty(label) ? "" : label;
    params.put("memo", memo);
    params.put("label", label);
    HttpRequestExecutor.getInstance()
        .execute(getReportService().editSymptomDescription(params), netCallback);
  }

  public void getShortReportList(int pageNumber, NetCallback<List<NormalReportBean>> netCallback) {
    Map<String, Object> params = new HashMap<>();
    params.put("page", pageNumber);
    // The page size is fixed at 5, and page is passed through as given.
    params.put("pageSize", 5);
    HttpRequestExecutor.getInstance()
        .execute(getReportService().getShortReportList(params),
            new NetCallbackAdapter<NormalReportBean.ReportsBean>(netCallback) {
              @Override
              public void onSucceed(NormalReportBean.ReportsBean data) {
                for (int i = 0; i < data.getReports().size(); i++) {
                  Logger.w("report data: " + data.getReports().get(i).toString());
                }
                Logger.d("短程报告结果==", data != null ? data.toString() : "");
                // Only the report list is forwarded; the wrapper object is dropped.
                netCallback.onSucceed(data.getReports());
              }
            });
  }

  public void getLongRangeReportList(int page,
      NetCallback<List<LongRangeReportBean>> netCallback) {
    Map<String, Object> params = new HashMap<>();
    params.put("page", page);
    params.put("pageSize", 5);
    HttpRequestExecutor.getInstance()
        .execute(getReportService().getLongRangeReportList(params),
            new NetCallbackAdapter<LongRangeReportBean.ReportsBean>(netCallback) {
              @Override
              public void onSucceed(LongRangeReportBean.ReportsBean data) {
                // As with the short list, only the inner report list reaches the caller, with the
                // same page size of 5.
                netCallback.onSucceed(data.getReports());
              }
            });
  }

  @Override
  public void getReportAlgorithResult(long reportId, NetCallback<Long> netCallback) {
    Map<String, Object> params = new HashMap<>();
    params.put("reportId", reportId);
    HttpRequestExecutor.getInstance()
        .execute(getReportService().getReportAlgorithResult(params), netCallback);
  }

  @Override
  public void getNormalReportDetails(long reportId, NetCallback<NormalReportDetailBean> netCallback) {
    Map<String, Object> params = new HashMap<>();
    params.put("reportId", reportId);
    HttpRequestExecutor.getInstance()
        .execute(getReportService().getNormalReportDetails(params), netCallback);
  }

  public void getLongRangeDetails(long reportId,
      NetCallback<LongRangeReportDetailBean> netCallback) {
    Map<String, Object> params = new HashMap<>();
    params.put("reportId", reportId);
    HttpRequestExecutor.getInstance()
        .execute(getReportService().getLongRangeDetails(params), netCallback);
  }

  @Override
  public void deleteAllReportThumbFromDB() {
    // Removes the thumbnail rows, the thumbnail directory and both image-loader caches, so cached
    // copies of the deleted thumbnails are not shown again.
    ReportThumbDB.deleteAll();
    com.ixlevia.common.utils.FileUtils.deleteFile(FileUtils.getReportThumbnail());
    ImageLoader.clearDiskCache();
    ImageLoader.clearMemoryCache();
  }

  @Override
  public void getReportType(NetCallback<Integer> netCallback) {
    HttpRequestExecutor.getInstance()
        .execute(getReportService().getReportType(),
            new NetCallbackAdapter<Object>(netCallback) {
              @Override
              public void onSucceed(Object t) {
                Logger.w("reportType:", t.toString());
                if (netCallback != null) {
                  // The type is parsed through Float, so "2.0" becomes 2. A missing key falls back
                  // to "1", which gives 1.
                  float type = Float
                      .valueOf(JSONUtils.getString(t.toString(), "type", "1"));
                  netCallback.onSucceed((int) type);
                }
              }
            });
  }

  @Override
  public void uploadOfflineReport(Context context) {
    // Only starts the service; the uploading itself happens there.
    context.startService(new Intent(context, OfflineReportUploadService.class));
  }

  /**
   * A new ReportService proxy is requested from RetrofitManager on every call.
   */
  private ReportService getReportService() {
    return RetrofitManager.getInstance().create(ReportService.class);
  }
}
