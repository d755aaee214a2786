/*
 * Card detail screen built on DeviceDetailBaseFragment; its only addition is passing the
 * six-channel flag from its arguments into the data-binding layout.
 */
package com.torvolio.device.fragment;

import android.os.Bundle;

import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentCardDetailBinding;

public class CardDetailFragment extends DeviceDetailBaseFragment<FragmentCardDetailBinding> {

    public static CardDetailFragment newInstance() {
        // Defaults: unbinding is allowed and the card is not six-channel.
        return newInstance(true, false);
    }

    public static CardDetailFragment newInstance(boolean canUnbind,boolean isSixChannelCard) {
        Bundle args = new Bundle();
        CardDetailFragment fragment = new CardDetailFragment();
        args.putBoolean("canUnbind", canUnbind);
        args.putBoolean("isSixChannelCard",isSixChannelCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_card_detail;
    }

    @Override
    public void initView() {
        super.initView();
        // Expects arguments to be set, as both factories always do; a missing flag reads as false.
        boolean isSixChannelCard = getArguments().getBoolean("isSixChannelCard", false);
        binding.setIsSixChannelCard(isSixChannelCard);
    }


}
