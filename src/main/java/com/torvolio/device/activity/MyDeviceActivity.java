/*
 * Shows either a bind-device fragment or a device-detail fragment in one container, choosing
 * between them each time the view model's deviceInfo changes. A deviceInfo refresh is requested in
 * initData, after a successful bind, and on a DEVICE_INFO_UPDATE event bus message, which
 * DeviceUpdateSuccessActivity posts. An unbind signal switches straight to the bind fragment. When
 * a navigation URI was passed in, the detail path shows the toast text, opens that URI three
 * seconds later and closes this screen. The pending delayed jump is held in mDisposable and
 * disposed in onDestroy.
 */
package com.torvolio.device.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityMyDeviceBinding;
import com.torvolio.device.fragment.BindDeviceFragment;
import com.torvolio.device.fragment.CardDetailFragment;
import com.torvolio.device.fragment.PatchDetailFragment;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * <p>描述：我的设备</p>
 */
@Route(path = RouterPath.Device.MY_DEVICE)
public class MyDeviceActivity extends BaseViewModelActivity<ActivityMyDeviceBinding, DeviceViewModel> {

    /**
     * Created once on first use and reused afterwards, so its constructor arguments reflect
     * isSwitch and deviceType as they were at that first call.
     */
    private BindDeviceFragment bindFragment;

    /**
     * Filled from the "isSwitch" extra by the generated injector; while true, every deviceInfo
     * change shows the bind fragment.
     */
    boolean isSwitch;

    /**
     * Filled from the "deviceType" extra and compared against BindType.NONE to decide whether to
     * force the bind fragment.
     */
    int deviceType;

    //活动跳转，没有则不需要
    String navigation;

    //活动toast，没有则不需要
    String toast;


    @Override
    public int inflateContentView() {
        return R.layout.activity_my_device;
    }

    @Override
    public void init() {
        super.init();
        viewModel.deviceInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Switch mode, then an explicit device type, then a missing device all lead to
                // binding; only a loaded device with neither flag set reaches the detail view.
                if (isSwitch) {
                    showBindFragment();
                } else {
                    if (BindType.valueOf(deviceType) != BindType.NONE) {
                        showBindFragment();
                    } else if (viewModel.deviceInfo == null || viewModel.deviceInfo.get().getDevice() == null) {
                        showBindFragment();
                    } else {
                        showDetailFragment();
                    }
                }

            }
        });
        viewModel.unBindSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showBindFragment();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Logger.w("MyDeviceActivity deviceType:", deviceType, " ,isSwitch:", isSwitch);
        viewModel.getDeviceInfo();
    }

    private void showDetailFragment() {
        if (viewModel.deviceInfo.get() == null) {
            return;
        }

        BindingAdapter.setMargin(binding.idScrollView, 0, 0, 0, 0);

        if (App.get().isCard()) {
            // The first argument is true when no navigation URI was given.
            showFragment(CardDetailFragment.newInstance(TextUtils.isEmpty(navigation), App.get().isSixChannelCard()));
        } else {
            showFragment(PatchDetailFragment.newInstance(TextUtils.isEmpty(navigation)));
        }

        // The null check on mDisposable keeps repeated deviceInfo changes from scheduling a second
        // jump.
        if (!TextUtils.isEmpty(navigation) && mDisposable == null) {
            BlackToast.show(toast);
            mDisposable = io.reactivex.Observable.just(1)
                    .delay(3, TimeUnit.SECONDS)
                    .subscribe(integer -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(navigation));
                        startActivity(intent);
                        // Finishing after starting the view intent removes this screen from the
                        // back stack.
                        finish();
                    });
        }
    }

    private void showBindFragment() {

        BindingAdapter.setMargin(binding.idScrollView, 0, 0, 0, 0);

        if (bindFragment == null) {
            bindFragment = BindDeviceFragment.newInstance(true, isSwitch, BindType.valueOf(deviceType));
            bindFragment.setOnHomeListener(new BindDeviceFragment.OnHomeListener() {
                @Override
                public void onBindSuccess() {
                    // Both values are reset before the refresh, so the next deviceInfo callback
                    // decides with isSwitch false and deviceType -1 instead of the launch values.
                    isSwitch = false;
                    deviceType = -1;
                    Logger.w("MyDeviceActivity::showBindFragment绑定成功");
                    viewModel.getDeviceInfo();
                }

                @Override
                public void onShowChooseDevice(boolean show) {
                    if (isSwitch) {
                        BindingAdapter.setMargin(binding.idScrollView, 0, 0, 0, 0);
                    }
                }
            });
        }
        showFragment(bindFragment);
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.id_container, fragment);
        // commitAllowingStateLoss lets the replace go through even when a callback arrives after
        // the activity saved its state, where commit would throw; the change may then be lost on
        // restore.
        transaction.commitAllowingStateLoss();
    }

    private Disposable mDisposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the three-second jump from starting an activity after this one is
        // destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void receiveEventBusMessage(MessageEvent messageEvent) {
        super.receiveEventBusMessage(messageEvent);
        // DeviceUpdateSuccessActivity posts this after a firmware update, so this screen reloads
        // device info.
        if (messageEvent.getType() == MessageEvent.Type.DEVICE_INFO_UPDATE) {
            viewModel.getDeviceInfo();
        }
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.device_my_device;
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idContainer;
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public DeviceViewModel getViewModel() {
        // ViewModelProviders scopes the instance to this activity, so the same one survives
        // configuration changes.
        return ViewModelProviders.of(this).get(DeviceViewModel.class);
    }
}
