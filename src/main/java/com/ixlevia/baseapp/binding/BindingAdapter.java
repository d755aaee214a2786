/*
 * Static helpers that bind view properties from plain values: images through ImageLoader,
 * visibility, margins, padding, sizes, text colour, RecyclerView setup, underlines and number
 * text. Each method acts only on the view passed in and the class keeps no state, except that
 * setMaxWidthAndHeight leaves a one-shot layout listener on the view. The setter and getter pairs
 * for doubles and ints convert between numbers and view text, mapping empty or unparsable text to
 * 0.
 */
package com.ixlevia.baseapp.binding;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;
import com.ixlevia.common.adapter.recyclerview.DividerItemDecoration;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.logger.Logger;

import java.text.SimpleDateFormat;

public class BindingAdapter {

    /**
     * Always loads the resource cropped to a circle.
     */
    public static void setImageRes(ImageView view, int res) {
        ImageLoader.load(res).isCircle(true).into(view);
    }

    public static void setImageUrl(ImageView view, String originUrl, int placeHolder,
                                   int errorHolder, boolean isCircle,
                                   boolean showOriginSize) {

        ImageLoader.load(originUrl).placeHolder(placeHolder)
                .error(errorHolder).showOriginSize(showOriginSize).isCircle(isCircle).into(view);
    }

    public static void showGif(ImageView view, int res) {
        ImageLoader.load(res)
                .isGif(true).into(view);
    }

    public static void showBirthDay(LeftTextRightArrowView view, long time) {
        // A time of 0 counts as unset and leaves the right text unchanged.
        if (time == 0) {
            return;
        }
        // DateFormat.format accepts the boxed long as epoch milliseconds and renders it in the
        // default time zone as year-month-day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        view.setRightText(format.format(time));
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setInVisible(View view, boolean visible) {
        // INVISIBLE keeps the view's space in layout, unlike GONE in setVisible.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setMargin(View view, float topMargin, float bottomMargin, float leftMargin, float rightMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Margins are truncated to whole pixels; with layout params that carry no margins nothing
        // changes, but the params are still reassigned below.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = (int) topMargin;
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = (int) bottomMargin;
            ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = (int) leftMargin;
            ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = (int) rightMargin;
        }
        view.setLayoutParams(layoutParams);
    }

    public static void setPadding(View view, int topPadding, int bottomPadding, int leftPadding, int rightPadding) {
        // Arguments arrive as top, bottom, left, right and are reordered to the platform's left,
        // top, right, bottom order.
        view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    public static void setTextColorStr(TextView view, String colorStr) {
        // Color.parseColor throws IllegalArgumentException for colour text it does not recognise.
        view.setTextColor(Color.parseColor(colorStr));
    }

    public static void setMaxWidthAndHeight(final View view, final float dpMaxWidth, final float dpMaxHeight) {
        // Runs on the next global layout, when measured sizes are known, then removes itself so it
        // acts only once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                int max_width = DensityUtils.dip2px(dpMaxWidth);
                int max_height = DensityUtils.dip2px(dpMaxHeight);
                // A max of 0 disables the width cap; e.g. if dip2px yields 400 and the view
                // measures 500px wide, the width becomes 400.
                if (max_width != 0 && max_width < view.getMeasuredWidth()) {
                    params.width = max_width;
                }
                // Height is capped only when it is a negative layout constant such as MATCH_PARENT
                // or WRAP_CONTENT; a fixed height is left alone.
                if (params.height < 0 && max_height < view.getMeasuredHeight()) {
                    params.height = max_height;
                }
                view.setLayoutParams(params);
                Logger.w("view的高度:" + view.getMeasuredHeight());
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public static void setWidthAndHeight(View view, float dpWidth, float dpHeight, boolean dpSize) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // With dpSize false the values are used as raw pixels, so passing -1 or -2 sets
        // MATCH_PARENT or WRAP_CONTENT.
        int width = dpSize ? DensityUtils.dip2px(dpWidth) : (int) dpWidth;
        int height = dpSize ? DensityUtils.dip2px(dpHeight) : (int) dpHeight;
        // A size of 0 means keep that dimension as it is.
        if (width != 0) {
            params.width = width;
        }
        if (height != 0) {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static void setRecyclerView(RecyclerView recyclerView, int layoutManagerType, boolean addDivider,
                                       int spanCount, boolean supportChangedAnimation, boolean showItemAnima) {
        // 0 is a vertical list, 1 a horizontal list, 2 a grid with spanCount columns; any other
        // value keeps the current layout manager.
        switch (layoutManagerType) {
            case 0:
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                break;
            case 1:
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                break;
            case 2:
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
                break;
        }
        // Each call adds one more decoration to the view.
        if (addDivider) {
            // vertical lists get orientation 1, all others 0
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                    layoutManagerType == 0 ? 1 : 0));
        }
        // The change-animation setting only matters while an animator remains; when showItemAnima
        // is false the animator is removed next anyway.
        if (recyclerView.getItemAnimator() != null && recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(supportChangedAnimation);
        }
        if (!showItemAnima) {
            recyclerView.setItemAnimator(null);
        }
    }

    public static void setUnderLiner(TextView view, boolean use) {
        // Only adds the flag; passing false does not clear an underline set earlier.
        if (use) {
            view.getPaint().setFlags(view.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * 设置输入数字
     */
    public static void setDouble(TextView view, double num) {
        String numStr = String.valueOf(num);
        // 0 is shown as empty text; other values go through CommonUtils.subZeroAndDot before
        // display.
        if (num == 0) {
            view.setText("");
        } else {
            String formateStr = CommonUtils.subZeroAndDot(numStr);
            view.setText(formateStr);
            // Moves the cursor to the end so typing continues after the set value.
            if (view instanceof EditText) {
                ((EditText) view).setSelection(formateStr.length());
            }
        }
    }

    public static double getDouble(TextView view) {
        String str = view.getText().toString();
        double ret;
        // Empty or non-numeric text throws here and yields 0, which setDouble shows as empty, so
        // blank fields round-trip.
        try {
            ret = Double.parseDouble(str);
        } catch (NumberFormatException ignore) {
            ret = 0;
        }
        return ret;
    }

    public static void setInt(TextView view, int num) {
        // Unlike setDouble, 0 is shown as "0" rather than as empty text.
        String numStr = String.valueOf(num);
        view.setText(numStr);
    }

    public static int getInt(TextView view) {
        String str = view.getText().toString();
        if (str.isEmpty()) {
            return 0;
        }
        int ret;
        try {
            // Text such as "1.5" or a value beyond int range throws NumberFormatException and
            // gives 0.
            ret = Integer.parseInt(str);
        } catch (NumberFormatException ignore) {
            ret = 0;
        }
        return ret;
    }
}
