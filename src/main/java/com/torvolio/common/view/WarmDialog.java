package com.torvolio.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.torvolio.common.R;

/**
 * Every setter returns this dialog, so a caller can chain the texts and listeners and end with
 * show().
 *
 * @description 温馨提示弹框，申请权限前向用户说明用途
 */
public class WarmDialog extends Dialog implements SystemDialog {
    private Activity hostActivity;
    private TextView txtTop;
    private TextView txtContent;
    private TextView txtConfirm;
    private TextView txtCancel;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public WarmDialog(@NonNull Activity context) {
        super(context);
        hostActivity = context;
        initDialog();
    }

    private void initDialog() {
        // This must run before setContentView, because the platform rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_warm);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog spans the full screen width and sits at the bottom, like the account
            // cancel dialog.
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
            lp.dimAmount = 0.3F;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.style_warm_animation);
            View decorView = window.getDecorView();
            decorView.setBackgroundColor(Color.TRANSPARENT);
            decorView.setPadding(0, 0, 0, 0);
        }
        // Only the two buttons close the dialog, so the user always answers it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        txtTop = findViewById(R.id.id_warm_title);
        txtContent = findViewById(R.id.id_warm_content);
        txtConfirm = findViewById(R.id.id_warm_confirm);
        txtCancel = findViewById(R.id.id_warm_cancel);
        // The dialog closes before the listener runs, so a listener may start a permission
        // request or another screen right away.
        txtConfirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        txtCancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
    }

    public WarmDialog setTopText(@StringRes int textRes) {
        txtTop.setText(textRes);
        return this;
    }

    public WarmDialog setContent(String content) {
        txtContent.setText(content);
        return this;
    }

    public WarmDialog setConfirmText(@StringRes int textRes) {
        txtConfirm.setText(textRes);
        return this;
    }

    public WarmDialog setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public WarmDialog setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }
}
