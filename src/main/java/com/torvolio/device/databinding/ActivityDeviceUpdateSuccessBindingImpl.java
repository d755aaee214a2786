/*
 * Binds the device-update-success screen: an image that shows one of four device drawables, a text
 * view whose visibility follows isDocker, and an included top-navigation binding. The three
 * variables are primitive booleans, so no unboxing is needed and each defaults to false. Each
 * setter stores its value, sets a dirty bit under a lock and requests a rebind. executeBindings
 * snapshots the bits, picks the drawable by six-channel first, then card, then docker, updates the
 * text, and ends by running the include's pending work.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.device.BR;
import com.torvolio.device.R;

public class ActivityDeviceUpdateSuccessBindingImpl extends ActivityDeviceUpdateSuccessBinding {

    /**
     * One include inside the root (index 0), placed in slot 3 of the 4-slot array filled by
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {3},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // No view is located by id; each bound view is found through its layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView01;
    /**
     * Text view whose visibility is driven by isDocker.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityDeviceUpdateSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array slots: 0 root, 1 image, 2 text, 3 include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceUpdateSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView01 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[3];
        // Makes the include a child binding so it rebinds along with this one.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clears the tag that was used only for lookup by mapBindings.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first bind, so image and text are set
        // using the default false values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xf and 0x9 masks, so it forces both the image and the
                // text update.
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
        // Includes the nested binding's pending work, since executeBindings runs it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The (boolean) cast unboxes, so a value for a known id must be a non-null Boolean. Unknown
     * ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isDocker == variableId) {
            setIsDocker((boolean) variable);
        }
        else if (BR.isSixChannelCard == variableId) {
            setIsSixChannelCard((boolean) variable);
        }
        else if (BR.isCard == variableId) {
            setIsCard((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 feeds both the image choice and the text visibility.
     */
    public void setIsDocker(boolean IsDocker) {
        this.mIsDocker = IsDocker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDocker);
        super.requestRebind();
    }
    /**
     * Bit 0x2 affects only the image.
     */
    public void setIsSixChannelCard(boolean IsSixChannelCard) {
        this.mIsSixChannelCard = IsSixChannelCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSixChannelCard);
        super.requestRebind();
    }
    public void setIsCard(boolean IsCard) {
        this.mIsCard = IsCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCard);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the include shares the same lifecycle.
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
        // Snapshot and clear happen in one locked step, so a setter racing with this pass sets its
        // bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDocker = mIsDocker;
        boolean isSixChannelCard = mIsSixChannelCard;
        boolean isCard = mIsCard;
        android.graphics.drawable.Drawable mboundView1mboundView1CardjavaLangObjectNullImgEcgPatchJavaLangObjectImgDockerAndroidDrawable = null;
        android.graphics.drawable.Drawable mboundView1mboundView1CardjavaLangObjectNullImgEcgCardJavaLangObjectImgDockerAndroidDrawable = null;
        android.graphics.drawable.Drawable mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgDocker = null;
        android.graphics.drawable.Drawable mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgEcgCard = null;

        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x100L) != 0) {
                if(isDocker) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Any change or a full invalidate recomputes the image. Bit 0x20 records the six-channel
        // image; bit 0x10 records that the card check is needed.
        if ((dirtyFlags & 0xfL) != 0) {
            if((dirtyFlags & 0xfL) != 0) {
                if(isSixChannelCard) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Bit 0x200 means the card image; bit 0x100 means fall through to the docker check.
        if ((dirtyFlags & 0x10L) != 0) {
            if((dirtyFlags & 0x10L) != 0) {
                if(isCard) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Example: with isSixChannelCard false, isCard false and isDocker true, the pass sets 0x10
        // and then 0x100 and picks img_docker. With isDocker false it picks img_ecg_patch instead.
        if ((dirtyFlags & 0x100L) != 0) {
            if((dirtyFlags & 0x100L) != 0) {
                if(isDocker) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if(isDocker) {
                    mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgDocker = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_docker);
            }
            else {
                    mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgDocker = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_ecg_patch);
            }
        }
        // When isCard is false, the docker-or-patch drawable from above is reused.
        if ((dirtyFlags & 0x10L) != 0) {
            if(isCard) {
                    mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgEcgCard = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_ecg_card);
            }
            else {
                    mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgEcgCard = mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgDocker;
            }
            mboundView1mboundView1CardjavaLangObjectNullImgEcgCardJavaLangObjectImgDockerAndroidDrawable = mboundView1AndroidxAppcompatContentResResourcesGetDrawableMboundView1ContextImgEcgPatchImgEcgCard;
        }
        // The six-channel image wins over the card, docker and patch choices.
        if ((dirtyFlags & 0xfL) != 0) {
            if(isSixChannelCard) {
                    mboundView1mboundView1CardjavaLangObjectNullImgEcgPatchJavaLangObjectImgDockerAndroidDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_ecg_card_multi_channel);
            }
            else {
                    mboundView1mboundView1CardjavaLangObjectNullImgEcgPatchJavaLangObjectImgDockerAndroidDrawable = mboundView1mboundView1CardjavaLangObjectNullImgEcgCardJavaLangObjectImgDockerAndroidDrawable;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1mboundView1CardjavaLangObjectNullImgEcgPatchJavaLangObjectImgDockerAndroidDrawable);
        }
        // Only bit 0x1 (isDocker) or bit 0x8 (full invalidate) updates the text. A change to
        // isCard or isSixChannelCard alone leaves the text as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView2, isDocker);
        }
        // Runs the include's pending bindings at the end of each pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDocker
        flag 1 (0x2L): isSixChannelCard
        flag 2 (0x4L): isCard
        flag 3 (0x8L): null
        flag 4 (0x10L): isSixChannelCard ? img_ecg_card_multi_channel : card, docker or patch image
        flag 5 (0x20L): isSixChannelCard ? img_ecg_card_multi_channel : card, docker or patch image
        flag 6 (0x40L): isDocker ? img_docker : img_ecg_patch
        flag 7 (0x80L): isDocker ? img_docker : img_ecg_patch
        flag 8 (0x100L): isCard ? img_ecg_card : docker or patch image
        flag 9 (0x200L): isCard ? img_ecg_card : docker or patch image
    flag mapping end*/
}
