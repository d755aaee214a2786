/*
 * Account security screen that lets the user bind or unbind WeChat and cancel the account. Turning
 * the WeChat toggle on sends an authorization request to the WeChat app. The answer comes back as
 * an event posted by WXEntryActivity, and receiveEventBusMessage either resets the toggle or
 * passes the auth code to the view model. Turning the toggle off calls the view model's unbind
 * directly. Cancelling goes through a confirm dialog and then the user provider's deregister call,
 * with one progress dialog shown and torn down around it.
 */
package com.torvolio.user.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.activity.common.AccountCancelTipActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.common.view.AccountCancelDialog;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityAccountSecurityBinding;
import com.torvolio.user.viewmodel.AccountSecurityViewModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixlevia.baseapp.network.callback.DialogNetCallback;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.ble.utils.Logger;
import com.ixlevia.dialog.progress.SweetProgressDialog;

/**
 * 账户安全
 */
@Route(path = RouterPath.User.ACCOUNT_SECURITY)
public class AccountSecurityActivity extends BaseViewModelActivity<ActivityAccountSecurityBinding, AccountSecurityViewModel> {
    /**
     * Progress dialog for the deregister request. showLoading creates it lazily and dismissDialog
     * sets it back to null, so each request gets a fresh instance.
     */
    private SweetProgressDialog sweetAlertDialog;



    @Override
    public int inflateContentView() {
        return R.layout.activity_account_security;
    }

    @Override
    public void init() {
        super.init();
        // Gives the layout its view model; the WeChat toggle handler later reads it back through
        // binding.getViewModel().
        binding.setViewModel(viewModel);
    }

    @Override
    public void initView() {
        super.initView();
        // On means bind and off means unbind. A failed bind turns the toggle back off, either in
        // bindWechat or through the WECHAT_LOGIN_FAIL event.
        binding.idWechatToggle.setOnToggleChanged(on -> {
            if (on) {
                bindWechat();
            } else {
                binding.getViewModel().unBindWechat();
            }
        });
        binding.idCancelAccount.setOnClickListener(v -> cancelAccount());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getAccountInfo();
    }

    /**
     * 绑定微信
     */
    private void bindWechat() {
        // The app id is registered before checking for the WeChat app. If the app is missing, the
        // method returns before sending a request, so no auth callback will ever reset the toggle;
        // it is switched off here instead.
        IWXAPI wechatApi = Utils.getWechatApi(mContext);
        wechatApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wechatApi.isWXAppInstalled()) {
            BlackToast.show(getString(R.string.common_account_uninstall_wx_tip));
            binding.idWechatToggle.setToggleOff();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for a user-info authorization. The answer goes to
        // WXEntryActivity, not to this screen.
        req.scope = "snsapi_userinfo";
        wechatApi.sendReq(req);
    }

    public void cancelAccount() {
        AccountCancelDialog dialog = new AccountCancelDialog(this);
        dialog.setCallbackI(new AccountCancelDialog.OperatorCallbackI() {
            @Override
            public void onConfirm() {
                // Shown before the provider lookup. Dismissed once the request ends or the lookup fails.
                showLoading();
                // Looks up the user service by router path. A null result means nothing is
                // registered there, so the loading dialog is closed and no request is sent.
                IUserProvider provider = (IUserProvider) RouterUtils.getProvider("/user/service");
                if (provider != null) {
                    provider.deregist(new DialogNetCallback<Object>(AccountSecurityActivity.this) {
                        @Override
                        public void onSucceed(Object object) {
                            Logger.w("deregister success");
                            // The base callback handles success first; then the loading dialog
                            // closes and the cancellation notice screen opens.
                            super.onSucceed(object);
                            dismissDialog();
                            startActivity(new Intent(AccountSecurityActivity.this, AccountCancelTipActivity.class));
                        }

                        @Override
                        public void onFailed(String msg) {
                            // On failure the loading dialog closes and the server message is shown
                            // as a toast, while this screen stays open.
                            dismissDialog();
                            BlackToast.show(msg);
                        }
                    });
                } else {
                    Logger.w("cancel account provider is null");
                    dismissDialog();

                }
            }
        });
        dialog.show();
    }

    private void showLoading() {
        if (sweetAlertDialog == null) {
            sweetAlertDialog = new SweetProgressDialog(this);
            sweetAlertDialog.setShowMsg("loading");
            sweetAlertDialog.setCanceledOnTouchOutside(false);
        }
        sweetAlertDialog.show();
    }

    private void dismissDialog() {
        if (sweetAlertDialog != null) {
            sweetAlertDialog.dismiss();
            sweetAlertDialog = null;
        }
    }

    @Override
    public AccountSecurityViewModel getViewModel() {
        return ViewModelProviders.of(this).get(AccountSecurityViewModel.class);
    }

    @Override
    public void receiveEventBusMessage(MessageEvent messageEvent) {
        // Both event types come from WXEntryActivity. On success the payload is the WeChat auth
        // code string, which the view model sends to bind the account.
        if (messageEvent.getType() == MessageEvent.Type.WECHAT_LOGIN_FAIL) {
            binding.idWechatToggle.setToggleOff();
        } else if (messageEvent.getType() == MessageEvent.Type.WECHAT_LOGIN_SUCCESS) {
            viewModel.bindWechat((String) messageEvent.getObject());
        }
    }

    @Override
    public boolean enableEventBus() {
        // Returning true turns on delivery of the WeChat events handled above.
        return true;
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadLayout;
    }

    @Override
    public String getTopCenterText() {
        return getString(R.string.user_account_safe_title);
    }
}
