/*
 * Builds, names and summarises ECG report data: it writes encrypted report files, turns downloaded
 * or local dat files into thumbnails, and maps analysis results to display strings, colours,
 * drawables and a written conclusion. Results come from one of two schemes. When the
 * comma-separated classifyResult string is non-empty, its parsed ClassifyResult values decide.
 * Otherwise the integer modelResult code decides. The heartPace code (1 slow, 2 fast) changes the
 * outcome in both schemes. The thumbnail methods download through OSSManager and build the
 * thumbnail on the computation scheduler. They deliver the result to the listener on the main
 * thread, so callers must not expect it before they return.
 */
package com.torvolio.report.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.torvolio.common.bean.BindTypeInServer;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.EncryptUtils;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.decrypt.DecryptHelper;
import com.torvolio.ecgcard.algorithm.bean.SixEcgData;
import com.torvolio.ecgcard.algorithm.utils.FilterAlgorithmHelper;
import com.torvolio.encrypt.EncryptHelper;
import com.torvolio.report.R;
import com.torvolio.report.bean.ClassifyResult;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and the class holds no fields. The only shared state is the class
 * monitor, which the three synchronized thumbnail methods use. That lock covers only the
 * synchronous part of each call; the download callbacks run after the method has returned and are
 * not serialised by it.
 */
public class ReportUtils {

    /**
     * 加密报告数据并写入dat文件
     *
     * @param filePath 输出文件路径
     * @return 写入成功返回true
     */
    public static boolean generateReportFile(String filePath, List<Float> rawDatas, List<Float> saveFilterDataList, List<Integer> peakSumSeries, int mDeviceType) {
        // Encrypts all four inputs into one byte array with EncryptHelper and writes it to
        // filePath. It returns false on any IOException from creating, writing or closing the
        // file. Exceptions of other types, such as runtime errors thrown while encrypting, are not
        // caught and reach the caller.
        long startTime = System.currentTimeMillis();
        FileOutputStream fos = null;
        try {
            // Encryption runs before the file is touched, so an exception here leaves any existing
            // file at filePath unchanged.
            byte[] md5_encryptDate = EncryptHelper.encryptData(rawDatas, saveFilterDataList, peakSumSeries, mDeviceType);
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }

            // A plain FileOutputStream truncates an existing file, so the new bytes replace the
            // old contents rather than being appended.
            fos = new FileOutputStream(file);
            fos.write(md5_encryptDate, 0, md5_encryptDate.length);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Returning from the finally block turns a failed close into false even when
                    // the write succeeded, so false can mean the data reached disk incompletely.
                    return false;
                }
            }
        }
        // The elapsed-time log is reached only on the success path.
        Logger.w("生成报告文件时间:", (System.currentTimeMillis() - startTime));
        return true;
    }

    /**
     * 下载加密的滤波数据生成缩略图
     */
    public static synchronized void generateReportOldThumbnail(long reportId, int algorithmVersion, float userHeight, int bindingType, String datPath, OnGenerateReportThumbnailListener onGenerateReportThumbnailListener) {
        // Only onDownloadSuccess is overridden, so the listener is told about successes only. A
        // failed download, decryption or thumbnail build calls nothing on the listener. The
        // downloaded bytes go straight to EncryptUtils.decryptFilterData as a List<Byte>, with no
        // local file written.
        OSSManager.getInstance().download(datPath, 12000, new OSSCallback() {
            @Override
            public void onDownloadSuccess(List<Byte> value) {
                // Observable.just(1) is only a trigger: the mapped lambda ignores the integer, so
                // the decrypt-and-draw work runs on the computation scheduler instead of the
                // callback's thread.
                Observable.just(1).map(integer -> EcgHelper.createReportThumbnail(reportId, algorithmVersion, userHeight, bindingType, EncryptUtils.decryptFilterData(value).getFilterDatas()))
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    if (onGenerateReportThumbnailListener != null) {
                        onGenerateReportThumbnailListener.onSuccess(s);
                    }
                }, throwable -> Logger.w("缩略图生成失败:", throwable.getMessage()));
            }
        });
    }

    /**
     * 下载六导dat文件，保存到本地后生成缩略图
     */
    public static synchronized void generateReportNewThumbnail(int bindingType, long reportId, int algorithmVersion, float userHeight, int sampleRate, String datPath, OnGenerateReportThumbnailListener onGenerateReportThumbnailListener) {
        // The local path keeps only the last path segment of datPath. For example, "a/b/123.dat"
        // becomes FileUtils.getReport() + "/123.dat". A datPath with no "/" gives lastIndexOf -1,
        // so substring(0) keeps the whole string.
        String localDatPath = FileUtils.getReport() + File.separator + datPath.substring(datPath.lastIndexOf("/") + 1);
        Logger.w("localDatPath: " + localDatPath);
        Logger.w("创建缩略图检测到本地dat不存在,datPath:", datPath, " ,deviceType:", bindingType);
        // Unlike the non-six-channel path, this call always downloads and then overwrites the
        // local copy, even if one already exists.
        OSSManager.getInstance().download(datPath, new OSSCallback() {
            @Override
            public void onDownloadSuccess(List<Byte> value) {
                super.onDownloadSuccess(value);
                Observable.just(1).map(integer -> {
                    // The boxed List<Byte> from the callback is unboxed element by element into a
                    // primitive array, because FileUtils.bytes2File takes byte[].
                    byte[] datByte = new byte[value.size()];
                    for (int j = 0; j < value.size(); j++) {
                        datByte[j] = value.get(j);
                    }
                    // The bytes must be written before parsing, because parseSixChannelDat reads
                    // from the file path rather than from the in-memory array.
                    FileUtils.bytes2File(datByte, localDatPath);
                    SixEcgData sixEcgData = FilterAlgorithmHelper.parseSixChannelDat(localDatPath, 3, 0, 0);
                    // The thumbnail uses a window of 3000 filtered samples whose start depends on
                    // algorithmVersion. For algorithmVersion 2 that is indices 16 to 3015. If the
                    // list has fewer than offset + 3000 values, subList throws and only the error
                    // logger runs. The ArrayList copy detaches the window from the parsed data's
                    // list.
                    String reportThumbnail = EcgHelper.createReportThumbnail(reportId, algorithmVersion, userHeight, sampleRate,
                            new ArrayList<>(sixEcgData.getFilterEcgData().subList(algorithmVersion * 8, algorithmVersion * 8 + 3000)));
                    Logger.w("六导缩略图:", reportThumbnail);
                    return reportThumbnail;
                }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    if (onGenerateReportThumbnailListener != null) {
                        onGenerateReportThumbnailListener.onSuccess(s);
                    }
                }, throwable -> Logger.w("六导缩略图生成失败:", throwable.getMessage()));
            }

        });
    }

    /**
     * 生成缩略图，非六导设备优先使用本地dat文件，否则下载dat文件
     */
    public static synchronized void generateReportThumbnail(int bindingType, long reportId, int algorithmVersion, float userHeight, int sampleRate, String datPath, OnGenerateReportThumbnailListener onGenerateReportThumbnailListener) {
        File datFile = null;
        // Prefers a local dat file for non-six-channel devices and builds the thumbnail
        // synchronously on the caller's thread in that case. Every other case falls back to an
        // asynchronous download.
        String localDatPath = FileUtils.getReport() + File.separator + datPath.substring(datPath.lastIndexOf("/") + 1);
        Logger.w("localDatPath: " + localDatPath);
        if (localDatPath != null && !localDatPath.isEmpty()) {
            datFile = new File(localDatPath);
        }
        // The file must exist and be non-empty. A zero-length file counts as missing and triggers
        // a download.
        if (datFile != null && datFile.exists() && datFile.length() > 0) {
            Logger.w("generateReportThumbnail()---localDatPath:", localDatPath);
            byte[] datByte = FileUtils.file2bytes(localDatPath);
            // For the two six-channel types the local bytes are read but not used here. Control
            // drops out of this block to the download branch below, so six-channel reports are
            // always rebuilt from a fresh download.
            if (bindingType == BindTypeInServer.CARD_SIX_CHANNEL.getType() || bindingType == BindTypeInServer.CARD_SIX_CHANNEL_C03.getType()) {
                //六导加密dat报告文件执行下面
            } else {
                // Runs on the caller's thread, and the early return skips the download. The
                // listener is called before this method returns, unlike in the asynchronous
                // branches.
                String reportThumbnail = EcgHelper.createReportThumbnail(reportId, algorithmVersion, userHeight, sampleRate, DecryptHelper.decryptFilterData(datByte).getFilterDatas());
                if (onGenerateReportThumbnailListener != null) {
                    onGenerateReportThumbnailListener.onSuccess(reportThumbnail);
                }
                return;
            }
        }
        Logger.w("创建缩略图检测到本地dat不存在,datPath:", datPath, " ,deviceType:", bindingType);
        // The six-channel branch mirrors generateReportNewThumbnail: it saves the download to
        // localDatPath, parses it from disk and uses the same 3000-sample window.
        if (bindingType == BindTypeInServer.CARD_SIX_CHANNEL.getType() || bindingType == BindTypeInServer.CARD_SIX_CHANNEL_C03.getType()) {
            OSSManager.getInstance().download(datPath, new OSSCallback() {
                @Override
                public void onDownloadSuccess(List<Byte> value) {
                    super.onDownloadSuccess(value);
                    Observable.just(1).map(integer -> {
                        byte[] datByte = new byte[value.size()];
                        for (int j = 0; j < value.size(); j++) {
                            datByte[j] = value.get(j);
                        }
                        FileUtils.bytes2File(datByte, localDatPath);
                        SixEcgData sixEcgData = FilterAlgorithmHelper.parseSixChannelDat(localDatPath, 3, 0, 0);
                        String reportThumbnail = EcgHelper.createReportThumbnail(reportId, algorithmVersion, userHeight, sampleRate,
                                new ArrayList<>(sixEcgData.getFilterEcgData().subList(algorithmVersion * 8, algorithmVersion * 8 + 3000)));
                        Logger.w("六导缩略图:", reportThumbnail);
                        return reportThumbnail;
                    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                        if (onGenerateReportThumbnailListener != null) {
                            onGenerateReportThumbnailListener.onSuccess(s);
                        }
                    }, throwable -> Logger.w("六导缩略图生成失败:", throwable.getMessage()));
                }

            });
        } else {
            // Other device types are decrypted from memory with DecryptHelper after the List<Byte>
            // is unboxed. Nothing is written locally, so the next call downloads again.
            OSSManager.getInstance().download(datPath, 12000, new OSSCallback() {
                @Override
                public void onDownloadSuccess(List<Byte> value) {
                    Observable.just(1).map(integer -> {
                        byte[] datByte = new byte[value.size()];
                        for (int j = 0; j < value.size(); j++) {
                            datByte[j] = value.get(j);
                        }
                        return EcgHelper.createReportThumbnail(reportId, algorithmVersion, userHeight, sampleRate, DecryptHelper.decryptFilterData(datByte).getFilterDatas());
                    })
                            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                        if (onGenerateReportThumbnailListener != null) {
                            onGenerateReportThumbnailListener.onSuccess(s);
                        }
                    }, throwable -> Logger.w("缩略图生成失败:", throwable.getMessage()));
                }
            });
        }

    }

    /**
     * Builds a relative object key under fixed folders, then the current API uid, then the start
     * time. For mStartTime 12345 it ends in File.separator + uid + File.separator + "12345.dat".
     */
    public static String getUploadReportName(long mStartTime) {
        return "yuyue" + File.separator + "release" + File.separator + "android"
                + File.separator + App.get().getApiUid() + File.separator + mStartTime + ".dat";
    }

    //区分正常分类结果
    public static List<ClassifyDeclaration> fetchClassifyAlgorithmResultList(String classifyResult) {
        // Returns an empty list when the string is empty or when any entry is NONE, Interference,
        // Unanalyzable or ImproperLocation, because isClassifyHasAlgorithm rejects those.
        List<ClassifyDeclaration> result = new ArrayList<>();
        if (!isClassifyResult(classifyResult) || !isClassifyHasAlgorithm(classifyResult)) {
            return result;
        }
        // Normal is returned alone only when it is the single entry. Any other combination skips
        // it and collects the abnormal findings below.
        if (isClassifyResultNormal(classifyResult)) {
            //正常
            result.add(ClassifyDeclaration.Normal);
            return result;
        }
        // The order of these checks sets the order of the returned list, which callers show as-is.
        // Duplicate codes in the string still add each declaration at most once.
        if (isContainClassifyResult(classifyResult, ClassifyResult.AtrialFibrillation)) {
            //房颤
            result.add(ClassifyDeclaration.AtrialFibrillation);
        }

        if (isContainClassifyResult(classifyResult, ClassifyResult.LongRR)) {
            result.add(ClassifyDeclaration.LongRR);
        }

        if (isContainClassifyResult(classifyResult, ClassifyResult.VPrematureBeat)) {
            result.add(ClassifyDeclaration.VPrematureBeat);
        }
        if (isContainClassifyResult(classifyResult, ClassifyResult.VpBeatBigeminy)) {
            //室性早搏二联律
            result.add(ClassifyDeclaration.VpBeatBigeminy);
        }
        if (isContainClassifyResult(classifyResult, ClassifyResult.VpBeatDouble)) {
            //室性早搏成对
            result.add(ClassifyDeclaration.VpBeatDouble);
        }
        if (isContainClassifyResult(classifyResult, ClassifyResult.VpBeatSpeed)) {
            //室性早搏连发
            result.add(ClassifyDeclaration.VpBeatSpeed);
        }
        if (isContainClassifyResult(classifyResult, ClassifyResult.ApBeatSingle)) {
            //房性早搏
            result.add(ClassifyDeclaration.ApBeatSingle);
        }
        if (isContainClassifyResult(classifyResult, ClassifyResult.ApBeatBigeminy)) {
            //房性早搏二联律
            result.add(ClassifyDeclaration.ApBeatBigeminy);
        }
        if (isContainClassifyResult(classifyResult, ClassifyResult.ApBeatDouble)) {
            //房性早搏成对
            result.add(ClassifyDeclaration.ApBeatDouble);
        }
        if (isContainClassifyResult(classifyResult, ClassifyResult.ApBeatSpeed)) {
            //房性早搏连发
            result.add(ClassifyDeclaration.ApBeatSpeed);
        }
        if (isContainClassifyResult(classifyResult, ClassifyResult.ApBeatTrigeminy)) {
            //房性早搏三联律
            result.add(ClassifyDeclaration.ApBeatTrigeminy);
        }
        if (isContainClassifyResult(classifyResult, ClassifyResult.ApVpHeartBlock)) {
            //房室传导阻滞
            result.add(ClassifyDeclaration.ApVpHeartBlock);
        }
        if (isContainClassifyResult(classifyResult, ClassifyResult.Other)) {
            //其它
            result.add(ClassifyDeclaration.Other);
        }
        if (isContainClassifyResult(classifyResult, ClassifyResult.VpBeatTrigeminy)) {
            //室性早搏三联律
            result.add(ClassifyDeclaration.VpBeatTrigeminy);
        }
        return result;
    }

    public static List<String> getResultByModelAndClassifyResult(int modelResult, String classifyResult, int heartPace) {
        // Returns display strings for one report. The classify string wins whenever it is
        // non-empty; modelResult is used only when it is null or empty.
        List<String> resultStringArray = new ArrayList<>();

        Logger.d("reportList addReport Event getResultByModelAndClassifyResult",
                "modelResult:", modelResult,
                " classifyResult:", classifyResult,
                " heartPace:", heartPace
        );
        if (isClassifyResult(classifyResult)) {
            if (isClassifyHasAlgorithm(classifyResult)) {
                //正常，算法部分
                List<ClassifyDeclaration> algorithmResult = fetchClassifyAlgorithmResultList(classifyResult);
                //添加算法内部结论，心率偏慢或偏快时不添加正常
                for (int i = 0; i < algorithmResult.size(); i++) {
                    // A Normal entry is kept only when heartPace is neither 1 nor 2, and every
                    // non-Normal entry is always kept. For example, classifyResult holding only
                    // Normal with heartPace 1 yields just the bradycardia string.
                    boolean isHeartPace = algorithmResult.get(i).getClassifyResult() == ClassifyResult.Normal
                            && !isBradycardia(heartPace)   //心率不偏慢
                            && !isTachycardia(heartPace);  //心率不偏快
                    boolean result = isHeartPace || algorithmResult.get(i).getClassifyResult() != ClassifyResult.Normal;
                    if (result) {
                        resultStringArray.add(algorithmResult.get(i).getClassifyResult().getResult());
                    }
                }

                //添加心率偏慢
                if (isBradycardia(heartPace)) {
                    // The heart-pace strings are added after the algorithm findings, so they
                    // always appear last.
                    resultStringArray.add(App.get().getString(R.string.report_status_bradycardia));
                }
                //添加心率偏快
                if (isTachycardia(heartPace)) {
                    resultStringArray.add(App.get().getString(R.string.report_status_tachycardia));
                }
            } else { //异常结论，无算法结果
                //干扰
                if (isContainClassifyResult(classifyResult, ClassifyResult.Interference)) {
                    // This branch is reached when the string holds NONE, Interference,
                    // Unanalyzable or ImproperLocation. Only the last three produce text, so a
                    // string whose entries are all NONE gives an empty list.
                    resultStringArray.add(ClassifyResult.Interference.getResult());
                }
                //不可分析
                if (isContainClassifyResult(classifyResult, ClassifyResult.Unanalyzable)) {
                    resultStringArray.add(ClassifyResult.Unanalyzable.getResult());
                }
                //位置不当
                if (isContainClassifyResult(classifyResult, ClassifyResult.ImproperLocation)) {
                    resultStringArray.add(ClassifyResult.ImproperLocation.getResult());
                }
            }
        } else {
            //获取结论
            String resultString = null;
            // Fallback codes: 0 normal, 1 af, 2 is split by heartPace, 3 interference, 4
            // premature, 100 unable to analyse, 101 change posture and 200 model error. Any other
            // code, such as -1, shows the analysing string.
            switch (modelResult) {
                case 0:
                    resultString = App.get().getResources().getString(R.string.report_status_normal);
                    break;
                case 1:
                    resultString = App.get().getResources().getString(R.string.report_status_af);
                    break;
                case 2:
                    //0, 其它
                    //1, 心率偏慢
                    //2, 心率偏快
                    if (heartPace == 0) {
                        // With modelResult 2, heartPace 0 means "other", not normal, unlike
                        // getHeartPaceDescription, where 0 maps to the normal string.
                        resultString = App.get().getResources().getString(R.string.report_status_other);
                    } else if (heartPace == 1) {
                        resultString = App.get().getResources().getString(R.string.report_status_bradycardia);
                    } else if (heartPace == 2) {
                        resultString = App.get().getResources().getString(R.string.report_status_tachycardia);
                    }
                    break;
                case 3:
                    resultString = App.get().getResources().getString(R.string.report_status_interference);
                    break;
                case 4:
                    resultString = App.get().getResources().getString(R.string.report_status_premature);
                    break;
                case 100:
                    resultString = App.get().getResources().getString(R.string.report_status_unable_analyse);
                    break;
                case 101:
                    resultString = App.get().getResources().getString(R.string.report_status_change_postrue);
                    break;
                case 200:
                    resultString = App.get().getResources().getString(R.string.report_status_model_error);
                    break;
                default:
                    resultString = App.get().getResources().getString(R.string.report_status_analysing);
                    break;
            }
            resultStringArray.add(resultString);
        }

        return resultStringArray;
    }

    public static int getResultColorByModelResult(Context context, int modelResult,
                                                  String classifyResult, int heartPace) {
        int resultColor;

        // report_analysis is the default. In the modelResult scheme it stays for any code outside
        // the switch, including 200 and -1.
        int color = R.color.report_analysis;
        if (isClassifyResult(classifyResult)) {
            // With a classify string: normal colour only for a sole Normal entry with heartPace
            // not 1 or 2; exception colour for any other algorithm result; disturb colour when no
            // algorithm result exists.
            color = isClassifyHasAlgorithm(classifyResult) ?
                    //有算法结果，正常和心率正常 否则异常
                    isClassifyResultNormal(classifyResult) && !isBradycardia(heartPace)
                            && !isTachycardia(heartPace) ?
                            R.color.report_normal : R.color.report_exception
                    //干扰分析
                    : R.color.report_disturb;
        } else {
            switch (modelResult) {
                case 0: //normal
                    color = R.color.report_normal;
                    break;
                case 1:    //af
                case 2:    //heart pace
                case 4:    //premature
                    color = R.color.report_exception;
                    break;
                case 3: //interference
                case 100:
                case 101:
                    color = R.color.report_disturb;
                    break;
            }
        }

        resultColor = ContextCompat.getColor(context, color);

        return resultColor;
    }

    public static Drawable getBackgroundByClassify(Context context, int modelResult,
                                                   String classifyResult, int heartPace) {
        // Uses the same decision as getResultColorByModelResult and returns a tag background
        // instead of a colour. The analysis background remains for codes not listed in the switch.
        int id = com.torvolio.report.R.drawable.drawable_report_result_tag_analysis_bg;

        if (isClassifyResult(classifyResult)) {
            id = isClassifyHasAlgorithm(classifyResult) ?
                    //有算法结果，正常和心率正常 否则异常
                    isClassifyResultNormal(classifyResult) && !isBradycardia(heartPace) &&
                            !isTachycardia(heartPace) ? com.torvolio.report.R.drawable.drawable_report_result_tag_normal_bg
                            : com.torvolio.report.R.drawable.drawable_report_result_tag_abnormal_bg
                    //干扰分析
                    : com.torvolio.report.R.drawable.drawable_report_result_tag_disturb_bg;
        } else {
            switch (modelResult) {
                case 0: //normal
                    id = com.torvolio.report.R.drawable.drawable_report_result_tag_normal_bg;
                    break;
                case 1:    //af
                case 2:    //heart pace
                case 4:    //premature
                    id = com.torvolio.report.R.drawable.drawable_report_result_tag_abnormal_bg;
                    break;
                case 3: //interference
                case 100:
                case 101:
                    id = com.torvolio.report.R.drawable.drawable_report_result_tag_disturb_bg;
                    break;
            }
        }

        return ContextCompat.getDrawable(context, id);
    }

    public static Drawable setBackgroundByClassify(Context context, int modelResult,
                                                   String classifyResult, int heartPace) {
        int id;
        // Same decision again, except the default is the normal item background. An unlisted
        // modelResult such as 200 or -1 is drawn as normal here, while the other two methods show
        // it as still analysing.
        id = R.drawable.bg_report_item_status_normal;
        if (isClassifyResult(classifyResult)) {
            id = isClassifyHasAlgorithm(classifyResult) ?
                    //有算法结果，正常和心率正常 否则异常
                    isClassifyResultNormal(classifyResult) && !isBradycardia(heartPace)
                            && !isTachycardia(heartPace) ? R.drawable.bg_report_item_status_normal
                            : R.drawable.bg_report_item_status_error
                    //干扰分析
                    : R.drawable.bg_report_item_status_interfere;
        } else {
            //获取结论
            switch (modelResult) {
                case 0: //normal
                    id = R.drawable.bg_report_item_status_normal;
                    break;
                case 1:    //af
                case 2:    //heart pace
                case 4:    //premature
                    id = R.drawable.bg_report_item_status_error;
                    break;
                case 3://interference
                case 100:
                case 101:
                    id = R.drawable.bg_report_item_status_interfere;
                    break;
            }
        }

        return ContextCompat.getDrawable(context, id);
    }

    /**
     * 显示心率
     *
     * @param heartRate
     * @param analysisResult
     * @return
     */
    public static String filterHeartRate(int heartRate, int analysisResult, String classifyResult) {
        // Delegates with the 30–220 range check switched on.
        return filterHeartRate(heartRate, analysisResult, classifyResult, true);
    }

    public static String filterHeartRate(int heartRate, int analysisResult, String classifyResult, boolean needFilterA) {
        // Shows "--" when the rate is negative or when resultIsValidate rejects the result,
        // whatever the rate's value.
        if (heartRate < 0 || !resultIsValidate(analysisResult, classifyResult)) {
            return "--";
        }

        // The range bounds are inclusive. For example, 25 shows "--" when needFilterA is true and
        // "25" when it is false; 30 and 220 always pass.
        if (needFilterA && (heartRate < 30 || heartRate > 220)) {
            return "--";
        }

        return String.valueOf(heartRate);
    }

    public static boolean resultIsValidate(int analysisResult, String classifyResult) {
        // A non-empty classify string is valid only if it carries an algorithm result. In the code
        // scheme only 3, -1, 100 and 101 are invalid, so 200 and unknown codes count as valid.
        if (isClassifyResult(classifyResult)) {
            return isClassifyHasAlgorithm(classifyResult);
        } else {
            return !(analysisResult == 3 || analysisResult == -1
                    || analysisResult == 100 || analysisResult == 101);
        }
    }

    public static boolean shouldShowAlgorithm(int modelResult, String classifyResult) {
        // Stricter than resultIsValidate in the code scheme: only 0, 1, 2 and 4 show the
        // algorithm, so 200 and unknown codes do not.
        if (isClassifyResult(classifyResult)) {
            return isClassifyHasAlgorithm(classifyResult);
        } else {
            return modelResult == 0 || modelResult == 1
                    || modelResult == 2 || modelResult == 4;
        }
    }

    public static boolean isImproperLocation(int modelResult, String classifyResult) {
        if (isClassifyResult(classifyResult)) {
            // In the classify scheme ImproperLocation may appear alongside other codes and still
            // returns true.
            return isContainClassifyResult(classifyResult, ClassifyResult.ImproperLocation);
        } else {
            return modelResult == 101;
        }
    }

    public static boolean isDisturb(int modelResult, String classifyResult) {
        if (isClassifyResult(classifyResult)) {
            // Interference or Unanalyzable anywhere in the list counts. ImproperLocation alone
            // does not, matching code 101 being excluded in the other branch.
            return isContainClassifyResult(classifyResult, ClassifyResult.Interference)
                    || isContainClassifyResult(classifyResult, ClassifyResult.Unanalyzable);
        } else {
            return modelResult == 3 || modelResult == 100;
        }
    }

    public static boolean isAlgorithmInAnalysis(int modelResult, String classifyResult) {
        // True if any listed value is present. Values left out of this list, such as Unanalyzable
        // and NONE, do not count, so a string holding only those returns false.
        if (isClassifyResult(classifyResult)) {
            return isContainClassifyResult(classifyResult, ClassifyResult.Normal)
                    || isContainClassifyResult(classifyResult, ClassifyResult.AtrialFibrillation)
                    || isContainClassifyResult(classifyResult, ClassifyResult.Interference)
                    || isContainClassifyResult(classifyResult, ClassifyResult.LongRR)
                    || isContainClassifyResult(classifyResult, ClassifyResult.VPrematureBeat)
                    || isContainClassifyResult(classifyResult, ClassifyResult.VpBeatBigeminy)
                    || isContainClassifyResult(classifyResult, ClassifyResult.VpBeatDouble)
                    || isContainClassifyResult(classifyResult, ClassifyResult.VpBeatSpeed)
                    || isContainClassifyResult(classifyResult, ClassifyResult.ApBeatSingle)
                    || isContainClassifyResult(classifyResult, ClassifyResult.ApBeatBigeminy)
                    || isContainClassifyResult(classifyResult, ClassifyResult.ApBeatDouble)
                    || isContainClassifyResult(classifyResult, ClassifyResult.ApBeatSpeed)
                    || isContainClassifyResult(classifyResult, ClassifyResult.ApVpHeartBlock)
                    || isContainClassifyResult(classifyResult, ClassifyResult.Other)
                    || isContainClassifyResult(classifyResult, ClassifyResult.VpBeatTrigeminy)
                    || isContainClassifyResult(classifyResult, ClassifyResult.ApBeatTrigeminy)
                    || isContainClassifyResult(classifyResult, ClassifyResult.ImproperLocation);
        } else {
            // Every defined code except the default case of getResultByModelAndClassifyResult
            // returns true, so -1 or any unknown code means no finished result yet.
            return modelResult == 0 || modelResult == 1
                    || modelResult == 2 || modelResult == 3
                    || modelResult == 4 || modelResult == 100
                    || modelResult == 101 || modelResult == 200;
        }
    }


    /**
     * 获取心率描述
     */
    public static String getHeartPaceDescription(int heartPace) {
        // Codes other than 0, 1 and 2 return the empty string rather than null.
        String heartPaceDesc = "";
        if (heartPace == 0) {
            heartPaceDesc = App.get().getResources().getString(R.string.report_status_normal);
        } else if (heartPace == 1) {
            heartPaceDesc = App.get().getResources().getString(R.string.report_status_bradycardia);
        } else if (heartPace == 2) {
            heartPaceDesc = App.get().getResources().getString(R.string.report_status_tachycardia);
        }

        return heartPaceDesc;
    }


    public static boolean isClassifyResult(String classifyResult) {
        // TextUtils.isEmpty does not trim, so a string of spaces passes this check and later fails
        // to parse in classifyResult2List.
        if (classifyResult == null || classifyResult.length() == 0 || TextUtils.isEmpty(classifyResult)) {
            return false;
        }
        return true;
    }

    public static boolean isClassifyResultNormal(String classifyResult) {
        // Needs exactly one parsed entry. For example, a string holding Normal together with any
        // other code returns false.
        List<Integer> classifyResultList = classifyResult2List(classifyResult);
        if (classifyResultList.size() == 1) {
            return classifyResultList.get(0) == ClassifyResult.Normal.getValue();
        }
        return false;
    }

    public static boolean isContainClassifyResult(String classifyResult, ClassifyResult result) {
        // Throws NumberFormatException through classifyResult2List if any piece is not a plain
        // integer.
        if (!isClassifyResult(classifyResult) || classifyResult == null || classifyResult.length() == 0) {
            return false;
        }
        List<Integer> classifyResultList = classifyResult2List(classifyResult);
        for (int item : classifyResultList) {
            if (item == result.getValue()) {
                return true;
            }
        }
        return false;
    }


    public static boolean isClassifyHasAlgorithm(String classifyResult) {
        // Any single NONE, Interference, Unanalyzable or ImproperLocation entry rejects the whole
        // string, even when algorithm findings are also present.
        if (!isClassifyResult(classifyResult)) {
            return false;
        }
        List<Integer> classifyResultList = classifyResult2List(classifyResult);
        for (int item : classifyResultList) {
            if (item == ClassifyResult.NONE.getValue()
                    || item == ClassifyResult.Interference.getValue()
                    || item == ClassifyResult.Unanalyzable.getValue()
                    || item == ClassifyResult.ImproperLocation.getValue()) {
                return false;
            }
        }
        // Guards against strings that split into nothing. For example, "," passes isClassifyResult
        // but splits into zero pieces, so the method returns false.
        return classifyResultList.size() > 0;
    }


    /**
     * 总结
     *
     * @param reportDetailBean
     * @return
     */
    public static String makeConclusion(NormalReportDetailBean reportDetailBean) {
        // Fast and slow spans count only when above 1000, in the same unit as the bean's duration.
        // Shorter spans are left out of the text entirely.
        boolean existHeartFast = reportDetailBean.getHeartFastTime() > 1000L;
        boolean existHeartSlow = reportDetailBean.getHeartSlowTime() > 1000L;
        long reportTime = reportDetailBean.getDuration();
        StringBuffer buffer = new StringBuffer();
        // The duration and beat count always open the conclusion, even when the rate details below
        // are missing.
        buffer.append("本记录数据时长").append(DateUtils.splitTimeStr(reportDetailBean.getDuration()))
                .append("，总计心搏数").append(reportDetailBean.getPeakSum()).append("次。");
        // The times of the fastest and slowest rates are shown only when both offsets are
        // positive. The offsets are added to the report start time to give absolute timestamps.
        if (reportDetailBean.getMinHRTime() > 0 && reportDetailBean.getMaxHRTime() > 0) {
            buffer.append("平均心率为").append(reportDetailBean.getHeartRate()).append("次/分，")
                    .append("最快心率是").append(reportDetailBean.getHighestHeartRate()).append("次/分，")
                    .append("发生于").append(DateUtils.getYMDHMS(reportDetailBean.getStartTime()
                            + reportDetailBean.getMaxHRTime())).append("，")

                    .append("最慢心率是").append(reportDetailBean.getLowestHeartRate()).append("次/分，")
                    .append("发生于").append(DateUtils.getYMDHMS(reportDetailBean.getStartTime()
                            + reportDetailBean.getMinHRTime())).append("。");
        } else {
            buffer.append("平均心率为").append(reportDetailBean.getHeartRate()).append("次/分，")
                    .append("最快心率是").append(reportDetailBean.getHighestHeartRate()).append("次/分，")
                    .append("最慢心率是").append(reportDetailBean.getLowestHeartRate()).append("次/分。");
        }

        if (existHeartFast) {
            float heartFastTime = reportDetailBean.getHeartFastTime();
            // Percentage of the total duration, rounded half-up to two places. For example, 30000
            // of 600000 gives 5.00. With a duration of 0 the float division yields Infinity, and
            // new BigDecimal then throws NumberFormatException.
            BigDecimal heartFastTimePercent = new BigDecimal(heartFastTime * 1.0f / reportTime * 100f).setScale(2, BigDecimal.ROUND_HALF_UP);
            buffer.append("其中心动过速(心率≥100)持续时间")
                    .append(DateUtils.splitTimeStr(heartFastTime))
                    .append("，持续时间占总时间的").append(heartFastTimePercent.toPlainString())
                    .append("%")
                    .append(existHeartSlow ? "，" : "。");
        }
        if (existHeartSlow) {
            float heartSlowTime = reportDetailBean.getHeartSlowTime();
            BigDecimal heartSlowTimePercent = new BigDecimal(heartSlowTime * 1.0f / reportTime * 100f).setScale(2, BigDecimal.ROUND_HALF_UP);
            // When both spans exist, the fast sentence ends with a comma and this part drops the
            // leading "其中", so the two read as one sentence.
            buffer.append(existHeartFast ? "" : "其中").append("心动过缓(心率<60)持续时间")
                    .append(DateUtils.splitTimeStr(heartSlowTime))
                    .append("，持续时间占总时间的").append(heartSlowTimePercent.toPlainString())
                    .append("%。");

        }
        Logger.w("conclusion====", buffer.toString());
        return buffer.toString();
    }


    public static class OnGenerateReportThumbnailListener {
        /**
         * Callers subclass this and override onSuccess. The asynchronous paths call it on the main
         * thread, while the local-file path calls it on the caller's thread.
         */
        public void onSuccess(String onFilePath) {
        }
    }


    private static List<Integer> classifyResult2List(String classifyResult) {
        List<Integer> result = new ArrayList<>();
        if (!isClassifyResult(classifyResult)) {
            return result;
        }
        // Splits on commas only and parses each piece as-is. Spaces, as in "1, 2", or empty inner
        // pieces make Integer.valueOf throw NumberFormatException. Trailing empty pieces are
        // dropped by split, so "1," gives one entry.
        String[] strs = classifyResult.split(",");
        for (int index = 0; index < strs.length; index++) {
            result.add(Integer.valueOf(strs[index]));
        }
        return result;
    }

    //    心率偏慢
    public static boolean isBradycardia(int heartPace) {
        // heartPace 1 is the slow code, the same code getHeartPaceDescription and the modelResult
        // 2 branch use.
        return heartPace == 1;
    }

    //    心率偏快
    public static boolean isTachycardia(int heartPace) {
        // heartPace 2 is the fast code. It never overlaps with 1, so at most one of the two
        // heart-pace strings is added.
        return heartPace == 2;
    }


}
