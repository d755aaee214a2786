/*
 * Exposes the views and five boolean flags of the fragment_bind layout as a base type whose
 * setters are abstract, plus static factories that either inflate the layout or attach to a view
 * already inflated from it. Callers get an instance from inflate or bind, then set the flags.
 * FragmentBindBindingImpl stores each flag and turns it into view visibility.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;
import com.youth.banner.Banner;

public abstract class FragmentBindBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the subclass's mapped views, so each field
   * keeps pointing at the same view for the binding's lifetime.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final StateButton idConnect;

  @NonNull
  public final TextView idSwitchDevice;

  @NonNull
  public final TextView tvMultiCardDes;

  /**
   * All five flags start as false until their setter runs. They are protected so the implementing
   * subclass can store a new value before rebinding, and each getter only reads its field back.
   */
  @Bindable
  protected boolean mIsCard;

  @Bindable
  protected boolean mIsPatch;

  @Bindable
  protected boolean mIsSixChannelCard;

  @Bindable
  protected boolean mIsFromSetting;

  @Bindable
  protected boolean mShowSwitch;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, and the four views are stored as the
   * public fields above.
   */
  protected FragmentBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, StateButton idConnect, TextView idSwitchDevice, TextView tvMultiCardDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.idConnect = idConnect;
    this.idSwitchDevice = idSwitchDevice;
    this.tvMultiCardDes = tvMultiCardDes;
  }

  public abstract void setIsCard(boolean isCard);

  public boolean getIsCard() {
    return mIsCard;
  }

  public abstract void setIsPatch(boolean isPatch);

  public boolean getIsPatch() {
    return mIsPatch;
  }

  public abstract void setIsSixChannelCard(boolean isSixChannelCard);

  public boolean getIsSixChannelCard() {
    return mIsSixChannelCard;
  }

  public abstract void setIsFromSetting(boolean isFromSetting);

  public boolean getIsFromSetting() {
    return mIsFromSetting;
  }

  public abstract void setShowSwitch(boolean showSwitch);

  public boolean getShowSwitch() {
    return mShowSwitch;
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), so this gives the same result as the
    // deprecated four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindBinding>inflateInternal(inflater, R.layout.fragment_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root gets no layout params from a
    // container and is returned detached for the caller to add.
    return ViewDataBinding.<FragmentBindBinding>inflateInternal(inflater, R.layout.fragment_bind, null, false, component);
  }

  public static FragmentBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing fragment_bind view instead of inflating a new one, and casts the
    // result to this base type.
    return (FragmentBindBinding)bind(component, view, R.layout.fragment_bind);
  }
}
