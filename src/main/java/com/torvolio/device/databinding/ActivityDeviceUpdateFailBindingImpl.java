/*
 * Binds the device-update-fail screen. It locates the root layout, an image view, an included
 * top-navigation binding and a retry button, and shows one of four drawables in the image
 * according to three nullable Boolean variables. Each setter stores its value, sets its bit in
 * mDirtyFlags under a lock and requests a rebind. executeBindings later snapshots and clears those
 * bits, chooses the drawable and ends by running the included binding's pending work. The
 * six-channel flag outranks the card flag, which outranks the docker flag, and a null value counts
 * as false.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.device.BR;
import com.torvolio.device.R;

public class ActivityDeviceUpdateFailBindingImpl extends ActivityDeviceUpdateFailBinding {

    /**
     * Describes the one included layout: inside view index 0 (the root) sits an
     * include_top_navigation layout whose binding goes into slot 2 of the mapped array. The 4
     * passed to the constructor is the size of that array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {2},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // Maps the retry button's id to slot 3, so mapBindings finds it by id rather than by tag
        // and the constructor can hand it to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_retry, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Binding of the included top navigation. Invalidation, pending checks, lifecycle changes and
     * every bind pass are forwarded to it.
     */
    @Nullable
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView01;

    /**
     * mapBindings walks the view tree once and fills a 4-slot array (0 root, 1 image, 2 include, 3
     * retry button), which the private constructor unpacks.
     */
    public ActivityDeviceUpdateFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceUpdateFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observable local fields. None are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[3]
            );
        this.mboundView01 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[2];
        // Registers the include as a child binding so its rebinds stay tied to this one.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the layout used so mapBindings could find the view; it is not
        // needed once the reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so the binding can be looked up later from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the image is set even if no
        // variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It lies inside the 0xf mask tested in
                // executeBindings, so every drawable choice is redone.
                mDirtyFlags = 0x8L;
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
        // Pending work in the included binding counts as pending here too, since executeBindings
        // runs it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for ids this layout does not declare, so the
     * caller can tell the variable was ignored. A value that is not a Boolean fails the cast for a
     * known id; null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isDocker == variableId) {
            setIsDocker((java.lang.Boolean) variable);
        }
        else if (BR.isSixChannelCard == variableId) {
            setIsSixChannelCard((java.lang.Boolean) variable);
        }
        else if (BR.isCard == variableId) {
            setIsCard((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks bit 0x1 under the lock, tells property listeners, then requests a
     * rebind. The view itself changes only in a later executeBindings, so several setters called
     * together end in one pass.
     */
    public void setIsDocker(@Nullable java.lang.Boolean IsDocker) {
        this.mIsDocker = IsDocker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDocker);
        super.requestRebind();
    }
    /**
     * Same pattern, using bit 0x2.
     */
    public void setIsSixChannelCard(@Nullable java.lang.Boolean IsSixChannelCard) {
        this.mIsSixChannelCard = IsSixChannelCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSixChannelCard);
        super.requestRebind();
    }
    /**
     * Same pattern, using bit 0x4.
     */
    public void setIsCard(@Nullable java.lang.Boolean IsCard) {
        this.mIsCard = IsCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCard);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included navigation follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs after this sets its
        // bit again and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once, so the choice below uses one consistent set of
        // values.
        java.lang.Boolean isDocker = mIsDocker;
        java.lang.Boolean isSixChannelCard = mIsSixChannelCard;
        java.lang.Boolean isCard = mIsCard;
        android.graphics.drawable.Drawable mboundView1mboundView1CardjavaLangObjectNullImgEcgPatchJavaLangObjectImgDockerAndroidDrawable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSixChannelCard = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCard = false;
        boolean jAndroidDatabindingViewDataBindingSafeUnboxIsDocker = false;
        android.graphics.drawable.Drawable mboundView1mboundView1CardjavaLangObjectNullImgEcgCardJavaLangObjectImgDockerAndroidDrawable = null;
        android.graphics.drawable.Drawable mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgDocker = null;
        android.graphics.drawable.Drawable mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgEcgCard = null;

        // Any of bits 0x1, 0x2, 0x4 or 0x8 means the image must be recomputed, and safeUnbox turns
        // null into false. Bit 0x20 records that the six-channel image wins; bit 0x10 records that
        // the card check below is still needed.
        if ((dirtyFlags & 0xfL) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsSixChannelCard = androidx.databinding.ViewDataBinding.safeUnbox(isSixChannelCard);
            if((dirtyFlags & 0xfL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSixChannelCard) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Reached only when the image is not six-channel. Bit 0x200 means the card image is used;
        // bit 0x100 means the docker check below is needed.
        if ((dirtyFlags & 0x10L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsCard = androidx.databinding.ViewDataBinding.safeUnbox(isCard);
            if((dirtyFlags & 0x10L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsCard) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Reached only when neither six-channel nor card applies, so a null or false isDocker
        // falls through to img_ecg_patch. Example: with all three variables null, the pass sets
        // 0x10 and then 0x100 and ends on img_ecg_patch.
        if ((dirtyFlags & 0x100L) != 0) {
            jAndroidDatabindingViewDataBindingSafeUnboxIsDocker = androidx.databinding.ViewDataBinding.safeUnbox(isDocker);
            if((dirtyFlags & 0x100L) != 0) {
                if(jAndroidDatabindingViewDataBindingSafeUnboxIsDocker) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if(jAndroidDatabindingViewDataBindingSafeUnboxIsDocker) {
                    mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgDocker = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_docker);
            }
            else {
                    mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgDocker = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_ecg_patch);
            }
        }
        // When isCard is false, this reuses the docker-or-patch drawable from the block above.
        // Example: with isSixChannelCard null and isCard TRUE, the pass sets 0x10 and then 0x200,
        // skips the docker block and picks img_ecg_card.
        if ((dirtyFlags & 0x10L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsCard) {
                    mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgEcgCard = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_ecg_card);
            }
            else {
                    mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgEcgCard = mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgDocker;
            }
            mboundView1mboundView1CardjavaLangObjectNullImgEcgCardJavaLangObjectImgDockerAndroidDrawable = mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgEcgCard;
        }
        // The six-channel image overrides whatever the card and docker chain chose.
        if ((dirtyFlags & 0xfL) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsSixChannelCard) {
                    mboundView1mboundView1CardjavaLangObjectNullImgEcgPatchJavaLangObjectImgDockerAndroidDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_ecg_card_multi_channel);
            }
            else {
                    mboundView1mboundView1CardjavaLangObjectNullImgEcgPatchJavaLangObjectImgDockerAndroidDrawable = mboundView1mboundView1CardjavaLangObjectNullImgEcgCardJavaLangObjectImgDockerAndroidDrawable;
            }
        }
        // Applied on every pass with a dirty bit inside 0xf, including the first pass after
        // invalidateAll.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1mboundView1CardjavaLangObjectNullImgEcgPatchJavaLangObjectImgDockerAndroidDrawable);
        }
        // Runs the included navigation binding's pending work after this layout's own, on each
        // pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDocker
        flag 1 (0x2L): isSixChannelCard
        flag 2 (0x4L): isCard
        flag 3 (0x8L): null
        flag 4 (0x10L): androidxDatabindingViewDataBindingSafeUnboxIsSixChannelCard ? img_ecg_card_multi_channel : card, docker or patch image
        flag 5 (0x20L): androidxDatabindingViewDataBindingSafeUnboxIsSixChannelCard ? img_ecg_card_multi_channel : card, docker or patch image
        flag 6 (0x40L): jAndroidDatabindingViewDataBindingSafeUnboxIsDocker ? img_docker : img_ecg_patch
        flag 7 (0x80L): jAndroidDatabindingViewDataBindingSafeUnboxIsDocker ? img_docker : img_ecg_patch
        flag 8 (0x100L): androidxDatabindingViewDataBindingSafeUnboxIsCard ? img_ecg_card : docker or patch image
        flag 9 (0x200L): androidxDatabindingViewDataBindingSafeUnboxIsCard ? img_ecg_card : docker or patch image
    flag mapping end*/
}
