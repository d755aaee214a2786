/*
 * Declares the views and two bindable values for a service-message home item: an avatar string and
 * a message bean. It also has static helpers that inflate or bind layout_home_message_service.
 * Subclasses implement setAvatar and setData to store the value and schedule a rebind. The
 * overloads without a component use DataBindingUtil's default component.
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
import com.torvolio.main.bean.NewestMsgBean;
import com.ixlevia.baseapp.ui.view.StateButton;

/**
 * The views are final fields, filled once by the constructor from the subclass's mapped bindings.
 */
public abstract class LayoutHomeMessageServiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView idAvatar;
    @NonNull
    public final StateButton idBtn;
    @NonNull
    public final TextView idProfileInfo;
    @NonNull
    public final TextView idSubtitle;
    @NonNull
    public final TextView idTime;
    @NonNull
    public final TextView idTitle;
    /**
     * Held apart from the bean, so the image and the text can be refreshed separately; it may be
     * null.
     */
    @Bindable
    protected String mAvatar;
    @Bindable
    protected NewestMsgBean mData;
    protected LayoutHomeMessageServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView idAvatar, StateButton idBtn, TextView idProfileInfo, TextView idSubtitle, TextView idTime,
        TextView idTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idAvatar = idAvatar;
        this.idBtn = idBtn;
        this.idProfileInfo = idProfileInfo;
        this.idSubtitle = idSubtitle;
        this.idTime = idTime;
        this.idTitle = idTitle;
    }
    /**
     * Implementations must store the string and mark it dirty for the next binding pass.
     */
    public abstract void setAvatar(@Nullable String Avatar);
    @Nullable
    public String getAvatar() {
        return mAvatar;
    }
    /**
     * Implementations must store the bean and mark it dirty for the next binding pass.
     */
    public abstract void setData(@Nullable NewestMsgBean Data);
    @Nullable
    public NewestMsgBean getData() {
        return mData;
    }
    @NonNull
    public static LayoutHomeMessageServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeMessageServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_home_message_service, adding it to root when attachToRoot is true, and
        // casts the result to this type.
        return (LayoutHomeMessageServiceBinding)ViewDataBinding.<LayoutHomeMessageServiceBinding>inflateInternal(inflater, R.layout.layout_home_message_service, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutHomeMessageServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeMessageServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller adds the root view.
        return (LayoutHomeMessageServiceBinding)ViewDataBinding.<LayoutHomeMessageServiceBinding>inflateInternal(inflater, R.layout.layout_home_message_service, null, false, component);
    }
    @NonNull
    public static LayoutHomeMessageServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeMessageServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view must come from layout_home_message_service.
        return (LayoutHomeMessageServiceBinding)bind(component, view, R.layout.layout_home_message_service);
    }
}
