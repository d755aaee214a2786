package com.torvolio.common.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torvolio.common.R;

/**
 * 文本中的链接文字：下划线、主题色、可点击
 */
public class SpannableStringUtil {

    /**
     * Shows text in the TextView with the first occurrence of each link underlined in the main
     * colour and clickable. A click reports the link's index in links, e.g. 0 for the first one.
     * A link that does not occur in text is skipped.
     */
    public static void dealUnderText(TextView textView, String text, EventCallback callback, String... links) {
        SpannableString spannable = new SpannableString(text);
        final int linkColor = ContextCompat.getColor(textView.getContext(), R.color.color_main);
        for (int i = 0; i < links.length; i++) {
            String link = links[i];
            int start = text.indexOf(link);
            if (start < 0) {
                continue;
            }
            final int position = i;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    callback.itemClick(position);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(true);
                }
            }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Without a movement method the spans draw but never receive clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // No grey block flashes behind a link when it is tapped.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    public interface EventCallback {
        void itemClick(int position);
    }
}
