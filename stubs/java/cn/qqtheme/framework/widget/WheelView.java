/*
 * Stand-in for AndroidPicker's WheelView (cn.qqtheme.framework.widget.WheelView), written from
 * this project's calls (DatePickerView, and DatePicker in this stand-in). A vertical wheel of
 * text items drawn on a canvas: drag or fling it, or tap an item above or below, and it settles
 * on the item between the two divider lines; the listener hears when the selection changes by
 * the user's hand.
 */
package cn.qqtheme.framework.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    /** Items shown at once; the middle one is the selected one. */
    private static final int VISIBLE_ITEMS = 5;
    /** Item height as a multiple of the text height. */
    private static final float LINE_SPACE = 2.0f;
    /** Seconds of fling velocity turned into scroll distance. */
    private static final float FLING_FACTOR = 0.15f;

    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    /** Pixels the wheel is scrolled past the selected item while dragged or settling. */
    private float offset;
    private boolean cycleDisable;
    private int textColorFocus = 0xFF333333;
    private int textColorNormal = 0xFFBBBBBB;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectListener onItemSelectListener;

    private final int touchSlop;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragged;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFF83CDE6);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        setTextSize(16);
    }

    /** Sets the items; each is shown by its toString. The selected index is kept as it was. */
    public void setItems(List<?> list) {
        items.clear();
        for (Object item : list) {
            items.add(String.valueOf(item));
        }
        stopAnimation();
        offset = 0;
        requestLayout();
        invalidate();
    }

    /** Selects an item without telling the listener; an index outside the items is ignored. */
    public void setSelectedIndex(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        stopAnimation();
        selectedIndex = index;
        offset = 0;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** True stops the wheel at its ends; false (the default) makes it wrap around. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * @param focusColor  colour of the selected item, between the dividers
     * @param normalColor colour of the other items
     */
    public void setTextColor(int focusColor, int normalColor) {
        textColorFocus = focusColor;
        textColorNormal = normalColor;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * LINE_SPACE;
    }

    /** The selected index as shown: wrapped when cycling, kept inside the items otherwise. */
    private int shownIndex() {
        int n = items.size();
        if (n == 0) {
            return 0;
        }
        return cycleDisable ? Math.max(0, Math.min(selectedIndex, n - 1)) : ((selectedIndex % n) + n) % n;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, textPaint.measureText(item));
        }
        int wantedWidth = (int) Math.ceil(textWidth + textPaint.getTextSize() * 2)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int n = items.size();
        if (n == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int base = shownIndex();
        int shift = (int) Math.floor(offset / itemHeight);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = shift - half; k <= shift + half + 1; k++) {
            int index = base + k;
            if (cycleDisable) {
                if (index < 0 || index >= n) {
                    continue;
                }
            } else {
                index = ((index % n) + n) % n;
            }
            float y = centerY + k * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            if (distance > itemHeight * (VISIBLE_ITEMS / 2f + 0.5f)) {
                continue;
            }
            int color = distance < itemHeight / 2 ? textColorFocus : textColorNormal;
            float fade = 1f - distance / (itemHeight * (VISIBLE_ITEMS / 2f + 1f));
            textPaint.setColor(Color.argb((int) (Color.alpha(color) * fade), Color.red(color),
                    Color.green(color), Color.blue(color)));
            canvas.drawText(items.get(index), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                downY = lastY = event.getY();
                dragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragged && Math.abs(y - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    offset += lastY - y;
                    clampOffset();
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float itemHeight = itemHeight();
                float target;
                if (dragged) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    target = offset - velocityTracker.getYVelocity() * FLING_FACTOR;
                } else {
                    // a tap moves the tapped item to the middle
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = offset + Math.round((event.getY() - centerY) / itemHeight) * itemHeight;
                    performClick();
                }
                settleTo(Math.round(target / itemHeight) * itemHeight);
                recycleTracker();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                settleTo(Math.round(offset / itemHeight()) * itemHeight());
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Without cycling, keeps the offset between the first and the last item. */
    private void clampOffset() {
        if (cycleDisable) {
            offset = Math.max(offset, limitOffset(-shownIndex()));
            offset = Math.min(offset, limitOffset(items.size() - 1 - shownIndex()));
        }
    }

    private float limitOffset(int itemsAway) {
        return itemsAway * itemHeight();
    }

    private void settleTo(float targetOffset) {
        if (cycleDisable) {
            targetOffset = Math.max(targetOffset, limitOffset(-shownIndex()));
            targetOffset = Math.min(targetOffset, limitOffset(items.size() - 1 - shownIndex()));
        }
        final float end = targetOffset;
        float distance = Math.abs(end - offset);
        long duration = (long) Math.min(600, 150 + distance / itemHeight() * 40);
        animator = ValueAnimator.ofFloat(offset, end);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    animator = null;
                    finishScroll(end);
                }
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    /** Moves the selection by the items scrolled and tells the listener if it changed. */
    private void finishScroll(float endOffset) {
        int n = items.size();
        int before = shownIndex();
        int index = before + Math.round(endOffset / itemHeight());
        index = cycleDisable ? Math.max(0, Math.min(index, n - 1)) : ((index % n) + n) % n;
        selectedIndex = index;
        offset = 0;
        invalidate();
        if (index != before && onItemSelectListener != null) {
            onItemSelectListener.onSelected(index);
        }
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }
}
