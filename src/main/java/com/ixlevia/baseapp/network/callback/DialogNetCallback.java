/*
 * Network callback that shows a progress indicator while a request runs and hides it on success,
 * failure or no network, with optional error toasts. Depending on the constructor, the indicator
 * is either the IBaseUI's dialog or the view model's showDialog flag. Each constructor sets only
 * one of the two, so every method null-checks both. Toasts are shown directly with BlackToast,
 * even in view-model mode.
 */
package com.ixlevia.baseapp.network.callback;

import android.text.TextUtils;

import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.WmsBaseApp;
import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.dialog.progress.IProgressDialog;
import com.ixlevia.network.callback.NetCallback;

@SuppressWarnings("unused")
public class DialogNetCallback<T> extends NetCallback<T> {

    private IProgressDialog dialog;
    private BaseViewModel viewModel;
    /**
     * True by default, so only the constructors that take a showToast argument can turn error
     * toasts off.
     */
    private boolean showToast = true;
    private String dialogMsg;

    public DialogNetCallback(IBaseUI base) {
        dialog = base.getDialog();
    }

    public DialogNetCallback(IBaseUI base, String dialogMsg) {
        dialog = base.getDialog();
        this.dialogMsg = dialogMsg;
    }

    public DialogNetCallback(IBaseUI base, String dialogMsg, boolean showToast) {
        dialog = base.getDialog();
        this.showToast = showToast;
        this.dialogMsg = dialogMsg;
    }

    public DialogNetCallback(IBaseUI base, boolean showToast) {
        dialog = base.getDialog();
        this.showToast = showToast;
    }

    /**
     * The message is written into the view model's shared dialogMsg when the callback is built,
     * not at onStart; this object's own dialogMsg stays null.
     */
    public DialogNetCallback(BaseViewModel base, String dialogMsg) {
        viewModel = base;
        viewModel.dialogMsg.set(dialogMsg);
    }

    public DialogNetCallback(BaseViewModel base, boolean showToast) {
        viewModel = base;
        this.showToast = showToast;
    }

    public DialogNetCallback(BaseViewModel base) {
        // Uses the app's loading string, so each use overwrites whatever message the view model
        // already held.
        this(base, WmsBaseApp.get().getString(R.string.wms_dialog_loading));
    }

    @Override
    public void onStart() {
        // A null or empty message shows the dialog with whatever text it already has.
        if (!TextUtils.isEmpty(dialogMsg)) {
            if (dialog != null) dialog.setShowMsg(dialogMsg).show();
        } else {
            if (dialog != null) dialog.show();
        }
        if (viewModel != null) viewModel.showDialog.set(true);
    }

    @Override
    public void onNoNet() {
        dismissDialog();
        // Shows a fixed no-network string resource rather than a message from the request.
        if (showToast) BlackToast.show(R.string.wms_network_please_check_your_net_work);
    }

    @Override
    public void onSucceed(T data) {
        dismissDialog();
    }

    @Override
    public void onFailed(String msg) {
        dismissDialog();
        if (showToast) BlackToast.show(msg);
    }

    /**
     * Hides whichever indicator this instance controls.
     */
    private void dismissDialog() {
        if (dialog != null) dialog.dismiss();
        if (viewModel != null) viewModel.showDialog.set(false);
    }
}
