package com.torvolio.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.ixlevia.network.callback.NetCallback;

import java.util.List;

/**
 * 功能描述: 报告相关Provider
 */
public interface IReportProvider extends IProvider {
    /**
     * 普通上传
     *
     * @param sourceName  报告名称
     * @param sampleRate  采样率
     * @param deviceId    设备id
     * @param originFile  原始数据路径
     */
    public void add(String sourceName, int sampleRate, long deviceId, long profileId, int reportType, long startTime, long stopTime, String originFile, int calibrateValue, boolean isPVCReport, NetCallback<Long> addReportNetCallback);

    /**
     * 上传单通道
     */
    public void addSingle(List<Float> originalData, List<Float> filterData, List<Integer> listR, int sampleRate, long deviceId, long profileId, int reportType, long startTime, long stopTime, String sourceName, int calibrateValue, NetCallback<Long> addReportNetCallback);

    /**
     * 上传离线报告
     */
    public void uploadOfflineReport(Context context);

    /**
     * 获取报告细节
     *
     * @param reportId
     */
    public void getNormalReportDetails(long reportId, NetCallback<NormalReportDetailBean> reportDetailBeanNetCallback);

    /**
     * 显示分享对话框
     *
     * @param savePath
     * @param reportId
     */
    public void showShareDialog(Context context, String savePath, long reportId);

    /**
     * 编辑症状描述
     *
     * @param reportId      报告id
     * @param symptom       症状
     * @param describe      症状描述
     * @param netCallback
     */
    public void editSymptomDescription(long reportId, String symptom, String describe, NetCallback<Object> netCallback);

    /**
     * 删除所有本地的报告图
     */
    public void deleteAllReportThumbFromDB();

    /**
     * 复合报告上传
     */
    public void addSixChannel(byte[] byteArray, int sampleRate, long deviceId, long profileId, int reportType, long startTime, long stopTime, String sourceName, int calibrateValue, boolean isPVCReport, NetCallback<Long> netCallback);

    /**
     * 获取报告类型
     */
    public void getReportType(NetCallback<Integer> netCallback);

    /**
     * 复合报告获取算法结果
     */
    public void getReportAlgorithResult(long reportId, NetCallback<Long> netCallback);
}
