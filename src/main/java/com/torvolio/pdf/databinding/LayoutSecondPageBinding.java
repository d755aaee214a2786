/*
 * Declares the binding type for the long-range PDF's second page. It exposes the chart column as a
 * public view field and holds mData as the bindable patient data, while the concrete class
 * supplies setData.
 */
package com.torvolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.pdf.R;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;

/**
 * Binding for R.layout.layout_second_page of the long-range PDF: the patient header bound to mData and
 * its chart column idChartLayout, where LongRangePDFCreator adds up to four ChartViews.
 */
public abstract class LayoutSecondPageBinding extends ViewDataBinding {
  /**
   * Public so callers can add chart views to it; the binding itself puts nothing into it.
   */
  @NonNull
  public final LinearLayout idChartLayout;

  @Bindable
  protected LongRangePDFData mData;

  protected LayoutSecondPageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout idChartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idChartLayout = idChartLayout;
  }

  public abstract void setData(@Nullable LongRangePDFData Data);

  @Nullable
  public LongRangePDFData getData() {
    return mData;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
   * view.
   */
  @NonNull
  public static LayoutSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutSecondPageBinding>inflateInternal(inflater, R.layout.layout_second_page, null, false, DataBindingUtil.getDefaultComponent());
  }
}
