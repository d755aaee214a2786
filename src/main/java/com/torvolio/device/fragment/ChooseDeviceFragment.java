/*
 * Shows the no-device screen, whose add button starts binding after a chain of checks: GPS, then
 * Bluetooth, then the location and storage permissions, then grantedGo. Each failed check opens
 * its own dialog and ends the click, so the user taps again after fixing it. Only the permission
 * path resumes by itself, by calling grantedGo from the permission result. grantedGo reads the
 * bind state held in App and reports the choice through OnChooseDeviceListener; without a
 * listener, no choice is reported.
 */
package com.torvolio.device.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.component.App;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentChooseDeviceBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.logger.Logger;

public class ChooseDeviceFragment extends BaseFragment<FragmentChooseDeviceBinding> {

    /**
     * Set by the host; grantedGo checks it for null before each callback.
     */
    private OnChooseDeviceListener onChooseDeviceListener;
    private boolean mIsFromSetting;
    private static final int PERMISSION_REQUEST_CODE = 123;
    /**
     * Prefix for the data URI that points the system settings at this app's details page.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";
    private PermissionsChecker mPermissionsChecker = null;
    /**
     * Checked together and requested as one combined request.
     */
    private static final String[] REQUEST_PERMISSIONS = {

            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Read by grantedGo: 0 calls onChooseCardC01, 1 calls onChooseCardC02, and any other value
     * calls nothing.
     */
    private int mSelectBindType;
    private boolean mIsSwitch;
    private boolean isSwitch;

    /**
     * Created lazily because it needs mContext, which is only used once the fragment is running.
     */
    private PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null) {
            mPermissionsChecker = new PermissionsChecker(mContext);
        }
        return mPermissionsChecker;
    }

    public static ChooseDeviceFragment newInstance() {
        // Defaults: not opened from settings and not in switch mode.
        return newInstance(false,false);
    }

    public static ChooseDeviceFragment newInstance(boolean isFromHome, boolean isSwitch) {
        ChooseDeviceFragment fragment = new ChooseDeviceFragment();
        Bundle args = new Bundle();
        // isFromHome is stored under the key isFromSetting, which init reads back.
        args.putBoolean("isFromSetting", isFromHome);
        args.putBoolean("isSwitch", isSwitch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_choose_device;
    }

    @Override
    public void init() {
        super.init();
        // Assumes arguments are set, as newInstance always does.
        mIsFromSetting = getArguments().getBoolean("isFromSetting");
        mIsSwitch = getArguments().getBoolean("isSwitch");
        // From settings, the top navigator is hidden and only the title remains.
        if (mIsFromSetting)
            binding.idTopNavigation.idNavigator.setVisibility(View.GONE);
        binding.idTopNavigation.title.setText("你暂未绑定设备");
        Logger.d("YuwallEcg:","ChooseDeviceFragment init");
        Logger.d("YuwallEcg:","ChooseDeviceFragment init isFromSetting="+mIsFromSetting+", isSwitch="+mIsSwitch);
    }

    @Override
    public void initView() {
        super.initView();
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the checks so grantedGo reads it even when it runs later from the
                // permission callback.
                mSelectBindType = 1;

                // Each check shows its own dialog when it fails, so one failure ends this click.
                if (!checkGPSIsGo()) {
                    return;
                }

                if (!checkBlue()) {
                    return;
                }

                // When permissions are missing, an explanation dialog comes first and the system
                // request runs only after the user confirms it.
                if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
                    String format = getString(R.string.common_permission_location_storage);
                    new WarmDialog(getActivity()).setTopText(R.string.string_permission_request)
                            .setContent(format)
                            .setConfirmText(R.string.common_confirm).setConfirmListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // The combined result is granted only when all permissions are
                            // granted; a rationale flag means a denial that can still be asked
                            // again, and any other result opens the settings dialog.
                            new RxPermissions(getActivity()).requestEachCombined(REQUEST_PERMISSIONS).subscribe(permission -> {
                                if (permission.granted) {
                                    Logger.w("相关权限授予成功。");
                                    grantedGo();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    BlackToast.show(getString(R.string.common_permissions_open));
                                } else {
                                    showMissingPermissionDialog();
                                }
                            });
                        }
                    }).setCancelListener(view -> {
                    }).show();
                    // Stops here so grantedGo runs only from the permission callback.
                    return;
                }
                grantedGo();
            }
        });
    }

    public void setChooseDeviceListener(OnChooseDeviceListener onChooseDeviceListener) {
        this.onChooseDeviceListener = onChooseDeviceListener;
    }

    //检测蓝牙是否打开，如果没有打开，弹出弹窗提示用户打开蓝牙。
    private boolean checkBlue(){

        //检测蓝牙是否打开,如果没有开启，则提示用户打开蓝牙
        if (!BluetoothUtils.isBluetoothOpened()) {
            // The dialog cannot be dismissed by tapping outside; the method returns false at once,
            // whatever the user picks.
            WmsAlertDialog.get(mContext)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.common_warm_tips)
                    .setConfirmTextBackground(R.color.color_main)
                    .setCancelText(R.string.common_cancel)
                    .setConfirmText(R.string.common_open_blue)
                    .setContent(R.string.common_open_blue_tip)
                    .setConfirmClickListener(dialog -> {
                        // Opens Bluetooth 300 ms later through the root view's queue, after the
                        // dialog click has been handled.
                        binding.getRoot().postDelayed(BluetoothUtils::openBluetooth, 300);
                    })
                    .setCancelClickListener(dialog -> {
                        // Sets the flag that checkGPSIsGo reads, so later taps no longer show the
                        // GPS prompt.
                        App.get().setHasShowGpsWarm(true);
                    })
                    .show();
            return false;
        }
        return true;
    }

    private void grantedGo() {
        // With a card already bound, only a toast is shown and no listener is called.
        if (App.get().isCard()) {//在有绑定的情况下，无需切换
            BlackToast.show("您当前已绑定心电卡，无须切换");
        } else {//未绑定心电卡的情况下，更换
            // With nothing bound, the choice goes straight to the listener by mSelectBindType.
            if (App.get().getBindType() == BindType.NONE) {
                if (onChooseDeviceListener != null) {
                    switch (mSelectBindType) {
                        case 0:
                            onChooseDeviceListener.onChooseCardC01();
                            break;
                        case 1:
                            onChooseDeviceListener.onChooseCardC02();
                            break;
                    }
                }
            } else {//已经绑定了
                // Another device is bound: the switch runs only after confirmation, and confirming
                // always calls onChooseCardC02.
                WmsAlertDialog.get(mContext)
                        .setTitle(R.string.common_warm_tips)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setShowCancelButton(true)
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmTextBackground(R.color.color_main)
                        .setCancelText(R.string.common_cancel)
                        .setContent(R.string.device_choose_switch_patch_tip)
                        .setConfirmClickListener(dialog -> {
                            if (onChooseDeviceListener != null) {
                                onChooseDeviceListener.onChooseCardC02();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Returns true when LocationManager is unavailable, GPS is on, or the warning was already
     * dismissed; otherwise it shows the prompt and returns false.
     */
    private Boolean checkGPSIsGo() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        // getting GPS status检测GPS是否打开
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                !App.get().hasShowGpsWarm()) {
            WmsAlertDialog.get(mContext)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.common_warm_tips)
                    .setCancelText(R.string.common_next_remind)
                    .setConfirmTextBackground(R.color.color_main)
                    .setConfirmText("打开GPS")
                    .setContent("请打开GPS，蓝牙操作需要定位才能正常操作，否则将可能出现不能搜索到心电卡的情况，我们不会获取您的个人信息，请放心使用")
                    .setConfirmClickListener(dialog -> {
                        // Opens the system location settings; when the user returns, the add
                        // button must be tapped again.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                    })
                    .setCancelClickListener(dialog -> {
                        // "Next remind" sets a flag in App that suppresses this prompt on later
                        // taps.
                        App.get().setHasShowGpsWarm(true);
                    })
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Shown when a permission was denied in a way that can't be asked again, so the user can
     * change it in the system settings.
     */
    private void showMissingPermissionDialog() {
        WmsAlertDialog.get(mContext)
                .setCancelable(false)
                .setTitle(getString(com.torvolio.common.R.string.common_help))
                .setCancelText(getString(com.torvolio.common.R.string.dialog_cancel))
                .setConfirmText(getString(com.torvolio.common.R.string.common_settings))
                .setConfirmTextBackground(R.color.color_main)
                .setContent(getString(com.torvolio.common.R.string.common_help_text))
                .setConfirmClickListener(dialog -> {
                    startAppSettings();
                })
                .setCancelClickListener(dialog -> {

                })
                .show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Example: with the package name com.example.app, the URI is package:com.example.app,
        // which opens that app's details page.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + mContext.getPackageName()));
        startActivity(intent);
    }

    /**
     * BindDeviceFragment maps C01 to ECG_CARD, C02 to ECG_CARD_SIX_CHANNEL and patch to ECG_PATCH.
     */
    public interface OnChooseDeviceListener {
        void onChooseCardC01();

        void onChooseCardC02();

        void onChoosePatch();


    }
}
