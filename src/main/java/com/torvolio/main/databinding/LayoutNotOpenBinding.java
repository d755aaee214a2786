/*
 * Holds typed references to the text view and root layout of layout_not_open and offers static
 * ways to obtain them. Every inflate overload ends in inflateInternal with that layout id, while
 * bind wraps a view that is already inflated. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;

public abstract class LayoutNotOpenBinding extends ViewDataBinding {

  public final TextView emptyText;

  public final LinearLayout idRootView;

  protected LayoutNotOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, LinearLayout idRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final and set once here, so they refer to the same views for the binding's
    // whole lifetime.
    this.emptyText = emptyText;
    this.idRootView = idRootView;
  }

  @NonNull
  public static LayoutNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutNotOpenBinding)ViewDataBinding.<LayoutNotOpenBinding>inflateInternal(inflater, R.layout.layout_not_open, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not attached anywhere, and
    // the caller must add it to a hierarchy.
    return (LayoutNotOpenBinding)ViewDataBinding.<LayoutNotOpenBinding>inflateInternal(inflater, R.layout.layout_not_open, null, false, component);
  }

  public static LayoutNotOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotOpenBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNotOpenBinding)bind(component, view, R.layout.layout_not_open);
  }
}
