/*
 * Entry screen with login and register buttons. It also checks for app updates and finishes WeChat
 * login when WXEntryActivity posts a success event.
 */
package com.torvolio.user.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.Utils;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityLoginFirstBinding;

@Route(path = RouterPath.User.LOGIN_FIRST)
public class LoginFirstActivity extends LoginBaseActivity<ActivityLoginFirstBinding> {
    @Override
    public int inflateContentView() {
        return R.layout.activity_login_first;
    }

    @Override
    public void init() {
        super.init();
        // The update check starts as soon as the screen is set up.
        Utils.checkUpdate(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.btnLogin.setOnClickListener(view -> {
            IntentUtils.goToLogin();
        });
        binding.btnRegister.setOnClickListener(view -> {
            IntentUtils.goToRegist();
        });
    }

    @Override
    public void initData() {
        super.initData();
        binding.setViewModel(viewModel);
    }


    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this screen.
        moveTaskToBack(true);
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent messageEvent) {
        if (messageEvent.getType() == MessageEvent.Type.WECHAT_LOGIN_SUCCESS) {
            // The event payload is the WeChat auth code, which the view model uses to log in.
            // Failure events are not handled on this screen.
            viewModel.loginByWechat((String) messageEvent.getObject());
        }
    }
}
