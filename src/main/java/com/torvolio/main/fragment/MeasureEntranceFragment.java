/*
 * Serves as the entry screen for starting a measurement, consulting a doctor and uploading data,
 * with a clickable line naming the current device type. Before a measurement starts, location and
 * storage permissions are checked. If any is missing, an explanation dialog leads to a runtime
 * request, and a refusal leads to a dialog that offers the app's system settings page. The consult
 * button refuses non-main profiles; otherwise it asks the provider for the newest consultation and
 * opens its chat or the service shop. A bind-success event refreshes the device line and the card
 * flag.
 */
package com.torvolio.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.R;
import com.torvolio.main.databinding.FragmentMeasureEntranceBinding;
import com.torvolio.main.provider.HomeProvider;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.baseapp.network.callback.DialogNetCallback;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.SpanUtil;
import com.ixlevia.dialog.alert.IAlertDialog;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.logger.Logger;

@Route(path = RouterPath.Main.MEASURE_ENTRANCE)
public class MeasureEntranceFragment extends BaseFragment<FragmentMeasureEntranceBinding> {

    private final HomeProvider provider = new HomeProvider();
    /**
     * Every one of these must be granted before the measure screen opens; the RxPermissions
     * request emits true only when all of them are granted.
     */
    private static final String[] REQUEST_PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private PermissionsChecker mPermissionsChecker = null;
    private static final String PACKAGE_URL_SCHEME = "package:";

    /**
     * Created on first use rather than at construction, so mContext is read only when a click
     * needs the check.
     */
    private PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null) {
            mPermissionsChecker = new PermissionsChecker(mContext);
        }

        return mPermissionsChecker;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_measure_entrance;
    }

    @Override
    public void init() {
        super.init();
        binding.setIsCard(App.get().isCard());
        showFragment(HomeMessageFragment.newInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        binding.idStartMeasure.setOnClickListener(view -> {


            // When every permission is already held, the explanation dialog is skipped and the
            // measure screen opens at once.
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
                String useReason = this.getString(R.string.common_permission_location_storage);

                WarmDialog warmDialog = new WarmDialog(getActivity());
                warmDialog.setTopText(R.string.string_permission_request)
                    .setContent(useReason)
                    .setConfirmText(R.string.common_confirm)
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The runtime request starts only after the user confirms the
                            // explanation; the cancel button starts no request.
                            new RxPermissions(getActivity())
                                .request(MeasureEntranceFragment.REQUEST_PERMISSIONS)
                                .subscribe(granted -> {
                                    if (granted) {// 权限都申请通过了
                                        Logger.w("相关权限授予成功。");
                                        IntentUtils.goToStartMeasure();
                                    } else {// 权限有未通过
                                        showMissingPermissionDialog();
                                    }
                                });
                        }
                    })
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show();
            } else {
                IntentUtils.goToStartMeasure();
            }

        });
        // International builds hide the consult button, though its listener below is still
        // attached.
        if (App.get().isInternationalModel()){
            binding.idConsult.setVisibility(View.GONE);
        }
        binding.idConsult.setOnClickListener(view -> {
            PreferenceUtils.setBoolean("has_show_ask_doctor_tips", true);
            boolean hasShowAskDoctorTips = PreferenceUtils.getBoolean("has_show_ask_doctor_tips", false);
            BindingAdapter.setInVisible(binding.idAskDoctorTips, !hasShowAskDoctorTips);
            ProfileBean bean = ProfileDB.getCurrent();
            // A null profile is let through; only a known non-main profile gets the not-supported
            // toast.
            if (bean != null && !bean.isMain()) {
                BlackToast.show(R.string.main_entrance_no_support);
                return;
            }
            provider.getNewestConsult(new DialogNetCallback<Long>(this) {
                @Override
                public void onSucceed(Long id) {
                    super.onSucceed(id);
                    // Example: an id of 42 opens that chat, while null, 0 or a negative id sends
                    // the user to the service shop.
                    if (id != null && id > 0) {
                        IntentUtils.goToChat(id);
                    } else {
                        IntentUtils.goToServiceShop();
                    }
                }
            });
        });
        binding.idUploadData.setOnClickListener(v->{
            IntentUtils.goToECGPasteUploadDataTip();
        });
        boolean hasShowAskDoctorTips = PreferenceUtils.getBoolean("has_show_ask_doctor_tips", false);
        BindingAdapter.setInVisible(binding.idAskDoctorTips, !hasShowAskDoctorTips);
        initDeviceType();
    }

    private void initDeviceType() {
        // The device name is chosen in order: six-channel card first, then card, otherwise patch.
        // The same string serves as the clickable key, so tapping the name opens the device page.
        // Example: a card that is not six-channel shows the common_card_c01 text.
        SpanUtil.newInstance()
            .appendText(getString(R.string.current_device) + (App.get().isSixChannelCard() ? getString(R.string.common_card_c02) : App.get().isCard() ? getString(R.string.common_card_c01) : getString(R.string.common_patch)))
            .setClickByKey((App.get().isSixChannelCard() ? getString(R.string.common_card_c02) : App.get().isCard() ? getString(R.string.common_card_c01) : getString(R.string.common_patch)), true,
                ContextCompat.getColor(mContext, R.color.color_main),  (position, text) -> IntentUtils.goToMyDevice())
            .build(binding.idNotice);

    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace discards whatever fragment id_container held. commitAllowingStateLoss lets the
        // replacement run even after the host's state was saved.
        transaction.replace(R.id.id_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public String getStatName() {
        return "首页-已连接";
    }


    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent message) {
       if (message.getType() == MessageEvent.Type.BIND_SUCCESS){
            // The device line and the isCard binding variable both read App state that a new
            // binding can change, so both are redone here.
            initDeviceType();
            binding.setIsCard(App.get().isCard());
        }
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {

        // The dialog cannot be cancelled, so the user must choose either settings or quit.
        WmsAlertDialog.get(mContext)
            .setCancelable(false)
            .setTitle(getString(com.torvolio.common.R.string.common_help))
            .setCancelText(getString(com.torvolio.common.R.string.common_quit))
            .setConfirmText(getString(com.torvolio.common.R.string.common_settings))
            .setConfirmTextBackground(R.color.color_main)
            .setContent(getString(com.torvolio.common.R.string.common_help_text))
            .setConfirmClickListener((IAlertDialog dialog) -> startAppSettings())
            .setCancelClickListener((IAlertDialog dialog) -> {

            })
            .show();


    }

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI names this app, so the system opens this app's own details page, where
        // the missing permissions can be granted.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + mContext.getPackageName()));
        startActivity(intent);
    }
}
