package com.torvolio.user.net;

import com.torvolio.common.bean.AccountBean;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.net.ProtonHttpResult;
import com.ixlevia.baseapp.manager.oss.AliyunToken;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for accounts: login, register, SMS codes, passwords, third-party binding,
 * the OSS STS token and feedback. Calls with parameters send them form-encoded in the body.
 */
public interface UserService {

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("client/user/login")
    Observable<ProtonHttpResult<UserBean>> login(@FieldMap Map<String, Object> parameters);

    /**
     * 获取登录验证码
     */
    @FormUrlEncoded
    @POST("client/user/code/login")
    Observable<ProtonHttpResult<Object>> getLoginCode(@FieldMap Map<String, Object> parameters);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("client/user/login/code")
    Observable<ProtonHttpResult<UserBean>> loginByCode(@FieldMap Map<String, Object> parameters);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("client/user/register")
    Observable<ProtonHttpResult<Object>> regist(@FieldMap Map<String, Object> parameters);

    /**
     * 获取注册验证码
     */
    @FormUrlEncoded
    @POST("client/user/code/register")
    Observable<ProtonHttpResult<Object>> getRegistCode(@FieldMap Map<String, Object> parameters);

    /**
     * 获取忘记密码验证码
     */
    @FormUrlEncoded
    @POST("client/user/code/forgot")
    Observable<ProtonHttpResult<Object>> getForgotPwdCode(@FieldMap Map<String, Object> parameters);

    /**
     * 获取绑定手机验证码
     */
    @FormUrlEncoded
    @POST("client/user/code/bind")
    Observable<ProtonHttpResult<Object>> getBindCode(@FieldMap Map<String, Object> parameters);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("client/user/password/reset")
    Observable<ProtonHttpResult<Object>> resetPwd(@FieldMap Map<String, Object> parameters);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("client/user/login/wechat")
    Observable<ProtonHttpResult<UserBean>> loginByWechat(@FieldMap Map<String, Object> parameters);

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("client/user/phone/bind")
    Observable<ProtonHttpResult<UserBean>> bindPhone(@FieldMap Map<String, Object> parameters);

    /**
     * 账号信息
     */
    @GET("client/user/account/info")
    Observable<ProtonHttpResult<AccountBean>> getAccountInfo();

    /**
     * 绑定第三方账号
     */
    @FormUrlEncoded
    @POST("client/user/third/bind")
    Observable<ProtonHttpResult<Object>> bindThirdAccount(@FieldMap Map<String, Object> parameters);

    /**
     * 解绑第三方账号
     */
    @FormUrlEncoded
    @POST("client/user/third/unbind")
    Observable<ProtonHttpResult<Object>> unBindThirdAccount(@FieldMap Map<String, Object> parameters);

    /**
     * 获取阿里云token
     */
    @GET("client/user/oss/token")
    Observable<ProtonHttpResult<AliyunToken>> getAliyunToken();

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("client/user/password/change")
    Observable<ProtonHttpResult<Object>> changePwd(@FieldMap Map<String, Object> parameters);

    /**
     * 设置友盟token
     */
    @FormUrlEncoded
    @POST("client/user/umeng/token")
    Observable<ProtonHttpResult<Object>> setUMengToken(@FieldMap Map<String, Object> parameters);

    /**
     * 退出登录
     */
    @GET("client/user/logout")
    Observable<ProtonHttpResult<Object>> logout();

    /**
     * 注销账号
     */
    @GET("client/user/deregister")
    Observable<ProtonHttpResult<Object>> deregist();

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("client/user/feedback")
    Observable<ProtonHttpResult<Object>> feedback(@FieldMap Map<String, Object> parameters);
}
