/*
 * Declares the profile-list screen's binding, which holds the add-profile row, the included top
 * navigation and the swipeable list as final fields. Static factories inflate
 * activity_profile_list or bind an already inflated view. Each non-deprecated factory passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which does the work.
 */
package com.torvolio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.profile.R;
import com.ixlevia.baseapp.ui.view.SwipeRecyclerView;

public abstract class ActivityProfileListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idAddProfile;

  @NonNull
  public final IncludeTopNavigationBinding idIncludeTop;

  @NonNull
  public final SwipeRecyclerView idRecyclerview;

  protected ActivityProfileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idAddProfile, IncludeTopNavigationBinding idIncludeTop,
      SwipeRecyclerView idRecyclerview) {
    // _localFieldCount tells the base class how many observed fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.idAddProfile = idAddProfile;
    this.idIncludeTop = idIncludeTop;
    this.idRecyclerview = idRecyclerview;
  }

  @NonNull
  public static ActivityProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileListBinding>inflateInternal(inflater, R.layout.activity_profile_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and no parent's layout parameters are
    // applied.
    return ViewDataBinding.<ActivityProfileListBinding>inflateInternal(inflater, R.layout.activity_profile_list, null, false, component);
  }

  public static ActivityProfileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityProfileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound as the root of an activity_profile_list layout, and the result is cast to
    // this type.
    return (ActivityProfileListBinding)bind(component, view, R.layout.activity_profile_list);
  }
}
