/*
 * Shows the home screen for the current profile, embeds the device-binding fragment and keeps the
 * top bar and battery row in step with the bound device. init sets the profile and places the
 * routed fragment in id_container; initView wires the family tip and profile switch, then lays out
 * the top area. On each resume and each patch-info event, the provider is asked for patch status.
 * The answer's storage and measuring flags are saved to preferences, and a low-battery or
 * low-storage tip may be shown. Event bus messages refresh the profile, redo the top layout or
 * reload data, depending on their type.
 */
package com.torvolio.main.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.provider.IMeasureProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.R;
import com.torvolio.main.bean.PatchDeviceInfoBean;
import com.torvolio.main.databinding.FragmentHomeBinding;
import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.StatusBarUtil;
import com.ixlevia.common.utils.UIUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

@Route(path = RouterPath.Main.MAIN_FRAGMENT)
public final class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    private final HomeProvider provider = new HomeProvider();
    /**
     * Neither flag is ever cleared in this class, so once set it suppresses its tip for the rest
     * of this fragment instance.
     */
    private boolean hasShowBatteryLow;//已经提醒过一次电量低
    private boolean hasShowStorageLow;//已经提醒过一次内存不足

    @Override
    public int inflateContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void init() {
        super.init();
        Logger.d("YuwallEcg:", "HomeFragment init");
        binding.setProfile(ProfileDB.getCurrent());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the replacement run even after the host's state was saved,
        // instead of throwing.
        transaction.replace(R.id.id_container, RouterUtils.getFragment("/device/fragment/bind"));
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initView() {
        super.initView();
        // Once either click below stores family_tip as true, the add-family banner stays hidden on
        // every later creation of this view.
        if (PreferenceUtils.getBoolean("family_tip")) {
            binding.idAddFamilyLayout.setVisibility(View.GONE);
        }
        binding.idSwitchProfile.setOnClickListener(v -> IntentUtils.goToProfileManager());
        binding.idAddFamilyLayout.setOnClickListener(v -> {
            PreferenceUtils.setBoolean("family_tip", true);
            binding.idAddFamilyLayout.setVisibility(View.GONE);
            IntentUtils.goToShare();
        });
        binding.idCloseFamilyTip.setOnClickListener(v -> {
            PreferenceUtils.setBoolean("family_tip", true);
            binding.idAddFamilyLayout.setVisibility(View.GONE);
        });
        initTopLayout();
        initResetNetLayout();
    }

    private void getPatchInfo() {
        // For card devices no request is made, so the battery row and the two preference flags are
        // refreshed only for patches.
        if (App.get().isCard()) {
            return;
        }
        provider.getPatchDeviceInfo(new NetCallback<PatchDeviceInfoBean>() {
            @Override
            public void onSucceed(PatchDeviceInfoBean data) {
                super.onSucceed(data);
                if (data==null){
                    return;
                }
                // Saved before the isAdded check, so the stored flags are updated even when the
                // answer arrives after the fragment has left.
                PreferenceUtils.setBoolean("patch_storage",data.isStorageLow());
                PreferenceUtils.setBoolean("patch_measuring",data.isMeasuring());
                // An answer that comes after the fragment left has no view or tips to show.
                if (!isAdded()) {
                    return;
                }
                IMeasureProvider provider = (IMeasureProvider) RouterUtils.getProvider("/measure/service");
                // A null or negative battery leaves the row as initTopLayout set it. Example: 8
                // picks the first tip, 15 the second, and 25 leaves tips empty, so no tip is
                // shown.
                if (data.getBattery() != null && data.getBattery() >= 0) {
                    binding.idBattery.setRightText(data.getBattery() + "%");
                    binding.idBattery.setVisibility(View.VISIBLE);
                    if (provider != null && !hasShowBatteryLow) {
                        String tips = "";
                        if (data.getBattery() <= 10) {
                            tips = getContext().getResources().getString(R.string.main_patch_low_power_tip1);
                        } else if (data.getBattery() <= 20) {
                            tips = getContext().getResources().getString(R.string.main_patch_low_power_tip2);
                        }
                        if (!TextUtils.isEmpty(tips)) {
                            // hasShowBatteryLow is set only by the listener handed to the tip, so
                            // until that listener runs, each refresh can show the tip again.
                            provider.showSimpleTextTipFragment(getChildFragmentManager(), tips, v -> hasShowBatteryLow = true);
                        }
                    }
                }
                if (data.isStorageLow() && !hasShowStorageLow && provider != null) {
                    provider.showSimpleTextTipFragment(getChildFragmentManager(), getContext().getResources().getString(R.string.main_patch_out_of_memory), v -> hasShowStorageLow = true);
                }

            }
        });
    }

    private void initTopLayout() {
        // In this method "card" means a bound MAC address exists, which is a different test from
        // App.isCard used for the profile-switch and battery rows.
        boolean isCard = !TextUtils.isEmpty(App.get().getBindMac());
        UIUtils.setViewSize(binding.idStatusView, 0, StatusBarUtil.getStatusBarHeight());
        BindingAdapter.setVisible(binding.idTopNavigation.idNavigator, false);
        BindingAdapter.setVisible(binding.idStatusView, !isCard);
        BindingAdapter.setVisible(binding.idTopBg, isCard);
        BindingAdapter.setVisible(binding.idSwitchProfile, App.get().isCard());
        BindingAdapter.setVisible(binding.idBattery, !App.get().isCard());
        BindingAdapter.setMargin(binding.idContainer, isCard ? -DensityUtils.dip2px(20f) : 0, 0, 0, 0);
    }

    private void initResetNetLayout() {
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent message) {
        MessageEvent.Type messageType = message.getType();
        Logger.d("YuwallEcg:", "HomeFragment receiveEventBusMessage: " + messageType);
        if (messageType == MessageEvent.Type.PROFILE_CHANGED || messageType == MessageEvent.Type.PROFILE_EDIT) {
            binding.setProfile(ProfileDB.getCurrent());
        } else if (messageType == MessageEvent.Type.BIND_SUCCESS || messageType == MessageEvent.Type.UNBIND_SUCCESS
            || messageType == MessageEvent.Type.DEVICE_INFO_UPDATE) {
            initTopLayout();
        }else if (messageType == MessageEvent.Type.HOME_TAB_CLICK){
            // The event's object must be an Integer here; only position 0 reloads data.
            int position = (int) message.getObject();
            if (position == 0) {
                initData();
            }
        }else if (messageType==MessageEvent.Type.PATCH_RESET){
            initResetNetLayout();
        }
        else if (messageType==MessageEvent.Type.PATCH_INFO_UPDATE){
            // Makes the same request as onResume, so a patch-info event updates the battery row
            // without leaving the screen.
            getPatchInfo();
        }
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.main_home;
    }


    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPatchInfo();
    }


}
