/*
 * Fills the ten text views of the long-range PDF's summary page from the LongRangePDFData in
 * mData. setData or invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object's lock. If either bit was set and data is
 * present, it writes a label-plus-value string into each text view. mboundViews indices match the
 * binding slots, so index 0 is never filled and both loops start at 1.
 */
package com.torvolio.pdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.pdf.BR;
import com.torvolio.pdf.R;

/**
 * Fills layout_first_page, the long-range PDF's summary page, from mData. Slot 0 is the root,
 * slots 1 to 10 the text views in layout order.
 */
public class LayoutFirstPageBindingImpl extends LayoutFirstPageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds the views only by their binding tags, giving 11 slots: the
     * root and the ten text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView[] mboundViews = new TextView[11];

    public LayoutFirstPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0 means no observable fields are watched, which is why onFieldChange
     * returns false.
     */
    private LayoutFirstPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < mboundViews.length; i++) {
            mboundViews[i] = (TextView) bindings[i];
            mboundViews[i].setTag(null);
        }
        setRootTag(root);
        // Sets flag 1 so the first executeBindings pass fills the views before any setData call,
        // though it still writes nothing while mData is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only BR.data is taken; any other id returns false so the caller knows the variable was not
     * accepted, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.torvolio.pdf.longrange.bean.LongRangePDFData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.torvolio.pdf.longrange.bean.LongRangePDFData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads resources from view 1 because index 0 of mboundViews stays null; a null value is
     * appended as the text "null" by string concatenation.
     */
    private String text(int labelRes, Object value) {
        return mboundViews[1].getResources().getString(labelRes) + value;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setData that arrives while binding runs for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvolio.pdf.longrange.bean.LongRangePDFData data = mData;
        // Mask 0x3 covers both setData (0x1) and invalidateAll (0x2); with data null the views
        // keep whatever text they had.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            String unit = mboundViews[1].getResources().getString(R.string.pdf_heart_rate_unit);
            // Entry i goes to mboundViews[i], so entry 0 is a placeholder. For example, a max
            // heart rate of 150 becomes the pdf_max_heart_rate label, 150, the unit text, two
            // spaces and the formatted time of that rate.
            String[] values = {
                    null,
                    text(R.string.pdf_name, data.getName()),
                    text(R.string.pdf_gender, data.getSexStr()),
                    text(R.string.pdf_age, data.getAge() + mboundViews[1].getResources().getString(R.string.pdf_sui)),
                    text(R.string.pdf_patient_number, data.getPatientNumber()),
                    text(R.string.pdf_record_time, com.ixlevia.common.utils.DateUtils.getYMDHMS(data.getStartRecordTime())),
                    text(R.string.pdf_duration, com.torvolio.pdf.utils.DateUtils.splitTimeStr(data.getDuration(), true)),
                    text(R.string.pdf_heart_count, data.getHeartCount()),
                    text(R.string.pdf_mean_heart_rate2, com.torvolio.pdf.utils.PDFUtils.getShowHeartRate(data.getAverageHeartRate()) + unit),
                    text(R.string.pdf_max_heart_rate, data.getMaxHeartRate() + unit + "  " + com.ixlevia.common.utils.DateUtils.getYMDHMS(data.getMaxHeartRateTime())),
                    text(R.string.pdf_min_heart_rate, data.getMinHeartRate() + unit + "  " + com.ixlevia.common.utils.DateUtils.getYMDHMS(data.getMinHeartRateTime())),
            };
            for (int i = 1; i < mboundViews.length; i++) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundViews[i], values[i]);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
