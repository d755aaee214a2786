/*
 * A static screen: BaseActivity inflates activity_yu_tag and titles it with main_electronic_tag,
 * and this class loads no data.
 */
package com.torvolio.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivityYuTagBinding;

/**
 * 电子标签：产品的标签信息，内容来自布局
 */
@Route(path = RouterPath.Main.ELECTRONIC_TAG)
public class ElectronicTagActivity extends BaseActivity<ActivityYuTagBinding> {
    @Override
    public int inflateContentView() {
        return R.layout.activity_yu_tag;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.main_electronic_tag;
    }
}
