/*
 * Shows the page at the router-supplied url inside a web fragment placed in id_container. Each
 * title the page reports replaces the text of the top bar.
 */
package com.torvolio.report.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.fragment.common.WebFragment;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.report.R;
import com.torvolio.report.databinding.ActivityWebWhiteBinding;

/**
 * A web page (the report help pages) under a white top bar; the page's title becomes the bar's.
 */
@Route(path = RouterPath.Report.WEB_WHITE)
public class WebWhiteActivity extends BaseActivity<ActivityWebWhiteBinding> {

    @Autowired
    String url;

    @Override
    public int inflateContentView() {
        return R.layout.activity_web_white;
    }

    @Override
    public void initView() {
        super.initView();
        // The url is injected by the router. No second argument is passed to the fragment.
        WebFragment fragment = WebFragment.newInstance(url, null);
        fragment.setOnWebFragmentCallback(new WebFragment.OnWebFragmentCallback() {
            @Override
            public void onReceiveTitle(String title) {
                // Called with each title the fragment receives, and each one overwrites the
                // previous title.
                binding.idTopNavigation.title.setText(title);
            }

            @Override
            public void onReceiveWebView(AgentWeb agentWeb) {
            }
        });
        // replace puts this single fragment into the container, in place of anything already
        // there.
        getSupportFragmentManager().beginTransaction().replace(R.id.id_container, fragment).commit();
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
