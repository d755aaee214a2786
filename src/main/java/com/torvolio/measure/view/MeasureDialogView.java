/*
 * Compound view for a measurement dialog: a title shown as either text or an image, a content
 * text, optional confirm and cancel buttons, and a close button. The constructor reads flags and
 * strings from XML attributes, and initView applies them to the inflated children and routes every
 * click to one OnMeasureListener. The show setters run initView again so the buttons and padding
 * follow the new flags, while setContent only changes the text.
 */
package com.torvolio.measure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvolio.measure.R;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.common.utils.DensityUtils;

public class MeasureDialogView extends FrameLayout {
    private boolean showCancel;
    private boolean showConfirm;
    private boolean showClose;
    private boolean contentGravityCenter;
    private TextView contentText;
    private String confirm;
    private String cancel;
    private String content;
    /**
     * May be null; clicks are then ignored.
     */
    private OnMeasureListener onMeasureListener;
    private TextView titleText;
    private ImageView titleImg;

    public MeasureDialogView(Context context) {
        this(context, null);
    }

    public MeasureDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout has to be inflated before initView, because initView looks up its children
        // with findViewById.
        LayoutInflater.from(context).inflate(R.layout.layout_measure_dialog, this);
        // Defaults when an attribute is absent: confirm and cancel are hidden, close is shown and
        // content is centered.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeasureDialogView, defStyleAttr, 0);
        showConfirm = typedArray.getBoolean(R.styleable.MeasureDialogView_showConfirm, false);
        showCancel = typedArray.getBoolean(R.styleable.MeasureDialogView_showCancel, false);
        showClose = typedArray.getBoolean(R.styleable.MeasureDialogView_showClose, true);
        content = typedArray.getString(R.styleable.MeasureDialogView_content1);
        confirm = typedArray.getString(R.styleable.MeasureDialogView_confirmText);
        cancel = typedArray.getString(R.styleable.MeasureDialogView_cancelText);
        contentGravityCenter = typedArray.getBoolean(R.styleable.MeasureDialogView_contentGravityCenter, true);
        // The TypedArray must be recycled once read; every value has already been copied into a
        // field.
        typedArray.recycle();
        initView();
    }

    /**
     * Runs again on every show setter, so each branch sets its views' visibility outright instead
     * of relying on earlier state.
     */
    private void initView() {
        contentText = findViewById(R.id.id_content);
        LinearLayout rootLayout = findViewById(R.id.id_root);
        LinearLayout btnLayout = findViewById(R.id.id_btn_layout);
        TextView confirmView = findViewById(R.id.id_confirm);
        TextView cancelView = findViewById(R.id.id_cancel);
        View btnDividerView = findViewById(R.id.id_divider);
        View btnMiddleDividerView = findViewById(R.id.id_middle_divider);
        View closeView = findViewById(R.id.id_close);
        titleText = findViewById(R.id.id_title_text);
        titleImg = findViewById(R.id.id_title_img);
        contentText.setText(content);
        contentText.setGravity(contentGravityCenter ? Gravity.CENTER : Gravity.LEFT);
        // A null or empty label keeps the button text defined in the layout.
        if (!TextUtils.isEmpty(confirm)) {
            confirmView.setText(confirm);
        }
        if (!TextUtils.isEmpty(cancel)) {
            cancelView.setText(cancel);
        }
        BindingAdapter.setVisible(closeView, showClose);
        // The middle divider is hidden first and shown again only by the both-buttons branch
        // below.
        btnMiddleDividerView.setVisibility(GONE);
        // With no buttons, 60 dp of top padding is added to the root; with any button, the padding
        // is reset to zero.
        if (!showConfirm && !showCancel) {
            BindingAdapter.setPadding(rootLayout, 0, DensityUtils.dip2px(60), 0, 0);
        } else {
            btnLayout.setVisibility(VISIBLE);
            btnDividerView.setVisibility(VISIBLE);
            BindingAdapter.setPadding(rootLayout, 0, 0, 0, 0);
        }
        // setOnClickListener replaces the previous listener, so rerunning initView does not stack
        // handlers.
        confirmView.setOnClickListener(v -> {
            if (onMeasureListener != null) {
                onMeasureListener.onConfirmClick();
            }
        });
        cancelView.setOnClickListener(v -> {
            if (onMeasureListener != null) {
                onMeasureListener.onCancelClick();
            }
        });
        closeView.setOnClickListener(v -> {
            if (onMeasureListener != null) {
                onMeasureListener.onClose();
            }
        });
        // Only one button: the other button is hidden and the button row stays visible.
        if (showConfirm && !showCancel) {
            confirmView.setVisibility(VISIBLE);
            cancelView.setVisibility(GONE);
        }

        if (!showConfirm && showCancel) {
            cancelView.setVisibility(VISIBLE);
            confirmView.setVisibility(GONE);
        }

        // Neither button: the whole button row and its divider are hidden.
        if (!showConfirm && !showCancel) {
            btnDividerView.setVisibility(GONE);
            btnLayout.setVisibility(GONE);
        }

        // Both buttons: both are shown with the middle divider between them, undoing any GONE left
        // by an earlier single-button state.
        if (showConfirm && showCancel) {
            confirmView.setVisibility(VISIBLE);
            cancelView.setVisibility(VISIBLE);
            btnMiddleDividerView.setVisibility(VISIBLE);
        }
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        initView();
    }

    public void setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        initView();
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
        initView();
    }

    public void setContent(String content) {
        // The field is updated as well, so a later initView from a setter keeps the new text.
        this.content = content;
        contentText.setText(content);
    }

    public void setOnMeasureListener(OnMeasureListener onMeasureListener) {
        this.onMeasureListener = onMeasureListener;
    }

    /**
     * Exactly one of the title text and the title image is visible after this call.
     */
    public void showTitleText(boolean showText) {
        if (showText) {
            titleImg.setVisibility(GONE);
            titleText.setVisibility(VISIBLE);
        } else {
            titleImg.setVisibility(VISIBLE);
            titleText.setVisibility(GONE);
        }

    }

    public interface OnMeasureListener {
        void onConfirmClick();

        void onCancelClick();

        void onClose();
    }
}
