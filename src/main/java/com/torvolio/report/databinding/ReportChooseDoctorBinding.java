/*
 * Declares the binding for the choose-doctor layout. It has no view fields and no variables, so
 * only its root is reachable, through inflate or bind with the default component.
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
 * Binding for report_choose_doctor; no screen of this app shows it.
 */
public abstract class ReportChooseDoctorBinding extends ViewDataBinding {
  /**
   * Passes only the root up; callers reach views through the root.
   */
  protected ReportChooseDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReportChooseDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default component; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<ReportChooseDoctorBinding>inflateInternal(inflater, R.layout.report_choose_doctor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportChooseDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReportChooseDoctorBinding bind(@NonNull View view) {
    // Casts the binding found for the view, so the view must be the root of this layout.
    return (ReportChooseDoctorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.report_choose_doctor);
  }
}
