/*
 * Shows an optional left image beside a single EllipsizeTextView, inflated from a layout and
 * configured from XML attributes in the constructor. The image is sized and shown from attributes
 * only when a drawable attribute is present, and later setters can change the image, its size and
 * the text style. setRightText skips equal text through checkNotNeedChange.
 * setRightTextChangedListener forwards each text change to a data-binding InverseBindingListener,
 * so the getter and setter can back two-way binding.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.UIUtils;

/**
 * 一行显示左边图片和右边文本
 */

public class LeftImageRightTextView extends FrameLayout {

    private ImageView mLeftImgView;
    private EllipsizeTextView mRightTextView;

    public LeftImageRightTextView(@NonNull Context context) {
        this(context, null);
    }

    public LeftImageRightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftImageRightTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_left_image_right_text, this);
        mLeftImgView = (ImageView) findViewById(R.id.id_img);
        mRightTextView = findViewById(R.id.id_text);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftImageRightTextView, defStyleAttr, 0);

        int defColor = Color.parseColor("#666666");
        // The fallback size is 13sp in pixels, truncated to int. The text color falls back to the
        // fixed gray because there is no left text to inherit from.
        int defTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        //right
        String rightText = typedArray.getString(R.styleable.LeftImageRightTextView_wms_right_text);
        int rightTextColor = typedArray.getColor(R.styleable.LeftImageRightTextView_wms_right_text_color, defColor);
        int rightTextSize = (int) typedArray.getDimension(R.styleable.LeftImageRightTextView_wms_right_text_size, defTextSize);
        // The padding defaults to 5dp, which is 10 px at density 2.
        int rightTextPadding = (int) typedArray.getDimension(R.styleable.LeftImageRightTextView_wms_text_padding, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

        // Width and height fall back to 0 and are only used when a drawable is supplied below.
        int leftImgW = (int) typedArray.getDimension(R.styleable.LeftImageRightTextView_wms_left_img_width, 0);
        int leftImgH = (int) typedArray.getDimension(R.styleable.LeftImageRightTextView_wms_left_img_height, 0);
        int rightTextMaxLength = typedArray.getInteger(R.styleable.LeftImageRightTextView_wms_right_text_maxLength, Integer.MAX_VALUE);

        //value
        Drawable drawable = typedArray.getDrawable(R.styleable.LeftImageRightTextView_wms_left_img);
        // Without a drawable, the image view keeps what the inflated layout gives it, and
        // setViewSize is not called.
        if (drawable != null) {
            UIUtils.setViewSize(mLeftImgView, leftImgW, leftImgH);
            mLeftImgView.setImageDrawable(drawable);
        }
        // rightTextSize already holds pixels, so it is applied with COMPLEX_UNIT_PX.
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        mRightTextView.setText(rightText);
        mRightTextView.setTextColor(rightTextColor);
        mRightTextView.setMaxLength(rightTextMaxLength);
        setTextPadding(rightTextPadding);

        // Recycled only after the last attribute read.
        typedArray.recycle();
    }

    /**
     * 判断新值和旧值是否相等，相等不进行操作
     */
    private static boolean checkNotNeedChange(CharSequence newText, CharSequence oldText) {
        // Returns true when the setter can skip the write: same reference or both null, null
        // against empty text, a Spanned equal to the old text, or contents that CommonUtils
        // reports as unchanged. newText is tested for null before oldText.length() is called.
        if (newText == oldText || newText == null && oldText.length() == 0) {
            return true;
        }
        // Spanned text is compared with equals
        if (newText instanceof Spanned) {
            Spanned newSpannedText = (Spanned) newText;
            return newSpannedText.equals(oldText);
        }
        if (!CommonUtils.haveContentsChanged(newText, oldText)) {
            return true;
        }
        return false;
    }

    public void setTextPadding(float padding) {
        // Passes the padding as the fourth argument of BindingAdapter.setMargin with zeros
        // elsewhere, the same call the constructor makes.
        BindingAdapter.setMargin(mRightTextView, 0, 0, padding, 0);
    }

    public void setLeftImage(@DrawableRes int imgId) {
        mLeftImgView.setImageResource(imgId);
    }

    /**
     * Width and height are set by separate calls, each passing 0 for the other dimension to
     * UIUtils.setViewSize.
     */
    public void setLeftImageWidth(int imgW) {
        UIUtils.setViewSize(mLeftImgView, imgW, 0);
    }

    public void setLeftImageHeight(int imgH) {
        UIUtils.setViewSize(mLeftImgView, 0, imgH);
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
        // Equal text is not written again, so a two-way binding round trip does not reset the same
        // value.
        if (checkNotNeedChange(text, getRightText())) {
            return;
        }
        mRightTextView.setText(text);
    }

    public void setRightTextChangedListener(final InverseBindingListener bindingListener) {
        // A null listener is ignored. Each call adds one more watcher, and onChange runs from
        // onTextChanged once the new text is in place.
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
}
