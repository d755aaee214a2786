/*
 * Holds typed references for the fragment_measure_tips layout: a FrameLayout content container, a
 * set of MeasureDialogView panels (battery, connect fail, disconnect, lost package, save report,
 * signal error, simple tip, status error) and the bindings of two included layouts. It exposes one
 * bindable variable, the device type. The setter is abstract, so the concrete binding decides how
 * a change marks work and triggers a rebind, while the getter only reads the stored field. The
 * static inflate and bind methods pass the layout resource to ViewDataBinding, and the shorter
 * overloads supply DataBindingUtil's default component.
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.bean.BindType;
import com.torvolio.measure.R;
import com.torvolio.measure.view.MeasureDialogView;

public abstract class FragmentMeasureTipsBinding extends ViewDataBinding {
  @NonNull
  public final MeasureDialogView idBatteryLayout;

  @NonNull
  public final MeasureDialogView idConnectFailLayout;

  /**
   * This is a child binding for the included connecting layout, not a plain view; its own views
   * and variables are reached through it.
   */
  @NonNull
  public final LayoutConnectingBinding idConnectingLayout;

  @NonNull
  public final FrameLayout idContent;

  /**
   * This is a child binding for the included count-down layout; it is rebound and invalidated
   * together with this binding.
   */
  @NonNull
  public final LayoutCountDownBinding idCountDownLayout;

  @NonNull
  public final MeasureDialogView idDisconnectLayout;

  @NonNull
  public final MeasureDialogView idLostPackage;

  @NonNull
  public final MeasureDialogView idSaveReport;

  @NonNull
  public final MeasureDialogView idSignalErrorLayout;

  @NonNull
  public final MeasureDialogView idSimpleTip;

  @NonNull
  public final MeasureDialogView idStatusErrorLayout;

  /**
   * Holds the current device type, which is null until set; getDeviceType returns it as stored
   * without causing any rebind.
   */
  @Nullable
  @Bindable
  protected BindType mDeviceType;

  /**
   * Keeps the views and child bindings that the concrete binding has already cast from its slot
   * array; _localFieldCount is the number of sub-objects the subclass watches for change notices.
   */
  protected FragmentMeasureTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MeasureDialogView idBatteryLayout, MeasureDialogView idConnectFailLayout,
      LayoutConnectingBinding idConnectingLayout, FrameLayout idContent,
      LayoutCountDownBinding idCountDownLayout, MeasureDialogView idDisconnectLayout,
      MeasureDialogView idLostPackage, MeasureDialogView idSaveReport,
      MeasureDialogView idSignalErrorLayout, MeasureDialogView idSimpleTip,
      MeasureDialogView idStatusErrorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBatteryLayout = idBatteryLayout;
    this.idConnectFailLayout = idConnectFailLayout;
    this.idConnectingLayout = idConnectingLayout;
    this.idContent = idContent;
    this.idCountDownLayout = idCountDownLayout;
    this.idDisconnectLayout = idDisconnectLayout;
    this.idLostPackage = idLostPackage;
    this.idSaveReport = idSaveReport;
    this.idSignalErrorLayout = idSignalErrorLayout;
    this.idSimpleTip = idSimpleTip;
    this.idStatusErrorLayout = idStatusErrorLayout;
  }

  /**
   * The concrete binding stores the value, sets its dirty bit, notifies observers and schedules a
   * rebind.
   */
  public abstract void setDeviceType(@Nullable BindType deviceType);

  @Nullable
  public BindType getDeviceType() {
    return mDeviceType;
  }

  @NonNull
  public static FragmentMeasureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeasureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasureTipsBinding>inflateInternal(inflater, R.layout.fragment_measure_tips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasureTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeasureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasureTipsBinding>inflateInternal(inflater, R.layout.fragment_measure_tips, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_measure_tips; the cast assumes the view belongs to
   * that layout.
   */
  public static FragmentMeasureTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasureTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeasureTipsBinding)bind(component, view, R.layout.fragment_measure_tips);
  }
}
