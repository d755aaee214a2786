/*
 * Declares the play image, the text view and two bindable booleans for a quick-guide home item,
 * with static helpers that inflate or bind layout_home_quick_guide. Subclasses implement the two
 * setters to store the flag and schedule a rebind. The getters just read the stored fields, which
 * start false.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;

/**
 * Both view fields are final and set once in the constructor.
 */
public abstract class LayoutHomeQuickGuideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView idPlay;
    @NonNull
    public final TextView idText;
    /**
     * Read by getIsCard and written by the subclass setter.
     */
    @Bindable
    protected boolean mIsCard;
    @Bindable
    protected boolean mIsSixChannelCard;

    protected LayoutHomeQuickGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idPlay,
            TextView idText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idPlay = idPlay;
        this.idText = idText;
    }

    /**
     * Implementations must store the flag and mark it dirty, so the views update on the next pass.
     */
    public abstract void setIsCard(boolean IsCard);

    public boolean getIsCard() {
        return mIsCard;
    }

    /**
     * Same contract as setIsCard, for the six-channel flag.
     */
    public abstract void setIsSixChannelCard(boolean IsSixChannelCard);

    public boolean getIsSixChannelCard() {
        return mIsSixChannelCard;
    }

    @NonNull
    public static LayoutHomeQuickGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomeQuickGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutHomeQuickGuideBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_home_quick_guide, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeQuickGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomeQuickGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses no parent and no attachment, so the caller adds the root view.
        return (LayoutHomeQuickGuideBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.layout_home_quick_guide, null, false, component);
    }

    @NonNull
    public static LayoutHomeQuickGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomeQuickGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout_home_quick_guide for the cast to hold.
        return (LayoutHomeQuickGuideBinding) bind(component, view,
                R.layout.layout_home_quick_guide);
    }
}
