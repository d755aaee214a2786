/*
 * Wraps layout_first_page in a typed object that holds a LongRangePDFData variable but exposes no
 * view fields. setData is left to a subclass, while getData returns the stored mData. The inflate
 * and bind overloads route to inflateInternal or bind with R.layout.layout_first_page. The shorter
 * ones default the component through DataBindingUtil.getDefaultComponent().
 */
package com.torvolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.pdf.R;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;

public abstract class LayoutFirstPageBinding extends ViewDataBinding {
  @Bindable
  protected LongRangePDFData mData;

  /**
   * No view references are passed up, so callers reach the layout's views only through the binding
   * root.
   */
  protected LayoutFirstPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mData; getData reads only that field.
   */
  public abstract void setData(@Nullable LongRangePDFData Data);

  @Nullable
  public LongRangePDFData getData() {
    // Returns null until setData has been called.
    return mData;
  }

  @NonNull
  public static LayoutFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this overload behaves like the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static LayoutFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call or the null-root one below, always with
    // R.layout.layout_first_page.
    return ViewDataBinding.<LayoutFirstPageBinding>inflateInternal(inflater, R.layout.layout_first_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static LayoutFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view has no parent or parent layout
    // params.
    return ViewDataBinding.<LayoutFirstPageBinding>inflateInternal(inflater, R.layout.layout_first_page, null, false, component);
  }

  public static LayoutFirstPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static LayoutFirstPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up as an instance of R.layout.layout_first_page, and the result is cast
    // to this binding type.
    return (LayoutFirstPageBinding)bind(component, view, R.layout.layout_first_page);
  }
}
