/*
 * A compound input view that inflates an EditText alongside a typed-count and limit display,
 * configured from custom XML attributes. The view registers itself as the EditText's TextWatcher.
 * Each edit updates the counter and the cached content and then notifies a data-binding listener
 * installed through setValueChangedListener. getText and setText read and write that cached
 * content, and setMaxLength changes the shown limit and the input filter together.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.ixlevia.baseapp.R;

public class CountEditText extends FrameLayout implements TextWatcher {
    private TextView mHasInputCount;
    private TextView mTotalCount;
    private EditText mEditText;
    private int maxLength = 0;

    private String hint = "";

    private float dimension;
    /**
     * Mirrors the EditText text and is kept current by afterTextChanged. It is null when the XML
     * attribute is absent and nothing has been typed yet, which getText turns into an empty
     * string.
     */
    private String content = "";

    private int bg_color;
    private int hint_color;
    private int text_color;
    private int totalColor;
    private int hasInputColor;

    /*
     * 需要实现双向绑定所需的监听
     * */
    private InverseBindingListener bindingListener;

    /**
     * Installs the listener only when it is non-null, so a null argument keeps any listener
     * already set.
     */
    public static void setValueChangedListener(CountEditText view, final InverseBindingListener listener) {
        if (listener != null) {
            //将数据绑定所需的监听设置给自定义控件
            view.setBindingListener(listener);
        }
    }

    public CountEditText(Context context) {
        this(context, null);
    }


    public CountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        //获取屏幕有效像素密度系数 用于转化PX --> DP
        float pix = context.getResources().getDisplayMetrics().density;

        //解析自定义属性参数
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.count_edittext);
        // Without the attribute, the limit defaults to 1 character.
        maxLength = ta.getInt(R.styleable.count_edittext_wms_maxLength, 1);
        // getDimension returns pixels, and dividing by density gives a dp value for the DIP
        // setTextSize calls below. For example, 16dp at density 2 reads as 32 and becomes 16; the
        // default of 12 is treated as pixels, so at density 3 it becomes 4dp.
        dimension = ta.getDimension(R.styleable.count_edittext_wms_text_size, 12) / pix;
        hint = ta.getString(R.styleable.count_edittext_wms_hint);
        content = ta.getString(R.styleable.count_edittext_wms_content);
        bg_color = ta.getColor(R.styleable.count_edittext_wms_bg_color, Color.WHITE);
        int bg_res = ta.getResourceId(R.styleable.count_edittext_wms_bg_res, 0);
        hint_color = ta.getColor(R.styleable.count_edittext_wms_hint_color, 0xffbfbfbf);
        text_color = ta.getColor(R.styleable.count_edittext_wms_text_color, Color.BLACK);
        totalColor = ta.getColor(R.styleable.count_edittext_wms_total_color, Color.GRAY);
        hasInputColor = ta.getColor(R.styleable.count_edittext_wms_hasInput_color, Color.GRAY);
        int editTextHeight = (int) ta.getDimension(R.styleable.count_edittext_wms_editText_height, 0);


        //加载布局
        LayoutInflater.from(context).inflate(R.layout.layout_edittext, this, true);

        //初始化控件
        mEditText = (EditText) findViewById(R.id.contentET);
        mTotalCount = (TextView) findViewById(R.id.id_total_count);
        mHasInputCount = (TextView) findViewById(R.id.id_has_input_text);
        TextView mSeparator = (TextView) findViewById(R.id.id_separator);

        mHasInputCount.setTextColor(hasInputColor);

        if (editTextHeight != 0) {
            // The cast requires the EditText's parent in layout_edittext to be a RelativeLayout; a
            // height of 0 keeps the layout's own height.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mEditText.getLayoutParams();
            params.height = editTextHeight;
            mEditText.setLayoutParams(params);
        }

        mHasInputCount.setText("0");
        mSeparator.setTextColor(hasInputColor);

        mTotalCount.setText(String.valueOf(maxLength));
        mTotalCount.setTextColor(totalColor);
        mTotalCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dimension);
        mHasInputCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dimension);

        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dimension);
        mEditText.setHintTextColor(hint_color);

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.fl_container);
        // A background resource, when given, takes precedence over the background colour.
        if (bg_res == 0) {
            relativeLayout.setBackgroundColor(bg_color);
        } else {
            relativeLayout.setBackgroundResource(bg_res);
        }

        //初始化颜色
        mEditText.setTextColor(text_color);
        //设置过滤器  最大长度
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        //设置文本改变监听
        mEditText.addTextChangedListener(this);
        ta.recycle();


        if (!TextUtils.isEmpty(hint)) {
            mEditText.setHint(hint);
        }
        //初始化内容
        if (!TextUtils.isEmpty(content)) {
            // setText triggers afterTextChanged, which overwrites the content field with the
            // filtered text. With maxLength 5 and content "abcdefg", the box holds "abcde" and
            // both the watcher and the next line show 5.
            mEditText.setText(content);
            mHasInputCount.setText(String.valueOf(content.length()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The switch has only a default branch, so every change updates the counter, stores the
        // text and notifies the binding listener.
        switch (maxLength) {
            default:
                mHasInputCount.setText(String.valueOf(s.length()));
                content = s.toString();

                if (bindingListener != null) {
                    bindingListener.onChange();
                }
        }
    }

    /**
     * 获取输入框最大文字个数
     * maxLength
     */
    public int getMaxLength() {
        return maxLength;
    }

    /**
     * 设置输入框最大文字个数
     * (maxLength)
     */
    public void setMaxLength(int maxLength) {
        // Values of 0 or less are ignored. The new filter replaces all previous ones and only
        // limits later input, so longer existing text stays in the box.
        if (maxLength > 0) {
            this.maxLength = maxLength;
            this.mTotalCount.setText(String.valueOf(maxLength));
            this.mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * 获取输入框的内容
     */
    public String getText() {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }

    /**
     * 设置输入框的内容
     */
    public void setText(String content) {
        this.content = content;
        // Null or empty content clears the EditText; the text watcher resets the counter.
        mEditText.setText(content);
        if (!TextUtils.isEmpty(content)) {
            // Places the cursor after the text, and the counter is written again from the filtered
            // length.
            mEditText.setSelection(mEditText.length());
            mHasInputCount.setText(String.valueOf(mEditText.length()));
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setBindingListener(InverseBindingListener listener) {
        this.bindingListener = listener;
    }
}
