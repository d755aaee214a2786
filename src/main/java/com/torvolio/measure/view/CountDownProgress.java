/*
 * Draws a grey full ring with a main-colour arc over it, whose sweep is the share of time left,
 * and runs the countdown that drives it. startCountDown replaces any running timer, updates left
 * and redraws on each tick, and passes ticks and the finish on to the listener. Detaching from the
 * window cancels the timer.
 */
package com.torvolio.measure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvolio.measure.R;

/**
 * The measure time as a ring: the arc left shrinks as the countdown runs.
 */
public class CountDownProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private CountDownTimer timer;
    private long total;
    private long left;

    public CountDownProgress(Context context) {
        this(context, null);
    }

    public CountDownProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void startCountDown(int seconds, OnCountDownFinishListener listener) {
        cancelCountDown();
        // Milliseconds, using a long multiply so large second counts do not overflow int; for
        // example 60 s gives 60000.
        total = left = seconds * 1000L;
        timer = new CountDownTimer(total, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                left = millisUntilFinished;
                invalidate();
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Clearing timer on finish makes a later cancelCountDown a no-op.
                timer = null;
                left = 0;
                invalidate();
                listener.onFinish();
            }
        }.start();
    }

    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width and the oval is inset by it, leaving half a stroke
        // of margin. For example, width 120 gives stroke 10 and an oval from 10 to 110.
        float stroke = getWidth() / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.parseColor("#ebebeb"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_main));
        // The sweep runs clockwise from the top: total 60000 and left 15000 give 90 degrees.
        // Before any countdown total is 0, so only the grey ring shows.
        canvas.drawArc(oval, -90, total == 0 ? 0 : 360f * left / total, false, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelCountDown();
        super.onDetachedFromWindow();
    }

    public interface OnCountDownFinishListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
