/*
 * Shows or hides three LinearLayout rows under the root according to an int deviceType, calling
 * BindingAdapter.setVisible once per row. setDeviceType stores the value, sets dirty bit 0x2 and
 * requests a rebind, while invalidateAll sets bit 0x8. executeBindings recomputes the three
 * visibility flags whenever either bit is set.
 */
package com.torvolio.report.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.BR;
import com.ixlevia.baseapp.binding.BindingAdapter;

public class LayoutReportDetailDisturbBindingImpl extends LayoutReportDetailDisturbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;

    public LayoutReportDetailDisturbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots, the root and three rows. Each is found through its binding tag,
        // since no ids or includes are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutReportDetailDisturbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It lies inside the 0xA mask that executeBindings
                // checks, as does 0x2 from setDeviceType.
                mDirtyFlags = 0x8L;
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
        // Ids are matched against BR constants. deviceType and algorithmResult are unboxed from
        // Integer, so a null value throws NullPointerException and a non-Integer throws
        // ClassCastException.
        if (BR.classifyResult == variableId) {
            setClassifyResult((String) variable);
        }
        else if (BR.deviceType == variableId) {
            setDeviceType((Integer) variable);
        }
        else if (BR.algorithmResult == variableId) {
            setAlgorithmResult((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassifyResult(@Nullable String ClassifyResult) {
        this.mClassifyResult = ClassifyResult;
    }

    @Override
    public void setDeviceType(int DeviceType) {
        this.mDeviceType = DeviceType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deviceType);
        super.requestRebind();
    }

    @Override
    public void setAlgorithmResult(int AlgorithmResult) {
        this.mAlgorithmResult = AlgorithmResult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int deviceType = mDeviceType;
        boolean deviceTypeInt1 = false;
        boolean deviceTypeInt2 = false;
        boolean deviceTypeInt6 = false;
        boolean deviceTypeIntInt7AlgorithmResult2 = false;

        // 0xA covers bit 0x2 from setDeviceType and bit 0x8 from invalidateAll. Any other dirty
        // state leaves every row untouched.
        if ((dirtyFlags & 0xaL) != 0) {
                // read deviceType == 1
                deviceTypeInt1 = (deviceType) == (1);
                // read deviceType == 2
                deviceTypeInt2 = (deviceType) == (2);
                // read deviceType == 6
                deviceTypeInt6 = (deviceType) == (6);
            // Local bits 0x20 and 0x10 record which branch of the deviceType == 1 test applies, so
            // the comparison with 7 is evaluated only when the value is not 1.
            if((dirtyFlags & 0xaL) != 0) {
                if(deviceTypeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if (((dirtyFlags & 0x10L) != 0)) {

                // read deviceType == 7
                deviceTypeIntInt7AlgorithmResult2 = (deviceType) == (7);
        }

        // deviceTypeInt1 is reused to hold the combined result, which is true for deviceType 1 or
        // 7.
        if ((dirtyFlags & 0xaL) != 0) {

                // read deviceType == 1 ? true : deviceType == 7 ? true : false
                deviceTypeInt1 = ((deviceTypeInt1) ? (true) : (deviceTypeIntInt7AlgorithmResult2));
        }
        // For deviceType 7, deviceTypeInt1 starts false, so 0x10 is set and the comparison with 7
        // is true. That passes true for mboundView1 and false for mboundView2 and mboundView3. For
        // deviceType 3, all three get false.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapter.setVisible(this.mboundView1, deviceTypeInt1);
            BindingAdapter.setVisible(this.mboundView2, deviceTypeInt6);
            BindingAdapter.setVisible(this.mboundView3, deviceTypeInt2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
