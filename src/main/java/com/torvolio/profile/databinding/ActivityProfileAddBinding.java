/*
 * Binds the activity_profile_add layout. It exposes one ImageView, two LeftTextRightArrowView rows
 * and a LeftTextRightChooseView as final view references, alongside a nullable ProfileViewModel.
 * Callers get instances through the static inflate and bind methods, which return a concrete
 * subclass that implements setViewModel.
 */
package com.torvolio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.profile.R;
import com.torvolio.profile.viewmodel.ProfileViewModel;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;
import com.ixlevia.baseapp.ui.view.LeftTextRightChooseView;

public abstract class ActivityProfileAddBinding extends ViewDataBinding {
  /**
   * View references are assigned once by the constructor. The idName here is a
   * LeftTextRightArrowView, not an EditText as on the first-time screen.
   */
  @NonNull
  public final ImageView idAvatar;

  @NonNull
  public final LeftTextRightArrowView idChooseBirthday;

  @NonNull
  public final LeftTextRightChooseView idChooseSex;

  @NonNull
  public final LeftTextRightArrowView idName;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * The caller passes views already found in the inflated tree, plus the number of observable
   * slots it will register.
   */
  protected ActivityProfileAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idAvatar, LeftTextRightArrowView idChooseBirthday,
      LeftTextRightChooseView idChooseSex, LeftTextRightArrowView idName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAvatar = idAvatar;
    this.idChooseBirthday = idChooseBirthday;
    this.idChooseSex = idChooseSex;
    this.idName = idName;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProfileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileAddBinding>inflateInternal(inflater, R.layout.activity_profile_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attachToRoot yields a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityProfileAddBinding>inflateInternal(inflater, R.layout.activity_profile_add, null, false, component);
  }

  public static ActivityProfileAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_profile_add layout.
    return (ActivityProfileAddBinding)bind(component, view, R.layout.activity_profile_add);
  }
}
