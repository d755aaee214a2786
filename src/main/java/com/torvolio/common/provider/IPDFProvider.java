package com.torvolio.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torvolio.common.bean.CreatePDFListener;
import com.ixlevia.network.callback.NetCallback;

import java.util.List;

/**
 * 功能描述: PDF相关provider
 */
public interface IPDFProvider extends IProvider {
    /**
     * 创建pdf
     *
     * @param currentPageIndex
     * @param pageCount
     * @param reportId
     * @param savePath
     * @param sampleRate
     * @param listLeadI
     * @param listLeadII
     * @param listLeadIII
     * @param listLeadaVL
     * @param listLeadaVR
     * @param listLeadaVF
     * @param createPDFListener
     */
    void createMultiPdf(int currentPageIndex, int pageCount, int deviceId, long reportId, String saveName, String savePath, int sampleRate, List<Float> listLeadI, List<Float> listLeadII, List<Float> listLeadIII, List<Float> listLeadaVL, List<Float> listLeadaVR, List<Float> listLeadaVF, String audioData, final CreatePDFListener createPDFListener);


    /**
     * 生成长程PDF
     *
     * @param savePath          保存路径
     * @param saveName          保存名称
     * @param createPDFListener
     */
    void createLongRangePDF(String savePath, String saveName, CreatePDFListener createPDFListener);

    /**
     * 生成长程PDF
     *
     * @param savePath          保存路径
     * @param createPDFListener
     */
    void createLongRangePDF(String savePath, CreatePDFListener createPDFListener);

    /**
     * 生成正常PDF
     */
    void createNormalPDF(boolean isLeadFilter, long deviceId, int sampleRate, long reportId, int reportTime, long userId, String savePath, String fileNumber, String userName, int mode, int age, int leadCount, float qc, final CreatePDFListener createPDFListener);

    /**
     * This overload takes parameters in a different order from the one above: savePath comes
     * before reportId, age is a String, gender is added, and saveName replaces fileNumber.
     * Adjacent long and int parameters mean a misordered call can still compile, so match
     * arguments by position.
     */
    void createNormalPDF(boolean isLeadFilter, long deviceId, int sampleRate, String savePath, long reportId, int reportTime, long userId, String saveName, String userName, String age, int gender, int mode, int leadCount, float qc, final CreatePDFListener createPDFListener);


    /**
     * 上传PDF
     *
     * @param reportId         报告id
     * @param path             PDF路径
     * @param netCallback 回调
     */
    void uploadPdf(String reportId, String path, NetCallback<Object> netCallback);

    /**
     * 获取服务器PDF
     *
     * @param reportId
     * @param path
     * @param createPDFListener
     */
    void getServerPdf(String reportId, String path, String name, CreatePDFListener createPDFListener);


    /**
     * 删除所有pdf文件
     */
    void deleteAllPDF();
}
