/*
 * Failure page after a firmware update. It chooses which device picture and text to show from the
 * server device type and lets the user start the update again for the same device.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.BindTypeInServer;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDeviceUpdateFailBinding;

/**
 * <p>描述：升级失败，重试重新开始升级</p>
 */
@Route(path = RouterPath.Device.DEVICE_UPDATE_FAIL)
public class DeviceUpdateFailActivity extends BaseActivity<ActivityDeviceUpdateFailBinding> {

    /**
     * macaddress and deviceTypeInServer are filled from the route's extras by ARouter.
     */
    @Autowired
    String macaddress;
    @Autowired
    int deviceTypeInServer;

    @Override
    public int inflateContentView() {
        return R.layout.activity_device_update_fail;
    }

    @Override
    public void init() {
        super.init();
        // Two server types count as six-channel cards. They are removed from the card flag, so a
        // six-channel card is never also shown as a plain card.
        boolean isSixChannelCard = deviceTypeInServer == BindTypeInServer.CARD_SIX_CHANNEL.getType() || deviceTypeInServer == BindTypeInServer.CARD_SIX_CHANNEL_C03.getType();
        binding.setIsCard(BindTypeInServer.isCard(deviceTypeInServer) && !isSixChannelCard);
        binding.setIsDocker(deviceTypeInServer == BindTypeInServer.DOCKER.getType());
        binding.setIsSixChannelCard(isSixChannelCard);
    }

    @Override
    public void initView() {
        super.initView();
        binding.idRetry.setOnClickListener(view -> {
            // Retries with the same address and type, then finishes so back from the update page
            // does not return to this failure page.
            IntentUtils.goToUpdating(macaddress, deviceTypeInServer, false);
            finish();
        });
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.device_update;
    }
}
