/*
 * Sets the state layouts for fragments without a view model: the loading, timeout and empty views
 * come from layout_loading, layout_error and layout_empty, and the network auto-load option is
 * returned as true. Two EventBus subscriber methods run on the main thread, one for MessageEvent
 * and one for BluetoothStateChangeEvent. Both have empty bodies, so a subclass overrides only the
 * ones it needs.
 */
package com.torvolio.common.fragment.base;

import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;
import com.torvolio.common.bean.MessageEvent;
import com.ixlevia.baseapp.bluetooth.BluetoothStateChangeEvent;
import com.ixlevia.baseapp.ui.fragment.WmsBaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类Fragment（无viewModel）
 */
public abstract class BaseFragment<DB extends ViewDataBinding> extends WmsBaseFragment<DB> {

    @Override
    public int generateLoadingLayout() {
        return R.layout.layout_loading;
    }

    @Override
    public int generateTimeoutLayout() {
        return R.layout.layout_error;
    }

    @Override
    public int generateEmptyLayout() {
        return R.layout.layout_empty;
    }

    @Override
    public boolean enableNetworkConnectedAutoLoadData() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBusMessage(MessageEvent event) {

    }

    /**
     * Posted by the host activity's Bluetooth receiver; subclasses override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBluetoothStateChangedEvent(BluetoothStateChangeEvent event) {

    }
}
