/*
 * Creates a BindBaseFragment subclass with the settings and switch flags in its arguments; it adds
 * no behaviour of its own.
 */
package com.torvolio.device.fragment;

import android.os.Bundle;

public class BindCardFragment extends BindBaseFragment {

    public static BindCardFragment newInstance(boolean isFromSetting, boolean showSwitch) {
        Bundle args = new Bundle();
        BindCardFragment fragment = new BindCardFragment();
        args.putBoolean("isFromSetting", isFromSetting);
        args.putBoolean("isShowSwitch", showSwitch);
        fragment.setArguments(args);
        return fragment;
    }

}
