/*
 * Base type for the info page binding; it declares no view fields, so callers get only the root
 * and the common ViewDataBinding methods.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * R.layout.activity_info, a static page.
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
  protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
