/*
 * Setup step for a station that already has a network: the user resets it, and next step continues
 * the setup.
 */
package com.torvolio.device.activity.setnet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDockerSetNetworkResetBinding;
import com.ixlevia.common.utils.NetUtils;

/**
 * <p>描述：基站已配过网：先重置基站，再重新配网</p>
 */
@Route(path = RouterPath.Device.DOCKER_SET_NET_RESET)
public class DockerSetNetworkResetActivity extends DockerSetNetworkBaseActivity<ActivityDockerSetNetworkResetBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_docker_set_network_reset;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.id_next_step).setOnClickListener(view -> {
            // The phone's current network decides the route: on Wi-Fi it goes to password entry,
            // otherwise to the page asking the user to join a Wi-Fi network first.
            if (NetUtils.isWifi()) {
                IntentUtils.goToDockerSetNetInputPwd();
            } else {
                IntentUtils.goToNotConnectWifiTips();
            }
        });
    }
}
