/*
 * Change-password screen bound to the shared login view model. When the view model reports
 * success, it sends the user back to the login screen and closes the other activities.
 */
package com.torvolio.user.activity;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityChangePasswordBinding;
import com.torvolio.user.viewmodel.LoginViewModel;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.utils.BlackToast;

@Route(path = RouterPath.User.CHANGE_PWD)
public class ChangePasswordActivity extends BaseViewModelActivity<ActivityChangePasswordBinding, LoginViewModel> {
    @Override
    public LoginViewModel getViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    public int inflateContentView() {
        return R.layout.activity_change_password;
    }

    @Override
    public void init() {
        super.init();
        binding.setViewModel(viewModel);
        // The callback fires on every change of the flag, including a change to false, so it reads
        // the value and acts only when it is true.
        viewModel.changePwdSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.changePwdSuccess.get()) {
                    BlackToast.show(R.string.user_change_password);
                    // Login is started first. Then every activity except LoginActivity is
                    // finished, so the user has to sign in again with the new password.
                    IntentUtils.goToLogin();
                    ActivityManager.finishAllExcept(LoginActivity.class);
                }
            }
        });
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.user_change_pwd;
    }
}
