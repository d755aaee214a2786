/*
 * wrap puts the layout in the wrapped view's place in its parent and makes that view its first
 * child. Chained setters supply the state layout ids, the empty text and image, the retry listener
 * and the empty-inflate listener. Each show call inflates its state view at most once and adds it
 * as a child. It then makes that view the only visible child. Text, image and retry settings given
 * after inflation are applied to the existing view at once.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevia.baseapp.R;

/**
 * Wraps a content view and switches between it and a loading, error or empty view. The state
 * views are inflated from their layouts on first show; an empty layout shows its text in
 * R.id.id_empty_text and its image in R.id.id_empty_img, an error layout wires R.id.retry_button
 * to the retry listener.
 */
public class LoadingLayout extends FrameLayout {

    public interface OnInflateListener {
        void onInflate(View inflateView);
    }

    private final View contentView;
    private int emptyLayoutId;
    private int loadingLayoutId;
    private int errorLayoutId;
    private View emptyView;
    private View loadingView;
    private View errorView;
    private String emptyText;
    private int emptyImage;
    private OnClickListener retryListener;
    private OnInflateListener onEmptyInflateListener;

    private LoadingLayout(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
    }

    /**
     * 用LoadingLayout替换view在父布局中的位置，view成为内容
     */
    public static LoadingLayout wrap(View view) {
        LoadingLayout layout = new LoadingLayout(view.getContext(), view);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            // Index and layout params are read before removeView, so the wrapper takes the same
            // slot and sizing in the parent; a view without a parent is wrapped but not placed
            // anywhere.
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(layout, index, params);
        }
        // The content is always child 0, since state views are only added later when first shown.
        layout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    public LoadingLayout setEmpty(int layoutId) {
        emptyLayoutId = layoutId;
        return this;
    }

    public LoadingLayout setLoading(int layoutId) {
        loadingLayoutId = layoutId;
        return this;
    }

    public LoadingLayout setError(int layoutId) {
        errorLayoutId = layoutId;
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        emptyText = text;
        if (emptyView != null) applyEmpty();
        return this;
    }

    public LoadingLayout setEmptyImage(int resId) {
        emptyImage = resId;
        if (emptyView != null) applyEmpty();
        return this;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        retryListener = listener;
        if (errorView != null) applyRetry();
        return this;
    }

    public LoadingLayout setOnEmptyInflateListener(OnInflateListener listener) {
        onEmptyInflateListener = listener;
        return this;
    }

    public void showContent() {
        show(contentView);
    }

    public void showLoading() {
        // A state whose layout id is 0 is never inflated; the view stays null and show falls back
        // to the content.
        if (loadingView == null && loadingLayoutId != 0) {
            loadingView = inflateState(loadingLayoutId);
        }
        show(loadingView);
    }

    public void showError() {
        if (errorView == null && errorLayoutId != 0) {
            errorView = inflateState(errorLayoutId);
            // The listener is attached here only on first inflation; a later setRetryListener call
            // updates the existing button itself.
            applyRetry();
        }
        show(errorView);
    }

    public void showEmpty() {
        if (emptyView == null && emptyLayoutId != 0) {
            emptyView = inflateState(emptyLayoutId);
            applyEmpty();
            // The listener fires once, right after the empty view is inflated and filled; a
            // listener set after that point is never called.
            if (onEmptyInflateListener != null) onEmptyInflateListener.onInflate(emptyView);
        }
        show(emptyView);
    }

    private View inflateState(int layoutId) {
        // Inflating with this as parent but without attaching gives the view FrameLayout layout
        // params; addView then appends it after the content.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    /**
     * Shows the given view and hides the others; a state without a layout falls back to the
     * content.
     */
    private void show(View view) {
        if (view == null) view = contentView;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Walks every child, so any other view added to the wrapper is hidden as well.
            child.setVisibility(child == view ? VISIBLE : GONE);
        }
    }

    private void applyEmpty() {
        TextView text = emptyView.findViewById(R.id.id_empty_text);
        // A null text or a 0 image leaves whatever the layout itself declares.
        if (text != null && emptyText != null) text.setText(emptyText);
        ImageView image = emptyView.findViewById(R.id.id_empty_img);
        if (image != null && emptyImage != 0) image.setImageResource(emptyImage);
    }

    private void applyRetry() {
        View retry = errorView.findViewById(R.id.retry_button);
        // A null retryListener clears the button's click listener.
        if (retry != null) retry.setOnClickListener(retryListener);
    }
}
