/*
 * Holds a typed reference for the layout_count_down layout, which exposes a single StateButton,
 * idTime. The static inflate methods build the layout through ViewDataBinding, and bind wraps a
 * view inflated earlier; overloads without a component pass DataBindingUtil's default. The
 * measurement tips layout includes this layout and holds it as a child binding, so this binding's
 * pass runs during each pass of the parent.
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class LayoutCountDownBinding extends ViewDataBinding {
  @NonNull
  public final StateButton idTime;

  /**
   * Takes the button already found by the concrete binding; _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected LayoutCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateButton idTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTime = idTime;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent.
   */
  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCountDownBinding>inflateInternal(inflater, R.layout.layout_count_down, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCountDownBinding>inflateInternal(inflater, R.layout.layout_count_down, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_count_down; the returned object is cast to this
   * type.
   */
  public static LayoutCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCountDownBinding)bind(component, view, R.layout.layout_count_down);
  }
}
