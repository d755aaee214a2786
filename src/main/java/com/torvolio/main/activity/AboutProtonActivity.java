/*
 * Shows the about screen: version labels, links to an info page, the privacy policy and the user
 * agreement, and a check-for-update button that opens this app's store listing. initView wires
 * every click handler. The update handler picks a store link from the device manufacturer and
 * falls back to the Google Play web page when launching fails.
 */
package com.torvolio.main.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivityAboutProtonBinding;
import com.ixlevia.common.utils.SystemUtils;
import com.ixlevia.common.utils.UIUtils;

/**
 * 关于页面
 */
@Route(path = RouterPath.Main.ABOUT)
public class AboutProtonActivity extends BaseActivity<ActivityAboutProtonBinding>{
    @Override
    public int inflateContentView() {
        return R.layout.activity_about_proton;
    }

    @Override
    public void initView() {
        super.initView();
        binding.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes by a literal path string rather than a RouterPath constant, so this
                // string has to equal the route InfoActivity registers under RouterPath.Main.INFO
                // for navigation to resolve.
                RouterUtils.navigation("/main/activity/info");
            }
        });
        binding.tvCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = getPackageName();
                // Lower-casing lets mixed-case manufacturer values still match the lower-case case
                // labels below.
                String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
                Intent i = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the store app open in its own task instead of on this screen's
                // stack.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try{
                    switch (manufacturer){
                        case "huawei":
                            i.setData(Uri.parse("appmarket://details?id=" + packageName));
                            break;
                        case "xiaomi":
                            i.setData(Uri.parse("mimarket://details?id=" + packageName));
                            break;
                        case "vivo":
                            i.setData(Uri.parse("market://details?id=" + packageName));
                            i.setPackage("com.bbk.appstore");
                            break;
                        case "oppo":
                            i.setData(Uri.parse("market://details?id=" + packageName));
                            i.setPackage("com.oppo.market");
                            break;
                        case "honor":
                            i.setData(Uri.parse("appmarket://details?id=" + packageName));
                            break;
                        default:
                            // Unlisted manufacturers go straight to the Google Play web page.
                            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                            break;
                    }
                    // The launch sits inside the try, so a missing handler
                    // (ActivityNotFoundException) or any other exception drops to the web
                    // fallback.
                    startActivity(i);
                }catch (Exception e){
                    // The fallback builds a fresh intent with no package restriction, so the
                    // system picks whatever app handles the web link.
                    i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            }
        });
        // Both labels read the same SystemUtils.getAppVersion value, each prefixed with "V".
        binding.tvVersion.setText("V"+ SystemUtils.getAppVersion());
        binding.tvVersionInfo.setText("当前版本Android V"+SystemUtils.getAppVersion());
        binding.tvPrivacyPolicy.setOnClickListener(view -> {
            IntentUtils.goToWeb("http://www.vendor.example/policy/privacyAgreement.html", UIUtils.getString(R.string.common_privacy_policy));
        });
        binding.tvUserAgreement.setOnClickListener(view -> {
            IntentUtils.goToWeb("http://www.vendor.example/policy/userAgreement.html", UIUtils.getString(R.string.common_user_agreement));
        });
    }

    private PermissionsChecker mPermissionsChecker = null;
    private static final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE
    };
    private static final int PERMISSION_REQUEST_CODE = 126;
    private PermissionsChecker getPermissionsChecker(){
        if (mPermissionsChecker == null){
            mPermissionsChecker = new PermissionsChecker(mContext);
        }
        return mPermissionsChecker;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.main_about_proton;
    }
}
