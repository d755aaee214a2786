/*
 * Binding for the main tab bar: it finds the badge image, the server container and four
 * MainTabView tabs by id once and hands them to the base binding. No variables are bound, so
 * setVariable refuses every id and executeBindings only clears the dirty flag that invalidateAll
 * sets during construction.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvolio.main.R;

public class MainTabBindingImpl extends MainTabBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 6 of the 7-slot array that mapBindings fills. The
        // casts in the private constructor read the same slots, so a new or moved id must be
        // changed in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_badge_view, 1);
        sViewsWithIds.put(R.id.id_server_container, 2);
        sViewsWithIds.put(R.id.id_tab_home, 3);
        sViewsWithIds.put(R.id.id_tab_me, 4);
        sViewsWithIds.put(R.id.id_tab_report, 5);
        sViewsWithIds.put(R.id.id_tab_service, 6);
    }

    private long mDirtyFlags = -1L;

    public MainTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.FrameLayout) bindings[2],
                (com.ixlevia.baseapp.ui.view.MainTabView) bindings[3],
                (com.ixlevia.baseapp.ui.view.MainTabView) bindings[4],
                (com.ixlevia.baseapp.ui.view.MainTabView) bindings[5],
                (com.ixlevia.baseapp.ui.view.MainTabView) bindings[6]);
        // Clears the tag the inflated root carries, before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because there are no variables; it stays set until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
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
        return false;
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
    }
}
