/*
 * Binds the activity_regist layout, which serves both account registration and password reset. It
 * exposes the five views that have ids as final fields and holds two bindable variables: a boxed
 * isForgotPwd flag and a LoginViewModel. Their setters are abstract, so a subclass decides how a
 * change marks the binding dirty. Every inflate overload ends in ViewDataBinding.inflateInternal,
 * and every bind overload in ViewDataBinding.bind, always with R.layout.activity_regist; overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.torvolio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.marlonmafra.android.widget.EditTextPassword;
import com.torvolio.user.R;
import com.torvolio.user.viewmodel.LoginViewModel;

public abstract class ActivityRegistBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ckPrivacy;

  @NonNull
  public final EditText idCode;

  @NonNull
  public final EditText idPhone;

  @NonNull
  public final EditTextPassword idPwd;

  @NonNull
  public final TextView idRegisterAgreement;

  /**
   * Boxed, so it can be null; the getter returns it exactly as stored.
   */
  @Bindable
  protected Boolean mIsForgotPwd;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views arrive already
   * cast from the subclass's mapped bindings array.
   */
  protected ActivityRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ckPrivacy, EditText idCode, EditText idPhone, EditTextPassword idPwd,
      TextView idRegisterAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckPrivacy = ckPrivacy;
    this.idCode = idCode;
    this.idPhone = idPhone;
    this.idPwd = idPwd;
    this.idRegisterAgreement = idRegisterAgreement;
  }

  public abstract void setIsForgotPwd(@Nullable Boolean isForgotPwd);

  @Nullable
  public Boolean getIsForgotPwd() {
    return mIsForgotPwd;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so the root is used for layout params
    // even when attachToRoot is false.
    return ViewDataBinding.<ActivityRegistBinding>inflateInternal(inflater, R.layout.activity_regist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root has no parent.
    return ViewDataBinding.<ActivityRegistBinding>inflateInternal(inflater, R.layout.activity_regist, null, false, component);
  }

  public static ActivityRegistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityRegistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_regist.
    return (ActivityRegistBinding)bind(component, view, R.layout.activity_regist);
  }
}
