/*
 * Base binding for the fragment_bind_device layout. It holds only its FrameLayout container,
 * offers inflate and bind factories, and declares no bindable variables.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;

public abstract class FragmentBindDeviceBinding extends ViewDataBinding {
  /**
   * Taken by the subclass from slot 0 of its mapped bindings, and fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final FrameLayout idContainer;

  protected FragmentBindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContainer = idContainer;
  }

  @NonNull
  public static FragmentBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one. The four-argument form
    // it calls is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindDeviceBinding>inflateInternal(inflater, R.layout.fragment_bind_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<FragmentBindDeviceBinding>inflateInternal(inflater, R.layout.fragment_bind_device, null, false, component);
  }

  public static FragmentBindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_bind_device view rather than inflating a new one.
    return (FragmentBindDeviceBinding)bind(component, view, R.layout.fragment_bind_device);
  }
}
