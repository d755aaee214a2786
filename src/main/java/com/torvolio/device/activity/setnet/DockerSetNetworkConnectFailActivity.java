/*
 * Failure page of the base-station setup, opened by the connecting screen after that screen has
 * finished itself. Retry only closes this page.
 */
package com.torvolio.device.activity.setnet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDockerSetNetworkFailBinding;

/**
 * <p>描述：基站配网失败，返回上一步重新输入WiFi密码</p>
 */
@Route(path = RouterPath.Device.DOCKER_SET_NET_CONNECT_FAIL)
public class DockerSetNetworkConnectFailActivity extends DockerSetNetworkBaseActivity<ActivityDockerSetNetworkFailBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_docker_set_network_fail;
    }

    @Override
    public void initView() {
        super.initView();
        // The connecting page has already finished, so this returns to the page beneath it, where
        // the Wi-Fi details can be entered again.
        findViewById(R.id.id_retry).setOnClickListener(view -> finish());
    }
}
