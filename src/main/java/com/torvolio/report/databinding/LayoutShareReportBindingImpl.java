/*
 * Binds the share sheet layout. It finds its five buttons by id and passes them to the base
 * binding, which exposes them as fields. There are no variables or expressions, so a rebind only
 * clears the dirty flag.
 */
package com.torvolio.report.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout_share_report: the five buttons, found by id; no variables.
 */
public class LayoutShareReportBindingImpl extends LayoutShareReportBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the superclass's parameter order: WeChat, Moments, e-mail, QQ,
        // cancel. Slot 0 is the root.
        sViewsWithIds.put(com.torvolio.report.R.id.id_wechat, 1);
        sViewsWithIds.put(com.torvolio.report.R.id.id_wechat_circle, 2);
        sViewsWithIds.put(com.torvolio.report.R.id.id_email, 3);
        sViewsWithIds.put(com.torvolio.report.R.id.id_qq, 4);
        sViewsWithIds.put(com.torvolio.report.R.id.id_cancel, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutShareReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutShareReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the superclass's parameter order one for one. The 0 means no
        // local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a rebind as pending until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The sheet declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; running the bindings only resets the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
