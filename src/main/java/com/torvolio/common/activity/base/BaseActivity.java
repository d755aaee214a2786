package com.torvolio.common.activity.base;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;
import com.torvolio.common.bean.MessageEvent;
import com.ixlevia.baseapp.ui.activity.WmsBaseActivity;
import com.ixlevia.common.utils.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for activities without a view model, the counterpart of BaseViewModelActivity: main-colour
 * status bar, white back icon, the shared loading, error and empty layouts, the navigation bar and
 * reloading once the network returns.
 */
public abstract class BaseActivity<DB extends ViewDataBinding> extends WmsBaseActivity<DB> {

    @Override
    public void initStatusBar() {
        if (hideStatusBar()) {
            return;
        }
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
     * Empty main-thread subscriber. Subclasses override it to handle MessageEvent posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBusMessage(MessageEvent message) {

    }
}
