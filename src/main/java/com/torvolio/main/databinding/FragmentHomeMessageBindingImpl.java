/*
 * Binds the home message layout, whose root holds three included card layouts and nothing bound
 * directly. The constructor finds each include in the tree, registers all three as child bindings
 * and marks itself dirty. From then on every invalidation, pending check, lifecycle owner change
 * and rebind is fanned out to the three children in the same order: device, service, quick guide.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvolio.main.R;

public class FragmentHomeMessageBindingImpl extends FragmentHomeMessageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, then 1, 2 and 3 hold the three includes, which all sit
        // directly in the root.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_home_message_device", "layout_home_message_service", "layout_home_quick_guide"}, new int[] {1, 2, 3}, new int[] {R.layout.layout_home_message_device, R.layout.layout_home_message_service, R.layout.layout_home_quick_guide});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentHomeMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentHomeMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LayoutHomeMessageDeviceBinding) bindings[1],
                (LayoutHomeMessageServiceBinding) bindings[2],
                (LayoutHomeQuickGuideBinding) bindings[3]);
        // Registering each child routes any rebind the child requests through this parent.
        setContainedBinding(this.includeDevice);
        setContainedBinding(this.includeService);
        setContainedBinding(this.includeQuickGuide);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full refresh: this binding's own bit, a reset of every child, then one rebind
            // request for the whole tree.
            mDirtyFlags = 0x1L;
        }
        includeDevice.invalidateAll();
        includeService.invalidateAll();
        includeQuickGuide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any one child with pending work makes the whole fragment pending; the checks stop at the
        // first hit.
        if (includeDevice.hasPendingBindings()) {
            return true;
        }
        if (includeService.hasPendingBindings()) {
            return true;
        }
        if (includeQuickGuide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeDevice.setLifecycleOwner(lifecycleOwner);
        includeService.setLifecycleOwner(lifecycleOwner);
        includeQuickGuide.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children rebind in a fixed order, so during a pass the device card's views update before
        // the service and quick guide cards.
        executeBindingsOn(includeDevice);
        executeBindingsOn(includeService);
        executeBindingsOn(includeQuickGuide);
    }
}
