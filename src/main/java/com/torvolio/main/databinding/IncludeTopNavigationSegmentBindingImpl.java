/*
 * Binds the segment bar layout by finding its three views with ids in one walk of the inflated
 * tree and passing them to the base class. It binds no variables and includes no layouts, so its
 * dirty state is a single bit that invalidateAll sets and executeBindings clears. When this layout
 * is included in the service fragment, that parent binding drives these calls.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvolio.main.R;

public class IncludeTopNavigationSegmentBindingImpl extends IncludeTopNavigationSegmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root and 1 to 3 hold the ids below; there are no includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_consult_list, 1);
        sViewsWithIds.put(R.id.id_segment, 2);
        sViewsWithIds.put(R.id.id_service_shop, 3);
    }

    private long mDirtyFlags = -1L;

    public IncludeTopNavigationSegmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncludeTopNavigationSegmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.RadioButton) bindings[1],
                (android.widget.RadioGroup) bindings[2],
                (android.widget.RadioButton) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist here, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reset under the lock; no view reads a value, so clearing the flags is the whole pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
