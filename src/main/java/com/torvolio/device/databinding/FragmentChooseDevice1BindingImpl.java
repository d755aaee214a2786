/*
 * Implements the binding for the fragment_choose_device1 layout. It maps the six id'd rows and
 * three tagged views, and shows or hides a FrameLayout and a TextView according to the negation of
 * isFromSetting. Only setIsFromSetting marks views dirty and requests a rebind. isSwitch and
 * isDebug are just stored for their getters. No observable fields are watched, so onFieldChange
 * always returns false.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.device.BR;
import com.torvolio.device.R;

public class FragmentChooseDevice1BindingImpl extends FragmentChooseDevice1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_choose_card_c01, 3);
        sViewsWithIds.put(R.id.id_choose_card_c02, 4);
        sViewsWithIds.put(R.id.id_choose_patch, 5);
        sViewsWithIds.put(R.id.id_ecg_card_bind_guide, 6);
        sViewsWithIds.put(R.id.id_ecg_patch_bind_guide, 7);
        // The customer-service row takes slot 8 even though it is the fourth row parameter of the
        // base constructor, so the constructor passes bindings[8] in that position.
        sViewsWithIds.put(R.id.id_connect_customer_service, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentChooseDevice1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: tagged views at 0 to 2 and the id'd rows at 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChooseDevice1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered; the rows follow the
        // base order, with bindings[8] as customer service and 6 and 7 as the two guides.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Bit 0x8 lies in mask 0xc, so the first pass applies the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned outright because a full invalidate needs no other bit.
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
        // Each of the three flags must arrive as a non-null Boolean because of the unboxing cast;
        // other ids return false.
        if (BR.isSwitch == variableId) {
            setIsSwitch((boolean) variable);
        }
        else if (BR.isDebug == variableId) {
            setIsDebug((boolean) variable);
        }
        else if (BR.isFromSetting == variableId) {
            setIsFromSetting((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSwitch(boolean IsSwitch) {
        // Sets no dirty bit and sends no notification, so changing this after binding does not
        // alter any view.
        this.mIsSwitch = IsSwitch;
    }
    public void setIsDebug(boolean IsDebug) {
        this.mIsDebug = IsDebug;
    }
    public void setIsFromSetting(boolean IsFromSetting) {
        this.mIsFromSetting = IsFromSetting;
        synchronized(this) {
            // Bit 0x4 together with the full-invalidate bit 0x8 makes mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFromSetting);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFromSetting = mIsFromSetting;
        boolean booleanIsFromSettingTrueBooleanIsFromSettingFalse = false;

        // Mask 0xc fires for a changed isFromSetting (0x4) or a full invalidate (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                // read !isFromSetting
                booleanIsFromSettingTrueBooleanIsFromSettingFalse = !isFromSetting;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The same computed value drives both views, so they always appear or disappear
            // together.
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView1, booleanIsFromSettingTrueBooleanIsFromSettingFalse);
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView2, booleanIsFromSettingTrueBooleanIsFromSettingFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
