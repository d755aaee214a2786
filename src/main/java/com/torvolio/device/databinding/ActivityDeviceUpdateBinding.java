/*
 * Declares the data-binding class for the device update layout. It exposes the loading container,
 * the update button and the update-log text as public views. It also holds the bound values (view
 * model, card, docker and six-channel flags, current version, need-update flag) that the concrete
 * subclass turns into view state. Getters only return the stored fields, while the abstract
 * setters let the subclass mark a value dirty and schedule a rebind. Every static inflate and bind
 * variant ends in R.layout.activity_device_update.
 */
package com.torvolio.device.databinding;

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

import com.torvolio.device.R;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityDeviceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idLoadingView;

  @NonNull
  public final StateButton idUpdate;

  @NonNull
  public final TextView idUpdateLog;

  /**
   * These fields are written only by the subclass setters; reading them through the getters never
   * triggers a rebind.
   */
  @Bindable
  protected DeviceViewModel mViewModel;

  @Bindable
  protected Boolean mIsCard;

  @Bindable
  protected Boolean mIsDocker;

  @Bindable
  protected Boolean mIsSixChannelCard;

  @Bindable
  protected String mCurrentVersion;

  @Bindable
  protected Boolean mNeedUpdate;

  /**
   * The view arguments are the nodes the subclass takes from its mapped bindings array;
   * _localFieldCount is how many observable slots the base class tracks.
   */
  protected ActivityDeviceUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idLoadingView, StateButton idUpdate, TextView idUpdateLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idLoadingView = idLoadingView;
    this.idUpdate = idUpdate;
    this.idUpdateLog = idUpdateLog;
  }

  public abstract void setViewModel(@Nullable DeviceViewModel viewModel);

  @Nullable
  public DeviceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsCard(@Nullable Boolean isCard);

  @Nullable
  public Boolean getIsCard() {
    return mIsCard;
  }

  public abstract void setIsDocker(@Nullable Boolean isDocker);

  @Nullable
  public Boolean getIsDocker() {
    return mIsDocker;
  }

  public abstract void setIsSixChannelCard(@Nullable Boolean isSixChannelCard);

  @Nullable
  public Boolean getIsSixChannelCard() {
    return mIsSixChannelCard;
  }

  public abstract void setCurrentVersion(@Nullable String currentVersion);

  @Nullable
  public String getCurrentVersion() {
    return mCurrentVersion;
  }

  public abstract void setNeedUpdate(@Nullable Boolean needUpdate);

  @Nullable
  public Boolean getNeedUpdate() {
    return mNeedUpdate;
  }

  /**
   * Uses the default binding component; attachToParent follows LayoutInflater, adding the inflated
   * root to parent when true.
   */
  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUpdateBinding>inflateInternal(inflater, R.layout.activity_device_update, parent, attachToParent, component);
  }

  /**
   * With no parent, the root is not attached and no parent layout params are applied.
   */
  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUpdateBinding>inflateInternal(inflater, R.layout.activity_device_update, null, false, component);
  }

  /**
   * The view is expected to be the root of activity_device_update.
   */
  public static ActivityDeviceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceUpdateBinding)bind(component, view, R.layout.activity_device_update);
  }
}
