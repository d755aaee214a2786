/*
 * Drives a view model's page status through a request: Loading at start, then Success, Empty or
 * Fail. loadDataFinish is notified after each outcome but not at start. No dialog is shown. A
 * toast is routed through the view model only on failure, and only when showToast was passed as
 * true, since the field defaults to false. base must be non-null because every callback
 * dereferences it.
 */
package com.ixlevia.baseapp.network.callback;

import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.network.callback.NetCallback;

import java.util.Collection;

public class LoadingNetCallback<T> extends NetCallback<T> {

    private BaseViewModel viewModel;
    private boolean showToast;

    public LoadingNetCallback(BaseViewModel base) {
        viewModel = base;
    }

    public LoadingNetCallback(BaseViewModel base, boolean showToast) {
        viewModel = base;
        this.showToast = showToast;
    }

    @Override
    public void onStart() {
        viewModel.status.set(BaseViewModel.Status.Loading);
    }

    @Override
    public void onNoNet() {
        // No network sets Fail just as a request error does, but never posts a toast, even when
        // showToast is true.
        viewModel.status.set(BaseViewModel.Status.Fail);
        viewModel.loadDataFinish.notifyChange();
    }

    @Override
    public void onSucceed(T data) {
        // An empty collection sets Empty and notifies loadDataFinish, like success and
        // failure. Non-collection data, including null, counts as Success.
        if (data instanceof Collection && ((Collection) data).size() <= 0) {
            viewModel.status.set(BaseViewModel.Status.Empty);
        } else {
            viewModel.status.set(BaseViewModel.Status.Success);
        }
        viewModel.loadDataFinish.notifyChange();
    }

    @Override
    public void onFailed(String msg) {
        if (showToast) {
            // The message goes into the view model's showToast field for its observers to display,
            // instead of being shown here.
            viewModel.showToast.set(msg);
        }
        viewModel.status.set(BaseViewModel.Status.Fail);
        viewModel.loadDataFinish.notifyChange();
    }
}
