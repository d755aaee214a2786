/*
 * Gives typed access to the fragment_set_net layout, exposing its one button, idSetNet, as a
 * field. It declares no variables, so nothing beyond the view is bound. The static factories
 * inflate the layout or wrap an existing view through ViewDataBinding, using the default binding
 * component unless one is given.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class FragmentSetNetBinding extends ViewDataBinding {
  public final StateButton idSetNet;

  /**
   * The button arrives already located in the inflated layout by the subclass.
   */
  protected FragmentSetNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateButton idSetNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idSetNet = idSetNet;
  }

  public static FragmentSetNetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetNetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSetNetBinding>inflateInternal(inflater, R.layout.fragment_set_net, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a hierarchy.
   */
  public static FragmentSetNetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetNetBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentSetNetBinding>inflateInternal(inflater, R.layout.fragment_set_net, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_set_net instead of creating one.
   */
  public static FragmentSetNetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetNetBinding bind(View view, Object component) {
    return (FragmentSetNetBinding)bind(component, view, R.layout.fragment_set_net);
  }
}
