/*
 * Declares the view handles for the docker network-connecting screen: a success tip, a connecting
 * text, a docker-off text, an image view and a next-step button. The generated subclass supplies
 * these views through the constructor. The static inflate and bind methods create or attach a
 * binding for the activity_docker_set_network_connecting layout, falling back to the default
 * binding component when none is passed.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;

public abstract class ActivityDockerSetNetworkConnectingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView idConnectSuccessTip;
    @NonNull

    public final android.widget.TextView idConnectingText;
    @NonNull

    public final android.widget.TextView idDockerOff;
    @NonNull

    public final android.widget.ImageView idImageview;
    @NonNull

    public final com.ixlevia.baseapp.ui.view.StateButton idNextStep;

    /**
     * _localFieldCount is passed straight to the base class. The five views are stored once as
     * final public handles and are never reassigned.
     */
    protected ActivityDockerSetNetworkConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView idConnectSuccessTip
        , android.widget.TextView idConnectingText
        , android.widget.TextView idDockerOff
        , android.widget.ImageView idImageview
        , com.ixlevia.baseapp.ui.view.StateButton idNextStep
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idConnectSuccessTip = idConnectSuccessTip;
        this.idConnectingText = idConnectingText;
        this.idDockerOff = idDockerOff;
        this.idImageview = idImageview;
        this.idNextStep = idNextStep;
    }

    @NonNull
    public static ActivityDockerSetNetworkConnectingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The parent-less overloads end in
        // inflateInternal with root null and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDockerSetNetworkConnectingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDockerSetNetworkConnectingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; either way the binding
        // created for the layout is returned.
        return androidx.databinding.ViewDataBinding.<ActivityDockerSetNetworkConnectingBinding>inflateInternal(inflater, R.layout.activity_docker_set_network_connecting, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityDockerSetNetworkConnectingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityDockerSetNetworkConnectingBinding>inflateInternal(inflater, R.layout.activity_docker_set_network_connecting, null, false, component);
    }
    /**
     * Attaches a binding to a view that is already inflated; the cast expects a view inflated from
     * this layout.
     */
    public static ActivityDockerSetNetworkConnectingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDockerSetNetworkConnectingBinding bind(@NonNull View view, Object component) {
        return (ActivityDockerSetNetworkConnectingBinding)bind(component, view, R.layout.activity_docker_set_network_connecting);
    }
}
