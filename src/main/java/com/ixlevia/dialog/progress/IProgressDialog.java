package com.ixlevia.dialog.progress;

import android.content.DialogInterface;

/**
 * A waiting dialog with a message. The setters return the dialog, so calls chain up to show().
 */
public interface IProgressDialog {

    IProgressDialog setShowMsg(String msg);

    IProgressDialog setShowMsg(int msgRes);

    IProgressDialog setCancelable(boolean cancelable);

    IProgressDialog setOnDismissListener(DialogInterface.OnDismissListener listener);

    void show();

    void dismiss();

    boolean isShowing();
}
