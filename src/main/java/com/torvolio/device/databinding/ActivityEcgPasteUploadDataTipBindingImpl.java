/*
 * Concrete binding for the upload-tip layout, with two animated images and an included top
 * navigation. The constructor maps six slots: slot 0 is the root, slots 1 and 2 are the images,
 * slot 3 is the include, and slots 4 and 5 are the text view and button handed to the base class.
 * A single dirty bit covers both images. The one pass that sees it loads a fixed GIF drawable into
 * each image and then runs the include. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each forward to the include, so both bindings stay in step.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEcgPasteUploadDataTipBindingImpl extends ActivityEcgPasteUploadDataTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, with the include placed under root slot 0 and its binding stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {3},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        // The two id-only views fill slots 4 and 5. The images in slots 1 and 2 are not listed in
        // this map.
        sViewsWithIds.put(com.torvolio.device.R.id.id_light_error, 4);
        sViewsWithIds.put(com.torvolio.device.R.id.id_start_upload, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView openDockerImage;
    @NonNull
    private final android.widget.ImageView putPasteImage;
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding includeTopNavigation;
    /**
     * All bits start set, so a pass is pending from the start. Only 0x1 is tested.
     */
    private long mDirtyFlags = -1L;

    public ActivityEcgPasteUploadDataTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to exist before the base constructor runs, since the constructor
        // takes slots 4 and 5 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEcgPasteUploadDataTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[5]
            );
        this.includeTopNavigation = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[3];
        // Registers the include so its bindings run inside this binding's pass.
        setContainedBinding(this.includeTopNavigation);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openDockerImage = (android.widget.ImageView) bindings[1];
        // Clears the tag the library read while mapping the two images into slots.
        this.openDockerImage.setTag(null);
        this.putPasteImage = (android.widget.ImageView) bindings[2];
        this.putPasteImage.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the single bit, replacing the initial -1.
                mDirtyFlags = 0x1L;
        }
        includeTopNavigation.invalidateAll();
        // Asks for a rebind. Repeated requests before the pass runs still yield a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, including the starting -1, mean this binding still owes a pass.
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
        // Forwarded so the include shares this screen's lifecycle owner.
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
            // Taking and zeroing the flags atomically means an invalidation made during the pass
            // triggers a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both ids stay 0 unless bit 0x1 is set, and in that case the following guard also skips
        // the showGif calls.
        int putPasteImageGif = 0;
        int openDockerImageGif = 0;

        if ((dirtyFlags & 0x1L) != 0) {
                putPasteImageGif = com.torvolio.device.R.drawable.img_put_paste_to_docker;
                openDockerImageGif = com.torvolio.device.R.drawable.img_open_docker;
        }
        // Example: the first pass after construction sees 0x1, so openDockerImage gets
        // img_open_docker and putPasteImage gets img_put_paste_to_docker. Later passes with clear
        // flags reload neither image.
        if ((dirtyFlags & 0x1L) != 0) {
            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.openDockerImage, openDockerImageGif);
            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.putPasteImage, putPasteImageGif);
        }
        // The include is executed last, on every pass.
        executeBindingsOn(includeTopNavigation);
    }
}
