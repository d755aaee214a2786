/*
 * Wraps layout_chart in a typed object that holds its ECG wave view, its title text view and an
 * ECGChart variable. setChart is abstract: the subclass stores mChart, marks it dirty and requests
 * a rebind, and getChart returns the stored value. The inflate and bind overloads route to
 * inflateInternal or bind with R.layout.layout_chart, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.pdf.R;
import com.torvolio.pdf.longrange.ECGWaveView;
import com.torvolio.pdf.longrange.bean.ECGChart;

public abstract class LayoutChartBinding extends ViewDataBinding {
  @NonNull
  public final ECGWaveView idEcgView;

  @NonNull
  public final TextView idTitle;

  @Bindable
  protected ECGChart mChart;

  /**
   * Only the two views that have ids become fields here. The subclass keeps the layout's other
   * views privately.
   */
  protected LayoutChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ECGWaveView idEcgView, TextView idTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEcgView = idEcgView;
    this.idTitle = idTitle;
  }

  /**
   * Implementations must store the chart in mChart so that getChart and executeBindings can read
   * it.
   */
  public abstract void setChart(@Nullable ECGChart Chart);

  @Nullable
  public ECGChart getChart() {
    // Stays null after inflation until setChart or setVariable supplies a chart.
    return mChart;
  }

  @NonNull
  public static LayoutChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static LayoutChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload reaches this call or the null-root one below, always with
    // R.layout.layout_chart.
    return ViewDataBinding.<LayoutChartBinding>inflateInternal(inflater, R.layout.layout_chart, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static LayoutChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view has no parent.
    return ViewDataBinding.<LayoutChartBinding>inflateInternal(inflater, R.layout.layout_chart, null, false, component);
  }

  public static LayoutChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static LayoutChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up as an instance of R.layout.layout_chart, and the result is cast to
    // this binding type.
    return (LayoutChartBinding)bind(component, view, R.layout.layout_chart);
  }
}
