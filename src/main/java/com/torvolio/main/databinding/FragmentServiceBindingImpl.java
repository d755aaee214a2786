/*
 * Binds the service fragment layout, which nests two included layouts at different depths and
 * binds no variables. The constructor finds both includes, registers them as child bindings and
 * marks itself dirty. Invalidation, pending checks, lifecycle owner changes and rebinds then go to
 * the segment bar first and the not-opened panel second.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvolio.main.R;

public class FragmentServiceBindingImpl extends FragmentServiceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the LinearLayout without an id, 2 and 3 the includes, and 4
        // and 5 the views with ids. The first argument of setIncludes is the parent slot: the
        // not-opened layout sits in the root (0) and the segment bar inside the LinearLayout (1).
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_not_open"}, new int[] {3}, new int[] {R.layout.layout_not_open});
        sIncludes.setIncludes(1, new String[] {"include_top_navigation_segment"}, new int[] {2}, new int[] {R.layout.include_top_navigation_segment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_status_view, 4);
        sViewsWithIds.put(R.id.id_viewpager, 5);
    }

    /**
     * Has no id; it is reached only through its binding tag, which the constructor clears.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public FragmentServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (IncludeTopNavigationSegmentBinding) bindings[2],
                (LayoutNotOpenBinding) bindings[3],
                (android.view.View) bindings[4],
                (androidx.viewpager.widget.ViewPager) bindings[5]);
        setContainedBinding(this.idTopNavigation);
        setContainedBinding(this.includeNotOpen);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        idTopNavigation.invalidateAll();
        includeNotOpen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        // The not-opened panel is checked only when the segment bar has nothing pending; either
        // one alone makes this binding pending.
        if (includeNotOpen.hasPendingBindings()) {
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
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
        includeNotOpen.setLifecycleOwner(lifecycleOwner);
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
            // After this reset, the next hasPendingBindings returns false unless a child still has
            // work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idTopNavigation);
        executeBindingsOn(includeNotOpen);
    }
}
