/*
 * Entry screen for docker network setup, whose button routes by a stored IS_SET_NET preference and
 * the current connection. When the flag is set it goes to the reset page; otherwise it goes to the
 * password page on Wi-Fi, or to a not-connected tip. The same flag picks a static image instead of
 * the animated one.
 */
package com.torvolio.device.activity.setnet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDockerSetNetworkFirstStepBinding;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.imageloader.ImageLoader;

/**
 * <p>描述：选择要配网的wifi第一步</p>
 */
@Route(path = RouterPath.Device.DOCKER_SET_NET_FIRST_STEP)
public class DockerSetNetworkFirstStepActivity extends DockerSetNetworkBaseActivity<ActivityDockerSetNetworkFirstStepBinding> {


    @Override
    public int inflateContentView() {
        return R.layout.activity_docker_set_network_first_step;
    }

    @Override
    public void initView() {
        binding.idBtnConnectWifi.setOnClickListener(view -> {
            // The preference is read on each click, so a value changed while this screen is open
            // takes effect on the next tap.
            if (PreferenceUtils.getBoolean("IS_SET_NET", false)) {
                IntentUtils.goToDockerSetNetReset();
            } else {
                if (NetUtils.isWifi()) {
                    IntentUtils.goToDockerSetNetInputPwd();
                } else {
                    IntentUtils.goToNotConnectWifiTips();
                }
            }

        });

        // Opens a help web page about abnormal docker lights.
        binding.idDockerOff.setOnClickListener(view -> IntentUtils.goToWeb("http://ecgmonitor.example/ecg-app-help/ecgPatch/baseIntroOnExceptionalLights.html"));

        if (PreferenceUtils.getBoolean("IS_SET_NET", false)) {
            ImageLoader.load(R.drawable.img_docker_connecting).into(binding.idImg);
        } else {
            ImageLoader.load(R.drawable.img_docker_connecting_gif).isGif(true).into(binding.idImg);
        }
    }
}
