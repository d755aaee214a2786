/*
 * Base for the base-station network setup screens, giving every step the same title and one shared
 * way to end the flow.
 */
package com.torvolio.device.activity.setnet;

import androidx.databinding.ViewDataBinding;

import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.device.R;
import com.torvolio.device.activity.MyDeviceActivity;
import com.ixlevia.baseapp.manager.ActivityManager;

/**
 * <p>描述：基站配网各步骤的基类</p>
 */
public abstract class DockerSetNetworkBaseActivity<DB extends ViewDataBinding> extends BaseActivity<DB> {

    @Override
    public String getTopCenterText() {
        return getString(R.string.device_docker_set_net);
    }

    /**
     * 配网结束：关闭配网的各个页面，回到进入配网之前的页面
     */
    protected void finishSetNetwork() {
        // Passes the root activity's class and MyDeviceActivity as the activities to keep, so any
        // step can end the whole flow with this one call.
        ActivityManager.keepActivity(ActivityManager.getRootActivity().getClass(), MyDeviceActivity.class);
    }
}
