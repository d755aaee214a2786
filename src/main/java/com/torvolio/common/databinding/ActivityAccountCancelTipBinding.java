/*
 * Entry points for the account-cancel tip layout. Every inflate overload ends in inflateInternal
 * with the layout id, and bind wraps a view tree already inflated from that layout. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

/**
 * Binding for R.layout.activity_account_cancel_tip. The layout exposes no views, so only the root
 * is reachable.
 */
public abstract class ActivityAccountCancelTipBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0.
   */
  protected ActivityAccountCancelTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAccountCancelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountCancelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAccountCancelTipBinding)inflateInternal(inflater, R.layout.activity_account_cancel_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountCancelTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountCancelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to be applied
    // against.
    return (ActivityAccountCancelTipBinding)inflateInternal(inflater, R.layout.activity_account_cancel_tip, null, false, component);
  }

  public static ActivityAccountCancelTipBinding bind(@NonNull View view) {
    // Uses the default component, like the first inflate overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCancelTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_account_cancel_tip.
    return (ActivityAccountCancelTipBinding)bind(component, view, R.layout.activity_account_cancel_tip);
  }
}
