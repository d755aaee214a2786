/*
 * Composes one row of three EllipsizeTextView children, a left text and two right texts, inflated
 * from a layout and styled from XML attributes in the constructor. Each text has color, size and
 * text setters, and the text setters go through checkNotNeedChange so equal text is not written
 * again. The per-text listener methods hook a TextWatcher that forwards each edit to a
 * data-binding InverseBindingListener. Together with the getters, these listeners support two-way
 * binding. The margin helpers delegate to BindingAdapter.setMargin.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.common.utils.CommonUtils;

/**
 * 一行显示左边文本和右边文本
 */

public class LeftAndRightTextView extends FrameLayout {

    /**
     * Assigned once in the constructor from the inflated layout. Every method uses them without
     * null checks, so the layout must contain all three ids.
     */
    private EllipsizeTextView mLeftTextView;
    private EllipsizeTextView mRightTextView;
    private EllipsizeTextView mRightSecondTextView;

    public LeftAndRightTextView(@NonNull Context context) {
        this(context, null);
    }

    public LeftAndRightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftAndRightTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_left_and_right_text, this);
        mLeftTextView = (EllipsizeTextView) findViewById(R.id.id_left_text);
        mRightTextView = (EllipsizeTextView) findViewById(R.id.id_right_text);
        mRightSecondTextView = (EllipsizeTextView) findViewById(R.id.id_right_second_text);

        // Values come from the XML attributes and the default style attribute. Each getter below
        // has a fallback for when its attribute is absent, and every read must happen before
        // recycle at the end.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftAndRightTextView, defStyleAttr, 0);

        int defColor = Color.parseColor("#666666");
        // The fallback size is 13sp converted to pixels with the current display metrics and
        // truncated to int, for example 26 px at a scaled density of 2.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        //left
        String leftText = typedArray.getString(R.styleable.LeftAndRightTextView_wms_left_text);
        int leftTextColor = typedArray.getColor(R.styleable.LeftAndRightTextView_wms_left_text_color, defColor);
        int leftTextSize = (int) typedArray.getDimension(R.styleable.LeftAndRightTextView_wms_left_text_size, textSize);
        // An unset max length falls back to Integer.MAX_VALUE, the largest value setMaxLength can
        // receive.
        int leftTextMaxLength = typedArray.getInteger(R.styleable.LeftAndRightTextView_wms_left_text_maxLength, Integer.MAX_VALUE);
        //right
        String rightText = typedArray.getString(R.styleable.LeftAndRightTextView_wms_right_text);
        // Right color and size fall back to the left text's resolved values, not the fixed
        // defaults, so styling only the left text also styles the right text. The second right
        // text does the same.
        int rightTextColor = typedArray.getColor(R.styleable.LeftAndRightTextView_wms_right_text_color, leftTextColor);
        int rightTextSize = (int) typedArray.getDimension(R.styleable.LeftAndRightTextView_wms_right_text_size, leftTextSize);
        // The padding defaults to 10dp in pixels, which is 20 px at density 2, and is truncated to
        // int.
        int rightTextPadding = (int) typedArray.getDimension(R.styleable.LeftAndRightTextView_wms_text_padding, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        int rightTextMaxLength = typedArray.getInteger(R.styleable.LeftAndRightTextView_wms_right_text_maxLength, Integer.MAX_VALUE);
        // The top margin defaults to 0, because applyDimension of 0 yields 0 in any unit.
        int rightTextMarginTop = (int) (typedArray.getDimension(R.styleable.LeftAndRightTextView_wms_right_text_margin_top,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())));

        //rightSecond
        String rightSecondText = typedArray.getString(R.styleable.LeftAndRightTextView_wms_right_second_text);
        int rightSecondTextColor = typedArray.getColor(R.styleable.LeftAndRightTextView_wms_right_second_text_color, leftTextColor);
        int rightSecondTextSize = (int) typedArray.getDimension(R.styleable.LeftAndRightTextView_wms_right_second_text_size, leftTextSize);
        int rightSecondTextPadding = (int) typedArray.getDimension(R.styleable.LeftAndRightTextView_wms_second_text_padding, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        int rightSecondTextMaxLength = typedArray.getInteger(R.styleable.LeftAndRightTextView_wms_right_second_text_maxLength, Integer.MAX_VALUE);

        //value
        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        mLeftTextView.setText(leftText);
        mLeftTextView.setTextColor(leftTextColor);
        mLeftTextView.setMaxLength(leftTextMaxLength);

        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        mRightTextView.setText(rightText);
        mRightTextView.setTextColor(rightTextColor);
        mRightTextView.setMaxLength(rightTextMaxLength);
        // The right text gets both its margin top and its padding through setTextPadding. The
        // second right text below gets padding only.
        setTextPadding(rightTextPadding,rightTextMarginTop);

        mRightSecondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSecondTextSize);
        mRightSecondTextView.setText(rightSecondText);
        mRightSecondTextView.setTextColor(rightSecondTextColor);
        mRightSecondTextView.setMaxLength(rightSecondTextMaxLength);
        setSecondTextPadding(rightSecondTextPadding);
        // Returns the TypedArray to the framework, so no attribute may be read after this line.
        typedArray.recycle();
    }

    /**
     * 判断新值和旧值是否相等，相等不进行操作
     */
    private static boolean checkNotNeedChange(CharSequence newText, CharSequence oldText) {
        // Returns true when nothing needs to change: the same reference (which covers both being
        // null), or a null new value against empty old text. Because newText is tested for null
        // first, oldText.length() only runs when newText is null.
        if (newText == oldText || newText == null && oldText.length() == 0) {
            return true;
        }
        // Spanned text is compared with equals
        if (newText instanceof Spanned) {
            Spanned newSpannedText = (Spanned) newText;
            // A Spanned new value skips the content comparison and relies on its own equals, so a
            // difference in spans can count as a change.
            return newSpannedText.equals(oldText);
        }
        // Any other text is compared with CommonUtils.haveContentsChanged, and equal contents mean
        // no update.
        if (!CommonUtils.haveContentsChanged(newText, oldText)) {
            return true;
        }
        return false;
    }

    public void setLeftTextColor(@ColorInt int color) {
        mLeftTextView.setTextColor(color);
    }

    /**
     * Unlike the Px variant, this passes no unit, so the value is read in whatever unit
     * EllipsizeTextView.setTextSize(float) assumes.
     */
    public void setLeftTextSize(float textSize) {
        mLeftTextView.setTextSize(textSize);
    }

    public void setLeftTextSizePx(float textSize) {
        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Returns the child's current text as a String. The text setters compare against this value
     * before writing.
     */
    public String getLeftText() {
        return mLeftTextView.getText();
    }

    public void setLeftText(String text) {
        // Skipping equal text means a two-way binding round trip, where the getter's value is set
        // back, does not write the same text to the child again.
        if (checkNotNeedChange(text, getLeftText())) {
            return;
        }
        mLeftTextView.setText(text);
    }

    public void setRightTextColor(@ColorInt int color) {
        mRightTextView.setTextColor(color);
    }

    public void setRightTextSize(float textSize) {
        mRightTextView.setTextSize(textSize);
    }

    public void setRightTextSizePx(float textSize) {
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public String getRightText() {
        return mRightTextView.getText();
    }

    public void setRightText(String text) {
        if (checkNotNeedChange(text, getRightText())) {
            return;
        }
        mRightTextView.setText(text);
    }

    public void setRightSecondTextColor(@ColorInt int color) {
        mRightSecondTextView.setTextColor(color);
    }

    public void setRightSecondTextSize(float textSize) {
        mRightSecondTextView.setTextSize(textSize);
    }

    public void setRightSecondTextSizePx(float textSize) {
        mRightSecondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Passes rightTextMarginTop as the second argument and rightTextPadding as the fourth argument
     * of BindingAdapter.setMargin, with 0 for the other two.
     */
    public void setTextPadding(float rightTextPadding, int rightTextMarginTop) {
        BindingAdapter.setMargin(mRightTextView, rightTextMarginTop, 0, rightTextPadding, 0);
    }

    /**
     * Calls the same helper as setTextPadding, but with 0 in the margin-top position.
     */
    public void setSecondTextPadding(float rightSecondTextPadding) {
        BindingAdapter.setMargin(mRightSecondTextView, 0, 0, rightSecondTextPadding, 0);
    }

    public String getRightSecondText() {
        return mRightSecondTextView.getText();
    }

    public void setRightSecondText(String text) {
        if (checkNotNeedChange(text, getRightSecondText())) {
            return;
        }
        mRightSecondTextView.setText(text);
    }

    /**
     * A null listener is ignored. Each call adds another TextWatcher to the inner TextView, so
     * calling this twice makes every change notify twice.
     */
    public void setLeftTextChangedListener(final InverseBindingListener bindingListener) {
        if (bindingListener != null) {
            mLeftTextView.getTextView().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // onChange fires from onTextChanged, after the text has been replaced, so a
                    // getter called from the listener already sees the new value.
                    bindingListener.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Follows the same pattern as the left listener, attached to the right text's inner TextView.
     */
    public void setRightTextChangedListener(final InverseBindingListener bindingListener) {
        if (bindingListener != null) {
            mRightTextView.getTextView().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    bindingListener.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Follows the same pattern as the left listener, attached to the second right text's inner
     * TextView.
     */
    public void setRightSecondTextChangedListener(final InverseBindingListener bindingListener) {
        if (bindingListener != null) {
            mRightSecondTextView.getTextView().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    bindingListener.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
