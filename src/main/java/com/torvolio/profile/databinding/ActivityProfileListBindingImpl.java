/*
 * Concrete binding for the profile-list layout with no variables and no bound expressions. It maps
 * four slots and wires the included top navigation as a child binding. Invalidation, pending-work
 * checks, the lifecycle owner and execution are all forwarded to that include. Its own dirty bits
 * only record that a pass is due; executeBindings clears them and runs the include.
 */
package com.torvolio.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.profile.BR;
import com.torvolio.profile.R;

public class ActivityProfileListBindingImpl extends ActivityProfileListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root LinearLayout at 0, the included top navigation at 1, the list at 2
        // and the add-profile row at 3, with the last two found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {1},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_recyclerview, 2);
        sViewsWithIds.put(R.id.id_add_profile, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityProfileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityProfileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, local id 0, which onFieldChange treats as the included
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[1]
            , (com.ixlevia.baseapp.ui.view.SwipeRecyclerView) bindings[2]
            );
        // The include's rebind requests go through this binding.
        setContainedBinding(this.idIncludeTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate and 0x1 a change from the include; executeBindings
                // reads neither bit and simply clears them.
                mDirtyFlags = 0x2L;
        }
        idIncludeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idIncludeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Set lifecycle owner to inner BR, varialbles and values.
        idIncludeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdIncludeTop((com.torvolio.common.databinding.IncludeTopNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdIncludeTop(com.torvolio.common.databinding.IncludeTopNavigationBinding IdIncludeTop, int fieldId) {
        // Only a notification from the include whose fieldId equals BR._all sets 0x1 and reports a
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits and then running the include is the whole pass; the include's own
            // views are bound there.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idIncludeTop);
    }
}
