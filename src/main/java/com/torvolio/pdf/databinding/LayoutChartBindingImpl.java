/*
 * Fills the layout_chart views from an ECGChart whenever the chart changes. setChart, or
 * setVariable with BR.chart, stores the chart, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under a lock. It reads
 * the chart's average rate, record time, title and ECG samples, formats the rate and time, and
 * writes the results to the wave view and three text views. Callers and the binding pass share
 * mDirtyFlags, so every read and write of it is synchronized.
 */
package com.torvolio.pdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.pdf.BR;
import com.torvolio.pdf.R;

public class LayoutChartBindingImpl extends LayoutChartBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: 0 is the root LinearLayout, 1 the title, 2 and 3 are text views
        // without ids, and 4 is the ECGWaveView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvolio.pdf.longrange.ECGWaveView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.idEcgView.setTag(null);
        this.idTitle.setTag(null);
        // These views have no id in the layout, so they are kept only privately, for
        // executeBindings to write to.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 and drops any other bits. Both checks in executeBindings test mask 0x3,
                // so either bit triggers the full rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.chart is ignored, and the method reports false.
        if (BR.chart == variableId) {
            setChart((com.torvolio.pdf.longrange.bean.ECGChart) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChart(@Nullable com.torvolio.pdf.longrange.bean.ECGChart Chart) {
        // The field is assigned before the flag is raised, so the next executeBindings pass reads
        // this chart.
        this.mChart = Chart;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chart);
        // Calls the base requestRebind, which schedules executeBindings rather than running it
        // here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock. A setChart call during the pass
            // sets a fresh bit, and that bit causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Float> chartEcgDatas = null;
        java.lang.String showHeartRate = null;
        int chartAverageRate = 0;
        java.lang.String stringValueOf = null;
        java.lang.String chartTitle = null;
        long chartRecordTime = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMboundView3AndroidStringPdfHeartRateAndroidStringPdfHeartRateUnit = null;
        com.torvolio.pdf.longrange.bean.ECGChart chart = mChart;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the chart is null, the rate and time stay 0 and the title and samples stay
                // null. The rate text is then built from getShowHeartRate(0), and the date from
                // getYMDHMS(0L).
                if (chart != null) {
                    // read chart.averageRate
                    chartAverageRate = chart.getAverageRate();
                    // read chart.recordTime
                    chartRecordTime = chart.getRecordTime();
                    // read chart.title
                    chartTitle = chart.getTitle();
                    // read chart.ecgDatas
                    chartEcgDatas = chart.getEcgDatas();
                }


                // read PDFUtils.getShowHeartRate(chart.averageRate)
                showHeartRate = com.torvolio.pdf.utils.PDFUtils.getShowHeartRate(chartAverageRate);
                // read com.ixlevia.common.utils.DateUtils.getYMDHMS(chart.recordTime)
                stringValueOf = com.ixlevia.common.utils.DateUtils.getYMDHMS(chartRecordTime);
            // read @{mboundView3.getResources().getString(R.string.pdf_heart_rate) + showHeartRate} + mboundView3.getResources().getString(R.string.pdf_heart_rate_unit)
            androidxDatabindingViewDataBindingSafeUnboxMboundView3AndroidStringPdfHeartRateAndroidStringPdfHeartRateUnit = (mboundView3.getResources().getString(R.string.pdf_heart_rate))
                + (showHeartRate)
                + (mboundView3.getResources().getString(R.string.pdf_heart_rate_unit));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The wave view receives null samples when no chart is set.
            this.idEcgView.setData(chartEcgDatas);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTitle, chartTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxMboundView3AndroidStringPdfHeartRateAndroidStringPdfHeartRateUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chart
        flag 1 (0x2L): null
    flag mapping end*/
}
