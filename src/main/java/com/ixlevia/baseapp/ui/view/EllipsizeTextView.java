/*
 * Keeps the full string in mText and writes a shortened copy into an inner TextView, which it
 * creates and adds as its only child. Each setText or setMaxLength call recomputes the shown text
 * through show(). Colour and size calls pass through to the inner view, and getTextView gives
 * direct access to it.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A TextView holder that shows at most maxLength characters of its text, the rest cut off with
 * "...". getText returns the whole text.
 */
public class EllipsizeTextView extends FrameLayout {

    private final TextView mTextView;
    private String mText;
    private int mMaxLength = Integer.MAX_VALUE;

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The inner TextView gets the same XML attributes, so text, colour and size from the
        // layout land on it; its id is cleared so it does not duplicate this view's id.
        mTextView = new TextView(context, attrs);
        mTextView.setId(NO_ID);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mText = mTextView.getText().toString();
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        show();
    }

    public String getText() {
        return mText;
    }

    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        show();
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setTextSize(float size) {
        mTextView.setTextSize(size);
    }

    public void setTextSize(int unit, float size) {
        mTextView.setTextSize(unit, size);
    }

    public TextView getTextView() {
        return mTextView;
    }

    private void show() {
        // Example: with maxLength 5, "abcdefgh" shows "abcde..."; a negative maxLength shows the
        // whole text. The constructor never calls show, so XML text is not shortened until a
        // setter runs.
        if (mMaxLength >= 0 && mText.length() > mMaxLength) {
            mTextView.setText(mText.substring(0, mMaxLength) + "...");
        } else {
            mTextView.setText(mText);
        }
    }
}
