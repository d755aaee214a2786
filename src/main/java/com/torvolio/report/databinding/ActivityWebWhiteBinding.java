package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;

/**
 * Base binding for activity_web_white. It exposes the container frame and the included white top
 * navigation bar, which is held as its own binding rather than as a view.
 */
public abstract class ActivityWebWhiteBinding extends ViewDataBinding {
  protected ActivityWebWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idContainer, IncludeTopNavigationWhiteBinding idTopNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContainer = idContainer;
    this.idTopNavigation = idTopNavigation;
  }

  @NonNull
  public static ActivityWebWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, so any custom binding adapters
    // installed there also apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWebWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebWhiteBinding>inflateInternal(inflater, R.layout.activity_web_white, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the root is null and attachToRoot is false, so the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ActivityWebWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWebWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebWhiteBinding>inflateInternal(inflater, R.layout.activity_web_white, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_web_white layout. The result is cast to this
   * type.
   */
  public static ActivityWebWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  public static ActivityWebWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebWhiteBinding)bind(component, view, R.layout.activity_web_white);
  }

  @NonNull
  public final FrameLayout idContainer;

  /**
   * This is a nested binding, not a view. Its views are reached through its own fields.
   */
  @NonNull
  public final IncludeTopNavigationWhiteBinding idTopNavigation;
}
