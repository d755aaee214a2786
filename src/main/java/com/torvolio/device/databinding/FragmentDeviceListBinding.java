/*
 * Defines the base binding type for the fragment_device_list layout, exposing its close TextView
 * and its RecyclerView. The static inflate and bind factories cast the result to this type and
 * fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentDeviceListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView idClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView idRecyclerview;

  /**
   * The field count tells the base class how many observables the subclass may register.
   */
  protected FragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView idClose,
        androidx.recyclerview.widget.RecyclerView idRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idClose = idClose;
    this.idRecyclerview = idRecyclerview;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so custom adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root when attachToRoot is true; root also supplies its layout parameters.
    return (FragmentDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_list, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return (FragmentDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_list, null, false, component);
  }
  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_device_list.
    return (FragmentDeviceListBinding)bind(component, view, R.layout.fragment_device_list);
  }
}
