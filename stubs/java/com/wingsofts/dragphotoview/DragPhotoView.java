/*
 * Stand-in for DragPhotoView (com.wingsofts.dragphotoview.DragPhotoView), written from this
 * project's calls (PreviewImgActivity). An ImageView over a black backdrop: a tap reports
 * OnTapListener; dragging it down moves and shrinks the picture and fades the backdrop, and
 * letting go past MAX_TRANSLATE_Y reports OnExitListener, otherwise the picture springs back.
 */
package com.wingsofts.dragphotoview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

public class DragPhotoView extends AppCompatImageView {
    /** Drag distance in px past which letting go exits. */
    private static final int MAX_TRANSLATE_Y = 500;
    /** Smallest scale the picture shrinks to while dragged. */
    private static final float MIN_SCALE = 0.5f;
    private static final long DURATION = 300;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float translateX;
    private float translateY;
    private float scale = 1f;
    private int backdropAlpha = 255;
    private boolean dragging;
    private boolean moved;
    private boolean animating;
    private OnTapListener tapListener;
    private OnExitListener exitListener;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnTapListener(OnTapListener listener) {
        tapListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        exitListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(backdropAlpha, 0, 0, 0));
        int save = canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (animating) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    moved = true;
                    // only a mostly downward move drags; sideways moves are left to the pager
                    if (dy > 0 && dy > Math.abs(dx)) {
                        dragging = true;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                if (dragging) {
                    applyDrag(dx, Math.max(dy, 0));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (translateY > MAX_TRANSLATE_Y) {
                        if (exitListener != null) {
                            exitListener.onExit(this, translateX, translateY, getWidth(), getHeight());
                        }
                    } else {
                        springBack();
                    }
                } else if (!moved) {
                    performClick();
                    if (tapListener != null) {
                        tapListener.onTap(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    springBack();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void applyDrag(float dx, float dy) {
        translateX = dx;
        translateY = dy;
        float fraction = Math.min(dy / MAX_TRANSLATE_Y, 1f);
        scale = 1f - (1f - MIN_SCALE) * fraction;
        backdropAlpha = (int) (255 * (1f - fraction));
        invalidate();
    }

    private void springBack() {
        final float startX = translateX;
        final float startY = translateY;
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            applyDrag(startX * f, startY * f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                applyDrag(0, 0);
            }
        });
        animating = true;
        animator.start();
    }

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    public interface OnExitListener {
        /**
         * @param x picture's horizontal offset when let go, px
         * @param y picture's vertical offset when let go, px
         * @param w view width
         * @param h view height
         */
        void onExit(DragPhotoView view, float x, float y, float w, float h);
    }
}
