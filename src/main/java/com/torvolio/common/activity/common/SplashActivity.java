/*
 * Launch screen. It closes duplicate launcher entries, asks the server whether the service module
 * is hidden and stores the answer on App, starts AliyunService, and hides the system bars. On each
 * resume it either shows the privacy dialog, until the user accepts, or schedules a jump to the
 * main screen after two seconds. Acceptance is saved in preferences and triggers third-party SDK
 * setup, and refusal exits the process.
 */
package com.torvolio.common.activity.common;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.CommonBean;
import com.torvolio.common.component.AliyunService;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.CommonProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.view.PrivacyDialog;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.network.callback.NetCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    private List<String> privacyList = new ArrayList<>();
    private PrivacyDialog privacyDialog;
    private Disposable goToMainDisposable;

    @Override
    public int inflateContentView() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {
        super.init();
        // A launcher MAIN intent on an activity that is not task root means the app's task already
        // exists, so this copy finishes; finish only requests closing, and the lookup below still
        // runs.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }

        fetchIsHiddenServiceModule();
    }

    private void fetchIsHiddenServiceModule() {
        // Every outcome except success, including no network, stores false, so the service module
        // is shown.
        new CommonProvider().isHiddenServiceModule(new NetCallback<CommonBean>() {
            @Override
            public void onNoNet() {
                super.onNoNet();
                App.get().setHiddenServiceModule(false);
            }

            @Override
            public void onSucceed(CommonBean commonBean) {
                super.onSucceed(commonBean);
                App.get().setHiddenServiceModule(commonBean.isHidden());
            }

            @Override
            public void onFailed(String s) {
                super.onFailed(s);
                App.get().setHiddenServiceModule(false);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Below API 19 there is no IMMERSIVE_STICKY, so the bars are only hidden; from 19 the
        // sticky flag hides them again after a swipe reveals them.
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void initData() {
        super.initData();
        //启动阿里云服务
        Intent intent = new Intent(this, AliyunService.class);
        startService(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        //展示隐私协议弹框
        if (!PreferenceUtils.getBoolean("sp_key_show_privacy_dialog", false)) {
            // Reusing the existing dialog means the list is built and the callback set only once.
            if (privacyDialog != null) {
                privacyDialog.show();
                return;
            }
            initPrivacyList();
            PrivacyDialog dialog = new PrivacyDialog(this, privacyList);
            privacyDialog = dialog;
            dialog.show();
            dialog.setCallBack(new PrivacyDialog.CallBack() {
                @Override
                public void agreeCallback() {
                    PreferenceUtils.setBoolean("sp_key_show_privacy_dialog", true);
                    //同意协议后再初始化三方SDK
                    App.get().initThirdSDK();
                    goToMain();
                }

                @Override
                public void refuseCallback() {
                    // Ends the whole process at once, without finishing activities.
                    System.exit(0);
                }
            });
        } else {
            goToMain();
        }
    }

    private void goToMain() {
        //延时跳转
        if (goToMainDisposable != null) {
            goToMainDisposable.dispose();
        }
        // The emitted 1 is unused; delay waits on RxJava's computation scheduler, and observeOn
        // brings the jump back to the main thread.
        goToMainDisposable = Observable.just(1)
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    IntentUtils.goToMain();
                    finish();
                });
    }

    @Override
    public void onDestroy() {
        // Disposing here stops a pending timer from opening the main screen after this one is
        // destroyed.
        if (goToMainDisposable != null) {
            goToMainDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void initPrivacyList() {
        // Clearing first keeps entries from doubling if the list is built again.
        privacyList.clear();
        privacyList.add(getString(R.string.common_privacy_list_1));
        privacyList.add(getString(R.string.common_privacy_list_2));
        privacyList.add(getString(R.string.common_privacy_list_3));
        privacyList.add(getString(R.string.common_privacy_list_4));
        privacyList.add(getString(R.string.common_privacy_list_5));
    }

    /**
     * Left empty so the base class does not colour the status bar, leaving the full-screen flags
     * from initView in charge.
     */
    @Override
    public void initStatusBar() {
        //此页面沉浸式状态栏
    }
}
