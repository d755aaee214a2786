/*
 * Gives typed entry points to the global web layout. Every inflate overload ends in
 * inflateInternal with R.layout.activity_global_web, and both bind overloads end in the base bind
 * with the same id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The data binding library builds the object returned for that layout, and its constructor only
 * stores the container and the navigation binding handed in.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

/**
 * Binding for R.layout.activity_global_web. It exposes the container that hosts the web fragment
 * and the included top navigation as its own binding.
 */
public abstract class ActivityGlobalWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout idContainer;

  @NonNull
  public final IncludeTopNavigationBinding idTopNavigation;

  protected ActivityGlobalWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idContainer, IncludeTopNavigationBinding idTopNavigation) {
    // _localFieldCount sizes the base class's table of observed fields;
    // ActivityGlobalWebBindingImpl passes 1, for the included navigation.
    super(_bindingComponent, _root, _localFieldCount);
    this.idContainer = idContainer;
    this.idTopNavigation = idTopNavigation;
  }

  @NonNull
  public static ActivityGlobalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGlobalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the binding built for this layout id is an ActivityGlobalWebBinding.
    return (ActivityGlobalWebBinding)inflateInternal(inflater, R.layout.activity_global_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGlobalWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGlobalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the root's XML layout params are not applied
    // against a parent.
    return (ActivityGlobalWebBinding)inflateInternal(inflater, R.layout.activity_global_web, null, false, component);
  }

  public static ActivityGlobalWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGlobalWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_global_web.
    return (ActivityGlobalWebBinding)bind(component, view, R.layout.activity_global_web);
  }
}
