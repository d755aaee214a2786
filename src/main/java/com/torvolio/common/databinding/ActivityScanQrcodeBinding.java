/*
 * Binding base for activity_scan_qrcode, exposing a FrameLayout container and the binding of an
 * included top-navigation layout. The navigation is held as an IncludeTopNavigationBinding rather
 * than a view, so its back button, title and other views are reached through that object. Inflate
 * and bind overloads use DataBindingUtil's default component when none is given. They end in
 * inflateInternal or bind with this layout's id.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

public abstract class ActivityScanQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout idQrcodeContainer;

  /**
   * A nested binding, not a View: its root sits inside this layout, and the subclass marks it as
   * contained so its refreshes run through this binding.
   */
  @NonNull
  public final IncludeTopNavigationBinding idTopNavigation;

  protected ActivityScanQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idQrcodeContainer, IncludeTopNavigationBinding idTopNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idQrcodeContainer = idQrcodeContainer;
    this.idTopNavigation = idTopNavigation;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller must add the
    // returned tree itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityScanQrcodeBinding)inflateInternal(inflater, R.layout.activity_scan_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return (ActivityScanQrcodeBinding)inflateInternal(inflater, R.layout.activity_scan_qrcode, null, false, component);
  }

  public static ActivityScanQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_scan_qrcode, so that the included navigation can be
    // mapped into its nested binding.
    return (ActivityScanQrcodeBinding)bind(component, view, R.layout.activity_scan_qrcode);
  }
}
