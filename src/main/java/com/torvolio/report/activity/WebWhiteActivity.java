package com.torvolio.report.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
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
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                binding.idTopNavigation.title.setText(view.getTitle());
            }
        });
        binding.idContainer.addView(webView);
        webView.loadUrl(url);
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
