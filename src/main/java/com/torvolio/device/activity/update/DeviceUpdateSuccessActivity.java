/*
 * Confirms a finished firmware update and tells the device screen to reload. init sets the layout
 * flags and posts DEVICE_INFO_UPDATE, which MyDeviceActivity handles by fetching device info
 * again.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.device.R;
import com.torvolio.device.activity.MyDeviceActivity;
import com.torvolio.device.databinding.ActivityDeviceUpdateSuccessBinding;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.EventBusManager;

/**
 * <p>描述：升级成功</p>
 */
@Route(path = RouterPath.Device.DEVICE_UPDATE_SUCCESS)
public class DeviceUpdateSuccessActivity extends BaseActivity<ActivityDeviceUpdateSuccessBinding> {

    boolean isCard;
    boolean isDocker;
    boolean isSixChannelCard;

    @Override
    public int inflateContentView() {
        return R.layout.activity_device_update_success;
    }

    @Override
    public void init() {
        super.init();
        // isCard is bound as true only for a card that is not six-channel, so the two card layouts
        // never both apply.
        binding.setIsCard(isCard && !isSixChannelCard);
        binding.setIsDocker(isDocker);
        binding.setIsSixChannelCard(isSixChannelCard);

        EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.DEVICE_INFO_UPDATE));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not simply finish this screen; instead
        // ActivityManager.keepActivity is handed the root activity's class and MyDeviceActivity.
        ActivityManager.keepActivity(ActivityManager.getRootActivity().getClass(), MyDeviceActivity.class);
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.device_update;
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
