/*
 * Implements the measure-entrance binding: it copies the inflated views into the base fields,
 * records changed inputs in a dirty-flag word, and on each rebind shows or hides idUploadData from
 * isCard. Bit 0x1 marks an isCard change and bit 0x2 a full invalidation. Setters and
 * invalidateAll set bits under the instance lock; executeBindings then snapshots and clears them
 * before it touches any view.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class FragmentMeasureEntranceBindingImpl extends FragmentMeasureEntranceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that the constructor reads; slot 0 (the
        // root) and slot 1 (idUploadData) have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_container, 2);
        sViewsWithIds.put(R.id.id_notice, 3);
        sViewsWithIds.put(R.id.id_start_measure, 4);
        sViewsWithIds.put(R.id.id_consult, 5);
        sViewsWithIds.put(R.id.id_ask_doctor_tips, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentMeasureEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 7 slots, one per numbered view,
        // which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMeasureEntranceBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[6], (android.widget.LinearLayout) bindings[5],
                (android.widget.FrameLayout) bindings[2], (android.widget.TextView) bindings[3],
                (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[1]);
        // Clears the marker tags used while mapping; setRootTag then associates this binding with
        // the root view.
        this.idUploadData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, replacing the initial all-ones dirty word with 0x2, so the first
        // executeBindings applies isCard=false and passes true to setVisible for idUploadData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x2 left by construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so a caller that sets variables by id can tell this
        // layout ignored it; the value must be a non-null Boolean to unbox.
        if (BR.isCard == variableId) {
            setIsCard((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsCard(boolean IsCard) {
        this.mIsCard = IsCard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the change before the rebind is scheduled; the view itself only
        // changes later, in executeBindings.
        notifyPropertyChanged(BR.isCard);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change is
        // handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that a setter running during this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCard = mIsCard;
        // Example: after setIsCard(true) the snapshot is 0x1, the 0x3 mask matches, and
        // idUploadData receives setVisible(false).
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.idUploadData, !isCard);
        }
    }
}
