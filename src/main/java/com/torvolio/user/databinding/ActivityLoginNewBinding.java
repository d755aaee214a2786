/*
 * Declares the views with ids in the SMS-code or password login layout, plus its LoginViewModel
 * variable. The static inflate and bind factories return this type, while the concrete instance
 * does the wiring.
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
 * Holds the id-bearing views of R.layout.activity_login_new (login by SMS code or by password) and
 * its LoginViewModel variable. The concrete subclass does the wiring.
 */
public abstract class ActivityLoginNewBinding extends ViewDataBinding {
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

  /**
   * Typed as the library's EditTextPassword, so callers get that class directly without casting.
   */
  @NonNull
  public final EditTextPassword idPwd;

  @NonNull
  public final TextView tvChangeLoginMethod;

  /**
   * Read by getViewModel; it stays null until setViewModel stores a value, so callers must allow
   * for null.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The views come from the subclass's mapped bindings array in this fixed order; a wrong order
   * would store a view in the wrong field.
   */
  protected ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ckPrivacy, EditText idCode, TextView idForgetPwd, TextView idLoginAgreement, EditText idPhone, EditTextPassword idPwd, TextView tvChangeLoginMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckPrivacy = ckPrivacy;
    this.idCode = idCode;
    this.idForgetPwd = idForgetPwd;
    this.idLoginAgreement = idLoginAgreement;
    this.idPhone = idPhone;
    this.idPwd = idPwd;
    this.tvChangeLoginMethod = tvChangeLoginMethod;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so any custom binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the layout's root params are not resolved against a parent.
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, null, false, component);
  }

  public static ActivityLoginNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. The view must be the root of a
   * activity_login_new layout.
   */
  @Deprecated
  public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout; otherwise the lookup returns
    // another binding type.
    return (ActivityLoginNewBinding)bind(component, view, R.layout.activity_login_new);
  }
}
