package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;

/**
 * Binding for include_top_navigation_white, used on its own or nested as idTopNavigation in
 * ActivityWebWhiteBinding. It holds five view references and has no bindable variables.
 */
public abstract class IncludeTopNavigationWhiteBinding extends ViewDataBinding {
  protected IncludeTopNavigationWhiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idBackBtn, RelativeLayout idNavigator, TextView idRightBtn,
      ImageView idRightImg, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBackBtn = idBackBtn;
    this.idNavigator = idNavigator;
    this.idRightBtn = idRightBtn;
    this.idRightImg = idRightImg;
    this.title = title;
  }

  @NonNull
  public static IncludeTopNavigationWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, so custom adapters installed there
    // apply to the bar.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static IncludeTopNavigationWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTopNavigationWhiteBinding>inflateInternal(inflater, R.layout.include_top_navigation_white, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false. The caller must add the returned
   * root to its parent.
   */
  @NonNull
  public static IncludeTopNavigationWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static IncludeTopNavigationWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeTopNavigationWhiteBinding>inflateInternal(inflater, R.layout.include_top_navigation_white, null, false, component);
  }

  /**
   * The view must be the root of an include_top_navigation_white layout, because the result is
   * cast to this type.
   */
  public static IncludeTopNavigationWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to avoid direct dependency on DataBindingComponent.
   */
  @Deprecated
  public static IncludeTopNavigationWhiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeTopNavigationWhiteBinding)bind(component, view, R.layout.include_top_navigation_white);
  }

  /**
   * These fields are final and set once in the constructor. They keep pointing at the same views
   * for the life of the binding.
   */
  @NonNull
  public final ImageView idBackBtn;

  @NonNull
  public final RelativeLayout idNavigator;

  @NonNull
  public final TextView idRightBtn;

  @NonNull
  public final ImageView idRightImg;

  @NonNull
  public final TextView title;
}
