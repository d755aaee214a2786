/*
 * Holds typed references to the status view, sync-history container, tab strip and view pager of
 * the report-entrance layout, together with a bindable ReportEntranceViewModel and static
 * factories that inflate or bind that layout. A subclass supplies setViewModel; getViewModel only
 * returns the last stored model, which is null until one is set. The factories share one layout
 * constant and differ only in parent, attachment and binding component.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.main.R;
import com.torvolio.main.viewmodel.ReportEntranceViewModel;

public abstract class FragmentReportEntranceBinding extends ViewDataBinding {
  @NonNull
  public final View idStatusView;

  @NonNull
  public final ConstraintLayout idSyncHistory;

  @NonNull
  public final TabLayout idTabLayout;

  @NonNull
  public final ViewPager idViewpager;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected ReportEntranceViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the four views arrive already looked
   * up by the subclass.
   */
  protected FragmentReportEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View idStatusView, ConstraintLayout idSyncHistory, TabLayout idTabLayout,
      ViewPager idViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idStatusView = idStatusView;
    this.idSyncHistory = idSyncHistory;
    this.idTabLayout = idTabLayout;
    this.idViewpager = idViewpager;
  }

  public abstract void setViewModel(@Nullable ReportEntranceViewModel viewModel);

  @Nullable
  public ReportEntranceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReportEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportEntranceBinding>inflateInternal(inflater, R.layout.fragment_report_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<FragmentReportEntranceBinding>inflateInternal(inflater, R.layout.fragment_report_entrance, null, false, component);
  }

  public static FragmentReportEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportEntranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for view and this layout constant.
    return (FragmentReportEntranceBinding)bind(component, view, R.layout.fragment_report_entrance);
  }
}
