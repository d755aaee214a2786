package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.report.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_normal_report_list. It holds the RecyclerView and the SmartRefreshLayout
 * from that layout and declares no bindable variables.
 */
public abstract class FragmentNormalReportListBinding extends ViewDataBinding {
  protected FragmentNormalReportListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRecyclerview, SmartRefreshLayout idRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRecyclerview = idRecyclerview;
    this.idRefreshLayout = idRefreshLayout;
  }

  @NonNull
  public static FragmentNormalReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, so any custom adapters installed
    // there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNormalReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNormalReportListBinding>inflateInternal(inflater, R.layout.fragment_normal_report_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false. The caller attaches the root
   * view, for example by returning it from a fragment.
   */
  @NonNull
  public static FragmentNormalReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNormalReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNormalReportListBinding>inflateInternal(inflater, R.layout.fragment_normal_report_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_normal_report_list layout, or the cast
   * fails.
   */
  public static FragmentNormalReportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  public static FragmentNormalReportListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNormalReportListBinding)bind(component, view, R.layout.fragment_normal_report_list);
  }

  @NonNull
  public final RecyclerView idRecyclerview;

  /**
   * The refresh layout type comes from the SmartRefreshLayout library. Changing the widget in the
   * XML changes this field's type.
   */
  @NonNull
  public final SmartRefreshLayout idRefreshLayout;
}
