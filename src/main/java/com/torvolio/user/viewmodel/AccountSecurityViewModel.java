package com.torvolio.user.viewmodel;

import androidx.databinding.ObservableField;

import com.torvolio.common.bean.AccountBean;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.network.callback.ViewModelDialogNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

/**
 * 账户安全：绑定的手机号、微信的绑定与解绑
 * <p>
 * The screen binds the account; a bind or unbind that the server refuses sets the account's
 * flag back, which turns the toggle back.
 */
public class AccountSecurityViewModel extends BaseViewModel {
    /** 第三方账号类型：微信 */
    private static final int TYPE_WECHAT = 1;

    public final ObservableField<AccountBean> account = new ObservableField<>();

    private final IUserProvider userProvider = (IUserProvider) RouterUtils.getProvider(RouterPath.User.SERVICE_LOGIN);

    /**
     * 账号信息；the page shows loading until it arrives, and the error page with retry if it fails
     */
    public void getAccountInfo() {
        userProvider.getAccountInfo(new LoadingNetCallback<AccountBean>(this, true) {
            @Override
            public void onSucceed(AccountBean data) {
                account.set(data);
                super.onSucceed(data);
            }
        });
    }

    /**
     * 绑定微信
     *
     * @param code 微信授权码
     */
    public void bindWechat(String code) {
        userProvider.bindThirdAccount(code, TYPE_WECHAT, new ViewModelDialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                account.get().setBindWechat(true);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                account.get().setBindWechat(false);
            }
        });
    }

    /**
     * 解绑微信
     */
    public void unBindWechat() {
        userProvider.unBindThirdAccount(TYPE_WECHAT, new ViewModelDialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                account.get().setBindWechat(false);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                account.get().setBindWechat(true);
            }
        });
    }
}
