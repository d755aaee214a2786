package com.torvolio.main.net;

import com.torvolio.common.bean.PageBean;
import com.torvolio.common.net.ProtonHttpResult;
import com.torvolio.main.bean.FamilyBean;
import com.torvolio.main.bean.MessageBean;
import com.torvolio.main.bean.NewestMsgBean;
import com.torvolio.main.bean.PatchDeviceInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints of the home module. Calls with parameters send them form-encoded in the body,
 * the paged message list in the query.
 */
public interface HomeService {

    /**
     * 家人分享二维码，data 里的 url
     */
    @GET("client/home/share/code")
    Observable<ProtonHttpResult<Object>> getShareQRCode();

    /**
     * 关注我的亲友
     */
    @GET("client/home/family/list")
    Observable<ProtonHttpResult<List<FamilyBean>>> getFamilyList();

    /**
     * 首页最新消息
     */
    @GET("client/home/message/newest")
    Observable<ProtonHttpResult<NewestMsgBean>> getNewestMsg();

    /**
     * 消息列表（分页）
     */
    @GET("client/home/message/list")
    Observable<ProtonHttpResult<PageBean<MessageBean>>> getMessageList(@QueryMap Map<String, Object> parameters);

    /**
     * 最近一次咨询的 id，没有时为 0
     */
    @GET("client/home/consult/newest")
    Observable<ProtonHttpResult<Long>> getNewestConsult();

    /**
     * 贴片的电量、存储和测量状态
     */
    @GET("client/home/patch/info")
    Observable<ProtonHttpResult<PatchDeviceInfoBean>> getPatchDeviceInfo();

    /**
     * 修改测量设置：filter、lead（增益）、speed（走速），服务端代码
     */
    @FormUrlEncoded
    @POST("client/home/measure/setting")
    Observable<ProtonHttpResult<Object>> modifyMeasureSetting(@FieldMap Map<String, Object> parameters);

    /**
     * 快速指引页面地址
     */
    @GET("client/home/quick/guide")
    Observable<ProtonHttpResult<String>> getQuickGuideUrl();
}
