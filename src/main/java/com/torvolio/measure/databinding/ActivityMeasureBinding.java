/*
 * Data-binding class for the activity_measure layout, holding a typed reference for each view in
 * it and two bindable variables, leftTime and viewModel. The abstract setters are implemented by
 * the concrete binding, while the getters read the protected fields directly. The static inflate
 * and bind factories all go through ViewDataBinding, using the default binding component unless
 * one is passed in.
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.R;
import com.torvolio.measure.view.CountDownProgress;
import com.torvolio.measure.viewmodel.MeasureViewModel;
import com.torvolio.view.EcgRealTimeView;
import com.torvolio.view.multi.MultiEcgView;

public abstract class ActivityMeasureBinding extends ViewDataBinding {
  @NonNull
  public final CountDownProgress idCountDownProgress;

  @NonNull
  public final EcgRealTimeView idEcgView;

  @NonNull
  public final TextView idEcgWaveSettings;

  @NonNull
  public final ImageView idHeartIcon;

  @NonNull
  public final TextView idHeartRate;

  @NonNull
  public final MultiEcgView idMultiEcgView;

  @NonNull
  public final LinearLayout idRoot;

  @NonNull
  public final LinearLayout idSelectChannel;

  @NonNull
  public final LinearLayout idSelectChannelContainer;

  @NonNull
  public final LinearLayout idSignalErrorView;

  @NonNull
  public final ImageView ivMultiArrow;

  @NonNull
  public final TextView txtChannel;

  @NonNull
  public final TextView txtHeartRate;

  /**
   * Remaining time for the layout, written only through setLeftTime.
   */
  @Bindable
  protected int mLeftTime;

  @Bindable
  protected MeasureViewModel mViewModel;

  /**
   * The super call receives the component, root view and local field count; each view argument is
   * stored as-is.
   */
  protected ActivityMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownProgress idCountDownProgress, EcgRealTimeView idEcgView, TextView idEcgWaveSettings,
      ImageView idHeartIcon, TextView idHeartRate, MultiEcgView idMultiEcgView, LinearLayout idRoot,
      LinearLayout idSelectChannel, LinearLayout idSelectChannelContainer,
      LinearLayout idSignalErrorView, ImageView ivMultiArrow, TextView txtChannel,
      TextView txtHeartRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCountDownProgress = idCountDownProgress;
    this.idEcgView = idEcgView;
    this.idEcgWaveSettings = idEcgWaveSettings;
    this.idHeartIcon = idHeartIcon;
    this.idHeartRate = idHeartRate;
    this.idMultiEcgView = idMultiEcgView;
    this.idRoot = idRoot;
    this.idSelectChannel = idSelectChannel;
    this.idSelectChannelContainer = idSelectChannelContainer;
    this.idSignalErrorView = idSignalErrorView;
    this.ivMultiArrow = ivMultiArrow;
    this.txtChannel = txtChannel;
    this.txtHeartRate = txtHeartRate;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mLeftTime.
   */
  public abstract void setLeftTime(int leftTime);

  public int getLeftTime() {
    return mLeftTime;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mViewModel.
   */
  public abstract void setViewModel(MeasureViewModel viewModel);

  public MeasureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_measure into root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ActivityMeasureBinding>inflateInternal(inflater, R.layout.activity_measure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityMeasureBinding>inflateInternal(inflater, R.layout.activity_measure, null, false, component);
  }

  public static ActivityMeasureBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeasureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_measure; the result of binding for that layout id is cast
    // to this type.
    return (ActivityMeasureBinding)bind(component, view, R.layout.activity_measure);
  }
}
