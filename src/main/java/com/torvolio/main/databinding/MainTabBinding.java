/*
 * Gives the main tab bar typed, final references to its four tab views, a badge image and a
 * container frame. It also offers static entry points that create or attach the binding for the
 * main_tab layout. The inflate overloads funnel into inflateInternal with that layout id and fall
 * back to DataBindingUtil's default component when none is given. bind attaches to a hierarchy
 * that already exists.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;
import com.ixlevia.baseapp.ui.view.MainTabView;

public abstract class MainTabBinding extends ViewDataBinding {

  public final ImageView idBadgeView;

  public final FrameLayout idServerContainer;

  public final MainTabView idTabHome;

  public final MainTabView idTabMe;

  public final MainTabView idTabReport;

  public final MainTabView idTabService;

  /**
   * The four MainTabView parameters share one type, so swapping their order would still compile
   * but would wire the wrong tabs; callers must keep this order.
   */
  protected MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idBadgeView, FrameLayout idServerContainer, MainTabView idTabHome, MainTabView idTabMe,
      MainTabView idTabReport, MainTabView idTabService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBadgeView = idBadgeView;
    this.idServerContainer = idServerContainer;
    this.idTabHome = idTabHome;
    this.idTabMe = idTabMe;
    this.idTabReport = idTabReport;
    this.idTabService = idTabService;
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (MainTabBinding)ViewDataBinding.<MainTabBinding>inflateInternal(inflater, R.layout.main_tab, root, attachToRoot, component);
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that the caller must
    // place in a hierarchy.
    return (MainTabBinding)ViewDataBinding.<MainTabBinding>inflateInternal(inflater, R.layout.main_tab, null, false, component);
  }

  public static MainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainTabBinding)bind(component, view, R.layout.main_tab);
  }
}
