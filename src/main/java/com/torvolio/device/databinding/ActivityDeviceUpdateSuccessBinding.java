/*
 * Abstract binding for the device-update-success layout. It holds three primitive boolean
 * variables with getters, leaves their setters to a subclass, and offers static inflate and bind
 * helpers that name the layout resource and, unless a component is given, use the default binding
 * component.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;

public abstract class ActivityDeviceUpdateSuccessBinding extends ViewDataBinding {
    /**
     * Primitive fields, so each reads false until its setter runs; there is no null case.
     */
    @Bindable
    protected boolean mIsCard;
    @Bindable
    protected boolean mIsDocker;
    @Bindable
    protected boolean mIsSixChannelCard;
    protected ActivityDeviceUpdateSuccessBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract so the implementing class can mark its dirty bit and request a rebind along with
     * storing the value.
     */
    public abstract void setIsCard(boolean IsCard);
    public boolean getIsCard() {
        return mIsCard;
    }

    public abstract void setIsDocker(boolean IsDocker);
    public boolean getIsDocker() {
        return mIsDocker;
    }

    public abstract void setIsSixChannelCard(boolean IsSixChannelCard);
    public boolean getIsSixChannelCard() {
        return mIsSixChannelCard;
    }

    /**
     * Convenience overload that uses the default binding component.
     */
    @NonNull
    public static ActivityDeviceUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates activity_device_update_success and returns its binding. attachToRoot decides
        // whether the view is added to root.
        return ViewDataBinding.<ActivityDeviceUpdateSuccessBinding>inflateInternal(inflater,
            R.layout.activity_device_update_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeviceUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return ViewDataBinding.<ActivityDeviceUpdateSuccessBinding>inflateInternal(inflater,
            R.layout.activity_device_update_success, null, false, component);
    }

    @NonNull
    public static ActivityDeviceUpdateSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceUpdateSuccessBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an already inflated view of this layout. The cast relies on the layout id matching
        // this binding type.
        return (ActivityDeviceUpdateSuccessBinding)bind(component, view, R.layout.activity_device_update_success);
    }
}
