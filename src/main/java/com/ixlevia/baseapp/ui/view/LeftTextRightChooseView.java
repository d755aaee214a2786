/*
 * Shows a title with a two-button radio group and stores the choice as an int: 1 for the first
 * button, 0 for the second, and -1 before any choice. The group's listener and setSelectItem keep
 * that field and the buttons in step, and a registered InverseBindingListener is told about
 * changes. The static methods take the view as their first argument, the shape data-binding
 * adapters use, and cover setting, reading and observing the choice.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixlevia.baseapp.R;

/**
 * 左边文本 右边是选择框
 */
public class LeftTextRightChooseView extends FrameLayout {

    /**
     * -1 means no choice yet. setSelectItem can also store other values, and those leave the
     * buttons untouched.
     */
    private int selectItem = -1;
    private InverseBindingListener bindingListener;
    private RadioButton firstRadioBtn;
    private RadioButton secondRadioBtn;

    public LeftTextRightChooseView(@NonNull Context context) {
        this(context, null);
    }

    public LeftTextRightChooseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftTextRightChooseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_left_text_right_choose, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftTextRightChooseView, defStyleAttr, 0);
        String leftText = typedArray.getString(R.styleable.LeftTextRightChooseView_wms_left_text);
        String firstLabel = typedArray.getString(R.styleable.LeftTextRightChooseView_wms_first_label_text);
        String secondLabel = typedArray.getString(R.styleable.LeftTextRightChooseView_wms_second_label_text);
        TextView titleView = findViewById(R.id.id_title);
        titleView.setText(leftText);
        typedArray.recycle();
        RadioGroup radioGroup = findViewById(R.id.id_radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the first button maps to 1. Any other checked id, including -1 when the
                // group is cleared, maps to 0.
                if (checkedId == R.id.id_first_cehck) {
                    setSelectItem(1);
                } else {
                    setSelectItem(0);
                }
            }
        });
        // The buttons are assigned right after the listener is registered and before any check
        // happens, so setSelectItem finds them set.
        firstRadioBtn = findViewById(R.id.id_first_cehck);
        secondRadioBtn = findViewById(R.id.id_second_cehck);
        firstRadioBtn.setText(firstLabel);
        secondRadioBtn.setText(secondLabel);
    }

    public static void setValueChangedListener(LeftTextRightChooseView view, final InverseBindingListener bindingListener) {
        if (bindingListener != null) {
            // A null listener is skipped, so this path never clears a listener that is already
            // stored.
            view.setBindingListener(bindingListener);
        }
    }

    public static void setSelectItem(LeftTextRightChooseView view, int item) {
        view.setSelectItem(item);
    }

    public static int getSelectItem(LeftTextRightChooseView view) {
        return view.getSelectItem();
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        // The value is stored before it is checked, so an out-of-range number is kept and returned
        // by getSelectItem but changes no button and sends no notification.
        this.selectItem = selectItem;
        if (selectItem == 1) {
            // Checking a button re-enters this method through the group listener with the same
            // number. As a result, a change can reach bindingListener.onChange from the nested
            // call as well as from this one.
            firstRadioBtn.setChecked(true);
            secondRadioBtn.setChecked(false);
        } else if (selectItem == 0) {
            firstRadioBtn.setChecked(false);
            secondRadioBtn.setChecked(true);
        } else {
            return;
        }
        if (bindingListener != null) {
            bindingListener.onChange();
        }
    }

    public void setBindingListener(InverseBindingListener bindingListener) {
        this.bindingListener = bindingListener;
    }
}
