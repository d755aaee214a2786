/*
 * Hosts the device-binding flow in one child container and decides which screen it shows: the
 * device chooser, a scan screen for one device type, the network setup screen or the measure
 * entrance from another module. init routes first by the switch flag, then by the bindType
 * argument, then by the bind type held in App. Later moves come from the chooser and scan-screen
 * listeners and from event-bus messages. Every move goes through showFragment, which hides the
 * visible child and shows or adds the target, so mCurrentFragment is the one shared record of what
 * is on screen.
 */
package com.torvolio.device.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentBindDeviceBinding;
import com.ixlevia.logger.Logger;

@Route(path = RouterPath.Device.BIND)
public class BindDeviceFragment extends BaseFragment<FragmentBindDeviceBinding> {

    /**
     * When true, a bind success is passed to OnHomeListener instead of opening the measure
     * entrance, and BIND_SUCCESS events do the same.
     */
    private boolean mIsFromSetting;
    /**
     * Switch mode sends init straight to the chooser, ahead of any bindType argument, and makes
     * showFragment skip the card animations.
     */
    private boolean mIsSwitch;
    /**
     * Device type asked for by the caller; null, or a value init does not match, falls back to the
     * bind type held in App.
     */
    private BindType mBindType;

    private SetNetFragment mSetNetFragment;
    /**
     * Child now shown in the container, or null before the first show and after the scan screen is
     * removed; showFragment hides it before showing another.
     */
    private Fragment mCurrentFragment;
    /**
     * Obtained once through the router and then reused, so its state survives moves between
     * screens.
     */
    private Fragment mEntranceFragment;
    /**
     * Built on first use with the flags current at that time, then reused for every later visit.
     */
    private ChooseDeviceFragment mChooseDeviceFragment;
    private BindBaseFragment mBindBaseFragment;
    private OnHomeListener mOnHomeListener;

    /**
     * These keys must match the ones init reads, or the flags silently default to false and the
     * type to null.
     */
    public static BindDeviceFragment newInstance(boolean isFromSetting, boolean isSwitch, BindType bindType) {
        Bundle args = new Bundle();
        BindDeviceFragment fragment = new BindDeviceFragment();
        args.putBoolean("isFromSetting", isFromSetting);
        args.putBoolean("isSwitch", isSwitch);
        args.putSerializable("bindType", bindType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_bind_device;
    }

    @Override
    public void init() {
        super.init();
        // Without arguments both flags stay false and mBindType stays null, so routing falls
        // through to the bind type held in App.
        if (getArguments() != null) {
            mIsFromSetting = getArguments().getBoolean("isFromSetting");
            mIsSwitch = getArguments().getBoolean("isSwitch");
            mBindType = (BindType) getArguments().getSerializable("bindType");
        }
        Logger.d("YuwallEcg:", "BindDeviceFragment init");

        Logger.w("YuwallEcg BindDeviceFragment init  ifFromSetting:", mIsFromSetting, ",isSwitch:", mIsSwitch, ",bindType:", mBindType);
        if (mIsSwitch) {//切换设备
            showChooseDeviceFragment();
            return;
        }

        if (mBindType != null) {
            // A requested type opens its scan screen with the switch button hidden; any other
            // value, NONE included, falls through to the App-based routing below.
            switch (mBindType) {
                case ECG_CARD:
                    showDeviceScanFragment(mIsFromSetting, false, BindType.ECG_CARD);
                    return;
                case ECG_PATCH:
                    showDeviceScanFragment(mIsFromSetting, false, BindType.ECG_PATCH);
                    return;
                case ECG_CARD_SIX_CHANNEL:
                    showDeviceScanFragment(mIsFromSetting, false, BindType.ECG_CARD_SIX_CHANNEL);
                    return;
            }
        }

        // Only NONE, ECG_CARD, ECG_PATCH and ECG_CARD_SIX_CHANNEL change the screen here. Any
        // other value leaves the container as it is.
        BindType bindDeviceFragment = App.get().getBindType();
        Logger.w("YuwallEcg BindDeviceFragment bindDeviceFragment type:", bindDeviceFragment);

        // Example: no arguments, App reports ECG_PATCH and isSetNet is false, so the network setup
        // screen is shown; once isSetNet is true, the same path shows the measure entrance.
        switch (bindDeviceFragment) {
            case NONE:
                showChooseDeviceFragment();
                return;
            case ECG_CARD:
            case ECG_PATCH:
                if (App.get().isSetNet()) {
                    showMeasureEntranceScanFragment();
                    break;
                } else {
                    showSetNetFragment();
                    break;
                }
            case ECG_CARD_SIX_CHANNEL:
                // As right after binding, the six-channel card opens the measure entrance.
                showMeasureEntranceScanFragment();
                break;

        }
    }

    /**
     * 显示选择设备界面
     */
    private void showChooseDeviceFragment() {
        Logger.d("YuwallEcg:", "BindDeviceFragment showChooseDeviceFragment");
        if (mChooseDeviceFragment == null) {
            mChooseDeviceFragment = ChooseDeviceFragment.newInstance(mIsFromSetting, mIsSwitch);
            // Each choice opens the scan screen with the switch button shown: C01 maps to
            // ECG_CARD, C02 to ECG_CARD_SIX_CHANNEL, and patch to ECG_PATCH.
            mChooseDeviceFragment.setChooseDeviceListener(new ChooseDeviceFragment.OnChooseDeviceListener() {
                @Override
                public void onChooseCardC01() {
                    Logger.w("choose card C01.");
                    showDeviceScanFragment(mIsFromSetting, true, BindType.ECG_CARD);
                }

                //选择的是六导
                @Override
                public void onChooseCardC02() {
                    Logger.w("choose card C02.");
                    showDeviceScanFragment(mIsFromSetting, true, BindType.ECG_CARD_SIX_CHANNEL);
                }

                @Override
                public void onChoosePatch() {
                    Logger.w("choose patch.");
                    showDeviceScanFragment(mIsFromSetting, true, BindType.ECG_PATCH);
                }
            });
        }
        showFragment(mChooseDeviceFragment);
    }

    /**
     * 展示扫描设备界面
     */
    private void showDeviceScanFragment(boolean isFromSetting, boolean isShowSwitch, BindType bindType) {
        Logger.d("YuwallEcg:", "BindDeviceFragment showDeviceScanFragment isFromSetting:", isFromSetting, ",isShowSwitch:", isShowSwitch, ",bindType:", bindType);
        // A new scan screen is built on every call so its arguments always match bindType. The
        // previous instance is removed first.
        if (mBindBaseFragment != null) {
            getChildFragmentManager().beginTransaction().remove(mBindBaseFragment).commitAllowingStateLoss();
            // Clearing the pointer stops showFragment from trying to hide the fragment that was
            // just removed.
            if (mCurrentFragment == mBindBaseFragment) mCurrentFragment = null;
        }
        mBindBaseFragment = BindBaseFragment.newInstance(isFromSetting, isShowSwitch, bindType);
        mBindBaseFragment.setOnScanListener(new BindBaseFragment.OnScanListener() {

            @Override
            public void onBindSuccess(String macaddress) {
                Logger.w("扫描 mac:", macaddress);
                // Outside settings the flow goes on to the measure entrance; inside settings the
                // host listener decides what comes next, and nothing happens if no listener is
                // set.
                if (!isFromSetting) showMeasureEntranceScanFragment();
                else if (mOnHomeListener != null) mOnHomeListener.onBindSuccess();
            }

            @Override
            public void onSwitchDevice() {
                // Goes back to the chooser, which is reused with the state it had before.
                showChooseDeviceFragment();
            }
        });

        showFragment(mBindBaseFragment);
    }

    /**
     * 显示测量入口界面
     */
    private void showMeasureEntranceScanFragment() {
        Logger.d("YuwallEcg:", "BindDeviceFragment showMeasureEntranceScanFragment");
        if (mEntranceFragment == null) {
            // If the router returns null, showFragment ignores it and the field stays null, so the
            // next call tries the lookup again.
            mEntranceFragment = RouterUtils.getFragment("/main/entrance");
        }
        showFragment(mEntranceFragment);
    }

    private void showSetNetFragment() {

        if (mSetNetFragment == null) {
            mSetNetFragment = SetNetFragment.newInstance();
        }
        showFragment(mSetNetFragment);
    }

    private void showFragment(Fragment targetFragment) {
        // Showing the fragment that is already visible does nothing, so repeated events add no
        // transaction and no listener call.
        if (targetFragment == null || targetFragment == mCurrentFragment) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The animations are set before the hide, show and add steps so that they apply to them;
        // in switch mode the screens change without animation.
        if (!mIsSwitch) {
            fragmentTransaction.setCustomAnimations(R.anim.card_in, R.anim.card_out, R.anim.card_in, R.anim.card_out);
        }
        // Children are hidden, not removed, so each keeps its view and state; isAdded decides
        // whether the target is shown again or added for the first time.
        if (mCurrentFragment != null) {
            if (targetFragment.isAdded()) fragmentTransaction.hide(mCurrentFragment).show(targetFragment);
            else fragmentTransaction.hide(mCurrentFragment).add(R.id.id_container, targetFragment);
        } else {
            if (targetFragment.isAdded()) fragmentTransaction.show(targetFragment);
            else fragmentTransaction.add(R.id.id_container, targetFragment);
        }
        mCurrentFragment = targetFragment;
        // commitAllowingStateLoss lets the switch go through even after the host has saved its
        // state, at the cost of that change not being restored.
        fragmentTransaction.commitAllowingStateLoss();

        // The flag is true only when the scan screen is now the visible child.
        if (mOnHomeListener != null) {
            mOnHomeListener.onShowChooseDevice(targetFragment instanceof BindBaseFragment);
        }
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent messageEvent) {
        // Any bound type leads to the measure entrance and NONE leads to the chooser, whichever
        // screen was showing before.
        if (messageEvent.getType() == MessageEvent.Type.DEVICE_INFO_UPDATE) {
            if (App.get().getBindType() != BindType.NONE) {
                showMeasureEntranceScanFragment();
            } else {
                showChooseDeviceFragment();
            }
        } else if (messageEvent.getType() == MessageEvent.Type.BIND_SUCCESS) {
            // Outside settings, init runs again and re-reads the arguments and App's bind type to
            // pick the next screen.
            if (mIsFromSetting) {
                if (mOnHomeListener != null) {
                    mOnHomeListener.onBindSuccess();
                }
            } else {
                init();
            }
        } else if (messageEvent.getType() == MessageEvent.Type.UNBIND_SUCCESS) {
            showChooseDeviceFragment();
        }
    }

    public void setOnHomeListener(OnHomeListener onHomeListener) {
        this.mOnHomeListener = onHomeListener;
    }

    public interface OnHomeListener {
        void onBindSuccess();

        void onShowChooseDevice(boolean isCardFragment);
    }
}
