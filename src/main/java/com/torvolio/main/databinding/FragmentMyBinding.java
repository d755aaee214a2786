/*
 * Holds typed references to fourteen views of the fragment_my layout and the bindable ProfileBean,
 * plus static factories that inflate or bind that layout. The subclass constructor supplies all
 * the views in one call. setProfile stores the bean and schedules a rebind, and getProfile returns
 * whatever was last stored, which may be null. The factories differ only in whether a parent or a
 * binding component is given; each ends in inflateInternal or bind with the same layout constant.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.bean.ProfileBean;
import com.torvolio.main.R;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;
import com.ixlevia.baseapp.ui.view.ParallaxScrollView;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idAvatar;

  @NonNull
  public final LeftTextRightArrowView idContactUs;

  @NonNull
  public final LinearLayout idFamilyShare;

  @NonNull
  public final LeftTextRightArrowView idHelp;

  @NonNull
  public final LeftTextRightArrowView idMsg;

  @NonNull
  public final LeftTextRightArrowView idMyDevice;

  @NonNull
  public final RelativeLayout idProfileLayout;

  @NonNull
  public final LinearLayout idProfileManager;

  @NonNull
  public final LeftTextRightArrowView idQuickGuide;

  /**
   * Filled from slot 0 of the subclass bindings array, so this scroll view is the layout root that
   * getRoot returns.
   */
  @NonNull
  public final ParallaxScrollView idScrollview;

  @NonNull
  public final LinearLayout idServiceOrder;

  @NonNull
  public final LeftTextRightArrowView idSetting;

  @NonNull
  public final LeftTextRightArrowView idShare;

  /**
   * idShare and idshare are separate views whose names differ only in case; keep them apart when
   * editing the layout or the constructor below.
   */
  @NonNull
  public final LinearLayout idshare;

  /**
   * Nullable; the subclass treats a null bean as a profile with sex 0, id 0, and no name or
   * avatar.
   */
  @Bindable
  protected ProfileBean mProfile;

  /**
   * The arguments follow the declared field order, and the subclass fills them from fixed slots of
   * its bindings array, so reordering them here must be matched there.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idAvatar, LeftTextRightArrowView idContactUs, LinearLayout idFamilyShare,
      LeftTextRightArrowView idHelp, LeftTextRightArrowView idMsg, LeftTextRightArrowView idMyDevice,
      RelativeLayout idProfileLayout, LinearLayout idProfileManager,
      LeftTextRightArrowView idQuickGuide, ParallaxScrollView idScrollview,
      LinearLayout idServiceOrder, LeftTextRightArrowView idSetting, LeftTextRightArrowView idShare,
      LinearLayout idshare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAvatar = idAvatar;
    this.idContactUs = idContactUs;
    this.idFamilyShare = idFamilyShare;
    this.idHelp = idHelp;
    this.idMsg = idMsg;
    this.idMyDevice = idMyDevice;
    this.idProfileLayout = idProfileLayout;
    this.idProfileManager = idProfileManager;
    this.idQuickGuide = idQuickGuide;
    this.idScrollview = idScrollview;
    this.idServiceOrder = idServiceOrder;
    this.idSetting = idSetting;
    this.idShare = idShare;
    this.idshare = idshare;
  }

  public abstract void setProfile(@Nullable ProfileBean profile);

  @Nullable
  public ProfileBean getProfile() {
    return mProfile;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root to a
    // container.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for view and this layout constant.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
