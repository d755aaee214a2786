/*
 * Holds typed references for the layout_connecting layout: a banner, a close button and a text
 * view for the multi-card description. It also carries two nullable Boolean variables, isCard and
 * isSixChannelCard. The getters return the stored values, and the setters are abstract, so the
 * concrete binding decides which changes cause a rebind. The static inflate and bind methods pass
 * layout_connecting to ViewDataBinding, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.R;
import com.youth.banner.Banner;

public abstract class LayoutConnectingBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageButton idClose;

  @NonNull
  public final TextView tvMultiCardDes;

  @Nullable
  @Bindable
  protected Boolean mIsCard;

  /**
   * Stored as given, including null; the concrete binding unboxes it with safeUnbox, so null acts
   * as false when visibility is applied.
   */
  @Nullable
  @Bindable
  protected Boolean mIsSixChannelCard;

  protected LayoutConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageButton idClose, TextView tvMultiCardDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.idClose = idClose;
    this.tvMultiCardDes = tvMultiCardDes;
  }

  /**
   * Returns the stored value only; no rebind or notification is involved.
   */
  @Nullable
  public Boolean getIsCard() {
    return mIsCard;
  }

  public abstract void setIsCard(@Nullable Boolean isCard);

  @Nullable
  public Boolean getIsSixChannelCard() {
    return mIsSixChannelCard;
  }

  public abstract void setIsSixChannelCard(@Nullable Boolean isSixChannelCard);

  /**
   * With attachToRoot false, the caller must still add getRoot() to a parent.
   */
  @NonNull
  public static LayoutConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConnectingBinding>inflateInternal(inflater, R.layout.layout_connecting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutConnectingBinding>inflateInternal(inflater, R.layout.layout_connecting, null, false, component);
  }

  /**
   * Wraps a view inflated from layout_connecting; the cast assumes the view belongs to this
   * layout.
   */
  public static LayoutConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConnectingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutConnectingBinding)bind(component, view, R.layout.layout_connecting);
  }
}
