/*
 * Concrete binding for the Wi-Fi password screen, whose only dynamic work is keeping the included
 * top navigation bar bound. The include is tracked as observable local field 0, and a change it
 * reports for all of its properties marks bit 0x1. A full invalidation uses bit 0x2. Each
 * executeBindings pass clears the flags and runs the include's pending bindings, since the layout
 * binds no variables or expressions of its own.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.common.R;
import com.torvolio.device.BR;

public class ActivityDockerSetNetInputWifiPwdBindingImpl extends ActivityDockerSetNetInputWifiPwdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root layout, 1 the included navigation bar, and 2 to 4 the name
        // label, password field and connect button found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {1},
            new int[] {R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvolio.device.R.id.id_wifi_name, 2);
        sViewsWithIds.put(com.torvolio.device.R.id.id_pwd, 3);
        sViewsWithIds.put(com.torvolio.device.R.id.id_btn_connect, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Every bit is set initially; the constructor's invalidateAll resets the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityDockerSetNetInputWifiPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDockerSetNetInputWifiPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes room for observing the include as field 0, which
        // onFieldChange relies on.
        super(bindingComponent, root, 1
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[4]
            , (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(this.idIncludeTop);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout has no variables, so nothing is stored and the method returns true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    /**
     * Only BR._all is handled. A change to a single property of the include returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeIdIncludeTop(com.torvolio.common.databinding.IncludeTopNavigationBinding IdIncludeTop, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions read the flags, so they are cleared without being copied.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(idIncludeTop);
    }
}
