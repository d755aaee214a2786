/*
 * Declares the data-binding class for the device update failure layout. It exposes the retry
 * button as a public view and holds three nullable flags (card, docker, six-channel card) that the
 * concrete subclass binds. Getters return the stored fields; values go through the abstract
 * setters so the subclass can mark them dirty and rebind. Every static inflate and bind variant
 * resolves to R.layout.activity_device_update_fail, and the variants without a component use
 * DataBindingUtil's default one.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityDeviceUpdateFailBinding extends ViewDataBinding {
  @NonNull
  public final StateButton idRetry;

  /**
   * Each flag is a nullable Boolean stored as given; how null reads on screen is left to the
   * subclass.
   */
  @Bindable
  protected Boolean mIsCard;

  @Bindable
  protected Boolean mIsDocker;

  @Bindable
  protected Boolean mIsSixChannelCard;

  /**
   * idRetry is the button node taken from the mapped bindings; _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected ActivityDeviceUpdateFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateButton idRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRetry = idRetry;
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

  /**
   * attachToParent follows LayoutInflater: true adds the inflated root to parent.
   */
  @NonNull
  public static ActivityDeviceUpdateFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUpdateFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUpdateFailBinding>inflateInternal(inflater, R.layout.activity_device_update_fail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDeviceUpdateFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUpdateFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUpdateFailBinding>inflateInternal(inflater, R.layout.activity_device_update_fail, null, false, component);
  }

  /**
   * The view is expected to be the root of activity_device_update_fail.
   */
  public static ActivityDeviceUpdateFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceUpdateFailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceUpdateFailBinding)bind(component, view, R.layout.activity_device_update_fail);
  }
}
