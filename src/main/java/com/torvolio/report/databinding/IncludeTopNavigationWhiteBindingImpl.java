/*
 * Binds the white top navigation bar. Its back button, title, right text button and right image
 * are found by id and handed to the base binding, together with the root layout. The bar has no
 * variables, so a rebind does nothing beyond clearing the dirty flag.
 */
package com.torvolio.report.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds include_top_navigation_white: the root is idNavigator, the other views are found by id.
 */
public class IncludeTopNavigationWhiteBindingImpl extends IncludeTopNavigationWhiteBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the back button, the title, the right text button and the right image;
        // slot 0 is the root.
        sViewsWithIds.put(com.torvolio.report.R.id.id_back_btn, 1);
        sViewsWithIds.put(com.torvolio.report.R.id.title, 2);
        sViewsWithIds.put(com.torvolio.report.R.id.id_right_btn, 3);
        sViewsWithIds.put(com.torvolio.report.R.id.id_right_img, 4);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public IncludeTopNavigationWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private IncludeTopNavigationWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from their slots: back (1), root
        // (0), right text (3), right image (4), title (2). The root layout is also passed as one
        // of the views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which only clears the flags again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The bar has no variables, so every variable id is rejected and the caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; this only resets the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
