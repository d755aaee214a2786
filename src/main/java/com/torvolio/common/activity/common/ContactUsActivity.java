/*
 * Contact screen opened by router path. It offers a feedback entry that goes through IntentUtils
 * and a phone entry that dials the number shown on that row.
 */
package com.torvolio.common.activity.common;

import android.Manifest;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.databinding.ActivityContactUsBinding;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PermissionsChecker;
import com.ixlevia.common.utils.CommonUtils;
import com.torvolio.common.utils.RouterPath;

@Route(path = RouterPath.COMMON.CONTACT_US)
public class ContactUsActivity extends BaseActivity<ActivityContactUsBinding> {
    private static final String[] REQUEST_PERMISSIONS = new String[]{Manifest.permission.CALL_PHONE};
    private static final int PERMISSION_REQUEST_CODE = 128;
    private PermissionsChecker mPermissionsChecker = null;

    /**
     * Builds the checker on first use from mContext and reuses it after that, so mContext must
     * already be set when this first runs.
     */
    private PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null) {
            mPermissionsChecker = new PermissionsChecker(mContext);
        }
        return mPermissionsChecker;
    }

    @Override
    public int inflateContentView() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView() {
        super.initView();
        binding.idFeedback.setOnClickListener(view -> {
            IntentUtils.goToFeedback();
        });
        binding.idPhone.setOnClickListener(view -> {
            // The number is read from the row's right-hand text at click time, so whatever the
            // layout or code puts in that text is what gets dialled.
            CommonUtils.callPhone(binding.idPhone.getRightText());
        });
    }


    @Override
    public int getTopCenterTextRes() {
        return R.string.common_contact_us;
    }


}
