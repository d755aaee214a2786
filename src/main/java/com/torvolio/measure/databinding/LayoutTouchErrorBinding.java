/*
 * Holds a typed reference for the layout_touch_error layout, exposing only its close ImageButton.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's resource id,
 * and bind wraps a view inflated earlier. The overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.R;

public abstract class LayoutTouchErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton idClose;

  /**
   * Keeps the button already located by the concrete binding; _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected LayoutTouchErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton idClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idClose = idClose;
  }

  /**
   * With a null root, the view gets no layout parameters from a parent; with attachToRoot true,
   * the new view is added to root.
   */
  @NonNull
  public static LayoutTouchErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTouchErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTouchErrorBinding>inflateInternal(inflater, R.layout.layout_touch_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTouchErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the component is passed straight to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static LayoutTouchErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTouchErrorBinding>inflateInternal(inflater, R.layout.layout_touch_error, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must come from layout_touch_error.
   */
  public static LayoutTouchErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTouchErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTouchErrorBinding)bind(component, view, R.layout.layout_touch_error);
  }
}
