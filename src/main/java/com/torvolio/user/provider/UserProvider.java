/*
 * Sends the user account requests: login by password, code or access token, registration, password
 * reset and change, phone and third-party binding, account info, push token, logout,
 * deregistration, feedback and an AliyunToken fetch. Each method builds a HashMap of parameters
 * and asks RetrofitManager for a UserService. It then hands the resulting call, plus the caller's
 * NetCallback, to HttpRequestExecutor. Passwords are sent as MD5.getMD5(…, true) digests. The
 * code-request methods pass the mobile number through Utils.encrypt, while the login, register,
 * reset and bind methods send it unchanged.
 */
package com.torvolio.user.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.AccountBean;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.Utils;
import com.torvolio.user.net.UserService;
import com.ixlevia.baseapp.manager.oss.AliyunToken;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.common.utils.MD5;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered with ARouter under RouterPath.User.SERVICE_LOGIN, so other modules obtain it through
 * the router as an IUserProvider.
 */
@Route(path = RouterPath.User.SERVICE_LOGIN)
public class UserProvider implements IUserProvider {
    /**
     * init does nothing; the provider keeps no fields, so every method works without it.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void loginByPwd(String mobile, String password, NetCallback<UserBean> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // Every password field in this class is hashed with the same call and flag. Changing it
        // here alone would make login digests differ from those sent by regist, resetPwd and
        // changePwd.
        params.put("password", MD5.getMD5(password, true));
        HttpRequestExecutor.getInstance().execute(getLoginService().login(params), callback);
    }

    @Override
    public void getLoginCode(String mobile, NetCallback<Object> callback) {
        final Map<String, Object> params = new HashMap<>();
        // The mobile number is encrypted for every code request (login, register, forgot password,
        // bind). It is sent as given to the endpoints that check the code, such as loginByCode.
        params.put("mobile", Utils.encrypt(mobile));
        HttpRequestExecutor.getInstance().execute(getLoginService().getLoginCode(params), callback);
    }

    @Override
    public void loginByCode(String mobile, String captcha, NetCallback<UserBean> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        HttpRequestExecutor.getInstance().execute(getLoginService().loginByCode(params), callback);
    }

    @Override
    public void regist(String mobile, String captcha, String password, NetCallback<Object> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("password", MD5.getMD5(password, true));
        HttpRequestExecutor.getInstance().execute(getLoginService().regist(params), callback);
    }

    @Override
    public void getRegistCode(String mobileNum, NetCallback<Object> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("mobile", Utils.encrypt(mobileNum));
        HttpRequestExecutor.getInstance().execute(getLoginService().getRegistCode(params), callback);
    }

    @Override
    public void getForgotPwdCode(String mobile, NetCallback<Object> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("mobile", Utils.encrypt(mobile));
        HttpRequestExecutor.getInstance().execute(getLoginService().getForgotPwdCode(params), callback);
    }

    @Override
    public void getBindCode(String mobile, NetCallback<Object> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("mobile", Utils.encrypt(mobile));
        // check_token is read from the preference key "checktoken", the same value bindPhone
        // sends.
        params.put("check_token", PreferenceUtils.getString("checktoken"));
        HttpRequestExecutor.getInstance().execute(getLoginService().getBindCode(params), callback);
    }

    @Override
    public void resetPwd(String mobile, String captcha, String password, NetCallback<Object> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("password", MD5.getMD5(password, true));
        HttpRequestExecutor.getInstance().execute(getLoginService().resetPwd(params), callback);
    }

    @Override
    public void loginByWechat(String access_token, NetCallback<UserBean> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("access_token", access_token);
        HttpRequestExecutor.getInstance().execute(getLoginService().loginByWechat(params), callback);
    }

    @Override
    public void bindPhone(String mobile, String captcha, NetCallback<UserBean> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("check_token", PreferenceUtils.getString("checktoken"));
        HttpRequestExecutor.getInstance().execute(getLoginService().bindPhone(params), callback);
    }

    @Override
    public void getAccountInfo(NetCallback<AccountBean> callback) {
        HttpRequestExecutor.getInstance().execute(getLoginService().getAccountInfo(), callback);
    }

    @Override
    public void bindThirdAccount(String access_token, int type, NetCallback<Object> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("access_token", access_token);
        // type is autoboxed to an Integer in the Object map; unBindThirdAccount sends the same key
        // without an access token.
        params.put("type", type);
        HttpRequestExecutor.getInstance().execute(getLoginService().bindThirdAccount(params), callback);
    }

    @Override
    public void unBindThirdAccount(int type, NetCallback<Object> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        HttpRequestExecutor.getInstance().execute(getLoginService().unBindThirdAccount(params), callback);
    }

    @Override
    public void getAliyunToken(NetCallback<AliyunToken> callback) {
        // The result is wrapped so that OSSManager.setAliyunToken stores the token before the
        // caller hears of it. callback may be null, and both paths check for that.
        HttpRequestExecutor.getInstance().execute(getLoginService().getAliyunToken(), new NetCallback<AliyunToken>() {
            @Override
            public void onSucceed(AliyunToken data) {
                Logger.w("获取阿里云token");
                OSSManager.setAliyunToken(data);
                if (null != callback) {
                    callback.onSucceed(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (null != callback) {
                    callback.onFailed(msg);
                }
            }
        });
    }

    @Override
    public void getAliyunToken() {
        // With a null callback the fetched token is only stored in OSSManager, and a failure
        // message goes nowhere.
        getAliyunToken(null);
    }

    @Override
    public void changePwd(String original_password, String new_password, NetCallback<Object> callback) {
        final Map<String, Object> params = new HashMap<>();
        // The parameter original_password is sent under the key "old_password"; both values are
        // hashed like the other passwords.
        params.put("old_password", MD5.getMD5(original_password, true));
        params.put("new_password", MD5.getMD5(new_password, true));
        HttpRequestExecutor.getInstance().execute(getLoginService().changePwd(params), callback);
    }

    @Override
    public void setUMengToken(String uMengToken) {
        final Map<String, Object> params = new HashMap<>();
        params.put("umtoken", uMengToken);
        // A new NetCallback is passed instead of one from the caller, so the outcome is not
        // reported back.
        HttpRequestExecutor.getInstance().execute(getLoginService().setUMengToken(params), new NetCallback<Object>());
    }

    @Override
    public void logout(NetCallback<Object> callback) {
        HttpRequestExecutor.getInstance().execute(getLoginService().logout(), callback);
    }

    @Override
    public void deregist(NetCallback<Object> callback) {
        HttpRequestExecutor.getInstance().execute(getLoginService().deregist(), callback);
    }

    /**
     * Each screenshot path is optional: TextUtils.isEmpty is true for null and "", so such a path
     * adds no key. For example, with only filePath1 and filePath3 set, params holds content,
     * screenshot1 and screenshot3, and the keys are not renumbered.
     */
    public void feedback(String content, String filePath1, String filePath2, String filePath3, NetCallback<Object> callback) {
        final Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        if (!TextUtils.isEmpty(filePath1)) {
            // The value sent is whatever OSSManager.getSaveUrl returns for the path.
            params.put("screenshot1", OSSManager.getInstance().getSaveUrl(filePath1));
        }
        if (!TextUtils.isEmpty(filePath2)) {
            params.put("screenshot2", OSSManager.getInstance().getSaveUrl(filePath2));
        }
        if (!TextUtils.isEmpty(filePath3)) {
            params.put("screenshot3", OSSManager.getInstance().getSaveUrl(filePath3));
        }
        HttpRequestExecutor.getInstance().execute(getLoginService().feedback(params), callback);
    }

    private UserService getLoginService() {
        // Every request method calls this, so each request asks RetrofitManager.create for a
        // UserService at the time of the call.
        return RetrofitManager.getInstance().create(UserService.class);
    }

}
