/*
 * Tip page shown before a base-station update. Its button starts the update for the station
 * address passed in the intent and then closes the tip.
 */
package com.torvolio.device.activity.update.docker;

import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.BindTypeInServer;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDockerUpdateTipBinding;

/**
 * <p>描述：基站升级前的提示：基站通电、靠近手机，然后开始升级</p>
 */
public class DockerUpdateTipActivity extends BaseActivity<ActivityDockerUpdateTipBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_docker_update_tip;
    }

    @Override
    public void initView() {
        super.initView();
        // Read from the extra named dockerMac. Without that extra it is null and is passed on as
        // null.
        String dockerMac = getIntent().getStringExtra("dockerMac");
        findViewById(R.id.id_update).setOnClickListener(view -> {
            IntentUtils.goToUpdating(dockerMac, BindTypeInServer.DOCKER.getType(), false);
            // Finishing keeps the tip out of the back stack once the update has started.
            finish();
        });
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.device_docker_upgrade;
    }
}
