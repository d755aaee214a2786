/*
 * Each scroll change moves the content up by t while the header is translated down by t / 2, so
 * its net upward motion is half the scroll.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose first child's first child (the header) scrolls at half speed.
 */
public class ParallaxScrollView extends ScrollView {

    public ParallaxScrollView(Context context) {
        super(context);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            View header = ((ViewGroup) getChildAt(0)).getChildAt(0);
            // Example: at scrollY 300 the header is shifted 150 px down and has moved up only 150
            // on screen; the checks above skip layouts without such a header.
            header.setTranslationY(t / 2f);
        }
    }
}
