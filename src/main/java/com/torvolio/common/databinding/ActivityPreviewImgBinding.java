/*
 * Typed view holder for the activity_preview_img layout, with two children: an ImageView and a
 * ViewPager. The static factories either inflate the layout, optionally attaching it under a
 * parent, or wrap a view that already contains it. Overloads without a component reuse
 * DataBindingUtil's default component, and every path ends in a cast of the binding the library
 * builds for R.layout.activity_preview_img.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvolio.common.R;

public abstract class ActivityPreviewImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idSave;

  @NonNull
  public final ViewPager idViewpager;

  /**
   * The subclass passes the views in this argument order; because their types differ, swapping
   * idSave and idViewpager would not compile.
   */
  protected ActivityPreviewImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idSave, ViewPager idViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idSave = idSave;
    this.idViewpager = idViewpager;
  }

  @NonNull
  public static ActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added under root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPreviewImgBinding)inflateInternal(inflater, R.layout.activity_preview_img, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent and no
    // parent-derived layout parameters until the caller adds it.
    return (ActivityPreviewImgBinding)inflateInternal(inflater, R.layout.activity_preview_img, null, false, component);
  }

  public static ActivityPreviewImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_preview_img layout for the lookup by layout id to
    // produce this type.
    return (ActivityPreviewImgBinding)bind(component, view, R.layout.activity_preview_img);
  }
}
