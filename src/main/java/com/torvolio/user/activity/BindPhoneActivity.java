/*
 * Shows the bind-phone layout on top of the shared login base, which supplies the LoginViewModel.
 * init runs the base setup first and only then hands that view model to the layout binding.
 */
package com.torvolio.user.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityBindPhoneBinding;

/**
 * 绑定手机：微信登录的账号还没有手机号时先绑定，绑定成功即登录
 */
@Route(path = RouterPath.User.BIND_PHONE)
public class BindPhoneActivity extends LoginBaseActivity<ActivityBindPhoneBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void init() {
        super.init();
        binding.setViewModel(viewModel);
    }
}
