/*
 * Binds the home screen. mapBindings fills a three-slot array in which slot 1 holds the main_tab
 * include binding and slot 2 the ViewPager, and both are handed to the base class as fields. Here
 * the include is the public idMainTab field rather than a private one, and every invalidate,
 * pending check, lifecycle owner change and binding pass is forwarded to it.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvolio.main.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(3);
        // The include at slot 1 uses this module's own main_tab layout; slot 0 is the root and
        // slot 2 is id_viewpager.
        sIncludes.setIncludes(0, new String[] {"main_tab"}, new int[] {1}, new int[] {R.layout.main_tab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_viewpager, 2);
    }

    private long mDirtyFlags = -1L;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MainTabBinding) bindings[1],
                (androidx.viewpager.widget.ViewPager) bindings[2]);
        // idMainTab was assigned from slot 1 by the super call; registering it as contained links
        // its rebinds to this binding.
        setContainedBinding(this.idMainTab);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        idMainTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idMainTab.hasPendingBindings()) {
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
        idMainTab.setLifecycleOwner(lifecycleOwner);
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
        // The pass only runs the tab bar include, since this binding has no expressions of its
        // own.
        executeBindingsOn(idMainTab);
    }
}
