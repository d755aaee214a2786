/*
 * A tab widget for a main screen: it inflates its icon and label layout into itself, reads the
 * icon, text and colour attributes from XML, and swaps between a normal and a selected look. A
 * click only ever selects this tab and then tells the listener. Other tabs are not cleared here;
 * the owner must call setTabSelect(false) on them.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevia.baseapp.R;

public class MainTabView extends FrameLayout {

    private ImageView mTabIcon;

    private TextView mTabText;

    private int mSelectTextColor;

    /**
     * Both colours fall back to Color.GRAY when the attribute is absent, so the two states differ
     * only by icon unless the colours are set.
     */
    private int mNormalTextColor;

    private Drawable mIconNormal;

    private Drawable mIconSelect;

    private OnTabSelectListener onTabSelectListener;

    public MainTabView(Context context) {
        this(context, null);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated views as children, which lets
        // findViewById below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_tab_view, this);
        mTabIcon = (ImageView) findViewById(R.id.id_tab_icon);
        mTabText = (TextView) findViewById(R.id.id_tab_txt);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainTabView, defStyleAttr, 0);
        CharSequence tabNormalText = typedArray.getText(R.styleable.MainTabView_wms_tab_txt_normal);
        // A missing text attribute gives an empty label instead of null.
        String tabNormalTxt = tabNormalText != null ? tabNormalText.toString() : "";
        mIconNormal = typedArray.getDrawable(R.styleable.MainTabView_wms_tab_icon_normal);
        mIconSelect = typedArray.getDrawable(R.styleable.MainTabView_wms_tab_icon_select);
        mNormalTextColor = typedArray.getColor(R.styleable.MainTabView_wms_tab_text_color_normal, Color.GRAY);
        mSelectTextColor = typedArray.getColor(R.styleable.MainTabView_wms_tab_text_color_select, Color.GRAY);
        boolean isSelect = typedArray.getBoolean(R.styleable.MainTabView_wms_tab_isSelect, false);
        typedArray.recycle();

        mTabIcon.setImageDrawable(mIconNormal);
        mTabText.setText(tabNormalTxt);
        // Applies the XML initial state; with false it sets the normal icon again.
        setTabSelect(isSelect);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks never deselect, so the listener is always called with true.
                setTabSelect(true);
                if (onTabSelectListener != null) {
                    onTabSelectListener.isSelect(true);
                }
            }
        });
    }

    /**
     * Changes only the icon and text colour, and does not call the listener, so calls made in code
     * are not reported.
     */
    public void setTabSelect(boolean isSelect) {
        if (isSelect) {
            mTabIcon.setImageDrawable(mIconSelect);
            mTabText.setTextColor(mSelectTextColor);
        } else {
            mTabIcon.setImageDrawable(mIconNormal);
            mTabText.setTextColor(mNormalTextColor);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public interface OnTabSelectListener {
        void isSelect(boolean isSelect);
    }
}
