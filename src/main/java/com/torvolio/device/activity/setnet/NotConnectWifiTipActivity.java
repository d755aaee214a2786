/*
 * Asks the user to join a Wi-Fi network, opens the system Wi-Fi settings on request, and closes
 * itself once a network change leaves the phone on Wi-Fi.
 */
package com.torvolio.device.activity.setnet;

import android.content.Intent;
import android.provider.Settings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityNotConnectWifiTipBinding;
import com.ixlevia.baseapp.network.NetChangeEvent;
import com.ixlevia.common.utils.NetUtils;

/**
 * <p>描述：手机未连接WiFi，去系统设置连接，连上后回到配网</p>
 */
@Route(path = RouterPath.Device.NOT_CONNECT_WIFI_TIP)
public class NotConnectWifiTipActivity extends DockerSetNetworkBaseActivity<ActivityNotConnectWifiTipBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_not_connect_wifi_tip;
    }

    @Override
    public void initView() {
        super.initView();
        binding.idSetWifi.setOnClickListener(view -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
    }

    @Override
    public void receiveNetChangedEvent(NetChangeEvent netChangeEvent) {
        super.receiveNetChangedEvent(netChangeEvent);
        // Checks the phone's current state rather than the event's contents, so any change that
        // ends on Wi-Fi closes the page and returns to the step beneath it. A switch to mobile
        // data keeps the page open.
        if (NetUtils.isWifi()) {
            finish();
        }
    }
}
