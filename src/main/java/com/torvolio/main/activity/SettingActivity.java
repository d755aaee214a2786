/*
 * Settings hub that routes to the account, about, tag, password, filter and wave setting screens,
 * and handles clearing the cache and logging out. The cache row shows the combined size of the
 * app's internal and external file and cache directories, computed on an I/O thread at start.
 * Clearing and logout each sit behind a confirmation dialog. onResume re-reads the saved
 * multi-channel choice so the row reflects changes made on the wave setting screen.
 */
package com.torvolio.main.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.ecg.multichannel.bean.Channel;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivitySettingsBinding;
import com.ixlevia.baseapp.network.callback.DialogNetCallback;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.logger.Logger;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置
 */

@Route(path = RouterPath.Main.SETTING)
public class SettingActivity extends BaseActivity<ActivitySettingsBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_settings;
    }

    @Override
    public void init() {
        super.init();
        getCacheSize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        binding.idAccountSecurity.setOnClickListener(view -> {
            IntentUtils.goToAccountSecurity();
        });
        binding.idAboutUs.setOnClickListener(view -> {
            IntentUtils.goToAboutUs();
        });
        binding.idElectronicTag.setOnClickListener(view -> {
            IntentUtils.goToElectronicTag();
        });
        // In international mode the account security row is hidden entirely.
        if (App.get().isInternationalModel()){
            binding.idAccountSecurity.setVisibility(View.GONE);
        }
        binding.idChangePwd.setOnClickListener(view -> {
            IntentUtils.goToChangePwd();
        });
        binding.idFilterSetting.setOnClickListener(view -> {
            IntentUtils.goToFilterSetting();
        });
        binding.idYScale.setOnClickListener(view -> {
            // The int tells the next screen which setting to edit: 0 for Y scale, 1 for speed and
            // 2 for multi-channel, matching the rows wired here.
            IntentUtils.goToEcgWaveSetting(0);
        });
        binding.idSpeed.setOnClickListener(view -> {
            IntentUtils.goToEcgWaveSetting(1);
        });
        binding.idMultiChannel.setOnClickListener(view -> {
            IntentUtils.goToEcgWaveSetting(2);
        });
        // The multi-channel row appears only when App reports a six-channel card.
        binding.idMultiChannel.setVisibility(App.get().isSixChannelCard()?View.VISIBLE:View.GONE);
        binding.idClearCache.setOnClickListener(view -> {
            WmsAlertDialog.get(this)
                    .setTitle(getString(R.string.common_warm_tips))
                    .setContent(getString(R.string.main_clear_cache2))
                    .setConfirmText(getString(R.string.common_confirm))
                    .setCancelText(getString(R.string.common_cancel))
                    .setConfirmTextBackground(R.color.color_main)
                    .setConfirmClickListener(alertDialog -> {
                        clearCache();
                        // The label is set to zero right away, while the file deletion started by
                        // clearCache may still be running in the background.
                        binding.idClearCache.setRightText(FileUtils.getFormatSize(0));
                        BlackToast.show(getString(R.string.main_clear_up_success));
                    })
                    .show();
        });
        binding.idLogout.setOnClickListener(view -> {
            WmsAlertDialog.get(this)
                    .setTitle(getString(R.string.main_logout))
                    .setContent(getString(R.string.main_logout_tip))
                    .setConfirmText(getString(R.string.common_confirm))
                    .setCancelText(getString(R.string.common_cancel))
                    .setConfirmTextBackground(R.color.color_main)
                    .setConfirmClickListener(alertDialog -> {
                        logout();
                    })
                    .show();
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 is the value used when nothing is saved; Channel.getChannelStr turns the stored value
        // into the displayed text.
        int channel = PreferenceUtils.getInt("multi_channel_show",-1);
        binding.idMultiChannel.setRightText(Channel.getChannelStr(channel));
    }

    private void logout() {
        // If no provider is registered at this path, nothing happens and the user stays logged in.
        IUserProvider provider = (IUserProvider) RouterUtils.getProvider("/user/service");
        if (provider != null){
            provider.logout(new DialogNetCallback<Object>(this) {
                @Override
                public void onSucceed(Object data) {
                    super.onSucceed(data);
                    App.get().logout();
                }

                @Override
                public void onFailed(String message) {
                    // Failure also runs App.get().logout(), so the local session ends even when
                    // the server call fails; unlike onSucceed, onFailed skips super.
                    App.get().logout();
                }
            });
        }
    }

    /**
     * 清空缓存
     */
    private void clearCache() {
        // Image caches are cleared on the calling thread before the directory deletes are
        // scheduled.
        ImageLoader.clearDiskCache();
        ImageLoader.clearMemoryCache();

        // There is no observeOn here: the deletes run entirely on the I/O scheduler, and only
        // failures are reported, through a log warning.
        Observable.just(1).subscribeOn(Schedulers.io())
                .subscribe(i -> {
                    com.ixlevia.common.utils.FileUtils.deleteFile(mContext.getFilesDir().getAbsolutePath());
                    com.ixlevia.common.utils.FileUtils.deleteFile(mContext.getCacheDir().getAbsolutePath());
                    File externalFilesDir = mContext.getExternalFilesDir("");
                    // getExternalFilesDir and getExternalCacheDir can return null when shared
                    // storage is unavailable, hence these checks.
                    if (externalFilesDir != null) {
                        com.ixlevia.common.utils.FileUtils.deleteFile(externalFilesDir.getAbsolutePath());
                    }
                    File externalCacheDir = mContext.getExternalCacheDir();
                    if (externalCacheDir != null) {
                        com.ixlevia.common.utils.FileUtils.deleteFile(externalCacheDir.getAbsolutePath());
                    }
                }, throwable -> Logger.w("清除缓存失败:", throwable.getMessage()));
    }

    /**
     * 获取缓存目录大小
     */
    private void getCacheSize() {
        // Sums the four directories off the main thread, then switches to the main thread to
        // format the total and update the row.
        Observable.just(1)
                .map(integer -> FileUtils.getFolderSize(mContext.getFilesDir())
                        + FileUtils.getFolderSize(mContext.getCacheDir())
                        + FileUtils.getFolderSize(mContext.getExternalCacheDir())
                        + FileUtils.getFolderSize(mContext.getExternalFilesDir("")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong ->  binding.idClearCache.setRightText(FileUtils.getFormatSize(aLong)));
    }

    @Override
    public String getTopCenterText() {
        return getString(R.string.main_setting);
    }
}
