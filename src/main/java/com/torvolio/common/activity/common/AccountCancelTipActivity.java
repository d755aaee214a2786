/*
 * Tells the user the account has been cancelled. Pressing confirm or back logs out through the app
 * object and closes the screen.
 */
package com.torvolio.common.activity.common;

import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.component.App;
import com.torvolio.common.databinding.ActivityCancelAccountLayoutBinding;

public class AccountCancelTipActivity extends BaseActivity<ActivityCancelAccountLayoutBinding> {
    @Override
    public int inflateContentView() {
        return R.layout.activity_cancel_account_layout;
    }

    @Override
    public void initView() {
        super.initView();
        binding.idConfirm.setOnClickListener(view -> cancelAccount());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelAccount();
    }

    /**
     * Logout runs on the shared App instance, so its effect reaches past this screen; finish then
     * closes this activity.
     */
    private void cancelAccount() {
        App.get().logout();
        finish();
    }

    @Override
    public String getTopCenterText() {
        return getString(R.string.common_account_cancel);
    }
}
