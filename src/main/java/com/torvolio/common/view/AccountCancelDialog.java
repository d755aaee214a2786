/*
 * Shows a borderless account-cancellation dialog tied to the Activity that created it. The
 * constructor stores that Activity, then sets up the window, then wires the close and confirm
 * buttons. Neither the back key nor a touch outside dismisses it. Only the confirm button reaches
 * the caller, through an optional callback set with setCallbackI.
 */
package com.torvolio.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torvolio.common.R;

/**
 * @description 账号注销
 *
 */
public class AccountCancelDialog extends Dialog implements SystemDialog {

    public AccountCancelDialog(@NonNull Activity context) {
        super(context);
        // The Activity is kept separately so getHostActivity can return it as an Activity rather
        // than a plain Context.
        hostActivity = context;
        initDialog();
    }

    private Activity hostActivity;

    private void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_account_cancel_layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog is as wide as the screen in pixels. Height comes from the layout.
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
            lp.dimAmount = 0.3F;
            window.setAttributes(lp);
            lp.gravity = Gravity.BOTTOM;
            window.setWindowAnimations(R.style.style_warm_animation);
        }
        // Both flags are set, so the only ways out are the two buttons in initView.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        findViewById(R.id.idClose).setOnClickListener(v -> {
            dismiss();
        });
        // The dialog is dismissed before onConfirm runs. A null callback means confirm only closes
        // the dialog.
        findViewById(R.id.idConfirm).setOnClickListener(v -> {
            dismiss();
            if (callbackI != null) {
                callbackI.onConfirm();
            }
        });
    }


    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    private OperatorCallbackI callbackI;

    public void setCallbackI(OperatorCallbackI i) {
        callbackI = i;
    }

    public interface OperatorCallbackI {
        void onConfirm();
    }
}
