/*
 * Declares the binding for the wrong-position tip layout, with one int variable, deviceType. The
 * concrete subclass stores the value, and the static inflate and bind methods create or find the
 * binding with the default component.
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;

/**
 * Binding for layout_report_detail_post_wrong, the tip shown when the device was held in a wrong position.
 */
public abstract class LayoutReportDetailPostWrongBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setDeviceType and read through getDeviceType; it starts at 0.
   */
  protected int mDeviceType;

  protected LayoutReportDetailPostWrongBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDeviceType(int deviceType);

  public int getDeviceType() {
    return mDeviceType;
  }

  @NonNull
  public static LayoutReportDetailPostWrongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default binding component; attachToRoot decides whether the new
    // view is added to root.
    return ViewDataBinding.<LayoutReportDetailPostWrongBinding>inflateInternal(inflater, R.layout.layout_report_detail_post_wrong, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutReportDetailPostWrongBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller must place the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static LayoutReportDetailPostWrongBinding bind(@NonNull View view) {
    // Casts the binding found for the view, so the view must be the root of this layout.
    return (LayoutReportDetailPostWrongBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_report_detail_post_wrong);
  }
}
