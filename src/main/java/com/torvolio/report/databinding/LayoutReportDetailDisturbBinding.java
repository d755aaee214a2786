package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;

/**
 * Binding for layout_report_detail_disturb, with three bindable variables. The ints default to 0
 * and the string to null until they are set.
 */
public abstract class LayoutReportDetailDisturbBinding extends ViewDataBinding {
  @Bindable
  protected int mDeviceType;

  @Bindable
  protected int mAlgorithmResult;

  @Bindable
  protected String mClassifyResult;

  protected LayoutReportDetailDisturbBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations decide whether a new value schedules a rebind.
   */
  public abstract void setDeviceType(int deviceType);

  public int getDeviceType() {
    // Returns 0 until setDeviceType is called.
    return mDeviceType;
  }

  public abstract void setAlgorithmResult(int algorithmResult);

  public int getAlgorithmResult() {
    // Returns 0 until setAlgorithmResult is called.
    return mAlgorithmResult;
  }

  public abstract void setClassifyResult(@Nullable String classifyResult);

  @Nullable
  public String getClassifyResult() {
    // Returns null until setClassifyResult is called.
    return mClassifyResult;
  }

  @NonNull
  public static LayoutReportDetailDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutReportDetailDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportDetailDisturbBinding>inflateInternal(inflater, R.layout.layout_report_detail_disturb, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportDetailDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutReportDetailDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReportDetailDisturbBinding>inflateInternal(inflater, R.layout.layout_report_detail_disturb, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_report_detail_disturb, or the cast fails.
   */
  public static LayoutReportDetailDisturbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  public static LayoutReportDetailDisturbBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutReportDetailDisturbBinding)bind(component, view, R.layout.layout_report_detail_disturb);
  }
}
