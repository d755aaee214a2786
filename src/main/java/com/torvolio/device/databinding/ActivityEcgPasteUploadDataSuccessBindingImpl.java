/*
 * Concrete binding for the upload-success layout. Construction walks the inflated tree once into a
 * four-slot array: slot 0 holds the root LinearLayout, slot 1 the image, slot 2 the included
 * top-navigation binding and slot 3 the finish button. One dirty bit drives the layout's single
 * expression, which loads a fixed GIF drawable into the image. invalidateAll sets that bit and
 * executeBindings clears it. invalidateAll, hasPendingBindings and setLifecycleOwner each pass on
 * to the included navigation binding as well.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEcgPasteUploadDataSuccessBindingImpl extends ActivityEcgPasteUploadDataSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is attached under the root in slot 0, and its binding lands in slot 2 of the
        // four-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {2},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are found by id go into fixed slots, so id_finish goes to slot 3. The image
        // in slot 1 is not listed in this map.
        sViewsWithIds.put(com.torvolio.device.R.id.id_finish, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView uploadingImage;
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding includeTopNavigation;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     * Only bit 0x1 is read.
     */
    private long mDirtyFlags = -1L;

    public ActivityEcgPasteUploadDataSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run first, because the super constructor needs the button taken from
        // the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEcgPasteUploadDataSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[3]
            );
        this.includeTopNavigation = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[2];
        // Makes the include a child of this binding, so its bindings run as part of this binding's
        // pass.
        setContainedBinding(this.includeTopNavigation);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the library used to locate this view during mapping.
        this.rootLayout.setTag(null);
        this.uploadingImage = (android.widget.ImageView) bindings[1];
        this.uploadingImage.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the initial -1, because 0x1 is the
                // only flag this class has.
                mDirtyFlags = 0x1L;
        }
        includeTopNavigation.invalidateAll();
        // Schedules executeBindings. Several invalidations made before that pass runs collapse
        // into a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a pass is still owed.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner for whatever lifecycle-aware values it
        // observes.
        includeTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. An invalidateAll that arrives during
            // this pass therefore sets them again and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 only when the bit is clear, and then the second check also skips showGif, so 0
        // never reaches it.
        int uploadingImageGif = 0;

        if ((dirtyFlags & 0x1L) != 0) {
                uploadingImageGif = com.torvolio.device.R.drawable.img_docker_uploading;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: after invalidateAll, dirtyFlags is 0x1, so the image receives
            // img_docker_uploading. A later pass with flags 0 leaves the image untouched.
            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.uploadingImage, uploadingImageGif);
        }
        // Runs the include's pending bindings after this layout's own, whether or not this
        // layout's bit was set.
        executeBindingsOn(includeTopNavigation);
    }
}
