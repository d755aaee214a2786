/*
 * Declares the view handles for the docker Wi-Fi password screen: a connect button, the included
 * top navigation binding, a password field and a Wi-Fi name label. The generated subclass passes
 * these into the constructor. The static inflate and bind methods create or attach a binding for
 * the activity_docker_set_net_input_wifi_pwd layout, using the default binding component when none
 * is given.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;

public abstract class ActivityDockerSetNetInputWifiPwdBinding extends ViewDataBinding {

    @NonNull
    public final com.ixlevia.baseapp.ui.view.StateButton idBtnConnect;
    @NonNull

    public final com.torvolio.common.databinding.IncludeTopNavigationBinding idIncludeTop;
    @NonNull

    public final android.widget.EditText idPwd;
    @NonNull

    public final android.widget.TextView idWifiName;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * views are kept as final public handles annotated non-null.
     */
    protected ActivityDockerSetNetInputWifiPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixlevia.baseapp.ui.view.StateButton idBtnConnect
        , com.torvolio.common.databinding.IncludeTopNavigationBinding idIncludeTop
        , android.widget.EditText idPwd
        , android.widget.TextView idWifiName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idBtnConnect = idBtnConnect;
        this.idIncludeTop = idIncludeTop;
        this.idPwd = idPwd;
        this.idWifiName = idWifiName;
    }

    @NonNull
    public static ActivityDockerSetNetInputWifiPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The shorter overloads fall through to the
        // deprecated variants that take a component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDockerSetNetInputWifiPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDockerSetNetInputWifiPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; with
        // attachToRoot true the inflated view is added to root.
        return androidx.databinding.ViewDataBinding.<ActivityDockerSetNetInputWifiPwdBinding>inflateInternal(inflater, R.layout.activity_docker_set_net_input_wifi_pwd, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityDockerSetNetInputWifiPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityDockerSetNetInputWifiPwdBinding>inflateInternal(inflater, R.layout.activity_docker_set_net_input_wifi_pwd, null, false, component);
    }
    /**
     * Binds an already inflated view; the cast assumes the view was inflated from this layout.
     */
    public static ActivityDockerSetNetInputWifiPwdBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDockerSetNetInputWifiPwdBinding bind(@NonNull View view, Object component) {
        return (ActivityDockerSetNetInputWifiPwdBinding)bind(component, view, R.layout.activity_docker_set_net_input_wifi_pwd);
    }
}
