/*
 * Binds the settings screen. mapBindings fills a twelve-slot array from the root view, and the
 * private constructor casts slots 2 to 11 into the ten row fields of the base class, keeps slot 1
 * as the included navigation bar binding and asks for a first pass. The binding holds no variables
 * or observed fields, so a pass only clears its one dirty bit and runs the include; invalidation,
 * pending checks and lifecycle owner changes all reach the include too.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvolio.main.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: slot 0 is the root, slot 1 is the include_top_navigation binding, and
        // slots 2 to 11 are the ten ids below. For example, id_logout sits at slot 8, which the
        // constructor casts to TextView.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"include_top_navigation"}, new int[] {1}, new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_about_us, 2);
        sViewsWithIds.put(R.id.id_account_security, 3);
        sViewsWithIds.put(R.id.id_change_pwd, 4);
        sViewsWithIds.put(R.id.id_clear_cache, 5);
        sViewsWithIds.put(R.id.id_electronic_tag, 6);
        sViewsWithIds.put(R.id.id_filter_setting, 7);
        sViewsWithIds.put(R.id.id_logout, 8);
        sViewsWithIds.put(R.id.id_multi_channel, 9);
        sViewsWithIds.put(R.id.id_speed, 10);
        sViewsWithIds.put(R.id.id_y_scale, 11);
    }

    @Nullable
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundInc1;
    private long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot's view type; slot 8 is the logout TextView, and casting it
        // as a LeftTextRightArrowView would throw ClassCastException during construction.
        super(bindingComponent, root, 0,
                (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[2],
                (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[3],
                (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[4],
                (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[5],
                (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[6],
                (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[7],
                (android.widget.TextView) bindings[8],
                (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[9],
                (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[10],
                (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[11]);
        this.mboundInc1 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[1];
        setContainedBinding(this.mboundInc1);
        root.setTag(null);
        setRootTag(root);
        // Called after the include is registered, so the first requested pass covers both
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundInc1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock that invalidateAll and executeBindings use, so the flag
            // read is consistent with them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundInc1.hasPendingBindings()) {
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
        // Passing the owner on keeps the include's lifecycle in step with this binding.
        mboundInc1.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(mboundInc1);
    }
}
