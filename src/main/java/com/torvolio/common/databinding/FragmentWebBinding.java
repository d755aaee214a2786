/*
 * Gives typed entry points to the web fragment layout. The inflate overloads end in
 * inflateInternal with R.layout.fragment_web, and the bind overloads end in the base bind with
 * that id. When no component is given they use DataBindingUtil.getDefaultComponent(). The
 * constructor stores in idRootview the one frame view passed up by the concrete binding.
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

/**
 * Binding for R.layout.fragment_web. The root frame is exposed so the web view can be put into
 * it.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout idRootview;

  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idRootview) {
    // FragmentWebBindingImpl passes 0 for _localFieldCount, as nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.idRootview = idRootview;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Called with a container and attachToRoot false, this gives the fragment a view sized by the
    // container's params but not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWebBinding)inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWebBinding)inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_web.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
