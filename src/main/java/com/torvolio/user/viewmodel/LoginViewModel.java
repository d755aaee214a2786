package com.torvolio.user.viewmodel;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.AliyunService;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PushHelper;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.user.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.network.callback.ViewModelDialogNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.UIUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 登录、注册、找回密码、绑定手机、修改密码
 * <p>
 * One view model for all account screens: the inputs, what the buttons may do, the SMS code
 * countdown, and what happens after a login (session, profiles, OSS token, push token, next
 * screen). Server messages go to the screen through showToast.
 */
public class LoginViewModel extends BaseViewModel {

    private static final String PRIVACY_URL = "http://www.vendor.example/policy/ecg/privacyAgreement.html";
    private static final String USER_AGREEMENT_URL = "http://www.vendor.example/policy/ecg/userAgreement.html";
    /** UserProvider reads the WeChat check token under this key when binding a phone */
    private static final String SP_CHECK_TOKEN = "checktoken";
    /** 第三方账号类型：微信 */
    private static final int TYPE_WECHAT = 1;
    /** 验证码倒计时（秒） */
    private static final int COUNT_DOWN = 60;

    public final ObservableField<String> phoneNum = new ObservableField<>("");
    public final ObservableField<String> codeNum = new ObservableField<>("");
    public final ObservableField<String> pwdNum = new ObservableField<>("");
    /** 修改密码时的原密码，新密码是pwdNum */
    public final ObservableField<String> oldPwdNum = new ObservableField<>("");
    public final ObservableField<String> sendCodeStr = new ObservableField<>(UIUtils.getString(R.string.user_get_code));

    /** false while a sent code counts down, so the code stays for the number it was sent to */
    public final ObservableBoolean isCanEditPhone = new ObservableBoolean(true);
    public final ObservableBoolean isCanSendCode = new ObservableBoolean(false);
    public final ObservableBoolean isCanLogin = new ObservableBoolean(false);
    /** false: 验证码登录，true: 密码登录 */
    public final ObservableBoolean isPwdLogin = new ObservableBoolean(false);
    public final ObservableBoolean isCanRegist = new ObservableBoolean(false);
    public final ObservableBoolean isCanFinish = new ObservableBoolean(false);
    public final ObservableBoolean isCanChangePwd = new ObservableBoolean(false);
    public final ObservableBoolean isAgreePrivacy = new ObservableBoolean(false);
    public final ObservableBoolean changePwdSuccess = new ObservableBoolean(false);

    private final IUserProvider userProvider = (IUserProvider) RouterUtils.getProvider(RouterPath.User.SERVICE_LOGIN);
    private Disposable countDown;

    // ------------------------- 输入 -------------------------

    public void onPhoneNumChanged(String phone) {
        // The text callback runs before the two-way binding stores the text, so it is stored here
        // first and the checks below see it.
        phoneNum.set(phone);
        checkState();
    }

    public void onCodeNumChanged(String code) {
        codeNum.set(code);
        checkState();
    }

    public void onPwdNumChanged(String pwd) {
        pwdNum.set(pwd);
        checkState();
    }

    public void onOldPwdNumChanged(String pwd) {
        oldPwdNum.set(pwd);
        checkState();
    }

    public void clearPhoneNum() {
        phoneNum.set("");
        checkState();
    }

    /**
     * 切换验证码登录/密码登录
     */
    public void changeLoginStyle() {
        isPwdLogin.set(!isPwdLogin.get());
        checkState();
    }

    /**
     * @param style 0 验证码登录，1 密码登录
     */
    public void changeLoginStyle(int style) {
        isPwdLogin.set(style == 1);
        checkState();
    }

    /**
     * Enables the buttons from the inputs: a code can be sent to an 11-digit number, each action
     * needs its fields filled.
     */
    private void checkState() {
        boolean phoneOk = isPhoneNum(phoneNum.get());
        boolean hasCode = !TextUtils.isEmpty(codeNum.get());
        boolean hasPwd = !TextUtils.isEmpty(pwdNum.get());
        if (countDown == null) {
            isCanSendCode.set(phoneOk);
        }
        isCanLogin.set(phoneOk && (isPwdLogin.get() ? hasPwd : hasCode));
        isCanRegist.set(phoneOk && hasCode && hasPwd);
        isCanFinish.set(phoneOk && hasCode);
        isCanChangePwd.set(!TextUtils.isEmpty(oldPwdNum.get()) && hasPwd);
    }

    private static boolean isPhoneNum(String phone) {
        return phone != null && phone.matches("\\d{11}");
    }

    /**
     * The agreement must be ticked before logging in or registering; otherwise a toast says so.
     */
    private boolean checkAgreePrivacy() {
        if (!isAgreePrivacy.get()) {
            showToast.set(UIUtils.getString(R.string.user_please_agree_privacy));
            return false;
        }
        return true;
    }

    public void showPrivicy() {
        IntentUtils.goToWeb(PRIVACY_URL);
    }

    public void showUserAgreement() {
        IntentUtils.goToWeb(USER_AGREEMENT_URL);
    }

    // ------------------------- 验证码 -------------------------

    public void sendLoginCode() {
        isCanSendCode.set(false);
        userProvider.getLoginCode(phoneNum.get(), new SendCodeCallback());
    }

    public void sendRegistCode() {
        isCanSendCode.set(false);
        userProvider.getRegistCode(phoneNum.get(), new SendCodeCallback());
    }

    public void sendForgotPwdCode() {
        isCanSendCode.set(false);
        userProvider.getForgotPwdCode(phoneNum.get(), new SendCodeCallback());
    }

    public void sendBindCode() {
        isCanSendCode.set(false);
        userProvider.getBindCode(phoneNum.get(), new SendCodeCallback());
    }

    /**
     * A sent code starts the countdown; a refused one (message shown) lets the user send again.
     */
    private class SendCodeCallback extends ViewModelDialogNetCallback<Object> {
        SendCodeCallback() {
            super(LoginViewModel.this);
        }

        @Override
        public void onSucceed(Object data) {
            super.onSucceed(data);
            showToast.set(UIUtils.getString(R.string.user_code_sent));
            startCountDown();
        }

        @Override
        public void onNoNet() {
            super.onNoNet();
            checkState();
        }

        @Override
        public void onFailed(String msg) {
            super.onFailed(msg);
            checkState();
        }
    }

    /**
     * 60秒倒计时，期间不能重发验证码、不能修改手机号
     */
    private void startCountDown() {
        isCanSendCode.set(false);
        isCanEditPhone.set(false);
        sendCodeStr.set(String.format(UIUtils.getString(R.string.user_code_countdown), COUNT_DOWN));
        countDown = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(COUNT_DOWN)
                .subscribe(tick -> {
                    long left = COUNT_DOWN - tick - 1;
                    if (left > 0) {
                        sendCodeStr.set(String.format(UIUtils.getString(R.string.user_code_countdown), left));
                    }
                }, throwable -> stopCountDown(), this::stopCountDown);
    }

    private void stopCountDown() {
        if (countDown != null) {
            countDown.dispose();
            countDown = null;
        }
        sendCodeStr.set(UIUtils.getString(R.string.string_resend_code));
        isCanEditPhone.set(true);
        checkState();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (countDown != null) {
            countDown.dispose();
            countDown = null;
        }
    }

    // ------------------------- 登录 -------------------------

    public void loginByCode() {
        if (!checkAgreePrivacy()) {
            return;
        }
        userProvider.loginByCode(phoneNum.get(), codeNum.get(), new LoginCallback());
    }

    /**
     * @param checkPrivacy true from the login screen, where the agreement must be ticked; false
     *                     for the login right after registering, whose agreement was ticked there
     */
    public void loginByPwd(boolean checkPrivacy) {
        if (checkPrivacy && !checkAgreePrivacy()) {
            return;
        }
        userProvider.loginByPwd(phoneNum.get(), pwdNum.get(), new LoginCallback());
    }

    /**
     * 微信授权：微信把授权码交给WXEntryActivity，它再以事件发给登录首页
     */
    public void wechatLogin() {
        IWXAPI wechatApi = Utils.getWechatApi(App.get());
        wechatApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wechatApi.isWXAppInstalled()) {
            showToast.set(UIUtils.getString(R.string.common_account_uninstall_wx_tip));
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        wechatApi.sendReq(req);
    }

    /**
     * 微信登录。A WeChat account without a phone gets a check token and goes to bind one first.
     */
    public void loginByWechat(String code) {
        userProvider.loginByWechat(code, new ViewModelDialogNetCallback<UserBean>(this) {
            @Override
            public void onSucceed(UserBean data) {
                super.onSucceed(data);
                UserBean.LoginInfo loginInfo = data.getLoginInfo();
                if (loginInfo != null && !loginInfo.isBindPhone()) {
                    PreferenceUtils.setString(SP_CHECK_TOKEN, loginInfo.getCheckToken());
                    IntentUtils.goToBindPhone();
                } else {
                    onLoginSuccess(data);
                }
            }
        });
    }

    /**
     * 绑定手机（微信登录后），成功即登录
     */
    public void bindPhone() {
        userProvider.bindPhone(phoneNum.get(), codeNum.get(), new LoginCallback());
    }

    private class LoginCallback extends ViewModelDialogNetCallback<UserBean> {
        LoginCallback() {
            super(LoginViewModel.this);
        }

        @Override
        public void onSucceed(UserBean data) {
            super.onSucceed(data);
            onLoginSuccess(data);
        }
    }

    /**
     * Keeps the session and the profiles, fetches the OSS token, sends the push token, then opens
     * the first-time profile (an account without profiles) or main, and closes the login screens.
     */
    private void onLoginSuccess(UserBean userBean) {
        App.get().saveLoginInfo(userBean);
        ProfileDB.saveAll(userBean.getProfiles());
        App.get().startService(new Intent(App.get(), AliyunService.class));
        String deviceToken = PushHelper.getDeviceToken();
        if (deviceToken != null) {
            userProvider.setUMengToken(deviceToken);
        }
        if (CommonUtils.listIsEmpty(userBean.getProfiles())) {
            IntentUtils.goToFirstTimeAddProfile();
        } else {
            IntentUtils.goToMain();
        }
        // The next screen is started but not created yet, so only the login screens are closed.
        ActivityManager.keepActivity();
    }

    // ------------------------- 注册、密码 -------------------------

    /**
     * 注册，成功后用该手机号和密码登录
     */
    public void regist() {
        if (!checkAgreePrivacy()) {
            return;
        }
        userProvider.regist(phoneNum.get(), codeNum.get(), pwdNum.get(), new ViewModelDialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                showToast.set(UIUtils.getString(R.string.user_regist_success));
                loginByPwd(false);
            }
        });
    }

    /**
     * 重置密码，成功后回到登录页用新密码登录
     */
    public void resetPwd() {
        userProvider.resetPwd(phoneNum.get(), codeNum.get(), pwdNum.get(), new ViewModelDialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                showToast.set(UIUtils.getString(R.string.user_reset_pwd_success));
                ActivityManager.finishCurrentActivity();
            }
        });
    }

    /**
     * 修改密码：原密码oldPwdNum，新密码pwdNum
     */
    public void changePwd() {
        userProvider.changePwd(oldPwdNum.get(), pwdNum.get(), new ViewModelDialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                changePwdSuccess.set(true);
            }
        });
    }
}
