/*
 * Sets the view model's showDialog flag on when a request starts and off on every outcome. Failure
 * messages go into the view model's showToast field, but the no-network message is shown directly
 * with BlackToast. Toasts are on by default.
 */
package com.ixlevia.baseapp.network.callback;

import android.text.TextUtils;

import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.network.callback.NetCallback;

public class ViewModelDialogNetCallback<T> extends NetCallback<T> {

    private BaseViewModel viewModel;
    private boolean showToast = true;

    public ViewModelDialogNetCallback(BaseViewModel base) {
        viewModel = base;
    }

    public ViewModelDialogNetCallback(BaseViewModel base, String dialogMsg) {
        viewModel = base;
        // An empty message leaves the view model's existing dialogMsg in place instead of clearing
        // it.
        if (!TextUtils.isEmpty(dialogMsg)) viewModel.dialogMsg.set(dialogMsg);
    }

    public ViewModelDialogNetCallback(BaseViewModel base, boolean showToast) {
        viewModel = base;
        this.showToast = showToast;
    }

    @Override
    public void onStart() {
        viewModel.showDialog.set(true);
    }

    @Override
    public void onNoNet() {
        viewModel.showDialog.set(false);
        if (showToast) BlackToast.show(R.string.wms_network_please_check_your_net_work);
    }

    @Override
    public void onSucceed(T data) {
        viewModel.showDialog.set(false);
    }

    @Override
    public void onFailed(String msg) {
        viewModel.showDialog.set(false);
        if (showToast) viewModel.showToast.set(msg);
    }
}
