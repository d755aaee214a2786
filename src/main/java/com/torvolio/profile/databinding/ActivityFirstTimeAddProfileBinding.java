/*
 * Binds the activity_first_time_add_profile layout. It keeps one final reference per named view,
 * plus the ProfileViewModel the layout reads from. Static inflate and bind entry points return a
 * concrete subclass instance. The view fields are filled once by the protected constructor. The
 * view model is assigned later through the abstract setViewModel, which the subclass implements so
 * it can also schedule a rebind.
 */
package com.torvolio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.profile.R;
import com.torvolio.profile.view.DatePickerView;
import com.torvolio.profile.viewmodel.ProfileViewModel;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityFirstTimeAddProfileBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned, so callers can hold these
   * references for the life of the binding.
   */
  @NonNull
  public final RadioButton RgNan;

  @NonNull
  public final RadioButton RgNu;

  @NonNull
  public final RadioGroup RgPaperSpeed;

  @NonNull
  public final ImageView idBack;

  @NonNull
  public final DatePickerView idDatePicker;

  @NonNull
  public final StateButton idFinish;

  @NonNull
  public final EditText idName;

  @NonNull
  public final LinearLayout llBirthdaySelect;

  @NonNull
  public final LinearLayout llPickerBirthday;

  @NonNull
  public final TextView tvBirthdayCancel;

  @NonNull
  public final TextView tvBirthdayConfirm;

  @NonNull
  public final TextView tvSelectBirthday;

  @NonNull
  public final View viewPickerBirthdayMark;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The view arguments arrive already located in the inflated tree and are stored as given.
   */
  protected ActivityFirstTimeAddProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton RgNan, RadioButton RgNu, RadioGroup RgPaperSpeed,
      ImageView idBack, DatePickerView idDatePicker, StateButton idFinish, EditText idName,
      LinearLayout llBirthdaySelect, LinearLayout llPickerBirthday, TextView tvBirthdayCancel,
      TextView tvBirthdayConfirm, TextView tvSelectBirthday, View viewPickerBirthdayMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RgNan = RgNan;
    this.RgNu = RgNu;
    this.RgPaperSpeed = RgPaperSpeed;
    this.idBack = idBack;
    this.idDatePicker = idDatePicker;
    this.idFinish = idFinish;
    this.idName = idName;
    this.llBirthdaySelect = llBirthdaySelect;
    this.llPickerBirthday = llPickerBirthday;
    this.tvBirthdayCancel = tvBirthdayCancel;
    this.tvBirthdayConfirm = tvBirthdayConfirm;
    this.tvSelectBirthday = tvSelectBirthday;
    this.viewPickerBirthdayMark = viewPickerBirthdayMark;
  }

  /**
   * Implemented by the subclass, which stores the model in mViewModel and then triggers a rebind
   * of the layout.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  /**
   * Returns null before any model has been set.
   */
  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFirstTimeAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstTimeAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. When attachToRoot is true the new tree is added
    // to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityFirstTimeAddProfileBinding>inflateInternal(inflater, R.layout.activity_first_time_add_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstTimeAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstTimeAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityFirstTimeAddProfileBinding>inflateInternal(inflater, R.layout.activity_first_time_add_profile, null, false, component);
  }

  public static ActivityFirstTimeAddProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstTimeAddProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_first_time_add_profile layout.
    return (ActivityFirstTimeAddProfileBinding)bind(component, view, R.layout.activity_first_time_add_profile);
  }
}
