package com.ixlevia.common.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a text with clickable, coloured keywords:
 * {@code SpanUtil.newInstance().appendText(text).setClickByKey(key, true, color, listener).build(textView)}.
 */
public class SpanUtil {

    /**
     * Receives a click on a keyword.
     */
    public interface OnClickSpanListener {
        /**
         * @param position start index of the clicked occurrence in the whole text
         * @param text     the keyword
         */
        void onClick(int position, String text);
    }

    private final StringBuilder mText = new StringBuilder();
    private final List<ClickKey> mClickKeys = new ArrayList<>();

    public static SpanUtil newInstance() {
        return new SpanUtil();
    }

    public SpanUtil appendText(String text) {
        mText.append(text);
        return this;
    }

    /**
     * Makes every occurrence of key in the final text clickable and drawn in color.
     *
     * @param underline whether the keyword is underlined
     */
    public SpanUtil setClickByKey(String key, boolean underline, int color, OnClickSpanListener listener) {
        mClickKeys.add(new ClickKey(key, underline, color, listener));
        return this;
    }

    /**
     * Sets the text on textView and makes its keywords respond to clicks.
     */
    public void build(TextView textView) {
        String text = mText.toString();
        SpannableString spannable = new SpannableString(text);
        for (final ClickKey clickKey : mClickKeys) {
            if (clickKey.key == null || clickKey.key.isEmpty()) {
                continue;
            }
            int start = text.indexOf(clickKey.key);
            while (start >= 0) {
                final int position = start;
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickKey.listener != null) {
                            clickKey.listener.onClick(position, clickKey.key);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(clickKey.color);
                        ds.setUnderlineText(clickKey.underline);
                    }
                }, start, start + clickKey.key.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(clickKey.key, start + clickKey.key.length());
            }
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private static class ClickKey {
        final String key;
        final boolean underline;
        final int color;
        final OnClickSpanListener listener;

        ClickKey(String key, boolean underline, int color, OnClickSpanListener listener) {
            this.key = key;
            this.underline = underline;
            this.color = color;
            this.listener = listener;
        }
    }
}
