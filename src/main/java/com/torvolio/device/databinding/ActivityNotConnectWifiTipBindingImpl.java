/*
 * Concrete binding for the Wi-Fi tip layout. Its three slots hold the root, the included top
 * navigation and the set-Wi-Fi button. It binds no expressions of its own. The dirty bit set by
 * invalidateAll only marks that a pass is owed, and each pass clears it and runs the include.
 * Invalidation, pending checks and the lifecycle owner all carry through to the include.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNotConnectWifiTipBindingImpl extends ActivityNotConnectWifiTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in total, with the include placed under root slot 0 and its binding stored
        // in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {1},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is the only view found by id, and it goes into slot 2.
        sViewsWithIds.put(com.torvolio.device.R.id.id_set_wifi, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding includeTopNavigation;
    /**
     * Every bit starts set, so the first pass is owed even before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityNotConnectWifiTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the base constructor, which needs the button from
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNotConnectWifiTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[2]
            );
        this.includeTopNavigation = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[1];
        // Ties the include to this binding so its pass runs inside this one.
        setContainedBinding(this.includeTopNavigation);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding in the root's tag for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting -1 with the single flag this class uses.
                mDirtyFlags = 0x1L;
        }
        includeTopNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is owed, even though no expression of this layout reads
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same lifecycle owner as this binding.
        includeTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions depend on the flags, so each pass only zeroes them before running the
            // include.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTopNavigation);
    }
}
