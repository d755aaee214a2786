/*
 * Exposes the family list screen's FrameLayout and RecyclerView as public final fields, assigned
 * once in the constructor from views the subclass looked up.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_family_list: the list and the view the load states replace.
 */
public abstract class ActivityFamilyListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout idLoadLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView idRecyclerview;

  /**
   * Parameters follow the field order: the subclass passes the frame from slot 2 and the list from
   * slot 3 of its lookup array.
   */
  protected ActivityFamilyListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout idLoadLayout, androidx.recyclerview.widget.RecyclerView idRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idLoadLayout = idLoadLayout;
    this.idRecyclerview = idRecyclerview;
  }
}
