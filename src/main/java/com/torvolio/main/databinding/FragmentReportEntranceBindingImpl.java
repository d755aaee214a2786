/*
 * Binds the report entrance layout, handing four views with ids to the base class and accepting a
 * view model through setVariable or setViewModel. There are no includes and no view takes a value
 * from the view model, so a rebind only clears the dirty bits. Bit 0x1 marks a new view model and
 * 0x2 a full invalidation.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class FragmentReportEntranceBindingImpl extends FragmentReportEntranceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root and 1 to 4 are the views with ids; no layouts are included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_status_view, 1);
        sViewsWithIds.put(R.id.id_sync_history, 2);
        sViewsWithIds.put(R.id.id_tab_layout, 3);
        sViewsWithIds.put(R.id.id_viewpager, 4);
    }

    private long mDirtyFlags = -1L;

    public FragmentReportEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentReportEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.view.View) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (com.google.android.material.tabs.TabLayout) bindings[3],
                (androidx.viewpager.widget.ViewPager) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Keeps only the invalidation bit and drops any pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is taken; other ids return false, and an object of another type fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.main.viewmodel.ReportEntranceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.torvolio.main.viewmodel.ReportEntranceViewModel viewModel) {
        // The model is stored before the notice, so listeners reacting to BR.viewModel read the
        // new value.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under the lock means a later setViewModel sets its bit afresh and
        // triggers another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
