package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;

/**
 * Binding for layout_report_detail_no_result. It exposes no view fields and no bindable variables,
 * only the inflate and bind entry points.
 */
public abstract class LayoutReportDetailNoResultBinding extends ViewDataBinding {
  protected LayoutReportDetailNoResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutReportDetailNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, so adapters installed there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutReportDetailNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportDetailNoResultBinding>inflateInternal(inflater, R.layout.layout_report_detail_no_result, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false. The caller adds the returned
   * root view to its parent.
   */
  @NonNull
  public static LayoutReportDetailNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutReportDetailNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReportDetailNoResultBinding>inflateInternal(inflater, R.layout.layout_report_detail_no_result, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_report_detail_no_result, because the result is
   * cast to this type.
   */
  public static LayoutReportDetailNoResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  public static LayoutReportDetailNoResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutReportDetailNoResultBinding)bind(component, view, R.layout.layout_report_detail_no_result);
  }
}
