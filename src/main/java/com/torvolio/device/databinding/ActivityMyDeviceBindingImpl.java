/*
 * Concrete binding for the my-device layout. Construction maps four slots, and the included top
 * navigation is stored in the base class's public field rather than in a private copy here. Unlike
 * the sibling bindings, it passes one local field to the base class and reports changes to that
 * field through onFieldChange. The include's BR._all notifications set bit 0x1, and invalidateAll
 * sets bit 0x2. Since the layout has no expressions of its own, executeBindings only clears both
 * bits and runs the include.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.device.BR;

public class ActivityMyDeviceBindingImpl extends ActivityMyDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits under root slot 0, and its binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {1},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        // id_scroll_view maps to slot 2 and id_container to slot 3, matching the order in which
        // the base constructor receives them.
        sViewsWithIds.put(com.torvolio.device.R.id.id_scroll_view, 2);
        sViewsWithIds.put(com.torvolio.device.R.id.id_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits start set. Bit 0x1 records a change in the observed include, and bit 0x2 records a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the navigation include that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.ixlevia.baseapp.ui.view.ParallaxScrollView) bindings[2]
            , (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[1]
            );
        // Links the include held in the base field so it rebinds together with this binding.
        setContainedBinding(this.idTopNavigation);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, leaving 0x1 free for changes reported by the include.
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
        // Pending if either dirty bit is set, or if the include itself still has work queued.
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is recognised. Any other id returns false, so no rebind is requested
        // for it.
        switch (localFieldId) {
            case 0 :
                return onChangeIdTopNavigation((com.torvolio.common.databinding.IncludeTopNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdTopNavigation(com.torvolio.common.databinding.IncludeTopNavigationBinding IdTopNavigation, int fieldId) {
        switch (fieldId) {
            // A BR._all notification sets 0x1 and returns true, which tells the base class to
            // schedule a rebind. Any other field id returns false and leaves the flags unchanged.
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
        synchronized(this) {
            // Nothing in this layout reads the bits, so the flags are only cleared before the
            // include runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idTopNavigation);
    }
}
