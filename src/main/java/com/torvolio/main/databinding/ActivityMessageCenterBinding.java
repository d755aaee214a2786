/*
 * Exposes the message center's RecyclerView and the SmartRefreshLayout around it as public final
 * fields, assigned once from the views the subclass found.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_message_center: the paged list in its refresh layout.
 */
public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView idRecyclerview;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout idRefreshLayout;

  /**
   * The subclass passes the list from slot 2 and the refresh layout from slot 3, in this parameter
   * order.
   */
  protected ActivityMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView idRecyclerview, com.scwang.smartrefresh.layout.SmartRefreshLayout idRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRecyclerview = idRecyclerview;
    this.idRefreshLayout = idRefreshLayout;
  }
}
