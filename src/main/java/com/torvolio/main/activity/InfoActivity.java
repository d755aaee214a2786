/*
 * Static screen showing document information under a fixed title; all of its content comes from
 * the activity_info layout.
 */
package com.torvolio.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivityInfoBinding;

@Route(path = RouterPath.Main.INFO)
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
