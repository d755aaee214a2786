/*
 * Base binding type for the service fragment that exposes two included bindings, a segment bar and
 * a not-opened panel, plus a status view and a ViewPager as public final fields. Nothing here is
 * bound to data; the fields only give callers typed access to the views, and the concrete
 * subclass's constructor sets them once.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.fragment_service: the segment bar, the two pages and the not-opened overlay.
 */
public abstract class FragmentServiceBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTopNavigationSegmentBinding idTopNavigation;

  @NonNull
  public final LayoutNotOpenBinding includeNotOpen;

  @NonNull
  public final android.view.View idStatusView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager idViewpager;

  protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTopNavigationSegmentBinding idTopNavigation, LayoutNotOpenBinding includeNotOpen, android.view.View idStatusView, androidx.viewpager.widget.ViewPager idViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTopNavigation = idTopNavigation;
    this.includeNotOpen = includeNotOpen;
    this.idStatusView = idStatusView;
    this.idViewpager = idViewpager;
  }
}
