/*
 * Base binding type for the home message fragment that exposes three included card bindings as
 * public final fields, each a full binding of its own layout with its own views. The concrete
 * subclass finds them in the inflated tree and passes them to the constructor.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the three message cards of R.layout.fragment_home_message; the fragment shows one.
 */
public abstract class FragmentHomeMessageBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHomeMessageDeviceBinding includeDevice;

  @NonNull
  public final LayoutHomeMessageServiceBinding includeService;

  @NonNull
  public final LayoutHomeQuickGuideBinding includeQuickGuide;

  protected FragmentHomeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutHomeMessageDeviceBinding includeDevice, LayoutHomeMessageServiceBinding includeService, LayoutHomeQuickGuideBinding includeQuickGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeDevice = includeDevice;
    this.includeService = includeService;
    this.includeQuickGuide = includeQuickGuide;
  }
}
