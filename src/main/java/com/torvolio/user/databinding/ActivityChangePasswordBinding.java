/*
 * Declares the public face of the change-password layout binding: two password fields held as
 * final fields, a nullable LoginViewModel variable, and static factories. The inflate overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads that
 * take an Object. Those overloads inflate R.layout.activity_change_password through
 * ViewDataBinding.inflateInternal. bind casts whatever binding the framework builds for an
 * existing view. setViewModel is left to the concrete class, which stores the value in mViewModel
 * for getViewModel to return.
 */
package com.torvolio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.user.R;
import com.torvolio.user.viewmodel.LoginViewModel;
import com.marlonmafra.android.widget.EditTextPassword;

/**
 * Holds the two password fields of R.layout.activity_change_password and its LoginViewModel
 * variable: idOldPwd the current password, idPwd the new one.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditTextPassword idOldPwd;

  @NonNull
  public final EditTextPassword idPwd;

  /**
   * Written only by the subclass's setViewModel and null until then, so callers of getViewModel
   * must handle null.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextPassword idOldPwd, EditTextPassword idPwd) {
    // _localFieldCount is the number of observable slots the subclass may register for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.idOldPwd = idOldPwd;
    this.idPwd = idPwd;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is created detached and without parent layout params.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. The view must be the root of a
   * activity_change_password layout.
   */
  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
