/*
 * Concrete binding for the docker network-connecting screen. It has no variables or observable
 * fields, so its only dirty bit, 0x1, is set by invalidateAll. The first pass after construction
 * underlines the docker-off text and starts the connecting GIF on the image view. Every pass also
 * runs the included navigation bar's pending bindings.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.common.R;

public class ActivityDockerSetNetworkConnectingBindingImpl extends ActivityDockerSetNetworkConnectingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root layout, 1 and 2 are the tagged image view and docker-off
        // text, 3 is the included navigation bar, and 4 to 6 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {3},
            new int[] {R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvolio.device.R.id.id_connecting_text, 4);
        sViewsWithIds.put(com.torvolio.device.R.id.id_connect_success_tip, 5);
        sViewsWithIds.put(com.torvolio.device.R.id.id_next_step, 6);
    }
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding includeTopNavigation;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Every bit is set initially; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityDockerSetNetworkConnectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDockerSetNetworkConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor expects: success tip 5, connecting
        // text 4, docker-off text 2, image view 1, next-step button 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[6]
            );
        // Only the two tagged views need their tags cleared; the views found by id carry no
        // binding tag.
        this.idDockerOff.setTag(null);
        this.idImageview.setTag(null);
        this.includeTopNavigation = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[3];
        setContainedBinding(this.includeTopNavigation);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so setting it forces the one-time view
                // setup to run again on the next pass.
                mDirtyFlags = 0x1L;
        }
        includeTopNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change notifications are expected here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a concurrent invalidateAll set the bit
            // again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int comProtonDeviceRDrawableImgDockerConnecting2 = 0;

        // The drawable id is read only when 0x1 is set, which after construction means a full
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            comProtonDeviceRDrawableImgDockerConnecting2 = com.torvolio.device.R.drawable.img_docker_connecting_2;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both calls repeat on every full invalidation; a pass triggered by anything else
            // leaves the underline and the GIF as they are.
            com.ixlevia.baseapp.binding.BindingAdapter.setUnderLiner(this.idDockerOff, true);
            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.idImageview, comProtonDeviceRDrawableImgDockerConnecting2);
        }
        // Pending bindings of the included navigation bar run in the same pass as this layout's.
        executeBindingsOn(includeTopNavigation);
    }
}
