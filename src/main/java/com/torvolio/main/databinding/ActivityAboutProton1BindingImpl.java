/*
 * A data-binding implementation whose only bound part is the included top navigation layout. It
 * declares no variables and no observed fields, so invalidating, pending-binding checks, lifecycle
 * owner and execution all pass through to that include.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvolio.main.R;

public class ActivityAboutProton1BindingImpl extends ActivityAboutProton1Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: the root at 0 and the top navigation include at 1.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"include_top_navigation"}, new int[] {1}, new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // No views with ids are mapped, since the code uses none.
        sViewsWithIds = null;
    }

    @Nullable
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundInc1;
    /**
     * Starts with every bit dirty, and the constructor's invalidateAll then resets it to one bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutProton1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array, and slot 1 holds the include's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityAboutProton1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundInc1 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[1];
        // Registering the include as contained lets its rebinds and lifecycle follow this binding.
        setContainedBinding(this.mboundInc1);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the only pending work is the include.
            mDirtyFlags = 0x1L;
        }
        mboundInc1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or its include is dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundInc1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is declined.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundInc1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the same lock that invalidateAll uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include's pending bindings are run as part of this one.
        executeBindingsOn(mboundInc1);
    }
}
