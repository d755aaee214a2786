/*
 * Base binding type for the tag page; it declares no view fields or variables, so callers get only
 * the root and what ViewDataBinding itself offers.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * R.layout.activity_yu_tag, the electronic tag page.
 */
public abstract class ActivityYuTagBinding extends ViewDataBinding {
  protected ActivityYuTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
