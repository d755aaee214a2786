/*
 * Defines the base binding type for the fragment_choose_device layout, exposing its add button and
 * the binding of an included top-navigation layout. The static inflate and bind factories cast the
 * result to this type and use DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class FragmentChooseDeviceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnAdd;
    /**
     * The included layout has its own binding, so its views are reached through this object rather
     * than as direct fields.
     */
    @NonNull
    public final com.torvolio.common.databinding.IncludeTopNavigationBinding idTopNavigation;

  /**
   * The field count tells the base class how many observables the subclass may register.
   */
  protected FragmentChooseDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnAdd,
        com.torvolio.common.databinding.IncludeTopNavigationBinding idTopNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.idTopNavigation = idTopNavigation;
  }

  @NonNull
  public static FragmentChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so custom adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root when attachToRoot is true; root also provides layout parameters.
    return (FragmentChooseDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_device, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return (FragmentChooseDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_device, null, false, component);
  }
  @NonNull
  public static FragmentChooseDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentChooseDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_choose_device.
    return (FragmentChooseDeviceBinding)bind(component, view, R.layout.fragment_choose_device);
  }
}
