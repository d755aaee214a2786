/*
 * Base binding type for the home layout that exposes three views as public final fields and holds
 * two bindable values, a profile bean and a boolean flag. The getters return whatever was last
 * stored. The setters are abstract, so storing a value and any view refresh it causes are left to
 * the concrete subclass.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.layout_home: the profile header and a container.
 */
public abstract class LayoutHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout idContainer;

  @NonNull
  public final android.widget.TextView idName;

  @NonNull
  public final android.widget.Button idSwitchProfile;

  @Bindable
  protected com.torvolio.common.bean.ProfileBean mProfile;

  /**
   * False until setIsFromSetting is called, the Java default for a boolean field.
   */
  @Bindable
  protected boolean mIsFromSetting;

  protected LayoutHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout idContainer, android.widget.TextView idName, android.widget.Button idSwitchProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContainer = idContainer;
    this.idName = idName;
    this.idSwitchProfile = idSwitchProfile;
  }

  public abstract void setProfile(@Nullable com.torvolio.common.bean.ProfileBean profile);

  public com.torvolio.common.bean.ProfileBean getProfile() {
    return mProfile;
  }

  public abstract void setIsFromSetting(boolean isFromSetting);

  public boolean getIsFromSetting() {
    return mIsFromSetting;
  }
}
