package com.torvolio.device.fragment;

import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentSetNetBinding;

/**
 * Shown in the bind flow while the base station has no network: its button starts the base
 * station's Wi-Fi setup.
 */
public class SetNetFragment extends BaseFragment<FragmentSetNetBinding> {

    public static SetNetFragment newInstance() {
        return new SetNetFragment();
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_set_net;
    }

    @Override
    public void initView() {
        super.initView();
        binding.idSetNet.setOnClickListener(view -> IntentUtils.goToDockerSetNetFirstStep());
    }
}
