/*
 * Binding base for the include_top_navigation layout, exposing five views: a back ImageView, the
 * RelativeLayout container, a right-side TextView, a right-side ImageView and a title TextView.
 * ActivityScanQrcodeBinding holds an instance of it for the copy included in its layout. It can
 * also be inflated on its own or wrapped around an existing root. Overloads without a component
 * use DataBindingUtil's default one, and all paths end in inflateInternal or bind with
 * R.layout.include_top_navigation.
 */
package com.torvolio.common.databinding;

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

import com.torvolio.common.R;

public abstract class IncludeTopNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idBackBtn;

  @NonNull
  public final RelativeLayout idNavigator;

  /**
   * Both right-side controls exist in the layout at once, one as text and one as an image, so
   * callers can set up either.
   */
  @NonNull
  public final TextView idRightBtn;

  @NonNull
  public final ImageView idRightImg;

  @NonNull
  public final TextView title;

  /**
   * Two ImageViews and two TextViews share types here, so a subclass that passes them out of order
   * compiles but binds the wrong views.
   */
  protected IncludeTopNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idBackBtn, RelativeLayout idNavigator, TextView idRightBtn, ImageView idRightImg,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBackBtn = idBackBtn;
    this.idNavigator = idNavigator;
    this.idRightBtn = idRightBtn;
    this.idRightImg = idRightImg;
    this.title = title;
  }

  @NonNull
  public static IncludeTopNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the navigation bar is added under root; with false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTopNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeTopNavigationBinding)inflateInternal(inflater, R.layout.include_top_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTopNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTopNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false leave the bar detached for the caller to place.
    return (IncludeTopNavigationBinding)inflateInternal(inflater, R.layout.include_top_navigation, null, false, component);
  }

  public static IncludeTopNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTopNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of include_top_navigation for the library to produce this binding
    // type.
    return (IncludeTopNavigationBinding)bind(component, view, R.layout.include_top_navigation);
  }
}
