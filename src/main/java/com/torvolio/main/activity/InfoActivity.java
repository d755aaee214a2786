package com.torvolio.main.activity;

import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivityInfoBinding;

/**
 * This screen supplies only its layout and title; everything shown comes from the layout.
 */
public class InfoActivity extends BaseActivity<ActivityInfoBinding> {
    @Override
    public int inflateContentView() {
        return R.layout.activity_info;
    }

    @Override
    public String getTopCenterText() {
        return "证件信息";
    }
}
