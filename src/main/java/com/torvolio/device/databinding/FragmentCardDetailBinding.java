/*
 * Base binding for the fragment_card_detail layout, exposing its two LeftTextRightArrowView views
 * and two bindable variables, a six-channel flag and a DeviceViewModel. The setters are abstract,
 * so a subclass decides how values reach the views. The getters read back the protected fields
 * that subclass assigns.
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
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;

public abstract class FragmentCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final LeftTextRightArrowView idUnbind;

  @NonNull
  public final LeftTextRightArrowView idUpdateHardversion;

  /**
   * False until setIsSixChannelCard runs.
   */
  @Bindable
  protected boolean mIsSixChannelCard;

  @Bindable
  protected DeviceViewModel mViewModel;

  /**
   * Both views are final and fixed here, and _localFieldCount is passed on unchanged to
   * ViewDataBinding.
   */
  protected FragmentCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeftTextRightArrowView idUnbind, LeftTextRightArrowView idUpdateHardversion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idUnbind = idUnbind;
    this.idUpdateHardversion = idUpdateHardversion;
  }

  public abstract void setIsSixChannelCard(boolean isSixChannelCard);

  public boolean getIsSixChannelCard() {
    return mIsSixChannelCard;
  }

  public abstract void setViewModel(@Nullable DeviceViewModel viewModel);

  @Nullable
  public DeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. The overload that takes a component explicitly is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardDetailBinding>inflateInternal(inflater, R.layout.fragment_card_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return ViewDataBinding.<FragmentCardDetailBinding>inflateInternal(inflater, R.layout.fragment_card_detail, null, false, component);
  }

  public static FragmentCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_card_detail view and casts the result to this base type.
    return (FragmentCardDetailBinding)bind(component, view, R.layout.fragment_card_detail);
  }
}
