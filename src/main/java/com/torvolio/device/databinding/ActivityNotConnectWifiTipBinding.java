/*
 * Base binding for the activity_not_connect_wifi_tip layout, whose only exposed view is a button
 * for setting up Wi-Fi. The static factories either inflate the layout or bind over an existing
 * one. Each funnels through the data binding library under this layout id, with the default
 * component filled in wherever the caller leaves it out.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityNotConnectWifiTipBinding extends ViewDataBinding {

    /**
     * Taken from slot 2 of the subclass's array, which is mapped by the id_set_wifi view id.
     */
    @NonNull
    public final StateButton idSetWifi;

    protected ActivityNotConnectWifiTipBinding(Object _bindingComponent, View _root, int _localFieldCount, StateButton idSetWifi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idSetWifi = idSetWifi;
    }

    @NonNull
    public static ActivityNotConnectWifiTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on behalf of the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotConnectWifiTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot as false leaves attaching the returned root to the caller, and root
        // only supplies layout parameters.
        return ViewDataBinding.<ActivityNotConnectWifiTipBinding>inflateInternal(inflater, R.layout.activity_not_connect_wifi_tip, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNotConnectWifiTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotConnectWifiTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root stays detached and its layout parameters are
        // resolved only when it is added.
        return ViewDataBinding.<ActivityNotConnectWifiTipBinding>inflateInternal(inflater, R.layout.activity_not_connect_wifi_tip, null, false, component);
    }

    public static ActivityNotConnectWifiTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotConnectWifiTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which concrete binding the library creates, and the view must
        // therefore be this layout's root.
        return (ActivityNotConnectWifiTipBinding)bind(component, view, R.layout.activity_not_connect_wifi_tip);
    }
}
