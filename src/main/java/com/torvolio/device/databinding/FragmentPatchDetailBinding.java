/*
 * Gives typed access to the fragment_patch_detail layout. It holds the four row views as final
 * fields and a bindable DeviceViewModel slot, and offers static inflate and bind factories that go
 * through ViewDataBinding, using the default binding component when the caller passes none. A
 * concrete subclass supplies the located views through the protected constructor and implements
 * setViewModel, which is where mViewModel gets written.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;

public abstract class FragmentPatchDetailBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until that has run.
   */
  @Bindable
  protected DeviceViewModel mViewModel;

  public final LeftTextRightArrowView idDockerUpgrade;

  public final LeftTextRightArrowView idResetNet;

  public final LeftTextRightArrowView idUnbind;

  public final LeftTextRightArrowView idUpdateHardversion;

  /**
   * The views arrive already located in the inflated layout; _localFieldCount tells the base class
   * how many observable fields the subclass will watch.
   */
  protected FragmentPatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeftTextRightArrowView idDockerUpgrade, LeftTextRightArrowView idResetNet,
      LeftTextRightArrowView idUnbind, LeftTextRightArrowView idUpdateHardversion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idDockerUpgrade = idDockerUpgrade;
    this.idResetNet = idResetNet;
    this.idUnbind = idUnbind;
    this.idUpdateHardversion = idUpdateHardversion;
  }

  public abstract void setViewModel(@Nullable DeviceViewModel viewModel);

  @Nullable
  public DeviceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component, so both paths inflate the same
   * layout resource.
   */
  public static FragmentPatchDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPatchDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPatchDetailBinding>inflateInternal(inflater, R.layout.fragment_patch_detail, root, attachToRoot, component);
  }

  /**
   * With no parent passed, the root view is inflated detached, and the caller must add it to a
   * hierarchy itself.
   */
  public static FragmentPatchDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPatchDetailBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentPatchDetailBinding>inflateInternal(inflater, R.layout.fragment_patch_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_patch_detail rather than inflating a new
   * one.
   */
  public static FragmentPatchDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPatchDetailBinding bind(View view, Object component) {
    return (FragmentPatchDetailBinding)bind(component, view, R.layout.fragment_patch_detail);
  }
}
