/*
 * Collects the Wi-Fi password for docker network setup, pre-filling the name with the connected
 * SSID. The connect button checks for an empty name and a 5 GHz network before moving on to the
 * connecting screen with name and password. An empty password is accepted only after the user
 * confirms a warning dialog. initView runs again on every network change event, so the SSID and
 * the Wi-Fi check follow the current connection.
 */
package com.torvolio.device.activity.setnet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import android.text.TextUtils;

import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDockerSetNetInputWifiPwdBinding;
import com.ixlevia.baseapp.network.NetChangeEvent;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.dialog.alert.WmsAlertDialog;

/**
 * <p>描述：wifi密码界面</p>
 */
@Route(path = RouterPath.Device.DOCKER_SET_NET_INPUT_PWD)
public class DockerSetNetworkInputWifiPwdActivity extends DockerSetNetworkBaseActivity<ActivityDockerSetNetInputWifiPwdBinding> {

    private String wifiName;

    @Override
    public void initView() {
        super.initView();
        if (!NetUtils.isWifi()) {
            // The redirect happens only while this screen is showing, so a network change received
            // in the background does not open the tip page.
            if (isShowing()) {
                IntentUtils.goToNotConnectWifiTips();
            }
        }

        wifiName = NetUtils.getConnectWifiSsid();

        binding.idWifiName.setText(wifiName);

        binding.idBtnConnect.setOnClickListener(view -> {
            // This local reads the text field and shadows the wifiName field.
            String wifiName = binding.idWifiName.getText().toString().trim();
            String pwd = binding.idPwd.getText().toString().trim();

            if (TextUtils.isEmpty(wifiName)) {
                BlackToast.show(R.string.device_please_connect_wifi);
                return;
            }

            if (NetUtils.is5GWIFI()) {
                BlackToast.show(R.string.device_can_not_use_5g_wifi);
                return;
            }

            if (TextUtils.isEmpty(pwd)) {
                WmsAlertDialog.get(mContext).setTitle(getString(R.string.common_warm_tips))
                        .setConfirmText(getString(R.string.common_confirm)).setConfirmTextBackground(R.color.color_main).setContent(getString(R.string.device_not_input_wifi_pwd_tips))
                        .setConfirmClickListener(dialog -> IntentUtils.goToDockerSetNetConnecting(this.wifiName, pwd)).show();
            } else {
                IntentUtils.goToDockerSetNetConnecting(wifiName, pwd);
            }
        });
    }

    @Override
    public void receiveNetChangedEvent(NetChangeEvent netChangeEvent) {
        super.receiveNetChangedEvent(netChangeEvent);
        // Re-running initView refreshes the shown SSID and replaces the click listener, so
        // repeated events do not stack listeners.
        initView();
    }

    @Override
    public int inflateContentView() {
        return R.layout.activity_docker_set_net_input_wifi_pwd;
    }

    @Override
    public String getTopCenterText() {
        return getString(R.string.device_docker_set_net);
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }
}
