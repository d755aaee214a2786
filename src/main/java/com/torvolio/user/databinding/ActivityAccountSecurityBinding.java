/*
 * Gives typed access to the activity_account_security layout. It exposes four of its views as
 * final fields and holds the bound AccountSecurityViewModel in mViewModel, which a subclass writes
 * through setViewModel. Each static inflate or bind overload ends in a call that names
 * R.layout.activity_account_security. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use the short forms.
 */
package com.torvolio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.user.R;
import com.torvolio.user.viewmodel.AccountSecurityViewModel;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;
import com.ixlevia.togglebutton.ToggleButton;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final LeftTextRightArrowView idCancelAccount;

  @NonNull
  public final LinearLayout idLoadLayout;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final ToggleButton idWechatToggle;

  /**
   * Written only by the subclass's setViewModel; stays null until a model is set, and getViewModel
   * returns it as it is.
   */
  @Bindable
  protected AccountSecurityViewModel mViewModel;

  /**
   * The subclass passes views it has already located in the inflated layout; _localFieldCount
   * tells the base class how many observable slots to track.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LeftTextRightArrowView idCancelAccount, LinearLayout idLoadLayout,
      TextView idTitle, ToggleButton idWechatToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCancelAccount = idCancelAccount;
    this.idLoadLayout = idLoadLayout;
    this.idTitle = idTitle;
    this.idWechatToggle = idWechatToggle;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so the views reflect
   * it.
   */
  public abstract void setViewModel(@Nullable AccountSecurityViewModel viewModel);

  @Nullable
  public AccountSecurityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
    // true; with a null root nothing is attached.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the view is created detached, and no parent layout params are
    // applied to it.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view; the cast assumes the binding returned for this layout id is
    // of this type.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
