/*
 * Builds three GradientDrawables with one shared corner radius and puts them in a
 * StateListDrawable used as the background. Colours come from styled attributes, falling back to
 * fixed blue values. The setters later recolour those same drawables.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixlevia.baseapp.R;

/**
 * A button with a rounded solid background whose colour follows its state: normal, pressed, and
 * disabled (the normal colour at half alpha).
 */
public class StateButton extends AppCompatTextView {

    private final GradientDrawable normal = new GradientDrawable();
    private final GradientDrawable pressed = new GradientDrawable();
    private final GradientDrawable disabled = new GradientDrawable();

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateButton);
        int normalColor = a.getColor(R.styleable.StateButton_wms_normalBackgroundColor, 0xFF2F80ED);
        int pressedColor = a.getColor(R.styleable.StateButton_wms_pressedBackgroundColor, 0xFF1C5FBF);
        float radius = a.getDimension(R.styleable.StateButton_wms_radius, 0);
        a.recycle();
        normal.setCornerRadius(radius);
        pressed.setCornerRadius(radius);
        disabled.setCornerRadius(radius);
        setNormalBackgroundColor(normalColor);
        setPressedBackgroundColor(pressedColor);
        StateListDrawable background = new StateListDrawable();
        // A StateListDrawable uses the first entry whose states match, so disabled is tested
        // before pressed, and the empty set, which matches any state, must stay last.
        background.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        background.addState(new int[]{android.R.attr.state_pressed}, pressed);
        background.addState(new int[]{}, normal);
        setBackground(background);
        setGravity(Gravity.CENTER);
        // Clickable so that touches put the view in the pressed state even without a click
        // listener.
        setClickable(true);
    }

    public void setNormalBackgroundColor(int color) {
        normal.setColor(color);
        // Keeps the RGB bits and sets alpha to 0x80, 128 of 255: 0xFF2F80ED becomes 0x802F80ED.
        disabled.setColor((color & 0x00FFFFFF) | 0x80000000);
    }

    public void setPressedBackgroundColor(int color) {
        pressed.setColor(color);
    }
}
