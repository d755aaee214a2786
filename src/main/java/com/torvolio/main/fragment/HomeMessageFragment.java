/*
 * Shows one of three cards on the home screen, chosen by show from the newest message the provider
 * returns: a device message, a service reply, or the quick guide. initView wires the click
 * handlers and starts with show(null), so the quick guide is visible until the first load from
 * initData answers. The event bus types in receiveEventBusMessage start the load again, each time
 * refreshing the card flags first. Only a successful answer reaches show.
 */
package com.torvolio.main.fragment;

import android.view.View;

import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.main.R;
import com.torvolio.main.bean.NewestMsgBean;
import com.torvolio.main.databinding.FragmentHomeMessageBinding;
import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.network.callback.DialogNetCallback;
import com.ixlevia.network.callback.NetCallback;

/**
 * The measure entrance's message card: the newest device message or doctor's reply from the
 * server, else the quick guide of the bound device.
 */
public class HomeMessageFragment extends BaseFragment<FragmentHomeMessageBinding> {

    private final HomeProvider provider = new HomeProvider();

    public static HomeMessageFragment newInstance() {
        return new HomeMessageFragment();
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_home_message;
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeQuickGuide.setIsCard(App.get().isCard());
        binding.includeQuickGuide.setIsSixChannelCard(App.get().isSixChannelCard());
        // Each tap fetches the guide URL anew and opens the web page only after that request
        // succeeds; the callback is tied to this fragment.
        binding.includeQuickGuide.getRoot().setOnClickListener(v -> provider.getQuickGuideUrl(new DialogNetCallback<String>(this) {
            @Override
            public void onSucceed(String url) {
                super.onSucceed(url);
                IntentUtils.goToWeb(url);
            }
        }));
        binding.includeDevice.idBtn.setOnClickListener(v -> IntentUtils.goToMesseageCenter());
        binding.includeService.idBtn.setOnClickListener(v -> IntentUtils.goToConsultList());
        show(null);
    }

    @Override
    public void initData() {
        super.initData();
        loadMessage();
    }

    private void loadMessage() {
        provider.getNewestMsg(new NetCallback<NewestMsgBean>() {
            @Override
            public void onSucceed(NewestMsgBean data) {
                super.onSucceed(data);
                show(data);
            }
        });
    }

    private void show(NewestMsgBean data) {
        // A message of TYPE_SERVICE gives service true and device false, and any other type gives
        // the reverse. Null makes both false, which shows the quick guide alone, so exactly one
        // card is visible in every case.
        boolean service = data != null && data.getType() == NewestMsgBean.TYPE_SERVICE;
        boolean device = data != null && !service;
        binding.includeDevice.getRoot().setVisibility(device ? View.VISIBLE : View.GONE);
        binding.includeService.getRoot().setVisibility(service ? View.VISIBLE : View.GONE);
        binding.includeQuickGuide.getRoot().setVisibility(data == null ? View.VISIBLE : View.GONE);
        // Both message cards get the data even while hidden, so a null answer also clears them;
        // the avatar is read only when data is not null.
        binding.includeDevice.setData(data);
        binding.includeService.setData(data);
        binding.includeService.setAvatar(data == null ? null : data.getAvatar());
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {
        // Home tab taps, binds, new reports and profile switches bring the card up to date.
        MessageEvent.Type type = event.getType();
        if (type == MessageEvent.Type.HOME_TAB_CLICK || type == MessageEvent.Type.ADD_REPORT || type == MessageEvent.Type.BIND_SUCCESS
                || type == MessageEvent.Type.PROFILE_CHANGED) {
            // The card flags are read again from App before reloading, since App may now report a
            // different device kind than it did at initView.
            binding.includeQuickGuide.setIsCard(App.get().isCard());
            binding.includeQuickGuide.setIsSixChannelCard(App.get().isSixChannelCard());
            loadMessage();
        }
    }
}
