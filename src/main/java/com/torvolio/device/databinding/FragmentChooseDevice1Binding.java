/*
 * Defines the base binding type for the fragment_choose_device1 layout. It exposes six
 * RelativeLayout rows as public fields and holds three bindable booleans: debug, from-setting and
 * switch. The subclass supplies the setters for those booleans. The static inflate and bind
 * factories give callers typed access to the layout; variants without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentChooseDevice1Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout idChooseCardC01;
    @NonNull
    public final android.widget.RelativeLayout idChooseCardC02;
    @NonNull
    public final android.widget.RelativeLayout idChoosePatch;
    @NonNull
    public final android.widget.RelativeLayout idConnectCustomerService;
    @NonNull
    public final android.widget.RelativeLayout idEcgCardBindGuide;
    @NonNull
    public final android.widget.RelativeLayout idEcgPatchBindGuide;
  @Bindable
  protected boolean mIsDebug;
  @Bindable
  protected boolean mIsFromSetting;
  @Bindable
  protected boolean mIsSwitch;

  /**
   * The rows are taken in a fixed parameter order, so a subclass must pass its mapped views in
   * exactly this order or the fields will point at the wrong rows.
   */
  protected FragmentChooseDevice1Binding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.RelativeLayout idChooseCardC01,
        android.widget.RelativeLayout idChooseCardC02, android.widget.RelativeLayout idChoosePatch,
        android.widget.RelativeLayout idConnectCustomerService,
        android.widget.RelativeLayout idEcgCardBindGuide,
        android.widget.RelativeLayout idEcgPatchBindGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idChooseCardC01 = idChooseCardC01;
    this.idChooseCardC02 = idChooseCardC02;
    this.idChoosePatch = idChoosePatch;
    this.idConnectCustomerService = idConnectCustomerService;
    this.idEcgCardBindGuide = idEcgCardBindGuide;
    this.idEcgPatchBindGuide = idEcgPatchBindGuide;
  }

  /**
   * Left abstract so the subclass decides whether changing a flag marks views dirty and triggers a
   * rebind.
   */
  public abstract void setIsDebug(boolean IsDebug);

  public boolean getIsFromSetting() {
    return mIsFromSetting;
  }

  public abstract void setIsFromSetting(boolean IsFromSetting);

  public boolean getIsSwitch() {
    return mIsSwitch;
  }

  public abstract void setIsSwitch(boolean IsSwitch);

  public boolean getIsDebug() {
    return mIsDebug;
  }

  @NonNull
  public static FragmentChooseDevice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so custom binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentChooseDevice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; root also supplies its layout
    // parameters either way.
    return (FragmentChooseDevice1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_device1, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentChooseDevice1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentChooseDevice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return (FragmentChooseDevice1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_device1, null, false, component);
  }
  @NonNull
  public static FragmentChooseDevice1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentChooseDevice1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from fragment_choose_device1; the result is cast to this type.
    return (FragmentChooseDevice1Binding)bind(component, view, R.layout.fragment_choose_device1);
  }
}
