/*
 * Holds typed references to the views of the fragment_choose_measure_time layout: a close TextView
 * and a RecyclerView. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding, which either builds the view tree or wraps an existing one, and return the
 * result as this type. The shorter overloads route through the variants that take a binding
 * component and pass DataBindingUtil's default component.
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.measure.R;

public abstract class FragmentChooseMeasureTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView idClose;

  @NonNull
  public final RecyclerView idRecyclerview;

  /**
   * Receives views that the concrete binding has already located and keeps them in final fields;
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected FragmentChooseMeasureTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idClose, RecyclerView idRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idClose = idClose;
    this.idRecyclerview = idRecyclerview;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentChooseMeasureTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseMeasureTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseMeasureTimeBinding>inflateInternal(inflater, R.layout.fragment_choose_measure_time, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static FragmentChooseMeasureTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseMeasureTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseMeasureTimeBinding>inflateInternal(inflater, R.layout.fragment_choose_measure_time, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the result is cast to this type, so the view
   * must come from fragment_choose_measure_time.
   */
  public static FragmentChooseMeasureTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseMeasureTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChooseMeasureTimeBinding)bind(component, view, R.layout.fragment_choose_measure_time);
  }
}
