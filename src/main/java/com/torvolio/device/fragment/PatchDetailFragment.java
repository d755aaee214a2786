/*
 * Detail screen for a bound patch, built on the shared device detail base. Through the "canUnbind"
 * argument it controls whether the base wires the unbind button. Both of its own buttons open the
 * first step of the docker network setup flow. Returning ECG_PATCH from getBindType makes the base
 * unbind dialog show device_unbind_tips.
 */
package com.torvolio.device.fragment;

import android.os.Bundle;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentPatchDetailBinding;

public class PatchDetailFragment extends DeviceDetailBaseFragment<FragmentPatchDetailBinding> {
    public static PatchDetailFragment newInstance() {
        // By default the unbind button is active.
        return newInstance(true);
    }

    public static PatchDetailFragment newInstance(boolean canUnbind) {
        Bundle bundle = new Bundle();
        PatchDetailFragment fragment = new PatchDetailFragment();
        // Read by DeviceDetailBaseFragment.initView to decide whether to attach the unbind click
        // handler.
        bundle.putBoolean("canUnbind", canUnbind);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_patch_detail;
    }

    @Override
    public void initView() {
        super.initView();
        binding.idResetNet.setOnClickListener(view -> {
            IntentUtils.goToDockerSetNetFirstStep();

        });
        // The upgrade button leads to the same first network setup step as the reset button.
        binding.idDockerUpgrade.setOnClickListener(view -> {
            IntentUtils.goToDockerSetNetFirstStep();
        });
    }


    @Override
    protected BindType getBindType() {
        // Any type other than ECG_CARD selects the base class's device_unbind_tips text.
        return BindType.ECG_PATCH;
    }
}
