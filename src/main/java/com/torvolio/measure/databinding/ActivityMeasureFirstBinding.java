/*
 * Declares the views and bindable inputs of the first measurement screen, plus the factories that
 * inflate or bind its activity_measure_first layout. The setters are abstract and implemented by a
 * subclass; the getters return the stored fields. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * inflateInternal. bind does the same for a view that is already inflated.
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.R;
import com.torvolio.measure.viewmodel.MeasureViewModel;
import com.youth.banner.Banner;

public abstract class ActivityMeasureFirstBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView idChooseTime;

  @NonNull
  public final ImageView idChooseTimeArrow;

  @NonNull
  public final TextView tvMultiCardDes;

  /**
   * The setters for these inputs are abstract, so what each input drives is decided by the
   * implementing class.
   */
  @Bindable
  protected boolean mIsCard;

  @Bindable
  protected boolean mIsPatch;

  @Bindable
  protected boolean mIsMultiChannelCard;

  @Bindable
  protected boolean mIsMultiChannelPatch;

  @Bindable
  protected MeasureViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the four views arrive
   * already resolved from the layout.
   */
  protected ActivityMeasureFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView idChooseTime, ImageView idChooseTimeArrow, TextView tvMultiCardDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.idChooseTime = idChooseTime;
    this.idChooseTimeArrow = idChooseTimeArrow;
    this.tvMultiCardDes = tvMultiCardDes;
  }

  public abstract void setIsCard(boolean isCard);

  public boolean getIsCard() {
    return mIsCard;
  }

  public abstract void setIsPatch(boolean isPatch);

  public boolean getIsPatch() {
    return mIsPatch;
  }

  public abstract void setIsMultiChannelCard(boolean isMultiChannelCard);

  public boolean getIsMultiChannelCard() {
    return mIsMultiChannelCard;
  }

  public abstract void setIsMultiChannelPatch(boolean isMultiChannelPatch);

  public boolean getIsMultiChannelPatch() {
    return mIsMultiChannelPatch;
  }

  public abstract void setViewmodel(@Nullable MeasureViewModel viewmodel);

  @Nullable
  public MeasureViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMeasureFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeasureFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeasureFirstBinding>inflateInternal(inflater, R.layout.activity_measure_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeasureFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeasureFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityMeasureFirstBinding>inflateInternal(inflater, R.layout.activity_measure_first, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default binding component.
   */
  public static ActivityMeasureFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeasureFirstBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeasureFirstBinding)bind(component, view, R.layout.activity_measure_first);
  }
}
