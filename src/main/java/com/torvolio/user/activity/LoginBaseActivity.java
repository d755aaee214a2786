/*
 * Supplies the LoginViewModel for the login-family screens. ViewModelProviders scopes it to the
 * activity, so repeated getViewModel calls within one activity return the same instance.
 */
package com.torvolio.user.activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.user.viewmodel.LoginViewModel;

/**
 * 登录相关页面（登录首页、登录、注册、找回密码、绑定手机）的基类，每个页面一个LoginViewModel
 */
public abstract class LoginBaseActivity<DB extends ViewDataBinding> extends BaseViewModelActivity<DB, LoginViewModel> {

    @Override
    public LoginViewModel getViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }
}
