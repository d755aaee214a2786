/*
 * Holds typed references to six views of the measure-entrance layout and the bindable isCard flag,
 * and offers static factories that inflate or bind that layout. A subclass supplies setIsCard,
 * which must store the flag and schedule a rebind; getIsCard only reads the stored value. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the same layout constant, so this
 * class and that layout stay paired.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;

public abstract class FragmentMeasureEntranceBinding extends ViewDataBinding {
  @NonNull
  public final TextView idAskDoctorTips;

  @NonNull
  public final LinearLayout idConsult;

  @NonNull
  public final FrameLayout idContainer;

  @NonNull
  public final TextView idNotice;

  @NonNull
  public final LinearLayout idStartMeasure;

  @NonNull
  public final LinearLayout idUploadData;

  /**
   * Read back by getIsCard and written by the subclass setter; it stays false until setIsCard is
   * called.
   */
  @Bindable
  protected boolean mIsCard;

  /**
   * Receives views that the subclass has already looked up; _localFieldCount is the number of
   * observable fields the subclass tracks, and it is passed to ViewDataBinding unchanged.
   */
  protected FragmentMeasureEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idAskDoctorTips, LinearLayout idConsult, FrameLayout idContainer,
      TextView idNotice, LinearLayout idStartMeasure, LinearLayout idUploadData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAskDoctorTips = idAskDoctorTips;
    this.idConsult = idConsult;
    this.idContainer = idContainer;
    this.idNotice = idNotice;
    this.idStartMeasure = idStartMeasure;
    this.idUploadData = idUploadData;
  }

  public abstract void setIsCard(boolean isCard);

  public boolean getIsCard() {
    return mIsCard;
  }

  @NonNull
  public static FragmentMeasureEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers need not pass one; when attachToRoot is
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasureEntranceBinding>inflateInternal(inflater, R.layout.fragment_measure_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasureEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentMeasureEntranceBinding>inflateInternal(inflater, R.layout.fragment_measure_entrance, null, false, component);
  }

  public static FragmentMeasureEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasureEntranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for view and this layout constant.
    return (FragmentMeasureEntranceBinding)bind(component, view, R.layout.fragment_measure_entrance);
  }
}
