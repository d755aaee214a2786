/*
 * Shows the current firmware version, asks the view model for the latest firmware and flags
 * whether an update is needed. init binds the layout flags and registers the deviceUpdate callback
 * that compares versions. initData starts the fetch, or marks the screen done when no version was
 * passed. The update button makes sure Bluetooth is on, then opens the docker update tip screen or
 * the generic updating flow.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.activity.update.docker.DockerUpdateTipActivity;
import com.torvolio.device.databinding.ActivityDeviceUpdateBinding;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.common.utils.SystemUtils;
import com.ixlevia.logger.Logger;

/**
 * <p>描述：固件更新</p>
 */
@Route(path = RouterPath.Device.DEVICE_UPDATE)
public class DeviceUpdateActivity extends BaseViewModelActivity<ActivityDeviceUpdateBinding, DeviceViewModel> {

    String currentVersion;

    boolean isDocker;

    String dockerMac;

    @Override
    public int inflateContentView() {
        return R.layout.activity_device_update;
    }

    @Override
    public void init() {
        super.init();
        binding.setViewModel(viewModel);
        binding.setIsCard(App.get().isCard());
        binding.setIsDocker(isDocker);
        // Adds a "V" prefix unless one is already present in either case: "1.2.3" becomes
        // "V1.2.3", while "v1.2" is left as is, so the comparison below always sees a prefixed
        // form.
        if (!TextUtils.isEmpty(currentVersion) && !currentVersion.toUpperCase().contains("V")) {
            currentVersion = "V" + currentVersion;
        }
        binding.setCurrentVersion(currentVersion);
        // The six-channel layout applies only to cards; patches always get false.
        if (App.get().isCard()) {
            binding.setIsSixChannelCard(App.get().isSixChannelCard());
        } else {
            binding.setIsSixChannelCard(false);
        }

        viewModel.deviceUpdate.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String latestVersion = viewModel.deviceUpdate.get().getVersion();
                if (!TextUtils.isEmpty(latestVersion) && !TextUtils.isEmpty(currentVersion)) {
                    // needUpdate is set only when both versions are non-empty, and it is true only
                    // when compareVersion returns -1; otherwise the binding keeps its previous
                    // value.
                    binding.setNeedUpdate(SystemUtils.compareVersion(currentVersion, latestVersion) == -1);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        binding.idUpdate.setOnClickListener(view -> {
            if (!BluetoothUtils.isBluetoothOpened()) {
                BlackToast.show(getString(R.string.connector_please_open_bluetooth));
                // Opening Bluetooth is posted 300 ms later on the root view, after the toast;
                // nothing retries the update, so the user taps it again once Bluetooth is on.
                binding.getRoot().postDelayed(BluetoothUtils::openBluetooth, 300);
            } else {
                if (isDocker) {
                    // Docker updates go to a dedicated tip screen by explicit intent, carrying the
                    // docker MAC under "dockerMac".
                    Intent intent = new Intent(mContext, DockerUpdateTipActivity.class);
                    intent.putExtra("dockerMac", dockerMac);
                    startActivity(intent);
                } else {
                    String bindMac = App.get().getBindMac();
                    IntentUtils.goToUpdating(bindMac, App.get().getUpgradeDeviceType(), false);
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        if (TextUtils.isEmpty(currentVersion)) {
            // With no current version there is nothing to compare, so status is set to Success
            // without requesting firmware.
            viewModel.status.set(BaseViewModel.Status.Success);
        } else {
            Logger.w("固件升级相关信息---> bindType:", App.get().getBindType(), " ,cardType:", App.get().getCardType().name(), ",patchType:", App.get().getPatchType().name());
            // Docker mode always requests the DOCKER firmware type instead of the app's upgrade
            // device type.
            viewModel.getFirmware(isDocker ? BindType.DOCKER.getType() : App.get().getUpgradeDeviceType());
        }
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.device_update;
    }

    @Override
    public DeviceViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceViewModel.class);
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadingView;
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
