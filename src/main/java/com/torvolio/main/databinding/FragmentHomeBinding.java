/*
 * Base binding type for the home fragment: it exposes the included top navigation binding and
 * seven views as public final fields and holds the profile bean that the layout reads. The
 * constructor sets the view fields once. The profile can change at any time through setProfile,
 * which is abstract so the concrete binding decides how the change reaches the views.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.fragment_home: the current profile, patch battery, family banner and the device container.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.torvolio.common.databinding.IncludeTopNavigationBinding idTopNavigation;

  @NonNull
  public final android.widget.LinearLayout idAddFamilyLayout;

  @NonNull
  public final com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idBattery;

  @NonNull
  public final android.widget.ImageView idCloseFamilyTip;

  @NonNull
  public final android.widget.FrameLayout idContainer;

  @NonNull
  public final android.view.View idStatusView;

  @NonNull
  public final android.widget.TextView idSwitchProfile;

  @NonNull
  public final android.view.View idTopBg;

  /**
   * Last profile passed to setProfile; it is null until then, and null is an accepted value.
   */
  @Bindable
  protected com.torvolio.common.bean.ProfileBean mProfile;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvolio.common.databinding.IncludeTopNavigationBinding idTopNavigation, android.widget.LinearLayout idAddFamilyLayout, com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idBattery, android.widget.ImageView idCloseFamilyTip, android.widget.FrameLayout idContainer, android.view.View idStatusView, android.widget.TextView idSwitchProfile, android.view.View idTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTopNavigation = idTopNavigation;
    this.idAddFamilyLayout = idAddFamilyLayout;
    this.idBattery = idBattery;
    this.idCloseFamilyTip = idCloseFamilyTip;
    this.idContainer = idContainer;
    this.idStatusView = idStatusView;
    this.idSwitchProfile = idSwitchProfile;
    this.idTopBg = idTopBg;
  }

  public abstract void setProfile(@Nullable com.torvolio.common.bean.ProfileBean profile);

  /**
   * Returns the stored bean as is, with no rebind and no null check.
   */
  public com.torvolio.common.bean.ProfileBean getProfile() {
    return mProfile;
  }
}
