/*
 * Runs a firmware update screen: it finds the firmware record for the device type in the local
 * LitePal database or has the view model fetch one, downloads the file if it is not on disk, then
 * passes the file path and MAC address to a card or patch update manager chosen by device type.
 * Manager callbacks move the progress views and a shared isUpdating flag, which blocks back
 * navigation and decides whether a failure is acted on. Success or failure opens a result screen,
 * and a success that arrives while the app is in the background is finished when a foreground
 * event arrives.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import android.annotation.SuppressLint;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.TransitionManager;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.BindTypeInServer;
import com.torvolio.common.bean.DeviceUpdateBean;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IMeasureProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDeviceUpdatingBinding;
import com.torvolio.device.provider.DeviceProvider;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.torvolio.ecgcard.connector.utils.BleUtils;
import com.torvolio.ecgcard.connector.utils.CardFirewareUpdateManager;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.ecgcard.connector.utils.NewCardFirmwareUpdateManager;
import com.torvolio.ecgcard.connector.utils.ProtonCardFirmwareUpdateManager;
import com.torvolio.ecgpatch.connector.utils.PatchFirmwareUpdateManager;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.FileUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;

import org.litepal.LitePal;

@Route(path = RouterPath.Device.DEVICE_UPDATING)
public class DeviceUpdatingActivity extends BaseViewModelActivity<ActivityDeviceUpdatingBinding, DeviceViewModel> {
    /**
     * Filled from the launching intent by the ARouter injector before init runs.
     */
    String macaddress;
    int deviceTypeInServer;
    boolean showBack;

    /**
     * Derived from deviceTypeInServer in init, and read by startUpdate, updateSuccess and the
     * layout binding.
     */
    boolean isCard;
    boolean isDocker;
    boolean isSixChannelCard;


    private CardFirewareUpdateManager cardUpdateManager;
    private NewCardFirmwareUpdateManager newCardFirmwareUpdateManager;
    private ProtonCardFirmwareUpdateManager protonCardFirmwareUpdateManager;
    private PatchFirmwareUpdateManager patchUpdateManager;
    private ValueAnimator dotAnimator;
    private Timer mCheckFailTimer;
    private BaseDialogFragment<?> mConnectFailDialog;
    /**
     * Retry hook posted by showConnectFailDialog, and removed there and in onDestroy so that only
     * one retry is pending at a time.
     */
    private final Runnable mRetryUpdateRunnable = this::startUpdate;

    /**
     * True from a successful connection, or from a card manager's failure, until success or
     * failure handling runs; it blocks back presses and lets updateFail act.
     */
    private boolean isUpdating;
    /**
     * Written only by the patch manager's progress callback and reset to 0 by updateFail.
     */
    private float progress;


    @Override
    public int inflateContentView() {
        return R.layout.activity_device_updating;
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        super.init();
        // Six-channel types also count as cards here, but the binding is given isCard only for the
        // other card types, so the layout sees three separate cases.
        isCard = BindTypeInServer.isCard(deviceTypeInServer);
        isSixChannelCard = deviceTypeInServer == BindTypeInServer.CARD_SIX_CHANNEL.getType() || deviceTypeInServer == BindTypeInServer.CARD_SIX_CHANNEL_C03.getType();
        isDocker = deviceTypeInServer == BindTypeInServer.DOCKER.getType();
        binding.setIsCard(isCard && !isSixChannelCard);
        binding.setIsDocker(isDocker);
        binding.setIsSixChannelCard(isSixChannelCard);

        Logger.w("开始升级,固件类型：", deviceTypeInServer);
        startCheckOadAnimation();
        // The callback is registered before the local lookup below, because setting deviceUpdate
        // on the last line of init is what starts the update.
        viewModel.deviceUpdate.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                final DeviceUpdateBean bean = viewModel.deviceUpdate.get();
                // A null bean means no firmware record is available, so the user only sees a
                // failure toast and the screen stays on its initial tip layout.
                if (bean == null) {
                    BlackToast.show(getString(R.string.device_updating_firmware_fail));
                    return;
                }
                //本地文件存在
                if (!TextUtils.isEmpty(bean.getLocalFilePath()) && FileUtils.isFileExist(bean.getLocalFilePath())) {
                    startUpdate();
                    return;
                }

                //开一个线程下载
                Logger.w("固件不存在");

                // The download runs on the io scheduler. The database is cleared of every
                // DeviceUpdateBean before the new bean is saved, so at most one firmware record is
                // kept. startUpdate then runs on the main thread, and a failure only shows a
                // toast.
                io.reactivex.Observable.just(1)
                        .map(integer -> {
                            bean.setLocalFilePath(CommonUtils.downloadFile(bean.getUrl(), com.torvolio.common.utils.FileUtils.getFireware(bean.getDeviceType()), bean.getVersion()));
                            LitePal.deleteAll(DeviceUpdateBean.class);
                            bean.save();
                            return integer;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> startUpdate(), throwable -> {
                            Logger.w("固件下载失败", throwable.getMessage());
                            BlackToast.show(getString(R.string.device_updating_firmware_fail));
                        });
            }
        });

        //优先拿本地的，如果本地没有再去请求网络
        DeviceUpdateBean localFileInfo = LitePal.where("deviceType = ?", String.valueOf(deviceTypeInServer)).findFirst(DeviceUpdateBean.class);
        Logger.w("本地更新设备的信息==", localFileInfo == null ? "空" : localFileInfo.toString());

        //本地没有记录或下载地址为空
        if (localFileInfo == null || TextUtils.isEmpty(localFileInfo.getUrl())) {
            viewModel.getFirmware(isDocker ? BindTypeInServer.DOCKER.getType() : deviceTypeInServer);
            return;
        }

        viewModel.deviceUpdate.set(localFileInfo);
    }

    /**
     * Called from init's callback and from the retry runnable. Every card type, including
     * six-channel, goes to cardUpdate, and every other type, including the docker, goes to
     * patchUpdate.
     */
    private void startUpdate() {
        if (isCard || isSixChannelCard) {
            cardUpdate();
        } else {
            patchUpdate();
        }
    }


    private void patchUpdate() {
        // update() here returns the manager itself, so the listener is attached after the update
        // has been started.
        patchUpdateManager = new PatchFirmwareUpdateManager(getApplication(), viewModel.deviceUpdate.get().getLocalFilePath(), macaddress).update();
        patchUpdateManager.setOnFirmwareUpdateListener(new PatchFirmwareUpdateManager.OnFirewareUpdateListener() {
            @Override
            public void onConnectSuccess() {
                connectSuccess();
            }

            @Override
            public void onConnectFail() {
                // No retry happens for the patch. updateFail acts only if isUpdating is already
                // set, so a failure before any connection leaves the user on this screen.
                updateFail();
            }

            @Override
            public void onSuccess() {
                // While the app is in the background, success handling is left to
                // receiveEventBusMessage, which runs when the app returns to the foreground.
                if (!App.get().isAppBackground()) {
                    updateSuccess();
                }
            }

            @Override
            public void onFail(String msg) {
                BlackToast.show("更新失败:" + msg);
                updateFail();
            }

            @Override
            public void onProgress(float progress) {
                DeviceUpdatingActivity.this.progress = progress;
                updateProgress(progress);
            }
        });
    }

    private void cardUpdate() {
        // BleUtils maps the server type to a CardType. Proton and six-channel cards, the newer
        // card kinds and everything else each get their own manager.
        CardType cardType = BleUtils.getCardType(deviceTypeInServer);
        switch (cardType) {
            case ECG_CARD_PROTON:
            case ECG_CARD_SIX_CHANNEL:
            case ECG_CARD_SIX_CHANNEL_CO3:
                // Shows the initialising text that startCheckOadAnimation keeps rewriting, until
                // the first progress callback hides it.
                binding.idVerifyOad.setVisibility(View.VISIBLE);
                protonCardFirmwareUpdateManager = new ProtonCardFirmwareUpdateManager(getApplication(), viewModel.deviceUpdate.get().getLocalFilePath(), macaddress);
                protonCardFirmwareUpdateManager.setOnFirmwareUpdateListener(new ProtonCardFirmwareUpdateManager.OnFirmwareUpdateListener() {
                    @Override
                    public void onConnectSuccess() {
                        connectSuccess();
                    }

                    @Override
                    public void onConnectFail() {
                        Logger.w(R.string.string_connect_fail);
                    }

                    @Override
                    public void onSuccess(String macAddress) {
                        if (!App.get().isAppBackground()) {
                            updateSuccess();
                        }
                    }

                    @Override
                    public void onFail(String msg, ProtonCardFirmwareUpdateManager.UpdateFailType type) {
                        // Setting isUpdating first makes updateFail navigate to the failure screen
                        // even when no connection ever succeeded.
                        isUpdating = true;
                        updateFail();
                    }

                    @Override
                    public void onProgress(float progress) {
                        // The first progress report ends the initialising phase by hiding its text
                        // and stopping the dot animation.
                        binding.idVerifyOad.setVisibility(View.INVISIBLE);
                        if (dotAnimator != null) {
                            dotAnimator.cancel();
                        }
                        updateProgress(progress);
                    }
                });
                protonCardFirmwareUpdateManager.update();

                break;
            case ECG_CARD_HAND_HELD:
            case ECG_CARD_HEAR_SHAPED:
            case ECG_CARD_NEW:
                binding.idVerifyOad.setVisibility(View.VISIBLE);
                newCardFirmwareUpdateManager = new NewCardFirmwareUpdateManager(getApplication(), viewModel.deviceUpdate.get().getLocalFilePath(), macaddress);
                newCardFirmwareUpdateManager.setOnFirmwareUpdateListener(new NewCardFirmwareUpdateManager.OnFirmwareUpdateListener() {
                    @Override
                    public void onConnectSuccess() {
                        connectSuccess();
                    }

                    @Override
                    public void onConnectFail() {
                        // For this manager a connection failure is only logged; the failure screen
                        // follows only if onFail is reported.
                        Logger.w(R.string.string_connect_fail);
                    }

                    @Override
                    public void onSuccess(String macAddress) {
                        if (!App.get().isAppBackground()) {
                            updateSuccess();
                        }
                    }

                    @Override
                    public void onFail(String msg, NewCardFirmwareUpdateManager.UpdateFailType type) {
                        isUpdating = true;
                        updateFail();
                    }

                    @Override
                    public void onProgress(float progress) {
                        binding.idVerifyOad.setVisibility(View.INVISIBLE);
                        if (dotAnimator != null) {
                            dotAnimator.cancel();
                        }
                        updateProgress(progress);
                    }
                });
                newCardFirmwareUpdateManager.update();

                break;
            default:
                // A retry from showConnectFailDialog re-enters here, so the previous manager is
                // stopped before it is replaced.
                if (cardUpdateManager != null) {
                    cardUpdateManager.stopUpdate();
                }
                cardUpdateManager = new CardFirewareUpdateManager(getApplication(), viewModel.deviceUpdate.get().getLocalFilePath(), macaddress);
                cardUpdateManager.setOnFirewareUpdateListener(new CardFirewareUpdateManager.OnFirewareUpdateListener() {
                    @Override
                    public void onConnectSuccess() {
                        connectSuccess();
                    }

                    @Override
                    public void onConnectFail() {
                        Logger.w("连接失败");
                        // Connection failures of this card kind retry without limit through
                        // showConnectFailDialog rather than ending the update.
                        showConnectFailDialog();
                    }

                    @Override
                    public void onSuccess(String macaddress) {
                        if (!App.get().isAppBackground()) {
                            updateSuccess();
                        }
                    }

                    @Override
                    public void onFail(String msg, CardFirewareUpdateManager.UpdateFailType type) {
                        // CONNECT_FAIL is skipped because onConnectFail already handles it by
                        // retrying; any other failure type ends the update.
                        if (type != CardFirewareUpdateManager.UpdateFailType.CONNECT_FAIL) {
                            updateFail();
                        }
                    }

                    @Override
                    public void onProgress(float progress) {
                        updateProgress(progress);
                    }
                });
                cardUpdateManager.update();

                break;
        }
    }

    private void showConnectFailDialog() {
        // At most one dialog is shown. The dismiss listener clears the field so that a later
        // failure can show a new dialog, and the dialog comes from the measure provider only if
        // that route resolves.
        if (mConnectFailDialog == null) {
            IMeasureProvider iMeasureProvider = (IMeasureProvider) RouterUtils.getProvider("/measure/service");
            if (iMeasureProvider != null) {
                mConnectFailDialog = iMeasureProvider.showConnectFailDialog(getSupportFragmentManager(), isCard, null);
                mConnectFailDialog.setOnDialogFragmentDismissListener(() -> mConnectFailDialog = null);
            }
        }
        // Clearing any queued retry first keeps repeated failures from stacking up retries. The
        // retry runs at once if Bluetooth is on and after 10000 ms if not.
        binding.getRoot().removeCallbacks(mRetryUpdateRunnable);
        binding.getRoot().postDelayed(mRetryUpdateRunnable, BluetoothUtils.isBluetoothOpened() ? 0 : 10000);
    }

    private void startCheckOadAnimation() {
        final String[] texts = {"正在初始化固件，请稍后.", "正在初始化固件，请稍后..", "正在初始化固件，请稍后..."};
        // The value runs from 0 to 3 over 1500 ms and repeats until it is cancelled in onProgress
        // or onDestroy.
        dotAnimator = ValueAnimator.ofInt(0, 3).setDuration(1500);
        dotAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dotAnimator.addUpdateListener(animation -> {
            int index = (int) animation.getAnimatedValue();
            // The modulo wraps the end value: 3 % 3 = 0 shows one dot, while 1 and 2 show two and
            // three dots.
            binding.idVerifyOad.setText(texts[index % texts.length]);
        });
        dotAnimator.start();
    }

    private void connectSuccess() {
        //连接成功，关闭连接失败弹窗
        if (mConnectFailDialog != null) {
            mConnectFailDialog.dismissAllowingStateLoss();
        }
        // From here a back press is refused and updateFail will navigate, and the up button is
        // hidden to match.
        isUpdating = true;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        //开始动画
        TransitionManager.beginDelayedTransition(binding.idRootView);
        binding.idUpdatingLayout.setVisibility(View.VISIBLE);
        binding.idUpdateTipLayout.setVisibility(View.GONE);
    }


    private void updateSuccess() {
        // Posted to the UI thread because manager callbacks may arrive on other threads, and
        // because receiveEventBusMessage may call this as well.
        runOnUiThread(() -> {
            isUpdating = false;
            BlackToast.show(R.string.device_update_fireware_success);

            DeviceProvider deviceProvider = new DeviceProvider();
            // The docker's version is reported against the MAC stored under docker_mac. Any other
            // device is reported, and its version cached under a card or patch key, only when its
            // MAC equals the bound device's MAC.
            if (isDocker) {
                deviceProvider.updateDockerInfo(PreferenceUtils.getString("docker_mac"), viewModel.deviceUpdate.get().getVersion(), new NetCallback<>());
            } else if (macaddress.equals(App.get().getBindMac())) {
                deviceProvider.editDevice(PreferenceUtils.getLong("device_id"), "", viewModel.deviceUpdate.get().getVersion(), new NetCallback<>());
                if (isCard) {
                    PreferenceUtils.setString("device_card_version", viewModel.deviceUpdate.get().getVersion());
                } else {
                    PreferenceUtils.setString("device_patch_version", viewModel.deviceUpdate.get().getVersion());
                }
            }
            // This activity is not finished here, unlike in updateFail.
            IntentUtils.goToUpdateSuccess(isCard, isDocker, isSixChannelCard);
        });
    }


    private void updateFail() {
        Logger.w("isUpdating==", isUpdating);
        // The guard makes this a no-op until a connection (or a card onFail) has set isUpdating,
        // and clearing the flag below makes a second failure report do nothing.
        if (!isUpdating) {
            return;
        }
        
        progress = 0;
        isUpdating = false;
        IntentUtils.goToUpdateFail(macaddress, deviceTypeInServer);
        finish();
    }


    private void updateProgress(float p) {
        // p is a fraction; for example 0.456 becomes 45 on the bar and the text "45%", with the
        // fraction dropped by the int cast.
        binding.idProgress.setProgress((int) (p * 100));
        binding.idProgressText.setText((int) (p * 100) + "%");
    }

    @Override
    public DeviceViewModel getViewModel() {
        // Scoped to this activity, so the deviceUpdate field observed in init lives as long as the
        // screen.
        return ViewModelProviders.of(this).get(DeviceViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Removing the pending retry first stops it from starting a new manager after destruction.
        // Each manager is then stopped, except the Proton manager, which only has its listener
        // detached.
        binding.getRoot().removeCallbacks(mRetryUpdateRunnable);
        if (dotAnimator != null) {
            dotAnimator.cancel();
        }
        super.onDestroy();
        if (cardUpdateManager != null) {
            cardUpdateManager.stopUpdate();
        }
        if (protonCardFirmwareUpdateManager != null) {
            protonCardFirmwareUpdateManager.setOnFirmwareUpdateListener(null);
        }
        if (newCardFirmwareUpdateManager != null) {
            newCardFirmwareUpdateManager.stopUpdate();
        }
        if (patchUpdateManager != null) {
            patchUpdateManager.stopUpdate();
        }
        if (mCheckFailTimer != null) {
            mCheckFailTimer.cancel();
            mCheckFailTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is refused for as long as a connection is live and the update has not finished.
        if (isUpdating) {
            BlackToast.show("正在更新固件，请稍后");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean showBackBtn() {
        return showBack;
    }

    @Override
    public boolean enableReject() {
        return true;
    }


    @Override
    public int getTopCenterTextRes() {
        return R.string.device_update;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent message) {
        super.receiveEventBusMessage(message);
        if (message.getType() == MessageEvent.Type.IS_APP_FOREGROUND) {
            // Completes a success that was skipped while the app was in the background, judged by
            // the stored progress value or by the bar having reached 100, which a reported
            // fraction of 1.0 gives.
            if (progress == 100 || (binding.idProgress != null && binding.idProgress.getProgress() == 100)) {
                Logger.w("回到前台，已经升级成功，开始跳转。");
                updateSuccess();
            }
        }
    }
}
