/*
 * Shows a web page in a WebFragment, passing it the "url" extra and the "title" extra.
 */
package com.torvolio.common.activity.common;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;
import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.databinding.ActivityGlobalWebBinding;
import com.torvolio.common.fragment.common.WebFragment;
import com.torvolio.common.utils.RouterPath;
import com.ixlevia.baseapp.utils.ActivityFragmentHelper;

/**
 * 网页：holds a WebFragment with the extras "url" and "title". Without a title the page's own
 * title is shown.
 */
@Route(path = RouterPath.COMMON.WEB)
public class GlobalWebActivity extends BaseActivity<ActivityGlobalWebBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_global_web;
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView; the title comes from getTopCenterText, which may be null.
        WebFragment fragment = WebFragment.newInstance(getIntent().getStringExtra("url"), getTopCenterText());
        fragment.setOnWebFragmentCallback(new WebFragment.OnWebFragmentCallback() {
            @Override
            public void onReceiveTitle(String title) {
                // Puts each title the fragment reports into this activity's top bar.
                ActivityFragmentHelper.initTop(GlobalWebActivity.this, title);
            }

            @Override
            public void onReceiveWebView(AgentWeb agentWeb) {
            }
        });
        // replace rather than add, so the container never holds more than one web fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.id_container, fragment).commit();
    }

    @Override
    public String getTopCenterText() {
        // Gives null when the intent has no "title" extra.
        return getIntent().getStringExtra("title");
    }
}
