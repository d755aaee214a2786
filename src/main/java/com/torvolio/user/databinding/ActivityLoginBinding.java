/*
 * Declares the binding type for the login layout: six id-bearing views as final public fields,
 * plus a nullable LoginViewModel that getViewModel returns and the concrete subclass sets. Every
 * static inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_login.
 * The short forms fill in DataBindingUtil's default component before delegating to the deprecated
 * overloads that take an Object. bind wraps an already inflated view through the same layout id.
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

import com.torvolio.user.R;
import com.torvolio.user.viewmodel.LoginViewModel;
import com.marlonmafra.android.widget.EditTextPassword;

/**
 * Holds the id-bearing views of R.layout.activity_login (the login layout with a code tab and a
 * password tab) and its LoginViewModel variable. The concrete subclass does the wiring.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ckPrivacy;

  @NonNull
  public final EditText idCode;

  @NonNull
  public final TextView idForgetPwd;

  @NonNull
  public final TextView idLoginAgreement;

  @NonNull
  public final EditText idPhone;

  @NonNull
  public final EditTextPassword idPwd;

  /**
   * Null until setViewModel runs. The subclass writes this field, and this class only reads it.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ckPrivacy, EditText idCode, TextView idForgetPwd, TextView idLoginAgreement, EditText idPhone, EditTextPassword idPwd) {
    // _localFieldCount tells the base class how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ckPrivacy = ckPrivacy;
    this.idCode = idCode;
    this.idForgetPwd = idForgetPwd;
    this.idLoginAgreement = idLoginAgreement;
    this.idPhone = idPhone;
    this.idPwd = idPwd;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * The short form without a parent; it delegates with the default component.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload, which looks up the binding
    // for this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. The view must be the root of a
   * activity_login layout.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
