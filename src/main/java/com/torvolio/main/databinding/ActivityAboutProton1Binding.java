package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * R.layout.activity_about_proton1, an about page with no views the code uses.
 */
public abstract class ActivityAboutProton1Binding extends ViewDataBinding {
  protected ActivityAboutProton1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
