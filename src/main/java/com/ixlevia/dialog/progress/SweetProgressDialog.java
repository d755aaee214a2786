/*
 * Shows a waiting dialog built from a layout resource, with its background drawn once in the
 * constructor as a rounded GradientDrawable coloured from resources. Every setter forwards to the
 * wrapped Dialog or to the message view and returns this instance, so calls chain. show, dismiss
 * and isShowing act on that same Dialog, so one instance can be shown and dismissed more than
 * once. The message keeps the layout's visibility until setShowMsg runs.
 */
package com.ixlevia.dialog.progress;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixlevia.dialog.R;

/**
 * The default waiting dialog: a spinner over a message, on a dark rounded card.
 */
public class SweetProgressDialog implements IProgressDialog {

    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mMsgView;

    public SweetProgressDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context, R.style.wms_dialog);
        mDialog.setContentView(R.layout.wms_dialog_progress);
        mMsgView = mDialog.findViewById(R.id.wms_dialog_msg);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(context.getResources().getDimension(R.dimen.wms_dialog_radius));
        background.setColor(context.getResources().getColor(R.color.wms_dialog_progress_background, context.getTheme()));
        mDialog.findViewById(R.id.wms_dialog_progress_root).setBackground(background);
    }

    /** an empty message shows the spinner alone */
    @Override
    public IProgressDialog setShowMsg(String msg) {
        mMsgView.setText(msg);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the message view.
        mMsgView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public IProgressDialog setShowMsg(int msgRes) {
        return setShowMsg(mContext.getString(msgRes));
    }

    @Override
    public IProgressDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    /**
     * This method is not part of IProgressDialog, so a caller holding the interface type has to
     * cast to reach it.
     */
    public SweetProgressDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    @Override
    public IProgressDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // The listener runs on each dismissal, including one caused by a cancel when the dialog is
        // cancelable.
        mDialog.setOnDismissListener(listener);
        return this;
    }

    @Override
    public void show() {
        mDialog.show();
    }

    @Override
    public void dismiss() {
        mDialog.dismiss();
    }

    @Override
    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
