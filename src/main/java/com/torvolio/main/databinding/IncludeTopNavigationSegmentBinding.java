/*
 * Base binding type for the top bar's segment control that exposes the radio group and its two
 * radio buttons as public final fields. No data is bound; callers read or change the checked
 * button through these fields.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Top bar with a two-button segment (recent consults, service shop).
 */
public abstract class IncludeTopNavigationSegmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton idConsultList;

  @NonNull
  public final android.widget.RadioGroup idSegment;

  @NonNull
  public final android.widget.RadioButton idServiceShop;

  /**
   * Each view is found before construction and never reassigned.
   */
  protected IncludeTopNavigationSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton idConsultList, android.widget.RadioGroup idSegment, android.widget.RadioButton idServiceShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idConsultList = idConsultList;
    this.idSegment = idSegment;
    this.idServiceShop = idServiceShop;
  }
}
