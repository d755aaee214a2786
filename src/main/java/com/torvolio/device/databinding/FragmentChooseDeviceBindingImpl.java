/*
 * Implements the binding for the fragment_choose_device layout. It has no variables or expressions
 * of its own; its work is keeping the included top-navigation binding in step. Invalidation,
 * pending checks, the lifecycle owner and executeBindings are all passed through to that included
 * binding.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.device.BR;

public class FragmentChooseDeviceBindingImpl extends FragmentChooseDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include at root index 0 is placed in slot 1 of the three-slot array and bound with
        // the include_top_navigation layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {1},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        // The add button has an id but no expression, so it sits at slot 2.
        sViewsWithIds.put(com.torvolio.device.R.id.btn_add, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChooseDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, the included binding at 1 and the button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChooseDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is for the included binding, which is watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[1]
            );
        // Links the included binding to this one so its rebind requests run through this binding.
        setContainedBinding(this.idTopNavigation);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidate.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, or its views would not refresh along with this one.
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
        // A pending change in the child counts as pending here, since its bindings run from this
        // binding's executeBindings.
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner so any lifecycle-aware bindings inside it follow the same
        // lifecycle.
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdTopNavigation((com.torvolio.common.databinding.IncludeTopNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdTopNavigation(com.torvolio.common.databinding.IncludeTopNavigationBinding IdTopNavigation, int fieldId) {
        // A BR._all change from the child sets bit 0x1; returning true schedules a rebind.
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
        // The flags are cleared without being tested because the only work, running the child's
        // pending bindings, is done on every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(idTopNavigation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idTopNavigation
        flag 1 (0x2L): null
    flag mapping end*/
}
