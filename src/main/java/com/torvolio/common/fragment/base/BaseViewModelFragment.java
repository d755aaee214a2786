/*
 * Gives view-model fragments the same loading, timeout and empty layouts and the same true
 * auto-load option as the base without a view model, on top of WmsBaseViewModelFragment typed by
 * DB and VM.
 */
package com.torvolio.common.fragment.base;

import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;
import com.torvolio.common.bean.MessageEvent;
import com.ixlevia.baseapp.ui.fragment.WmsBaseViewModelFragment;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类Fragment
 */

public abstract class BaseViewModelFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends WmsBaseViewModelFragment<DB, VM> {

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

    /**
     * Has an empty body; EventBus delivers MessageEvent here on the main thread when the fragment
     * is a registered subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBusMessage(MessageEvent event) {

    }
}
