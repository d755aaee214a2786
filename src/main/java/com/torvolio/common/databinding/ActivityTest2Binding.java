/*
 * Binding base for the activity_test2 layout, which exposes no child views beyond the inherited
 * root. Static factories inflate the layout or wrap an existing root. Overloads without a
 * component pass DataBindingUtil's default component on, so every path reaches inflateInternal or
 * bind with R.layout.activity_test2.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

public abstract class ActivityTest2Binding extends ViewDataBinding {
  /**
   * No view arguments are taken because the layout names no child views.
   */
  protected ActivityTest2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added under root; otherwise root, if given, only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTest2Binding)inflateInternal(inflater, R.layout.activity_test2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the caller receives a detached tree.
    return (ActivityTest2Binding)inflateInternal(inflater, R.layout.activity_test2, null, false, component);
  }

  public static ActivityTest2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTest2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_test2 layout.
    return (ActivityTest2Binding)bind(component, view, R.layout.activity_test2);
  }
}
