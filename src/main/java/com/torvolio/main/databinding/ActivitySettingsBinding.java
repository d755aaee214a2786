/*
 * Exposes the settings screen's ten rows as public final fields: nine LeftTextRightArrowView rows
 * and a plain TextView for logout. The subclass finds them in the inflated layout and passes them
 * to the constructor once, and they are not reassigned afterward.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the rows of R.layout.activity_settings.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idAboutUs;

  @NonNull
  public final com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idAccountSecurity;

  @NonNull
  public final com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idChangePwd;

  @NonNull
  public final com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idClearCache;

  @NonNull
  public final com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idElectronicTag;

  @NonNull
  public final com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idFilterSetting;

  /**
   * This is the only field typed as a plain TextView, so code that treats the rows alike must
   * handle it separately.
   */
  @NonNull
  public final android.widget.TextView idLogout;

  @NonNull
  public final com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idMultiChannel;

  @NonNull
  public final com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idSpeed;

  /**
   * The last of the ten rows, which the subclass takes from slot 11.
   */
  @NonNull
  public final com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idYScale;

  /**
   * The parameters run in the same alphabetical order as the fields and as the subclass's slots 2
   * to 11; swapping two LeftTextRightArrowView parameters would still compile but wire the wrong
   * row.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idAboutUs, com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idAccountSecurity, com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idChangePwd, com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idClearCache, com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idElectronicTag, com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idFilterSetting, android.widget.TextView idLogout, com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idMultiChannel, com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idSpeed, com.ixlevia.baseapp.ui.view.LeftTextRightArrowView idYScale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAboutUs = idAboutUs;
    this.idAccountSecurity = idAccountSecurity;
    this.idChangePwd = idChangePwd;
    this.idClearCache = idClearCache;
    this.idElectronicTag = idElectronicTag;
    this.idFilterSetting = idFilterSetting;
    this.idLogout = idLogout;
    this.idMultiChannel = idMultiChannel;
    this.idSpeed = idSpeed;
    this.idYScale = idYScale;
  }
}
