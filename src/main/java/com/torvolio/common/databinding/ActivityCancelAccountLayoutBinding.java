/*
 * Abstract binding for the page shown after the account is cancelled. The inflate and bind
 * overloads all resolve to R.layout.activity_cancel_account_layout, and the default component is
 * used when none is given. The constructor stores the confirm TextView that the Impl passes from
 * slot 1 of its mapped views.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

/**
 * Binding for R.layout.activity_cancel_account_layout, the page shown once the account is
 * cancelled. It exposes the confirm button.
 */
public abstract class ActivityCancelAccountLayoutBinding extends ViewDataBinding {
  /**
   * Final, and set once in the constructor from the view mapped to R.id.idConfirm.
   */
  @NonNull
  public final TextView idConfirm;

  protected ActivityCancelAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idConfirm) {
    // The base constructor runs first, so idConfirm is assigned after ViewDataBinding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.idConfirm = idConfirm;
  }

  @NonNull
  public static ActivityCancelAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout params to the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCancelAccountLayoutBinding)inflateInternal(inflater, R.layout.activity_cancel_account_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload with a parent, but with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to be applied
    // against.
    return (ActivityCancelAccountLayoutBinding)inflateInternal(inflater, R.layout.activity_cancel_account_layout, null, false, component);
  }

  public static ActivityCancelAccountLayoutBinding bind(@NonNull View view) {
    // Wraps an existing tree and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_cancel_account_layout.
    return (ActivityCancelAccountLayoutBinding)bind(component, view, R.layout.activity_cancel_account_layout);
  }
}
