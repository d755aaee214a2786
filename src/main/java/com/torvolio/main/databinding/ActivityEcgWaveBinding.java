/*
 * Exposes the screen's single RecyclerView as a public final field, set once by the subclass
 * constructor and not changed afterward.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_ecg_wave: the list of values of one wave setting.
 */
public abstract class ActivityEcgWaveBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView idRecyclerview;

  /**
   * The subclass supplies the list view it found in the inflated layout.
   */
  protected ActivityEcgWaveBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView idRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRecyclerview = idRecyclerview;
  }
}
