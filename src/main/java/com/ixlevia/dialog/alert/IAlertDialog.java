package com.ixlevia.dialog.alert;

/**
 * A prompt dialog with a title, a content text and confirm and cancel buttons. Every setter
 * returns the dialog, so calls chain up to {@link #show()}.
 */
public interface IAlertDialog {

    IAlertDialog setTitle(String title);

    IAlertDialog setTitle(int titleRes);

    IAlertDialog setContent(String content);

    IAlertDialog setContent(int contentRes);

    IAlertDialog setConfirmText(String confirmText);

    IAlertDialog setConfirmText(int confirmTextRes);

    /** setting a cancel text also shows the cancel button */
    IAlertDialog setCancelText(String cancelText);

    IAlertDialog setCancelText(int cancelTextRes);

    /** colours the confirm button with a colour resource */
    IAlertDialog setConfirmTextBackground(int colorRes);

    IAlertDialog setCancelable(boolean cancelable);

    IAlertDialog setCanceledOnTouchOutside(boolean cancel);

    IAlertDialog setShowCancelButton(boolean show);

    IAlertDialog showTitle(boolean show);

    /** called with this dialog after it closes on a confirm click */
    IAlertDialog setConfirmClickListener(OnClickListener<? extends IAlertDialog> listener);

    /** called with this dialog after it closes on a cancel click */
    IAlertDialog setCancelClickListener(OnClickListener<? extends IAlertDialog> listener);

    void show();

    interface OnClickListener<T> {
        void onClick(T dialog);
    }
}
