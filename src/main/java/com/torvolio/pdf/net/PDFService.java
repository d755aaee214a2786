/*
 * Declares the Retrofit calls behind report PDFs. One form-encoded POST sends its parameters as
 * form fields, and two GETs send theirs as query strings. Each call returns an RxJava Observable
 * wrapping a ProtonHttpResult.
 */
package com.torvolio.pdf.net;

import com.torvolio.common.net.ProtonHttpResult;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PDFService {


    /**
     * 上传pdf
     */
    @FormUrlEncoded
    @POST("client/report/pdf/upload")
    Observable<ProtonHttpResult<Object>> uploadPdf(@FieldMap Map<String, String> parameters);
    /**
     * 获取pdf路径
     */
    @GET("client/report/v3/pdf/get")
    Observable<ProtonHttpResult<Object>> getServerPdf(@QueryMap Map<String, String> parameters);



    /**
     * 获取长程pdf数据
     */
    @GET("client/report/longTerm/profile/detail/get")
    Observable<ProtonHttpResult<LongRangePDFData>> getPDFInfo(@QueryMap Map<String, Object> parameters);


}
