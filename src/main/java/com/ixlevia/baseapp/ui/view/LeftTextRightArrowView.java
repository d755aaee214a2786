/*
 * Builds a row with a left title, an optional left icon, a right value and a trailing arrow image,
 * all configured once from XML attributes. The wms_right_edit flag, read only in the constructor,
 * decides whether the right value lives in an editable EditText or a plain TextView. getRightText,
 * setRightText, getRightEditText and setValueChangedListener all follow that choice, while the
 * right color and size setters style both views. setValueChangedListener attaches a TextWatcher
 * that notifies a data-binding InverseBindingListener.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.binding.BindingAdapter;

/**
 * 左边textview 右边图片
 */

public class LeftTextRightArrowView extends FrameLayout {

    private TextView leftTextView;
    private EditText rightEditText;
    private TextView rightTextView;
    /**
     * Set by the constructor and never changed afterwards. When true, right-side reads, writes and
     * listeners go to rightEditText; when false, they go to rightTextView.
     */
    private boolean rightEdit;

    public LeftTextRightArrowView(@NonNull Context context) {
        this(context, null);
    }

    public LeftTextRightArrowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftTextRightArrowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_left_text_right_arrow, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftTextRightArrowView, defStyleAttr, 0);

        // 左侧文字
        String leftText = typedArray.getString(R.styleable.LeftTextRightArrowView_wms_left_text);
        int defLeftTextColor = Color.parseColor("#333333");
        // The title defaults to dark gray and 15sp, converted to pixels and truncated, for example
        // 30 px at a scaled density of 2.
        int defLeftSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        int leftTextColor = typedArray.getColor(R.styleable.LeftTextRightArrowView_wms_left_text_color, defLeftTextColor);
        int leftTextSize = (int) typedArray.getDimension(R.styleable.LeftTextRightArrowView_wms_left_text_size, defLeftSize);

        // 右侧文字内容
        String rightText = typedArray.getString(R.styleable.LeftTextRightArrowView_wms_right_text);
        // Right color and size fall back to the resolved left values, so one left style covers
        // both sides.
        int rightTextColor = typedArray.getColor(R.styleable.LeftTextRightArrowView_wms_right_text_color, leftTextColor);
        int rightTextSize = (int) typedArray.getDimension(R.styleable.LeftTextRightArrowView_wms_right_text_size, leftTextSize);
        // The arrow is shown unless wms_showArrow is false. In that case it becomes GONE and takes
        // no space.
        boolean isShowArrow = typedArray.getBoolean(R.styleable.LeftTextRightArrowView_wms_showArrow, true);
        int arrowVisibility = isShowArrow ? VISIBLE : GONE;

        int imgRes = typedArray.getResourceId(R.styleable.LeftTextRightArrowView_wms_left_img_src, 0);
        int imgWidth = (int) typedArray.getDimension(R.styleable.LeftTextRightArrowView_wms_left_img_width, 0);
        int imgHeight = (int) typedArray.getDimension(R.styleable.LeftTextRightArrowView_wms_left_img_height, 0);

        // Read here but applied through setClickable only at the end of the constructor.
        boolean isClick = typedArray.getBoolean(R.styleable.LeftTextRightArrowView_wms_clickable, true);

        // A zero resource id or a zero left margin means the attribute is unset, and the layout's
        // own arrow image or margin is kept.
        int arrowRes = typedArray.getResourceId(R.styleable.LeftTextRightArrowView_wms_arrowRes, 0);
        int arrowWidth = (int) typedArray.getDimension(R.styleable.LeftTextRightArrowView_wms_arrow_width, 0);
        int arrowHeight = (int) typedArray.getDimension(R.styleable.LeftTextRightArrowView_wms_arrow_height, 0);
        int arrowLeftMargin = (int) typedArray.getDimension(R.styleable.LeftTextRightArrowView_wms_arrowLeftMargin, 0);

        rightEdit = typedArray.getBoolean(R.styleable.LeftTextRightArrowView_wms_right_edit, false);

        leftTextView = findViewById(R.id.id_title);
        leftTextView.setText(leftText);
        leftTextView.setTextColor(leftTextColor);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        rightTextView = findViewById(R.id.id_content);
        // The plain right text becomes visible only when it has text and edit mode is off;
        // otherwise its visibility stays as inflated. Its text and style are still set, so it is
        // ready if setRightText shows it later.
        if (!TextUtils.isEmpty(rightText) && !rightEdit) {
            rightTextView.setVisibility(VISIBLE);
        }
        rightTextView.setText(rightText);
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightEditText = findViewById(R.id.id_edittext);
        if (rightEdit) {
            rightEditText.setVisibility(VISIBLE);
        }
        // In edit mode the configured right text becomes the hint, not the content, so
        // getRightText returns an empty string until something is typed or set.
        rightEditText.setHint(rightText);
        rightEditText.setTextColor(rightTextColor);
        rightEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        ImageView arrow = findViewById(R.id.id_arrow);
        if (arrowRes != 0) {
            arrow.setImageResource(arrowRes);
        }
        // The margin is written only if the params support margins. setLayoutParams is called
        // either way.
        if (arrowLeftMargin != 0) {
            ViewGroup.LayoutParams params = arrow.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                MarginLayoutParams marginParams = (MarginLayoutParams) params;
                marginParams.leftMargin = arrowLeftMargin;
            }
            arrow.setLayoutParams(params);
        }
        BindingAdapter.setWidthAndHeight(arrow, arrowWidth, arrowHeight, false);
        arrow.setVisibility(arrowVisibility);

        ImageView imageView = findViewById(R.id.id_imageview);
        // With no icon resource, the icon view is removed from the layout. A width or height of 0
        // keeps the layout's value for that side.
        if (imgRes != 0) {
            imageView.setImageResource(imgRes);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (imgWidth != 0) {
                params.width = imgWidth;
            }
            if (imgHeight != 0) {
                params.height = imgHeight;
            }
            imageView.setLayoutParams(params);
        } else {
            imageView.setVisibility(View.GONE);
        }
        typedArray.recycle();
        // The View constructor fills getBackground from the android:background attribute. Copying
        // it to the inner root view makes that view draw the same drawable.
        if (getBackground() != null) {
            findViewById(R.id.id_root_view).setBackground(getBackground());
        }
        // The row is clickable unless wms_clickable is false.
        setClickable(isClick);
    }

    public void setValueChangedListener(final InverseBindingListener bindingListener) {
        if (bindingListener != null) {
            getRightEditText().addTextChangedListener(new TextWatcher() {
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

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    /**
     * Reads from whichever view rightEdit selects and trims surrounding whitespace, so "  a "
     * returns "a".
     */
    public String getRightText() {
        if (rightEdit) {
            return rightEditText.getText().toString().trim();
        } else {
            return rightTextView.getText().toString().trim();
        }
    }

    /**
     * Makes the selected view visible even when the text is empty, overriding the visibility
     * choice made in the constructor.
     */
    public void setRightText(String text) {
        if (rightEdit) {
            rightEditText.setVisibility(VISIBLE);
            rightEditText.setText(text);
        } else {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(text);
        }
    }

    /**
     * Returns the plain TextView when edit mode is off. The TextView return type covers both
     * cases, and setValueChangedListener attaches its watcher to whichever view is returned.
     */
    public TextView getRightEditText() {
        if (rightEdit) {
            return rightEditText;
        } else {
            return rightTextView;
        }
    }

    public void setLeftTextColor(@ColorInt int color) {
        leftTextView.setTextColor(color);
    }

    /**
     * Takes sp units, as TextView.setTextSize(float) does, while setLeftTextSizePx takes pixels.
     */
    public void setLeftTextSize(float textSize) {
        leftTextView.setTextSize(textSize);
    }

    public void setLeftTextSizePx(float textSize) {
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Both views are styled because either one may be the one chosen at inflation.
     */
    public void setRightTextColor(@ColorInt int color) {
        rightEditText.setTextColor(color);
        rightTextView.setTextColor(color);
    }

    /**
     * Applies the size in sp to both views through TextView.setTextSize(float).
     */
    public void setRightTextSize(float textSize) {
        rightTextView.setTextSize(textSize);
        rightEditText.setTextSize(textSize);
    }
}
