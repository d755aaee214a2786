/*
 * Typed access to the views of the layout_pay_dialog layout: a close ImageView, an amount view, a
 * pay button, and two parallel option rows. One row uses the fields prefixed alipay and one uses
 * the fields prefixed wechat, and each row has a RelativeLayout, a logo, a name and a radio
 * button. The class only holds the views, so any choice between the two radio buttons lies with
 * the caller. Inflate and bind overloads use DataBindingUtil's default component when none is
 * given and end in inflateInternal or bind with R.layout.layout_pay_dialog.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class LayoutPayDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alipayLogo;

  @NonNull
  public final TextView alipayName;

  @NonNull
  public final RelativeLayout idAlipayLayout;

  @NonNull
  public final AppCompatRadioButton idAlipaySelected;

  @NonNull
  public final ImageView idClose;

  /**
   * idMoney and idPay are custom views from com.ixlevia.baseapp. The layout must declare these exact
   * types, or the binding cannot be built.
   */
  @NonNull
  public final LeftAndRightTextView idMoney;

  @NonNull
  public final StateButton idPay;

  @NonNull
  public final RelativeLayout idWechatLayout;

  @NonNull
  public final AppCompatRadioButton idWechatSelected;

  @NonNull
  public final ImageView wechatLogo;

  @NonNull
  public final TextView wechatName;

  /**
   * Arguments follow the fields' alphabetical order. Three ImageViews, two TextViews, two
   * RelativeLayouts and two radio buttons share types, so a subclass that passes them out of order
   * compiles but wires the wrong views.
   */
  protected LayoutPayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alipayLogo, TextView alipayName, RelativeLayout idAlipayLayout,
      AppCompatRadioButton idAlipaySelected, ImageView idClose, LeftAndRightTextView idMoney,
      StateButton idPay, RelativeLayout idWechatLayout, AppCompatRadioButton idWechatSelected,
      ImageView wechatLogo, TextView wechatName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayLogo = alipayLogo;
    this.alipayName = alipayName;
    this.idAlipayLayout = idAlipayLayout;
    this.idAlipaySelected = idAlipaySelected;
    this.idClose = idClose;
    // The cast types here must match the custom views the layout declares.
    this.idMoney = idMoney;
    this.idPay = idPay;
    this.idWechatLayout = idWechatLayout;
    this.idWechatSelected = idWechatSelected;
    this.wechatLogo = wechatLogo;
    this.wechatName = wechatName;
  }

  @NonNull
  public static LayoutPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog content is added under root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutPayDialogBinding)inflateInternal(inflater, R.layout.layout_pay_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root gives a detached tree, which suits handing the root view to a dialog as its
    // content.
    return (LayoutPayDialogBinding)inflateInternal(inflater, R.layout.layout_pay_dialog, null, false, component);
  }

  public static LayoutPayDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPayDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_pay_dialog, since the cast assumes the binding built for
    // that id is this type.
    return (LayoutPayDialogBinding)bind(component, view, R.layout.layout_pay_dialog);
  }
}
