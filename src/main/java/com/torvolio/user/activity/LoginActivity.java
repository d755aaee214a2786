/*
 * Password login screen. On top of the shared login base activity, it sets up the clickable
 * agreement text, the forgot-password link and the privacy checkbox.
 */
package com.torvolio.user.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.SpannableStringUtil;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityLoginNewBinding;
import com.torvolio.user.viewmodel.LoginViewModel;
import com.ixlevia.baseapp.manager.ActivityManager;

@Route(path = RouterPath.User.LOGIN)
public class LoginActivity extends LoginBaseActivity<ActivityLoginNewBinding> {
    @Override
    public int inflateContentView() {
        return R.layout.activity_login_new;
    }

    @Override
    public void init() {
        super.init();
        binding.setViewModel(viewModel);
        String string = getString(R.string.user_login_click_agreement);
        String agreeOne = getString(R.string.user_privacy_policy);
        String agreeTwo = getString(R.string.user_user_agreement);

        // Makes agreeOne and agreeTwo clickable inside the agreement text. The callback position
        // follows the order they are passed, so 0 is the privacy policy and 1 is the user
        // agreement.
        SpannableStringUtil.dealUnderText(binding.idLoginAgreement, string, new SpannableStringUtil.EventCallback() {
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
    }

    @Override
    public void initView() {
        super.initView();
        binding.idForgetPwd.setOnClickListener(view -> {
            IntentUtils.goToForgetPwd();
        });
        binding.ckPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checkbox click flips the view model's agreement flag instead of reading the
                // checkbox state.
                viewModel.isAgreePrivacy.set(!viewModel.isAgreePrivacy.get());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If this is the only tracked activity, back opens the first login screen and closes this
        // one, so the app is not left without a screen. Otherwise back works as usual.
        if (ActivityManager.size() == 1) {
            IntentUtils.goToLoginFirst();
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
