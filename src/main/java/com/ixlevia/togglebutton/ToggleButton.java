/*
 * Draws a switch as a custom View and keeps its on/off state in toggleOn. The constructor reads
 * colours and the border width from XML attributes, with built-in defaults, and installs a click
 * handler that flips the state, redraws and notifies the listener. onDraw picks the colours from
 * the state on each pass.
 */
package com.ixlevia.togglebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A switch: a rounded track in onColor or offColor (with an offBorderColor outline when off) and a
 * round spot. A tap toggles it and tells the listener; setToggleOn/setToggleOff change it without
 * telling the listener.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    /**
     * Paint and rect are reused on every draw pass.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int onColor;
    private int offColor;
    private int offBorderColor;
    private int spotColor;
    private float borderWidth;
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton);
        onColor = typedArray.getColor(R.styleable.ToggleButton_onColor, 0xFF4EBB7F);
        offColor = typedArray.getColor(R.styleable.ToggleButton_offColor, 0xFFFFFFFF);
        offBorderColor = typedArray.getColor(R.styleable.ToggleButton_offBorderColor, 0xFFDADBDA);
        spotColor = typedArray.getColor(R.styleable.ToggleButton_spotColor, 0xFFFFFFFF);
        // The default is 2dp converted to pixels for the screen's density; at density 3.0 that is
        // 6px.
        borderWidth = typedArray.getDimension(R.styleable.ToggleButton_border_Width,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle();
        setOnClickListener(v -> {
            // The state flips before the redraw and the listener call, so both see the new value.
            toggleOn = !toggleOn;
            invalidate();
            if (listener != null) {
                listener.onToggle(toggleOn);
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height as corner radius turns each end of the track into a semicircle.
        float radius = h / 2;
        rect.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(toggleOn ? onColor : offBorderColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (!toggleOn) {
            // When off, the border colour fills the whole track and offColor then fills it inset
            // by borderWidth, leaving a ring borderWidth thick.
            rect.inset(borderWidth, borderWidth);
            paint.setColor(offColor);
            canvas.drawRoundRect(rect, radius - borderWidth, radius - borderWidth, paint);
        }
        paint.setColor(spotColor);
        // With w=100, h=40 and a border of 4: radius 20, spot radius 16, and the spot is centred
        // at x=80 when on and x=20 when off.
        float spotRadius = radius - borderWidth;
        canvas.drawCircle(toggleOn ? w - radius : radius, radius, spotRadius, paint);
    }
}
