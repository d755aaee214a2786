/*
 * Stand-in for EditTextPassword (com.marlonmafra.android.widget.EditTextPassword), written from
 * this project's calls (the user module's login and register bindings, which use it as an
 * EditText). A password field with an eye icon at its end: a tap on the icon shows or hides the
 * password. The icon is drawn in code.
 */
package com.marlonmafra.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextPassword extends AppCompatEditText {
    private final EyeDrawable eye;
    private boolean passwordVisible;

    public EditTextPassword(Context context) {
        this(context, null);
    }

    public EditTextPassword(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextPassword(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (getTextSize() * 1.2f);
        eye = new EyeDrawable(getCurrentTextColor());
        eye.setBounds(0, 0, size, size);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setCompoundDrawablePadding(size / 2);
        applyVisibility();
    }

    private void applyVisibility() {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        setTransformationMethod(passwordVisible ? null : PasswordTransformationMethod.getInstance());
        eye.crossed = !passwordVisible;
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], eye, drawables[3]);
        if (start >= 0 && end >= 0) {
            setSelection(start, end);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isOnEye(event.getX())) {
            passwordVisible = !passwordVisible;
            applyVisibility();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Whether x falls on the icon at the end of the field (left in right-to-left layouts). */
    private boolean isOnEye(float x) {
        int iconArea = eye.getBounds().width() + getCompoundDrawablePadding();
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            return x <= getPaddingLeft() + iconArea;
        }
        return x >= getWidth() - getPaddingRight() - iconArea;
    }

    /** An eye outline with its pupil, struck through while the password is hidden. */
    private static class EyeDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean crossed = true;

        EyeDrawable(int color) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            paint.setStrokeWidth(Math.max(1f, w / 12f));
            RectF outline = new RectF(b.left + w * 0.05f, b.top + h * 0.25f, b.right - w * 0.05f, b.bottom - h * 0.25f);
            canvas.drawOval(outline, paint);
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), h * 0.14f, paint);
            if (crossed) {
                canvas.drawLine(b.left + w * 0.12f, b.bottom - h * 0.12f, b.right - w * 0.12f, b.top + h * 0.12f, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
