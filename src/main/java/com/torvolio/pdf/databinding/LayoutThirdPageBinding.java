/*
 * Declares the binding type for the long-range PDF's third page. It has six public RecyclerView
 * fields for the day-by-day tables and holds mData as the bindable patient data, while the
 * concrete class supplies setData.
 */
package com.torvolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.pdf.R;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;

/**
 * Binding for R.layout.layout_third_page of the long-range PDF: the patient header bound to mData and
 * its six day-by-day tables.
 */
public abstract class LayoutThirdPageBinding extends ViewDataBinding {
  /**
   * The six tables are public final fields; this binding gives them no adapter or data.
   */
  @NonNull
  public final RecyclerView idDayRecyclerview;
  @NonNull
  public final RecyclerView idHeartCountRecyclerview;
  @NonNull
  public final RecyclerView idHeartRecyclerview;
  @NonNull
  public final RecyclerView idApRecyclerview;
  @NonNull
  public final RecyclerView idVpRecyclerview;
  @NonNull
  public final RecyclerView idBreakRecyclerview;

  @Bindable
  protected LongRangePDFData mData;

  /**
   * The RecyclerViews arrive in the order day, heart count, heart, ap, vp, break. The concrete
   * class fills them from binding slots 2 to 7 in that same order.
   */
  protected LayoutThirdPageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView idDayRecyclerview, RecyclerView idHeartCountRecyclerview, RecyclerView idHeartRecyclerview, RecyclerView idApRecyclerview, RecyclerView idVpRecyclerview, RecyclerView idBreakRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idDayRecyclerview = idDayRecyclerview;
    this.idHeartCountRecyclerview = idHeartCountRecyclerview;
    this.idHeartRecyclerview = idHeartRecyclerview;
    this.idApRecyclerview = idApRecyclerview;
    this.idVpRecyclerview = idVpRecyclerview;
    this.idBreakRecyclerview = idBreakRecyclerview;
  }

  public abstract void setData(@Nullable LongRangePDFData Data);

  @Nullable
  public LongRangePDFData getData() {
    return mData;
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, through the default binding
   * component.
   */
  @NonNull
  public static LayoutThirdPageBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutThirdPageBinding>inflateInternal(inflater, R.layout.layout_third_page, null, false, DataBindingUtil.getDefaultComponent());
  }
}
