/*
 * Declares the views and the bindable message bean for a device-message home item, with static
 * helpers that inflate or bind layout_home_message_device. Subclasses supply setData, which must
 * record the bean and trigger a rebind. Every inflate and bind overload without a component uses
 * DataBindingUtil's default component.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;
import com.torvolio.main.bean.NewestMsgBean;
import com.ixlevia.baseapp.ui.view.StateButton;

/**
 * The view fields are final and set once in the constructor, so the view references never change
 * after binding.
 */
public abstract class LayoutHomeMessageDeviceBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout idBottomLayout;
    @NonNull
    public final TextView idBottomLeft;
    @NonNull
    public final TextView idBottomRight;
    @NonNull
    public final StateButton idBtn;
    @NonNull
    public final ImageView idImageview;
    @NonNull
    public final TextView idProfileInfo;
    @NonNull
    public final TextView idSubtitle;
    @NonNull
    public final TextView idTime;
    /**
     * Read by getData and written by the subclass setData; it may be null.
     */
    @Bindable
    protected NewestMsgBean mData;
    protected LayoutHomeMessageDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout idBottomLayout, TextView idBottomLeft, TextView idBottomRight, StateButton idBtn,
        ImageView idImageview, TextView idProfileInfo, TextView idSubtitle, TextView idTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idBottomLayout = idBottomLayout;
        this.idBottomLeft = idBottomLeft;
        this.idBottomRight = idBottomRight;
        this.idBtn = idBtn;
        this.idImageview = idImageview;
        this.idProfileInfo = idProfileInfo;
        this.idSubtitle = idSubtitle;
        this.idTime = idTime;
    }
    /**
     * Implementations store the bean and mark it dirty, so the views refresh on the next binding
     * pass.
     */
    public abstract void setData(@Nullable NewestMsgBean Data);
    @Nullable
    public NewestMsgBean getData() {
        return mData;
    }
    @NonNull
    public static LayoutHomeMessageDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeMessageDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id and casts the result, so that layout must
        // be one bound to this class.
        return (LayoutHomeMessageDeviceBinding)ViewDataBinding.<LayoutHomeMessageDeviceBinding>inflateInternal(inflater, R.layout.layout_home_message_device, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutHomeMessageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeMessageDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return (LayoutHomeMessageDeviceBinding)ViewDataBinding.<LayoutHomeMessageDeviceBinding>inflateInternal(inflater, R.layout.layout_home_message_device, null, false, component);
    }
    @NonNull
    public static LayoutHomeMessageDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeMessageDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the view must come from
        // layout_home_message_device.
        return (LayoutHomeMessageDeviceBinding)bind(component, view, R.layout.layout_home_message_device);
    }
}
