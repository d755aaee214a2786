/*
 * Lets the user pick which device to bind: card type C01, card type C02 or a patch. The screen
 * also offers two guide pages and a customer-service call. A card click records its choice in
 * mSelectBindType and then passes through a chain of gates in order: the location check, then the
 * Bluetooth check, then runtime permissions. Only after all three does grantedGo report the choice
 * to the listener set through setChooseDeviceListener. A failing gate shows a dialog and ends the
 * click, so the user has to tap the card again after fixing the problem. The flags from
 * newInstance are read in init and pushed into the data binding.
 */
package com.torvolio.device.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.component.App;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentChooseDevice1Binding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.logger.Logger;

public class ChooseDeviceFragment1 extends BaseFragment<FragmentChooseDevice1Binding> {

    /**
     * Joined with the app's package name in startAppSettings, giving a URI such as
     * "package:com.x.y" for the app details settings page.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";
    private boolean mIsFromSetting;
    private boolean mIsSwitch;
    /**
     * Holds 0 for card C01, 1 for card C02 and 2 for the patch. It is set first in each click
     * handler and read later by grantedGo, which may run after an asynchronous permission result.
     */
    private int mSelectBindType;

    private static final int PERMISSION_REQUEST_CODE = 123;
    // 所需的全部权限
    private static final String[] REQUEST_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private PermissionsChecker mPermissionsChecker = null; // 权限检测器
    /**
     * Builds the checker on the first call and returns the same instance on later calls.
     */
    private PermissionsChecker getPermissionsChecker(){
        if(mPermissionsChecker == null)
            mPermissionsChecker = new PermissionsChecker(mContext);
        return mPermissionsChecker;
    }

    public static ChooseDeviceFragment1 newInstance() {
        return newInstance(false, false);
    }

    /**
     * The flags go into the fragment arguments Bundle, so the framework keeps them across
     * recreation; init reads them back under the same keys.
     */
    public static ChooseDeviceFragment1 newInstance(boolean isFromSetting, boolean isSwitch) {
        Bundle bundle = new Bundle();
        ChooseDeviceFragment1 fragment = new ChooseDeviceFragment1();
        bundle.putBoolean("isFromSetting", isFromSetting);
        bundle.putBoolean("isSwitch", isSwitch);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * grantedGo calls onChooseCardC01 or onChooseCardC02 depending on the stored selection and the
     * current bind state.
     */
    public interface OnChooseDeviceListener {
        void onChooseCardC01();
        void onChooseCardC02();

        void onChoosePatch();
    }

    private OnChooseDeviceListener onChooseDeviceListener;
    private boolean isSwitch;

    @Override
    public int inflateContentView() {
        return R.layout.fragment_choose_device1;
    }

    @Override
    public void init() {
        super.init();
        // Requires arguments set by newInstance: if the fragment is built another way,
        // getArguments() returns null and this line throws.
        mIsFromSetting = getArguments().getBoolean("isFromSetting");
        mIsSwitch = getArguments().getBoolean("isSwitch");
        Logger.d("EcgApp:", "ChooseDeviceFragment init");
        binding.setIsFromSetting(mIsFromSetting);
        binding.setIsSwitch(mIsSwitch);
        binding.setIsDebug(false);
    }

    @Override
    public void initView() {
        super.initView();
        //设置类型1的背景色
        GradientDrawable bgCardC01 = new GradientDrawable();
        bgCardC01.setShape(GradientDrawable.RECTANGLE);
        bgCardC01.setCornerRadius(20);
        bgCardC01.setColor(Color.parseColor("#FFFAD6"));
        binding.idChooseCardC01.setBackground(bgCardC01);

        //设置类型2的背景色
        GradientDrawable bgCardC02 = new GradientDrawable();
        bgCardC02.setShape(GradientDrawable.RECTANGLE);
        bgCardC02.setCornerRadius(20);
        bgCardC02.setColor(Color.parseColor("#FFF8F8"));
        binding.idChooseCardC02.setBackground(bgCardC02);

        //设置贴片背景色
        GradientDrawable bgPatch = new GradientDrawable();
        bgPatch.setShape(GradientDrawable.RECTANGLE);
        bgPatch.setCornerRadius(20);
        bgPatch.setColor(Color.parseColor("#EFF8FF"));
        binding.idChoosePatch.setBackground(bgPatch);

        //心电卡绑定教程
        GradientDrawable bgEcgCardBindGuide = new GradientDrawable();
        bgEcgCardBindGuide.setShape(GradientDrawable.RECTANGLE);
        bgEcgCardBindGuide.setCornerRadius(20);
        bgEcgCardBindGuide.setColor(Color.parseColor("#F5F5F5"));
        binding.idEcgCardBindGuide.setBackground(bgEcgCardBindGuide);

        //贴片卡绑定教程
        GradientDrawable bgEcgPathBindGuide = new GradientDrawable();
        bgEcgPathBindGuide.setShape(GradientDrawable.RECTANGLE);
        bgEcgPathBindGuide.setCornerRadius(20);
        bgEcgPathBindGuide.setColor(Color.parseColor("#F5F5F5"));
        binding.idEcgPatchBindGuide.setBackground(bgEcgPathBindGuide);

        //联系客服
        GradientDrawable bgConnectCustomerService = new GradientDrawable();
        bgConnectCustomerService.setShape(GradientDrawable.RECTANGLE);
        bgConnectCustomerService.setCornerRadius(20);
        bgConnectCustomerService.setColor(Color.parseColor("#F5F5F5"));
        binding.idConnectCustomerService.setBackground(bgConnectCustomerService);

        binding.idChooseCardC01.setOnClickListener(view -> {
            // Set before the gates run so that grantedGo still knows the choice when it is reached
            // later from the permission callback.
            mSelectBindType = 0;
            // The location gate comes before the Bluetooth gate, so at most one warning dialog
            // appears per tap.
            if(!checkGPSIsGo()) return;
            if(!checkBlue()) return;
            // When the checker reports a missing permission, an explanation dialog comes first,
            // and the system request is made only if the user confirms it.
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {//有没授权的权限
                String permissionCamera = getString(R.string.common_permission_location_storage);
                new WarmDialog(getActivity())
                        .setTopText(R.string.string_permission_request)
                        .setContent(permissionCamera)
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // requestEachCombined emits one merged result: granted only if
                                // every permission was granted; the rationale case if any was
                                // denied but can still be asked again; otherwise at least one is
                                // permanently denied, and the app settings dialog is shown.
                                new RxPermissions(getActivity())
                                        .requestEachCombined(REQUEST_PERMISSIONS)
                                        .subscribe(permission -> {
                                            if (permission.granted) {
                                                Logger.w("相关权限授予成功。");
                                                //去绑定
                                                grantedGo();
                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                BlackToast.show(R.string.common_permissions_open);
                                            } else {
                                                //显示权限设置页
                                                showMissingPermissionDialog();
                                            }
                                        });
                            }
                        })
                        .setCancelListener(v -> {
                        })
                        .show();
            } else {//权限都授权过了
                //去绑定
                grantedGo();
            }

        });

        binding.idChooseCardC02.setOnClickListener(view -> {
            // Same flow as the C01 tile; the only difference is selection value 1, which makes
            // grantedGo call onChooseCardC02 when nothing is bound yet.
            mSelectBindType = 1;
            if(!checkGPSIsGo()) return;
            if(!checkBlue()) return;
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {//有没授权的权限
                String permissionCamera = getString(R.string.common_permission_location_storage);
                new WarmDialog(getActivity())
                        .setTopText(R.string.string_permission_request)
                        .setContent(permissionCamera)
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new RxPermissions(getActivity())
                                        .requestEachCombined(REQUEST_PERMISSIONS)
                                        .subscribe(permission -> {
                                            if (permission.granted) {
                                                Logger.w("相关权限授予成功。");
                                                //去绑定
                                                grantedGo();
                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                BlackToast.show(getString(R.string.common_permissions_open));
                                            } else {
                                                //显示权限设置页
                                                showMissingPermissionDialog();
                                            }
                                        });
                            }
                        })
                        .setCancelListener(v -> {
                        })
                        .show();
            } else {//权限都授权过了
                //去绑定
                grantedGo();
            }

        });

        //贴片
        binding.idChoosePatch.setOnClickListener(view -> {
            // The patch tile records selection 2 but skips every gate and the listener; it only
            // shows a toast.
            mSelectBindType = 2;
            BlackToast.show(R.string.device_choose_patch_no_open);

        });

        //心电卡绑定教程
        binding.idEcgCardBindGuide.setOnClickListener(view -> {
            // Opens the card binding guide video through the shared web helper.
            IntentUtils.goToWeb("https://media.example/video/%E5%BF%83%E7%94%B5%E5%8D%A1%E7%BB%91%E5%AE%9A.mp4");
        });

        //贴片卡绑定教程
        binding.idEcgPatchBindGuide.setOnClickListener(view -> {
            IntentUtils.goToWeb("http://help.example/ecg-app-help/home.html");
        });

        //联系客服
        binding.idConnectCustomerService.setOnClickListener(view -> {
            // Starts a phone call to the customer-service number.
            CommonUtils.callPhone("400-000-0000");
        });
    }

    public void setChooseDeviceListener(OnChooseDeviceListener onChooseDeviceListener) {
        this.onChooseDeviceListener = onChooseDeviceListener;
    }

    /**
     * 检测蓝牙是否打开
     */
    private boolean checkBlue() {
        // Returns true when Bluetooth is already on. Otherwise it shows the enable dialog and
        // returns false, so the caller stops.
        if (!BluetoothUtils.isBluetoothOpened()) {
            WmsAlertDialog.get(mContext)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.common_warm_tips)
                    .setConfirmTextBackground(R.color.color_main)
                    .setCancelText(R.string.common_cancel)
                    .setConfirmText(R.string.common_open_blue)
                    .setContent(R.string.common_open_blue_tip)
                    .setConfirmClickListener(dialog -> {
                        // The Bluetooth enable request is posted to the root view and runs 300 ms
                        // after the confirm click is handled.
                        binding.getRoot().postDelayed(() -> {
                            BluetoothUtils.openBluetooth();
                        }, 300);
                    })
                    .setCancelClickListener(dialog -> {
                        // Cancelling sets the app-wide flag that checkGPSIsGo reads, so later taps
                        // skip the location prompt.
                        App.get().setHasShowGpsWarm(true);
                    }).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 运行时权限都允许之后，去连接蓝牙设备
     */
    private void grantedGo() {
        // If the app is already bound to a card, the user only sees a toast saying no switch is
        // needed, and the listener is not called.
        if (App.get().isCard()) {
            BlackToast.show("您当前已绑定心电卡，无须切换");
        } else {
            // With nothing bound, the stored selection picks the callback: 0 calls onChooseCardC01
            // and 1 calls onChooseCardC02. If no listener is set, nothing happens.
            if (App.get().getBindType() == BindType.NONE) {
                //去搜索心电卡绑定或解绑
                if (onChooseDeviceListener == null)
                    return;
                if (mSelectBindType == 0) {
                    onChooseDeviceListener.onChooseCardC01();
                } else if (mSelectBindType == 1) {
                    onChooseDeviceListener.onChooseCardC02();
                }
            } else {
                // With some other binding present, a confirm dialog asks about switching;
                // confirming calls onChooseCardC02 whatever the stored selection is.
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
                            if (onChooseDeviceListener != null)
                                onChooseDeviceListener.onChooseCardC02();
                        })
                        .show();
            }
        }
    }

    /**
     * 进入设置页面前判断定位服务是否开启,如果没有开启弹框提醒.
     **/
    private Boolean checkGPSIsGo() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // The prompt appears only when the GPS provider is off and the user has not dismissed the
        // warning before. A null LocationManager counts as passing. After a "next remind" cancel,
        // later taps pass even with GPS off.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !App.get().hasShowGpsWarm()) { //GPS
            WmsAlertDialog.get(mContext)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(com.torvolio.device.R.string.common_warm_tips)
                    .setCancelText(com.torvolio.device.R.string.common_next_remind)
                    .setConfirmTextBackground(R.color.color_main)
                    .setConfirmText("打开GPS")
                    .setContent("请打开GPS，蓝牙操作需要定位才能正常操作，否则将可能出现不能搜索到心电卡的情况，我们不会获取您的个人信息，请放心使用")
                    .setConfirmClickListener(dialog -> {
                        // Opens the system location source settings screen with request code 0.
                        ChooseDeviceFragment1.this.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                    })
                    .setCancelClickListener(dialog -> {
                        App.get().setHasShowGpsWarm(true);
                    }).show();
            // Returns false while the dialog is up, so the tap ends here and the user must tap
            // again after enabling GPS.
            return false;
        } else {
            return true;
        }
    }

    /**
     * 显示缺失权限提示
     */
    private void showMissingPermissionDialog() {
        // Reached when a permission is permanently denied, because the system no longer shows its
        // own prompt; confirming jumps to the app's settings page.
        WmsAlertDialog.get(mContext)
                .setCancelable(false)
                .setTitle(getString(com.torvolio.common.R.string.common_help))
                .setCancelText(getString(com.torvolio.common.R.string.dialog_cancel))
                .setConfirmText(getString(com.torvolio.common.R.string.common_settings))
                .setConfirmTextBackground(R.color.color_main)
                .setContent(getString(com.torvolio.common.R.string.common_help_text))
                .setConfirmClickListener(dialog -> startAppSettings())
                .setCancelClickListener(dialog -> {
                }).show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // The app details settings screen is addressed by the package URI built from
        // PACKAGE_URL_SCHEME and the running package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + mContext.getPackageName()));
        startActivity(intent);
    }

}
