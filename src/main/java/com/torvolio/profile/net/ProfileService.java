package com.torvolio.profile.net;

import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.net.ProtonHttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for the account's profiles. Calls with parameters send them form-encoded in
 * the body.
 */
public interface ProfileService {

    /**
     * 获取档案列表
     */
    @GET("client/profile/list")
    Observable<ProtonHttpResult<List<ProfileBean>>> getProfiles();

    /**
     * 添加档案
     */
    @FormUrlEncoded
    @POST("client/profile/add")
    Observable<ProtonHttpResult<Object>> add(@FieldMap Map<String, Object> parameters);

    /**
     * 编辑档案
     */
    @FormUrlEncoded
    @POST("client/profile/edit")
    Observable<ProtonHttpResult<Object>> edit(@FieldMap Map<String, Object> parameters);

    /**
     * 删除档案
     */
    @FormUrlEncoded
    @POST("client/profile/delete")
    Observable<ProtonHttpResult<Object>> delete(@FieldMap Map<String, Object> parameters);

    /**
     * 切换当前档案
     */
    @FormUrlEncoded
    @POST("client/profile/change")
    Observable<ProtonHttpResult<Object>> change(@FieldMap Map<String, Object> parameters);
}
