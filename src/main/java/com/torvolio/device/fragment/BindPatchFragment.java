/*
 * Subclass of BindBaseFragment whose device type is fixed at ECG_PATCH by overriding
 * getFragmentBindType, so no type argument is stored.
 */
package com.torvolio.device.fragment;

import android.os.Bundle;

import com.torvolio.common.bean.BindType;

public class BindPatchFragment extends BindBaseFragment {

    public static BindPatchFragment newInstance(boolean isFromHome, boolean isSwitch) {
        Bundle args = new Bundle();
        BindPatchFragment fragment = new BindPatchFragment();
        // isFromHome is stored under the key isFromSetting, and isSwitch under showSwitch.
        args.putBoolean("isFromSetting", isFromHome);
        args.putBoolean("showSwitch", isSwitch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BindType getFragmentBindType() {
        return BindType.ECG_PATCH;
    }

}
