/*
 * Registration screen that shares the login view model with the other login pages. The same layout
 * shows the forgot-password variant when isForgotPwd returns true.
 */
package com.torvolio.user.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.SpannableStringUtil;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityRegistBinding;
import com.torvolio.user.viewmodel.LoginViewModel;

@Route(path = RouterPath.User.REGIST)
public class RegisterActivity extends LoginBaseActivity<ActivityRegistBinding> {
    @Override
    public int inflateContentView() {
        return R.layout.activity_regist;
    }

    @Override
    public void init() {
        super.init();
        if (isForgotPwd()) {
            // Tells the layout which variant to render. In this class the value is false unless a
            // subclass overrides isForgotPwd.
            binding.setIsForgotPwd(true);
        } else {
            binding.setIsForgotPwd(false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Clears the phone number before binding, so the field starts empty even if the view model
        // already held a number.
        viewModel.phoneNum.set("");
        binding.setViewModel(viewModel);
        String string = getString(R.string.user_register_click_agreement);
        String agreeOne = getString(R.string.user_privacy_policy);
        String agreeTwo = getString(R.string.user_user_agreement);

        // Position 0 is agreeOne, the privacy policy, and 1 is agreeTwo, the user agreement,
        // matching the order the strings are passed.
        SpannableStringUtil.dealUnderText(binding.idRegisterAgreement, string, new SpannableStringUtil.EventCallback() {
            @Override
            public void itemClick(int position) {
                switch (position) {
                    case 0:
                        viewModel.showPrivicy();
                        break;
                    case 1:
                        viewModel.showUserAgreement();
                        break;
                }
            }
        }, agreeOne, agreeTwo);

        binding.ckPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.isAgreePrivacy.set(!viewModel.isAgreePrivacy.get());
            }
        });
    }

    /**
     * Protected hook for subclasses that reuse this screen for password reset.
     */
    protected boolean isForgotPwd() {
        return false;
    }
}
