package com.torvolio.report.net;

import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.net.ProtonHttpResult;
import com.torvolio.report.bean.LongRangeReportBean;
import com.torvolio.report.bean.LongRangeReportDetailBean;
import com.torvolio.report.bean.NormalReportBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for reports. Calls that change a report send their parameters form-encoded in
 * the body; the getters send theirs as URL query parameters.
 */
public interface ReportService {

    /**
     * 上传报告（数据文件已上传到OSS）
     */
    @FormUrlEncoded
    @POST("client/report/add")
    Observable<ProtonHttpResult<Object>> add(@FieldMap Map<String, Object> parameters);

    /**
     * 编辑症状描述
     */
    @FormUrlEncoded
    @POST("client/report/symptom/edit")
    Observable<ProtonHttpResult<Object>> editSymptomDescription(@FieldMap Map<String, Object> parameters);

    /**
     * 获取单次报告列表
     */
    @GET("client/report/short/list")
    Observable<ProtonHttpResult<NormalReportBean.ReportsBean>> getShortReportList(@QueryMap Map<String, Object> parameters);

    /**
     * 获取长程报告列表
     */
    @GET("client/report/longTerm/list")
    Observable<ProtonHttpResult<LongRangeReportBean.ReportsBean>> getLongRangeReportList(@QueryMap Map<String, Object> parameters);

    /**
     * 获取复合报告算法结果
     */
    @GET("client/report/algorithm/result")
    Observable<ProtonHttpResult<Long>> getReportAlgorithResult(@QueryMap Map<String, Object> parameters);

    /**
     * 获取单次报告详情
     */
    @GET("client/report/detail")
    Observable<ProtonHttpResult<NormalReportDetailBean>> getNormalReportDetails(@QueryMap Map<String, Object> parameters);

    /**
     * 获取长程报告详情
     */
    @GET("client/report/longTerm/detail")
    Observable<ProtonHttpResult<LongRangeReportDetailBean>> getLongRangeDetails(@QueryMap Map<String, Object> parameters);

    /**
     * 获取报告类型
     */
    @GET("client/report/type")
    Observable<ProtonHttpResult<Object>> getReportType();
}
