/*
 * Shows a prompt dialog built from a layout resource, with the card and both buttons drawn as
 * rounded GradientDrawables coloured from resources. get() builds instances by reflection from the
 * static type set by init, so any IAlertDialog with a public (Context) constructor can replace
 * this one for all later calls. The chained setters change the views directly, so they work before
 * or after show(). A confirm or cancel click goes through onButtonClick, which closes the dialog
 * and then hands this dialog to the stored listener. The content text starts hidden and appears
 * only when setContent gets non-empty text.
 */
package com.ixlevia.dialog.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixlevia.dialog.R;

/**
 * The default prompt dialog. {@code WmsAlertDialog.get(context)} makes a dialog of the type set
 * by {@link #init(Class)}, this class unless changed.
 */
public class WmsAlertDialog implements IAlertDialog {

    /**
     * Static and shared by all callers, so init changes what every later get() returns.
     */
    private static Class<? extends IAlertDialog> mDialogType = WmsAlertDialog.class;

    /**
     * Sets the type that get() makes. It needs a public constructor taking a Context.
     */
    public static void init(Class<? extends IAlertDialog> dialogType) {
        mDialogType = dialogType;
    }

    public static IAlertDialog get(Context context) {
        try {
            // Each call makes a new dialog. A missing public (Context) constructor, or an
            // exception thrown inside it, surfaces as IllegalArgumentException.
            return mDialogType.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(mDialogType.getName() + " needs a public constructor (Context)", e);
        }
    }

    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTitleView;
    private final TextView mContentView;
    private final TextView mConfirmView;
    private final TextView mCancelView;
    /**
     * Kept in a field so setConfirmTextBackground can recolour this same drawable without
     * replacing the button background.
     */
    private final GradientDrawable mConfirmBackground;
    /**
     * Stored as raw types so onButtonClick can pass this dialog to a listener declared for any
     * IAlertDialog subtype.
     */
    @SuppressWarnings("rawtypes")
    private OnClickListener mConfirmListener;
    @SuppressWarnings("rawtypes")
    private OnClickListener mCancelListener;

    public WmsAlertDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context, R.style.wms_dialog);
        mDialog.setContentView(R.layout.wms_dialog_alert);
        mTitleView = mDialog.findViewById(R.id.wms_dialog_title);
        mContentView = mDialog.findViewById(R.id.wms_dialog_content);
        mConfirmView = mDialog.findViewById(R.id.wms_dialog_confirm);
        mCancelView = mDialog.findViewById(R.id.wms_dialog_cancel);

        float buttonRadius = context.getResources().getDimension(R.dimen.wms_dialog_button_radius);
        mDialog.findViewById(R.id.wms_dialog_root).setBackground(
                roundRect(R.color.wms_dialog_background, context.getResources().getDimension(R.dimen.wms_dialog_radius)));
        mConfirmBackground = roundRect(R.color.wms_dialog_confirm_background, buttonRadius);
        mConfirmView.setBackground(mConfirmBackground);
        mCancelView.setBackground(roundRect(R.color.wms_dialog_cancel_background, buttonRadius));
        // Stays hidden until setContent gets non-empty text, so a dialog with only a title shows
        // no empty gap.
        mContentView.setVisibility(View.GONE);

        // The lambdas read the listener fields at click time, so a listener set after
        // construction, even after show(), is the one called.
        mConfirmView.setOnClickListener(v -> onButtonClick(mConfirmListener));
        mCancelView.setOnClickListener(v -> onButtonClick(mCancelListener));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void onButtonClick(OnClickListener listener) {
        // Dismissing before the callback means a listener that calls show() again reopens the
        // dialog instead of having it closed right after.
        mDialog.dismiss();
        if (listener != null) listener.onClick(this);
    }

    /**
     * The radius comes from getDimension and is in px; the colour is resolved against the
     * context's theme.
     */
    private GradientDrawable roundRect(int colorRes, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(mContext.getResources().getColor(colorRes, mContext.getTheme()));
        return drawable;
    }

    @Override
    public IAlertDialog setTitle(String title) {
        mTitleView.setText(title);
        return this;
    }

    @Override
    public IAlertDialog setTitle(int titleRes) {
        return setTitle(mContext.getString(titleRes));
    }

    /** an empty content hides the content text */
    @Override
    public IAlertDialog setContent(String content) {
        mContentView.setText(content);
        mContentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public IAlertDialog setContent(int contentRes) {
        return setContent(mContext.getString(contentRes));
    }

    @Override
    public IAlertDialog setConfirmText(String confirmText) {
        mConfirmView.setText(confirmText);
        return this;
    }

    @Override
    public IAlertDialog setConfirmText(int confirmTextRes) {
        return setConfirmText(mContext.getString(confirmTextRes));
    }

    @Override
    public IAlertDialog setCancelText(String cancelText) {
        mCancelView.setText(cancelText);
        // A cancel text also makes the cancel button visible; call setShowCancelButton(false)
        // afterwards to hide it again.
        return setShowCancelButton(true);
    }

    @Override
    public IAlertDialog setCancelText(int cancelTextRes) {
        return setCancelText(mContext.getString(cancelTextRes));
    }

    @Override
    public IAlertDialog setConfirmTextBackground(int colorRes) {
        // Changes the shared drawable in place, so the confirm button repaints with the new
        // colour.
        mConfirmBackground.setColor(mContext.getResources().getColor(colorRes, mContext.getTheme()));
        return this;
    }

    @Override
    public IAlertDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    @Override
    public IAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    @Override
    public IAlertDialog setShowCancelButton(boolean show) {
        // GONE also takes the button out of the layout, so it leaves no blank space beside the
        // confirm button.
        mCancelView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public IAlertDialog showTitle(boolean show) {
        mTitleView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public IAlertDialog setConfirmClickListener(OnClickListener<? extends IAlertDialog> listener) {
        mConfirmListener = listener;
        return this;
    }

    @Override
    public IAlertDialog setCancelClickListener(OnClickListener<? extends IAlertDialog> listener) {
        mCancelListener = listener;
        return this;
    }

    @Override
    public void show() {
        mDialog.show();
    }
}
