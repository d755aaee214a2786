/*
 * Locates the views of the measurement tips layout, tracks changes in a bit mask, and on rebind
 * shows or hides the buttons of the status error panel according to the device type. The mask has
 * one bit for each watched item: 0x1 for the count-down child, 0x2 for the connecting child, 0x4
 * for the device type and 0x8 for a full refresh. Setters and child change notices set bits, and
 * executeBindings takes and clears the mask, then updates only what those bits cover.
 * Invalidation, pending-work checks, lifecycle owner and binding passes are also forwarded to both
 * included child bindings.
 */
package com.torvolio.measure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.bean.BindType;
import com.torvolio.measure.BR;
import com.torvolio.measure.R;

public class FragmentMeasureTipsBindingImpl extends FragmentMeasureTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven view slots in total. The root at slot 0 includes layout_count_down into
        // slot 2 and layout_connecting into slot 3, so those two slots hold child bindings rather
        // than views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_count_down", "layout_connecting"},
            new int[] {2, 3},
            new int[] {R.layout.layout_count_down,
                R.layout.layout_connecting});
        // Maps view ids to slots 4 through 10. Slot 1, the status error panel, is not in this
        // table; its tag, like the content root's, is cleared after lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_signal_error_layout, 4);
        sViewsWithIds.put(R.id.id_lost_package, 5);
        sViewsWithIds.put(R.id.id_disconnect_layout, 6);
        sViewsWithIds.put(R.id.id_battery_layout, 7);
        sViewsWithIds.put(R.id.id_save_report, 8);
        sViewsWithIds.put(R.id.id_connect_fail_layout, 9);
        sViewsWithIds.put(R.id.id_simple_tip, 10);
    }

    public FragmentMeasureTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 11 slots, which the
        // private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMeasureTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, namely the two child bindings handled in
        // onFieldChange as ids 0 and 1. The slot indexes cast here must match the slot numbers in
        // the static tables.
        super(bindingComponent, root, 2
            , (com.torvolio.measure.view.MeasureDialogView) bindings[7]
            , (com.torvolio.measure.view.MeasureDialogView) bindings[9]
            , (com.torvolio.measure.databinding.LayoutConnectingBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.torvolio.measure.databinding.LayoutCountDownBinding) bindings[2]
            , (com.torvolio.measure.view.MeasureDialogView) bindings[6]
            , (com.torvolio.measure.view.MeasureDialogView) bindings[5]
            , (com.torvolio.measure.view.MeasureDialogView) bindings[8]
            , (com.torvolio.measure.view.MeasureDialogView) bindings[4]
            , (com.torvolio.measure.view.MeasureDialogView) bindings[10]
            , (com.torvolio.measure.view.MeasureDialogView) bindings[1]
            );
        // Registers each child as a contained binding so that its change notices reach
        // onFieldChange on this binding.
        setContainedBinding(this.idConnectingLayout);
        this.idContent.setTag(null);
        setContainedBinding(this.idCountDownLayout);
        this.idStatusErrorLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass applies the initial device type
        // state, which is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to the full-refresh bit alone. executeBindings tests 0xc, so
                // this bit by itself forces the status error buttons to refresh even when
                // deviceType did not change.
                mDirtyFlags = 0x8L;
        }
        // Each child keeps its own mask, so each is invalidated separately before a single rebind
        // is requested here.
        idCountDownLayout.invalidateAll();
        idConnectingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending work here, because executeBindings also
        // runs both children.
        if (idCountDownLayout.hasPendingBindings()) {
            return true;
        }
        if (idConnectingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only deviceType is recognised. Any other id returns false, so the caller can tell that
        // the variable does not belong to this layout; a value of another type fails the cast.
        if (BR.deviceType == variableId) {
            setDeviceType((com.torvolio.common.bean.BindType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceType(@Nullable BindType DeviceType) {
        this.mDeviceType = DeviceType;
        synchronized(this) {
            // Sets bit 0x4 under the same lock that executeBindings uses when it reads and clears
            // the mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deviceType);
        // The rebind runs later, so several setter calls before it are folded into one
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idCountDownLayout.setLifecycleOwner(lifecycleOwner);
        idConnectingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the two child bindings, in the order counted by the constructor;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIdCountDownLayout((com.torvolio.measure.databinding.LayoutCountDownBinding) object, fieldId);
            case 1 :
                return onChangeIdConnectingLayout((com.torvolio.measure.databinding.LayoutConnectingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdCountDownLayout(com.torvolio.measure.databinding.LayoutCountDownBinding IdCountDownLayout, int fieldId) {
        // Only a whole-object change (BR._all) of the child sets its bit and returns true. A
        // single-property change returns false and leaves the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdConnectingLayout(com.torvolio.measure.databinding.LayoutConnectingBinding IdConnectingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step, so bits set while this pass runs are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvolio.common.bean.BindType deviceType = mDeviceType;
        boolean deviceTypeECGPATCHDeviceTypeECGCARD = false;
        boolean deviceTypeECGPATCHDeviceTypeECGCARD1 = false;

        // 0xc combines the deviceType bit 0x4 with the full-refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null device type leaves both booleans false, so cancel, close and confirm are
                // all turned off.
                if (deviceType != null) {
                    // read deviceType == BindType.ECG_PATCH
                    deviceTypeECGPATCHDeviceTypeECGCARD = (deviceType) == (com.torvolio.common.bean.BindType.ECG_PATCH);
                    // read deviceType == BindType.ECG_CARD
                    deviceTypeECGPATCHDeviceTypeECGCARD1 = (deviceType) == (com.torvolio.common.bean.BindType.ECG_CARD);
                }
        }
        // For example, with ECG_PATCH, cancel and confirm are shown and close is hidden; with
        // ECG_CARD, only close is shown; any other type turns all three off.
        if ((dirtyFlags & 0xcL) != 0) {

            this.idStatusErrorLayout.setShowCancel(deviceTypeECGPATCHDeviceTypeECGCARD);
            this.idStatusErrorLayout.setShowClose(deviceTypeECGPATCHDeviceTypeECGCARD1);
            this.idStatusErrorLayout.setShowConfirm(deviceTypeECGPATCHDeviceTypeECGCARD);
        }
        // Both children are bound on every pass, even when no bit of this binding is set; each
        // child applies only its own dirty bits.
        executeBindingsOn(idCountDownLayout);
        executeBindingsOn(idConnectingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idCountDownLayout
        flag 1 (0x2L): idConnectingLayout
        flag 2 (0x4L): deviceType
        flag 3 (0x8L): null
    flag mapping end*/
}
