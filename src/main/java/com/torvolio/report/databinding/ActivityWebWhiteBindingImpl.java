/*
 * Binds a screen layout whose root LinearLayout holds an included top-navigation binding and a
 * FrameLayout container, and declares no variables of its own. Invalidation, pending checks,
 * rebinding and the lifecycle owner are all passed on to the included binding. A whole-object
 * change reported by that child sets a local dirty bit. The constructor maps the views, attaches
 * the child and then schedules a first pass through invalidateAll.
 */
package com.torvolio.report.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.report.BR;
import com.torvolio.report.R;

public class ActivityWebWhiteBindingImpl extends ActivityWebWhiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes include_top_navigation_white, and that binding goes into slot
        // 1 of the three-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation_white"},
            new int[] {1},
            new int[] {R.layout.include_top_navigation_white});
        sViewsWithIds = new SparseIntArray();
        // The container has an id but no expressions, so it is found by id and put into slot 2.
        sViewsWithIds.put(R.id.id_container, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWebWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is the included navigation binding; onFieldChange matches on
        // that index.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (IncludeTopNavigationWhiteBinding) bindings[1]
            );
        // Registers the include as a child so that this binding drives its rebinds.
        setContainedBinding(this.idTopNavigation);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. The child is invalidated too, because its pending
                // work is reported and run through this binding.
                mDirtyFlags = 0x2L;
        }
        idTopNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables to store, so the result is true whatever the id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdTopNavigation((IncludeTopNavigationWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdTopNavigation(IncludeTopNavigationWhiteBinding IdTopNavigation, int fieldId) {
        // Only a whole-object change (BR._all) of the child dirties this binding; a
        // single-property change returns false.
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
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so a pass only clears the flags and runs the
        // child's pending bindings.
        executeBindingsOn(idTopNavigation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idTopNavigation
        flag 1 (0x2L): null
    flag mapping end*/
}
