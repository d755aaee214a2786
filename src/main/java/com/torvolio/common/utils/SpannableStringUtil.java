package com.torvolio.common.utils;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixlevia.common.utils.SpanUtil;
import com.torvolio.common.R;

/**
 * 文本中的链接文字：下划线、主题色、可点击
 */
public class SpannableStringUtil {

    /**
     * Shows text in the TextView with each link underlined in the main colour and clickable. A
     * click reports the link's index in links, e.g. 0 for the first one.
     */
    public static void dealUnderText(TextView textView, String text, EventCallback callback, String... links) {
        SpanUtil span = SpanUtil.newInstance().appendText(text);
        int linkColor = ContextCompat.getColor(textView.getContext(), R.color.color_main);
        for (int i = 0; i < links.length; i++) {
            final int position = i;
            span.setClickByKey(links[i], true, linkColor, (start, link) -> callback.itemClick(position));
        }
        span.build(textView);
    }

    public interface EventCallback {
        void itemClick(int position);
    }
}
