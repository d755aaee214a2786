/*
 * Declares the binding for the share sheet and exposes its five buttons as final fields set once
 * by the constructor. The static inflate and bind methods create or find the binding with the
 * default component.
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;

/**
 * Binding for layout_share_report, the share sheet: WeChat, WeChat Moments, e-mail, QQ and cancel.
 */
public abstract class LayoutShareReportBinding extends ViewDataBinding {
  /**
   * Non-null for this layout; callers attach click listeners straight to these fields.
   */
  @NonNull
  public final TextView idWechat;

  @NonNull
  public final TextView idWechatCircle;

  @NonNull
  public final TextView idEmail;

  @NonNull
  public final TextView idQq;

  @NonNull
  public final TextView idCancel;

  /**
   * The concrete binding supplies the views it found in the layout, in this parameter order.
   */
  protected LayoutShareReportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idWechat, TextView idWechatCircle, TextView idEmail, TextView idQq, TextView idCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idWechat = idWechat;
    this.idWechatCircle = idWechatCircle;
    this.idEmail = idEmail;
    this.idQq = idQq;
    this.idCancel = idCancel;
  }

  @NonNull
  public static LayoutShareReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default component; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<LayoutShareReportBinding>inflateInternal(inflater, R.layout.layout_share_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShareReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller places the returned root, for example in a dialog.
    return inflate(inflater, null, false);
  }

  public static LayoutShareReportBinding bind(@NonNull View view) {
    // Casts the binding found for the view, so the view must be the root of this layout.
    return (LayoutShareReportBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_share_report);
  }
}
