/*
 * Builds ECG report PDFs for the rest of the app as a routed provider, covering normal reports,
 * server-rendered reports and long-range reports. Each create path first looks up a LitePal table
 * of PDFFileBean rows keyed by a source url, and reuses the local file if it still exists.
 * Otherwise it builds or fetches the PDF and records the url-to-path pair. Normal reports read a
 * cached .dat file or download it from OSS, decode it off the main thread, render and upload the
 * PDF. Long-range reports download JSON, fetch patient details from the server and render locally;
 * init must run first because that path reads the stored context.
 */
package com.torvolio.pdf.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.torvolio.common.bean.CreatePDFListener;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IPDFProvider;
import com.torvolio.common.utils.EncryptUtils;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.ecgcard.algorithm.bean.EncryptData;
import com.torvolio.pdf.R;
import com.torvolio.pdf.bean.PDFFileBean;
import com.torvolio.pdf.longrange.LongRangePDFCreator;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;
import com.torvolio.pdf.net.PDFService;
import com.torvolio.pdf.normal.NormalReportPDFCreator;
import com.torvolio.pdf.normal.NormalReportPDFData;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Registered with the router under RouterPath.PDF.SERVICE, so callers reach it through
 * IPDFProvider.
 */
@Route(path = RouterPath.PDF.SERVICE)
public class PDFProvider implements IPDFProvider {

    /**
     * Set by init and used only by the long-range flow, for string resources and as the creator's
     * context.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public void createNormalPDF(boolean isNewUploadOSSDat, long reportId, int type, long testTime
            , int heartRate, long date, String filePath, String profileName, String gender, int age, int duration, int gain, float speed, CreatePDFListener callback) {
        // Delegates with an empty savePath, which the full overload turns into a fresh timestamped
        // path; testTime is passed on as totalTime.
        createNormalPDF(isNewUploadOSSDat, reportId, type, "", testTime, heartRate, date, filePath, profileName, gender, age, duration, gain, speed, callback);
    }

    @Override
    public void createNormalPDF(boolean isNewUploadOSSDat, long reportId, int type, String savePath, long totalTime, int heartRate, long date, String ossDatFilePath, String profileName, String gender, int age, int duration, int gain, float speed, CreatePDFListener callback) {
        // onStart fires before the cache lookup, so a caller sees onStart even when the result
        // comes straight from cache.
        if (callback != null) {
            callback.onStart();
        }

        // Cache lookup by the OSS .dat path; a row whose file no longer exists on disk is ignored
        // and the PDF is rebuilt.
        PDFFileBean bean = LitePal.where("url = ?", ossDatFilePath).findFirst(PDFFileBean.class);
        if (bean != null && !TextUtils.isEmpty(bean.getLocalPath()) && new File(bean.getLocalPath()).exists()) {
            if (callback != null) {
                Logger.w("pdf已经存在:", bean.getLocalPath());
                callback.onSuccess(bean.getLocalPath());
            }
            return;
        }

        // Server branch: the server renders the PDF, and it is downloaded to savePath or to a
        // default path.
        if (isNewUploadOSSDat) { //获取服务器端pdf
            getServerPdf(String.valueOf(reportId), ossDatFilePath, TextUtils.isEmpty(savePath) ? getDefaultPDFPath() : savePath, callback);
        } else {
            // totalTime is in milliseconds and is stored as whole seconds, e.g. 65400 becomes 65;
            // ECG samples and peaks start null and are filled after decoding.
            NormalReportPDFData pdfData = new NormalReportPDFData(
                    profileName
                    , gender
                    , age
                    , (int) (totalTime / 1000)
                    , heartRate
                    , null
                    , null
                    , DateUtils.getYMDHMS(date)
                    , duration
                    , gain
                    , speed);
            NormalReportPDFCreator pdfCreator = new NormalReportPDFCreator(App.get(), pdfData, TextUtils.isEmpty(savePath) ? getDefaultPDFPath() : savePath);
            // With an empty savePath the default name uses the current millisecond, so this mainly
            // matches a caller-supplied path; this early return skips the upload and the cache
            // row.
            if (new File(pdfCreator.getPDFPath()).exists()) {
                if (callback != null) {
                    callback.onSuccess(pdfCreator.getPDFPath());
                }
                Logger.w("pdf exits:", pdfCreator.getPDFPath());
                return;
            }

            // The local .dat is looked up in the report directory by the last segment of the OSS
            // key, e.g. "a/b/123.dat" maps to <report dir>/123.dat.
            String filePath = FileUtils.getReport() + File.separator + ossDatFilePath.substring(ossDatFilePath.lastIndexOf("/") + 1);
            File file = filePath == null || filePath.isEmpty() ? null : new File(filePath);
            // An empty local file counts as missing and falls through to the OSS download.
            if (file != null && file.exists() && file.length() > 0) {
                Logger.w("dat文件存在，filePath：", filePath);
                // Bytes are boxed into a List<Byte> so a local read and an OSS download hand the
                // same type to the shared decode step.
                List<Byte> datas = new ArrayList<>();
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(filePath);
                    byte[] tempBytes = new byte[1024];//每次取1024字节
                    int length;
                    while ((length = fileInputStream.read(tempBytes)) != -1) {
                        for (int k = 0; k < length; k++) {
                            datas.add(tempBytes[k]);
                        }
                    }
                    // Only exceptions thrown while setting up the pipeline reach the catch below;
                    // decode and render errors arrive through the Rx error consumer instead.
                    createNormalPDF(pdfCreator, ossDatFilePath, pdfData, datas, callback);
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFail("报告文件异常");
                    }
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // No usable local copy, so the .dat is fetched from OSS; the downloaded bytes are
                // not written to the report directory here.
                OSSManager.getInstance().download(ossDatFilePath, new OSSCallback() {

                    @Override
                    public void onDownloadSuccess(List<Byte> datas) {
                        Logger.w("从阿里云获取dat数据");
                        createNormalPDF(pdfCreator, ossDatFilePath, pdfData, datas, callback);
                    }

                    @Override
                    public void onFail(Exception clientException, Exception serviceException) {
                        if (callback != null) {
                            callback.onFail("下载出错");
                        }
                    }
                });
            }
        }

    }

    /**
     * Decrypts the .dat bytes into filtered samples and peaks and renders the PDF on the
     * computation scheduler, then uploads it from the main thread. Success is reported only after
     * the upload, with both the local path and the saved URL, and only then is the cache row
     * written. A failed upload reports onFail and leaves no row, so the next call rebuilds the
     * report.
     */
    private void createNormalPDF(NormalReportPDFCreator pdfCreator, String ossDatFilePath, NormalReportPDFData pdfData, List<Byte> datas, CreatePDFListener callback) {
        Observable.just(1)
                .map(new Function<Integer, String>() {
                    @Override
                    public String apply(Integer integer) throws Exception {
                        EncryptData encryptData = EncryptUtils.decryptFilterData(datas);
                        pdfData.setEcgDatas(encryptData.getFilterDatas());
                        pdfData.setPeaks(encryptData.getPeaks());
                        return pdfCreator.createPdf().getPDFPath();
                    }

                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String pdfPath) throws Exception {
                        // The upload key comes from getUploadPDFName; "rawecg" is passed to
                        // OSSManager unchanged.
                        OSSManager.getInstance().upLoad(pdfPath, "rawecg", getUploadPDFName(), new OSSCallback() {
                            @Override
                            public void onSuccess(String http) {
                                super.onSuccess(http);
                                Logger.w("pdf上传阿里云成功url:", http, " ,\nsaveUrl:", OSSManager.getInstance().getSaveUrl(http));
                                if (callback != null) {
                                    callback.onSuccess(pdfPath, OSSManager.getInstance().getSaveUrl(http));
                                }
                                new PDFFileBean(ossDatFilePath, pdfPath).save();
                            }

                            @Override
                            public void onFail(Exception clientException, Exception serviceException) {
                                if (callback != null) {
                                    callback.onFail("上传出错");
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    // Any exception from decryption or rendering lands here and is reported as a
                    // generic report-file failure.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail("报告文件异常");
                        }
                    }
                });
    }

    @Override
    public void createMultiPdf(int duration, int gain, int heartRate, long date, String profileName, String gender, int age,
                               List<Float> ecgdataI, List<Float> ecgdataII, List<Float> ecgdataIII, List<Float> ecgdataAVR,
                               List<Float> ecgdataAVL, List<Float> ecgdataAVF, String savePath, CreatePDFListener callback) {
    }

    /**
     * 创建远程心电pdf
     */
    private void createTelePdf(NormalReportPDFCreator pdfCreator, String ossDatFilePath, NormalReportPDFData pdfData, List<Float> datas, CreatePDFListener callback) {
        // Samples already arrive as floats, so nothing is decrypted; peaks gets one zero per
        // sample, giving the creator a list of matching length, e.g. 500 samples give 500 zeros.
        Logger.w("createNormalPDF filePath:", ossDatFilePath);
        Observable.just(1)
                .map(integer -> {
                    pdfData.setEcgDatas(datas);
                    List<Integer> peaks = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        peaks.add(0);
                    }
                    pdfData.setPeaks(peaks);
                    return pdfCreator.createPdf().getPDFPath();
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pdfPath -> OSSManager.getInstance().upLoad(pdfPath, "rawecg", getUploadPDFName(), new OSSCallback() {
                    @Override
                    public void onSuccess(String http) {
                        super.onSuccess(http);
                        Logger.w("pdf上传阿里云成功url:", http, " ,\nsaveUrl:", OSSManager.getInstance().getSaveUrl(http));
                        callback.onSuccess(pdfPath, OSSManager.getInstance().getSaveUrl(http));
                        new PDFFileBean(ossDatFilePath, pdfPath).save();
                    }
                }));
    }

    @Override
    public void uploadPdf(String reportId, String pdfPath, NetCallback<Object> callback) {
        // Sends the uploaded PDF location to the server for the given report. With no network only
        // a toast is shown; success and failure are forwarded to the caller's callback.
        Map<String, String> request = new HashMap<>();
        request.put("pdfPath", pdfPath);
        request.put("reportId", reportId);
        HttpRequestExecutor.getInstance().execute(
                getPDFService().uploadPdf(request),
                new NetCallback<Object>() {
                    @Override
                    public void onNoNet() {
                        super.onNoNet();
                        BlackToast.show(R.string.common_check_net);
                    }

                    @Override
                    public void onSucceed(Object o) {
                        super.onSucceed(o);
                        callback.onSucceed(o);
                    }

                    @Override
                    public void onFailed(String failMessage) {
                        super.onFailed(failMessage);
                        callback.onFailed(failMessage);
                    }
                });
    }

    @Override
    public void getServerPdf(String reportId, String ossDatFilePath, String pdfPath, CreatePDFListener callback) {
        // The server answers with an OSS path for the report's PDF. It is downloaded, unboxed into
        // a byte array, written to pdfPath, recorded in the cache under ossDatFilePath and then
        // reported.
        Logger.w("六导数据，获取服务器上pdf...");
        Map<String, String> request = new HashMap<>();
        request.put("reportId", reportId);
        HttpRequestExecutor.getInstance().execute(
                getPDFService().getServerPdf(request),
                new NetCallback<Object>() {
                    @Override
                    public void onSucceed(Object path) {
                        super.onSucceed(path);
                        // The response object is cast to String, so the response body must be the
                        // path itself.
                        OSSManager.getInstance().download((String) path, new OSSCallback() {
                            @Override
                            public void onDownloadSuccess(List<Byte> datas) {
                                super.onDownloadSuccess(datas);
                                Logger.w("====pdfLocalPath====", pdfPath);
                                byte[] temp = new byte[datas.size()];
                                for (int i = 0; i < datas.size(); i++) {
                                    temp[i] = datas.get(i);
                                }

                                // Written before the row is saved and the callback runs, so the
                                // cached path points at the downloaded content.
                                FileUtils.bytes2File(temp, pdfPath);

                                new PDFFileBean(ossDatFilePath, pdfPath).save();

                                if (callback != null) {
                                    callback.onSuccess(pdfPath);
                                }
                            }

                            @Override
                            public void onFail(Exception clientException, Exception serviceException) {
                                if (callback != null) {
                                    callback.onFail("下载出错");
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailed(String failMessage) {
                        super.onFailed(failMessage);
                        if (callback != null) {
                            callback.onFail("创建pdf失败," + failMessage);
                        }
                        Logger.w("pdf get failed.");
                    }
                });
    }

    /**
     * 创建长程pdf
     *
     * @param url      oss上的json文件路径
     */
    @Override
    public void createLongRangePDF(String url, CreatePDFListener callback) {
        // An empty savePath makes the full overload choose a default timestamped path once the
        // server details arrive.
        createLongRangePDF("", url, callback);
    }

    /**
     * 创建长程pdf
     *
     * @param savePath 保存的路径
     * @param url      oss上的json文件路径
     */
    @Override
    public void createLongRangePDF(String savePath, String url, CreatePDFListener callback) {
        if (callback != null) {
            callback.onStart();
        }
        // An empty url fails right after onStart, without touching the cache or OSS.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFail(mContext.getString(R.string.pdf_provider_empty));
            }
            return;
        }

        // Same cache rule as normal reports, keyed here by the JSON url.
        PDFFileBean bean = LitePal.where("url = ?", url).findFirst(PDFFileBean.class);
        if (bean != null && !TextUtils.isEmpty(bean.getLocalPath()) && new File(bean.getLocalPath()).exists()) {
            if (callback != null) {
                callback.onSuccess(bean.getLocalPath());
            }
            return;
        }

        OSSManager.getInstance().download(url, new OSSCallback() {
            @Override
            public void onDownloadSuccess(List<Byte> datas) {
                byte[] temp = new byte[datas.size()];
                for (int i = 0; i < datas.size(); i++) {
                    temp[i] = datas.get(i);
                }
                // new String(byte[]) decodes the downloaded JSON with the platform default
                // charset.
                String json = new String(temp);
                Gson gson = new Gson();
                LongRangePDFData pdfData = gson.fromJson(json, LongRangePDFData.class);
                // A reportId of 0 is treated as a report that does not exist, and no server
                // request is made.
                if (pdfData.getReportId() == 0) {
                    if (callback != null) {
                        callback.onFail(mContext.getString(R.string.paf_provider_no_exist));
                    }
                    return;
                }
                getPDFInfo(pdfData);
            }

            /**
             * 获取长程添加的pdf信息
             */
            private void getPDFInfo(LongRangePDFData pdfData) {
                // Fetches patient details by reportId and overwrites those fields on the
                // downloaded data before rendering; the birthday value is passed to setAge as it
                // is.
                Map<String, Object> request = new HashMap<>();
                request.put("reportId", pdfData.getReportId());

                HttpRequestExecutor.getInstance().execute(
                        getPDFService().getPDFInfo(request),
                        new NetCallback<LongRangePDFData>() {
                            @Override
                            public void onSucceed(LongRangePDFData remote) {
                                pdfData.setName(remote.getName());
                                pdfData.setSex(remote.getSexStr());
                                pdfData.setAge(remote.getBirthday());
                                pdfData.setId(remote.getId());
                                pdfData.setPatientNumber(remote.getPatientNumber());
                                pdfData.setStartRecordTime(remote.getStartRecordTime());
                                pdfData.setDuration(remote.getDuration());

                                // The path is chosen here, after the server reply, so a default
                                // timestamp reflects render time.
                                String filePath = TextUtils.isEmpty(savePath) ? getDefaultPDFPath() : savePath;
                                LongRangePDFCreator creator = new LongRangePDFCreator(mContext, pdfData
                                        , filePath);

                                // Rendering runs synchronously inside the network success
                                // callback; an IOException reports a generic failure and saves no
                                // cache row.
                                LongRangePDFCreator pdf;
                                try {
                                    pdf = creator.createPdf();
                                } catch (IOException e) {
                                    if (callback != null) {
                                        callback.onFail("报告文件异常");
                                    }
                                    return;
                                }

                                if (callback != null) {
                                    callback.onSuccess(pdf.getPDFPath());
                                }
                                // The row is saved after onSuccess here, whereas getServerPdf
                                // saves it before calling back.
                                new PDFFileBean(url, pdf.getPDFPath()).save();
                            }

                            @Override
                            public void onFailed(String failMessage) {
                                if (callback != null) {
                                    callback.onFail(failMessage);
                                }
                            }
                        }
                );
            }

            @Override
            public void onFail(Exception clientException, Exception serviceException) {
                if (callback != null) {
                    callback.onFail(mContext.getString(R.string.pdf_provider_download_failure));
                }
            }
        });

    }

    @Override
    public void deleteAllPDF() {
        // Deletes the PDF directory and every cache row together, so no row is left pointing at a
        // removed file.
        com.ixlevia.common.utils.FileUtils.deleteFile(FileUtils.getPDFDir());
        LitePal.deleteAll(PDFFileBean.class);
    }

    private String getDefaultPDFPath() {
        // No separator is inserted between the directory string and the name, e.g. millis 12345
        // gives <PDF dir>12345.pdf.
        return FileUtils.getPDFDir() + System.currentTimeMillis() + ".pdf";
    }

    private PDFService getPDFService() {
        // A new Retrofit service instance is requested on each call.
        return RetrofitManager.getInstance().create(PDFService.class);
    }

    /**
     * 上传pdf文件命名
     */
    public static String getUploadPDFName() {
        // Builds an OSS key release/<api uid>/pdf/<year>/<month>/<day>/<HH_mm_ss>/<millis>.pdf
        // from one timestamp, so all parts agree. Calendar months start at 0, hence the +1, and
        // month and day are not zero-padded, e.g. March 5 gives ".../3/5/...".
        long time = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        StringBuilder builder = new StringBuilder();
        builder.append("release").append(File.separator);
        builder.append(App.get().getApiUid()).append(File.separator);
        builder.append("pdf").append(File.separator);
        //时间(年，月，日，时分秒), 1970年到现在的毫秒数
        builder
                .append(calendar.get(Calendar.YEAR))
                .append(File.separator)
                .append((calendar.get(Calendar.MONTH) + 1))
                .append(File.separator)
                .append(calendar.get(Calendar.DAY_OF_MONTH))
                .append(File.separator)
                .append(DateUtils.getTime("HH_mm_ss", time)).append(File.separator)
                .append(time).append(".pdf");
        return builder.toString();
    }

}
