/*
 * Binds the feedback layout, which has no variables and observes nothing. It maps five views,
 * exposes the three id-bearing ones through the parent class, and nests the binding of the
 * included top navigation bar. Its single dirty flag only marks that a pass is due.
 * executeBindings clears that flag and then passes the work on to the top bar. invalidateAll,
 * hasPendingBindings and setLifecycleOwner likewise forward to the include, so the top bar's
 * pending state counts as this binding's own.
 */
package com.torvolio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.user.R;

/**
 * No variables and no observed fields: the views are found by id and wired by the activity; the
 * included top bar is bound along with this binding.
 */
public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots: 0 the root LinearLayout, 1 the included top bar, 2 to 4 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {1},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // Maps each view id to a slot. mapBindings puts the view carrying that id into the slot,
        // and the constructor then casts it to the type the parent class expects.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idContent, 2);
        sViewsWithIds.put(R.id.idPhotoRecyclerview, 3);
        sViewsWithIds.put(R.id.idSend, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView01;

    public ActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because nothing in this layout is registered for change tracking.
        super(bindingComponent, root, 0
            , (com.ixlevia.baseapp.ui.view.CountEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView01 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[1];
        // Registers the include as a child so it shares this binding's lifecycle owner and rebind
        // pass.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and assigning it replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so there is nothing to mark dirty and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // None of this layout's own views need updating, so the pass only clears the flag
            // before running the top bar's pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
