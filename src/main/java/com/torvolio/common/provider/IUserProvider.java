package com.torvolio.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torvolio.common.bean.AccountBean;
import com.torvolio.common.bean.UserBean;
import com.ixlevia.baseapp.manager.oss.AliyunToken;
import com.ixlevia.network.callback.NetCallback;

/**
 * 功能描述: 用户管理
 */
public interface IUserProvider extends IProvider {
    /**
     * 获取登录验证码
     *
     * @param mobile
     * @param netCallback
     */
    public void getLoginCode(String mobile, NetCallback<Object> netCallback);

    /**
     * 手机号验证登录
     *
     * @param mobile
     * @param code
     * @param loginCallback
     */
    public void loginByCode(String mobile, String code, NetCallback<UserBean> loginCallback);

    /**
     * 微信登录
     *
     * @param code
     * @param loginCallback
     */
    public void loginByWechat(String code, NetCallback<UserBean> loginCallback);


    /**
     * 获取注册验证码
     *
     * @param mobile
     * @param netCallback
     */
    public void getRegistCode(String mobile, NetCallback<Object> netCallback);

    /**
     * 注册
     *
     * @param mobile
     * @param code
     * @param pwd
     * @param netCallback
     */
    public void regist(String mobile, String code, String pwd, NetCallback<Object> netCallback);


    /**
     * 账号加密码登录
     *
     * @param account
     * @param pwd
     * @param loginCallback
     */
    public void loginByPwd(String account, String pwd, NetCallback<UserBean> loginCallback);

    /**
     * 退出登录
     *
     * @param callback
     */
    public void logout(NetCallback<Object> callback);


    /**
     * 获取找回密码验证码
     *
     * @param phone
     * @param netCallback
     */
    public void getForgotPwdCode(String phone, NetCallback<Object> netCallback);

    /**
     * 重置密码
     *
     * @param mobile      手机号
     * @param code        验证码
     * @param newPassword 新密码
     * @param netCallback
     */
    public void resetPwd(String mobile, String code, String newPassword, NetCallback<Object> netCallback);


    /**
     * 获取阿里云token
     */
    public void getAliyunToken();


    /**
     * 更换密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @param netCallback
     */
    public void changePwd(String oldPassword, String newPassword, NetCallback<Object> netCallback);


    /**
     * 注销
     *
     * @param netCallback
     */
    public void deregist(NetCallback<Object> netCallback);


    /**
     * 获取绑定验证码
     *
     * @param mobile      手机号
     * @param netCallback
     */
    public void getBindCode(String mobile, NetCallback<Object> netCallback);

    /**
     * 绑定手机
     *
     * @param mobile      手机号
     * @param code        验证码
     * @param netCallback
     */
    void bindPhone(String mobile, String code, NetCallback<UserBean> netCallback);

    /**
     * 账号信息
     */
    void getAccountInfo(NetCallback<AccountBean> netCallback);

    /**
     * 获取阿里云token
     *
     * @param netCallback
     */
    void getAliyunToken(NetCallback<AliyunToken> netCallback);

    /**
     * 设置友盟token
     *
     * @param umengToken
     */
    void setUMengToken(String umengToken);

    /**
     * 绑定第三方账号
     *
     * @param authCode
     * @param authType
     * @param netCallback
     */
    void bindThirdAccount(String authCode, int authType, NetCallback<Object> netCallback);

    /**
     * 解绑第三方账号
     *
     * @param authType
     * @param nt
     */
    void unBindThirdAccount(int authType, NetCallback<Object> nt);

}
