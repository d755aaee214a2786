/*
 * Reserves a gap after every item but the last in getItemOffsets and paints the divider drawable
 * into that gap in onDraw, so both methods must agree on thickness and on which item is last. Both
 * return early when the theme gives no divider, leaving items unspaced.
 */
package com.ixlevia.common.adapter.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's {@code android:listDivider} between items: below each item of a vertical
 * list (orientation 1), right of each item of a horizontal list (orientation 0). No divider
 * follows the last item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Matches RecyclerView's vertical orientation value; any other orientation is handled as
     * horizontal.
     */
    private static final int VERTICAL = 1;

    private final Drawable mDivider;
    private final int mOrientation;
    /**
     * Reused by each onDraw pass instead of allocating a Rect per child.
     */
    private final Rect mBounds = new Rect();

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        // The TypedArray must be recycled once the drawable is read.
        a.recycle();
        mOrientation = orientation;
    }

    /**
     * Thickness in px; a drawable without an intrinsic size (a plain colour) draws 1px.
     */
    private int getThickness() {
        int size = mOrientation == VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // For example a 2px-high drawable in a vertical list gives 2, while a colour drawable
        // reporting -1 gives 1.
        return size > 0 ? size : 1;
    }

    private boolean isLast(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        // NO_POSITION, e.g. an item being removed, counts as last and gets no divider; with 5
        // items, positions 0 to 3 get one and position 4 does not.
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int thickness = getThickness();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (mOrientation == VERTICAL) {
                // The bounds include the offset from getItemOffsets, so the divider fills that
                // bottom gap; adding the translation keeps it with an item that is being animated.
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), bottom - thickness,
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = mBounds.right + Math.round(child.getTranslationX());
                mDivider.setBounds(right - thickness, parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (mDivider == null || isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            // Space below the item in a vertical list, to its right in a horizontal one, using the
            // same thickness onDraw paints.
            outRect.set(0, 0, 0, getThickness());
        } else {
            outRect.set(0, 0, getThickness(), 0);
        }
    }
}
