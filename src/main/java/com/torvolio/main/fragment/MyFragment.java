/*
 * Builds the personal account screen: a lazily loaded fragment that binds the current profile from
 * ProfileDB into its layout and binds it again when a PROFILE_CHANGED event arrives over the event
 * bus. Each row of the screen is wired to a navigation call in IntentUtils, and in international
 * mode several rows are hidden. The quick guide row first fetches its address through HomeProvider
 * and opens it as a web page only after the request succeeds.
 */
package com.torvolio.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.R;
import com.torvolio.main.databinding.FragmentMyBinding;
import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.network.callback.DialogNetCallback;

@Route(path = RouterPath.Main.MY_FRAGMENT)
public class MyFragment extends BaseFragment<FragmentMyBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.fragment_my;
    }

    @Override
    public void init() {
        super.init();
        // Seeds the binding with the stored current profile; the profile row later reads it back
        // through binding.getProfile() when it is tapped.
        binding.setProfile(ProfileDB.getCurrent());
    }

    @Override
    public boolean enableEventBus() {
        // Turns on event bus handling so that PROFILE_CHANGED messages reach
        // receiveEventBusMessage below.
        return true;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {
        if (event.getType() == MessageEvent.Type.PROFILE_CHANGED) {
            binding.setProfile(ProfileDB.getCurrent());
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.idServiceOrder.setOnClickListener(v -> IntentUtils.goToOrder());
        binding.idProfileManager.setOnClickListener(v -> IntentUtils.goToProfileManager());
        binding.idSetting.setOnClickListener(v -> IntentUtils.goToSetting());
        // Hands the profile currently bound to the layout, not a fresh lookup, to the add profile
        // screen.
        binding.idProfileLayout.setOnClickListener(v -> IntentUtils.goToAddProfile(binding.getProfile(), false));
        binding.idShare.setOnClickListener(v -> IntentUtils.goToShare());
        binding.idMsg.setOnClickListener(v -> IntentUtils.goToMesseageCenter());
        binding.idMyDevice.setOnClickListener(v -> IntentUtils.goToMyDevice());
        binding.idContactUs.setOnClickListener(v -> IntentUtils.goToContactUs());
        binding.idHelp.setOnClickListener(v -> IntentUtils.goToWeb("http://help.example/ecg-app-help/home.html"));
        // Only visibility changes in international mode; the listeners set above stay attached to
        // the hidden rows.
        if (App.get().isInternationalModel()) {
            binding.idMsg.setVisibility(View.GONE);
            binding.idContactUs.setVisibility(View.GONE);
            binding.idHelp.setVisibility(View.GONE);
            binding.idshare.setVisibility(View.GONE);
        }
        binding.idQuickGuide.setOnClickListener(v -> getQuickGuideUrl());
    }

    private void getQuickGuideUrl() {
        // Only onSucceed is overridden, so the returned string is opened as a page only on success
        // and any other outcome falls to DialogNetCallback's own handling.
        new HomeProvider().getQuickGuideUrl(new DialogNetCallback<String>(this) {
            @Override
            public void onSucceed(String data) {
                super.onSucceed(data);
                IntentUtils.goToWeb(data);
            }
        });
    }
}
