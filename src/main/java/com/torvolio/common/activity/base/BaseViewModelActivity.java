/*
 * Gives view-model activities with data binding their shared screen settings: a solid main-colour
 * status bar, a white back icon, loading, error and empty layouts, and true for the navigation bar
 * and network auto-load switches.
 */
package com.torvolio.common.activity.base;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;
import com.torvolio.common.bean.MessageEvent;
import com.ixlevia.baseapp.ui.activity.WmsBaseViewModelActivity;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.common.utils.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseViewModelActivity<DB extends ViewDataBinding, VM extends BaseViewModel>
        extends WmsBaseViewModelActivity<DB, VM> {


    @Override
    public void initStatusBar() {
        // A screen that hides its status bar returns before any colour is set.
        if (hideStatusBar()) {
            return;
        }
        // setColor clears the translucent flag, so content is laid out below the coloured bar.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_main));
    }

    @Override
    public int getBackIcon() {
        return R.drawable.back_white;
    }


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
    public boolean enableNavigationBar() {
        return true;
    }

    @Override
    public boolean enableNetworkConnectedAutoLoadData() {
        return true;
    }

    /**
     * Runs on the main thread for each MessageEvent; the body is empty here, so subclasses
     * override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBusMessage(MessageEvent message) {

    }
}
