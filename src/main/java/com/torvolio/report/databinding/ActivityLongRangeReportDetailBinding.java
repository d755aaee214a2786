/*
 * Base binding for activity_long_range_report_detail. It exposes six views plus the included top
 * navigation binding as final fields, and holds a bindable ReportDetailViewModel. The concrete
 * class fills the fields through the constructor and decides how the model drives the views. The
 * static inflate and bind factories pass this layout id to ViewDataBinding and cast the result
 * back to this type. The overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.report.R;
import com.torvolio.report.viewmodel.ReportDetailViewModel;
import com.ixlevia.baseapp.ui.view.ParallaxScrollView;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityLongRangeReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final StateButton idConsultDoctor;

  @NonNull
  public final LinearLayout idReportList;

  @NonNull
  public final ParallaxScrollView idRootview;

  @NonNull
  public final RecyclerView idShortReportRecycleview;

  @NonNull
  public final LinearLayout idShowReportList;

  /**
   * This is a nested binding object, not a View; its root view is reached through getRoot().
   */
  @NonNull
  public final IncludeTopNavigationBinding idTopNavigation;

  @NonNull
  public final StateButton idViewEcg;

  /**
   * Null until setViewModel is called. Protected so that the concrete class can store the model it
   * receives.
   */
  @Bindable
  protected ReportDetailViewModel mViewModel;

  /**
   * The view references arrive already resolved, and each argument must line up with the field of
   * the same meaning.
   */
  protected ActivityLongRangeReportDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateButton idConsultDoctor, LinearLayout idReportList,
      ParallaxScrollView idRootview, RecyclerView idShortReportRecycleview,
      LinearLayout idShowReportList, IncludeTopNavigationBinding idTopNavigation,
      StateButton idViewEcg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idConsultDoctor = idConsultDoctor;
    this.idReportList = idReportList;
    this.idRootview = idRootview;
    this.idShortReportRecycleview = idShortReportRecycleview;
    this.idShowReportList = idShowReportList;
    this.idTopNavigation = idTopNavigation;
    this.idViewEcg = idViewEcg;
  }

  @Nullable
  public ReportDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract here; the concrete subclass stores the model and decides how it drives the views.
   */
  public abstract void setViewModel(@Nullable ReportDetailViewModel viewModel);

  /**
   * Uses the default component. The root is added to the parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityLongRangeReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLongRangeReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id resolving to a binding of this type.
    return (ActivityLongRangeReportDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_long_range_report_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLongRangeReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLongRangeReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must place getRoot() in a view
    // tree.
    return (ActivityLongRangeReportDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_long_range_report_detail, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_long_range_report_detail layout.
   */
  public static ActivityLongRangeReportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLongRangeReportDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLongRangeReportDetailBinding)bind(component, view, R.layout.activity_long_range_report_detail);
  }
}
