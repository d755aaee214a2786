/*
 * Exposes the home screen's ViewPager and the binding of its included main_tab layout as public
 * final fields, assigned once in the constructor.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_home: the tab pages and the tab bar (main_tab).
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * This field holds a binding object rather than a view, so the tab bar's own views are reached
   * through it.
   */
  @NonNull
  public final MainTabBinding idMainTab;

  @NonNull
  public final androidx.viewpager.widget.ViewPager idViewpager;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, MainTabBinding idMainTab, androidx.viewpager.widget.ViewPager idViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idMainTab = idMainTab;
    this.idViewpager = idViewpager;
  }
}
