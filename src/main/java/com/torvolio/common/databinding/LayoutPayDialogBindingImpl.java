/*
 * Binds the pay dialog layout to its views without any data variables. The static table gives each
 * view id a slot from 1 to 11, and mapBindings fills a 12-slot array whose slot 0 is the root
 * LinearLayout. The private constructor passes each slot to the parent as a typed view.
 * setVariable accepts any id and ignores the value, and onFieldChange reports no change.
 * executeBindings only clears the dirty flag that invalidateAll sets, so a rebind touches no view.
 */
package com.torvolio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

public class LayoutPayDialogBindingImpl extends LayoutPayDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the slot that mapBindings fills for that id, and the constructor reads
        // the same index, so a slot here and its cast there must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_close, 1);
        sViewsWithIds.put(R.id.id_money, 2);
        sViewsWithIds.put(R.id.id_wechat_layout, 3);
        sViewsWithIds.put(R.id.wechat_logo, 4);
        sViewsWithIds.put(R.id.wechat_name, 5);
        sViewsWithIds.put(R.id.id_wechat_selected, 6);
        sViewsWithIds.put(R.id.id_alipay_layout, 7);
        sViewsWithIds.put(R.id.alipay_logo, 8);
        sViewsWithIds.put(R.id.alipay_name, 9);
        sViewsWithIds.put(R.id.id_alipay_selected, 10);
        sViewsWithIds.put(R.id.id_pay, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutPayDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutPayDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[2]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this lock, because invalidateAll, hasPendingBindings
        // and executeBindings may run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for every id, so a caller cannot tell an unknown variable from one that
            // was accepted.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
