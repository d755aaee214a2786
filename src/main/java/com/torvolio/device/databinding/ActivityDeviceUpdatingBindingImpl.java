/*
 * Binds the device-updating screen to three nullable Boolean flags (six-channel card, card,
 * docker) and to the included top navigation bar. Each setter stores its flag, marks one dirty bit
 * and schedules a rebind. executeBindings later reads all three flags, treating null as false, and
 * picks the device picture, which of two layouts is visible and which of three animations is
 * shown. The animation GIFs are loaded only on a full invalidation, while visibility and the
 * picture are recomputed whenever a flag they depend on changes. Each pass also runs pending work
 * on the included navigation binding.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.common.R;
import com.torvolio.device.BR;

/**
 * Dirty bits: 0x1 is the six-channel flag, 0x2 the card flag, 0x4 the docker flag and 0x8 full
 * invalidation. Bits from 0x10 up are set only on the local copy inside executeBindings, to record
 * which branch of a ternary was taken during that pass.
 */
public class ActivityDeviceUpdatingBindingImpl extends ActivityDeviceUpdatingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots: 0 to 6 are views tagged in the layout, 7 is the included
        // navigation bar placed inside root slot 0, and 8 to 11 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {7},
            new int[] {R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id lookups fill slots 8 to 11, which the constructor passes to the base class as the
        // progress bar, its text, the root frame and the verify text view.
        sViewsWithIds.put(com.torvolio.device.R.id.id_root_view, 8);
        sViewsWithIds.put(com.torvolio.device.R.id.id_progress, 9);
        sViewsWithIds.put(com.torvolio.device.R.id.id_progress_text, 10);
        sViewsWithIds.put(com.torvolio.device.R.id.idVerifyOad, 11);
    }
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding includeTopNavigation;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView deviceImage;
    @NonNull
    private final android.widget.ImageView patchAnimation;
    @NonNull
    private final android.widget.ImageView cardAnimation;
    @NonNull
    private final android.widget.ImageView sixChannelCardAnimation;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8, which
     * every mask in executeBindings includes, so the first pass computes everything.
     */
    private long mDirtyFlags = -1L;
    public ActivityDeviceUpdatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast relies on the slot holding the view type the layout places there; a mismatch
     * throws ClassCastException during construction.
     */
    private ActivityDeviceUpdatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixlevia.baseapp.ui.view.ParallaxScrollView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so only the
        // root keeps a binding tag through setRootTag.
        this.idUpdateTipLayout.setTag(null);
        this.idUpdatingLayout.setTag(null);
        this.includeTopNavigation = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[7];
        // Registers the include as a child binding so its rebinds are driven from this one.
        setContainedBinding(this.includeTopNavigation);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceImage = (android.widget.ImageView) bindings[2];
        this.deviceImage.setTag(null);
        this.patchAnimation = (android.widget.ImageView) bindings[4];
        this.patchAnimation.setTag(null);
        this.cardAnimation = (android.widget.ImageView) bindings[5];
        this.cardAnimation.setTag(null);
        this.sixChannelCardAnimation = (android.widget.ImageView) bindings[6];
        this.sixChannelCardAnimation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x8 is enough because every mask tested in executeBindings (0x8, 0x9, 0xa,
        // 0xb, 0xc, 0xf) contains it. The include is invalidated as well, so a full refresh
        // reaches the navigation bar.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        includeTopNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or the included navigation bar has any; the lock
        // keeps the read consistent with setters running on other threads.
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
        boolean variableSet = true;
        // Routes by generated id to the typed setters. A non-Boolean value throws
        // ClassCastException, and an unknown id returns false.
        if (BR.isSixChannelCard == variableId) {
            setIsSixChannelCard((java.lang.Boolean) variable);
        }
        else if (BR.isCard == variableId) {
            setIsCard((java.lang.Boolean) variable);
        }
        else if (BR.isDocker == variableId) {
            setIsDocker((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSixChannelCard(@Nullable java.lang.Boolean IsSixChannelCard) {
        // Each setter marks only its own bit. For example, setIsDocker alone (0x4) re-runs the
        // layout visibilities (mask 0xc), the device picture (mask 0xf) and the docker-or-patch
        // image choice, but leaves the animations untouched.
        this.mIsSixChannelCard = IsSixChannelCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSixChannelCard);
        super.requestRebind();
    }
    @Override
    public void setIsCard(@Nullable java.lang.Boolean IsCard) {
        this.mIsCard = IsCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCard);
        super.requestRebind();
    }
    @Override
    public void setIsDocker(@Nullable java.lang.Boolean IsDocker) {
        this.mIsDocker = IsDocker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isDocker);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and there is nothing to
        // react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter called during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSixChannelCard = mIsSixChannelCard;
        java.lang.Boolean isCard = mIsCard;
        java.lang.Boolean isDocker = mIsDocker;
        int cardAnimationGif = 0;
        int sixChannelCardAnimationGif = 0;
        int patchAnimationGif = 0;
        boolean safeUnboxIsSixChannelCard = false;
        boolean safeUnboxIsCard = false;
        boolean notIsCard = false;
        int tipLayoutVisibility = 0;
        int updatingLayoutVisibility = 0;
        boolean patchAnimationVisible = false;
        android.graphics.drawable.Drawable dockerOrCardDrawable = null;
        android.graphics.drawable.Drawable deviceDrawable = null;

        // GIF resource ids are read only on a full invalidation; the showGif calls near the end
        // use the same 0x8 test.
        if ((dirtyFlags & 0x8L) != 0) {
                cardAnimationGif = R.drawable.img_card_animation;
                sixChannelCardAnimationGif = R.drawable.img_six_channel_card_startup_animation;
                patchAnimationGif = com.torvolio.device.R.drawable.img_patch_animation_bind;
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // safeUnbox turns a null Boolean into false. 0x8000 and 0x4000 record whether the
                // six-channel branch was taken; 0x4000 then gates the card, docker and patch
                // picture choice below.
                safeUnboxIsSixChannelCard = androidx.databinding.ViewDataBinding.safeUnbox(isSixChannelCard);
                if (safeUnboxIsSixChannelCard) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
        }
        // Runs when the card flag changed or on a full refresh. 0x2000 and 0x1000 record card
        // versus not-card only when the picture branch (0x4000) is live. 0x200 and 0x100 record
        // whether isCard is false, which gates the patch animation visibility.
        if ((dirtyFlags & 0xbL) != 0) {
                safeUnboxIsCard = androidx.databinding.ViewDataBinding.safeUnbox(isCard);
                if ((dirtyFlags & 0x4000L) != 0) {
                        if (safeUnboxIsCard) {
                                        dirtyFlags |= 0x2000L;
                        }
                        else {
                                        dirtyFlags |= 0x1000L;
                        }
                }
                notIsCard = !safeUnboxIsCard;
                if ((dirtyFlags & 0xbL) != 0) {
                        if (notIsCard) {
                                        dirtyFlags |= 0x200L;
                        }
                        else {
                                        dirtyFlags |= 0x100L;
                        }
                }
        }
        // Docker shows the updating layout and hides the tip layout, otherwise the reverse. For
        // example, a null isDocker unboxes to false, so the tip layout is VISIBLE and the updating
        // layout GONE.
        if ((dirtyFlags & 0xcL) != 0) {
                boolean safeUnboxIsDocker = androidx.databinding.ViewDataBinding.safeUnbox(isDocker);
                if ((dirtyFlags & 0x1000L) != 0) {
                        if (safeUnboxIsDocker) {
                                        dirtyFlags |= 0x20L;
                        }
                        else {
                                        dirtyFlags |= 0x10L;
                        }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                        if (safeUnboxIsDocker) {
                                        dirtyFlags |= 0x80L;
                                        dirtyFlags |= 0x800L;
                        }
                        else {
                                        dirtyFlags |= 0x40L;
                                        dirtyFlags |= 0x400L;
                        }
                }
                updatingLayoutVisibility = safeUnboxIsDocker ? View.VISIBLE : View.GONE;
                tipLayoutVisibility = safeUnboxIsDocker ? View.GONE : View.VISIBLE;
        }
        // Re-reads isCard whenever the picture branch is live, even if the 0xb block was skipped.
        // A docker-only change (0x4) still needs safeUnboxIsCard to choose the picture.
        if ((dirtyFlags & 0x4000L) != 0) {
                safeUnboxIsCard = androidx.databinding.ViewDataBinding.safeUnbox(isCard);
                if (safeUnboxIsCard) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
        // the patch animation only shows for a device that is neither a card nor a six channel card
        if ((dirtyFlags & 0x200L) != 0) {
                patchAnimationVisible = !safeUnboxIsSixChannelCard;
        }
        // Forces false when the card block did not run or the device is a card. In those cases
        // setVisible at the end hides the patch animation.
        if ((dirtyFlags & 0xbL) == 0 || !notIsCard) {
                patchAnimationVisible = false;
        }
        // Reached only for a device that is neither six-channel nor a card: docker gives
        // img_docker, otherwise img_ecg_patch.
        if ((dirtyFlags & 0x1000L) != 0) {
                boolean safeUnboxIsDocker = androidx.databinding.ViewDataBinding.safeUnbox(isDocker);
                if (safeUnboxIsDocker) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                        if (safeUnboxIsDocker) {
                                        dirtyFlags |= 0x80L;
                                        dirtyFlags |= 0x800L;
                        }
                        else {
                                        dirtyFlags |= 0x40L;
                                        dirtyFlags |= 0x400L;
                        }
                }
                int dockerOrPatchImage = safeUnboxIsDocker ? com.torvolio.device.R.drawable.img_docker : com.torvolio.device.R.drawable.img_ecg_patch;
                dockerOrCardDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(deviceImage.getContext(), dockerOrPatchImage);
        }
        // Outside the non-six-channel branch the intermediate drawable is cleared. A card
        // overrides the docker or patch choice with img_ecg_card.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (safeUnboxIsCard) {
                        dockerOrCardDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(deviceImage.getContext(), com.torvolio.device.R.drawable.img_ecg_card);
                }
        }
        else {
                dockerOrCardDrawable = null;
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // Example: sixChannel=false, card=false, docker=true sets 0x4000 and then 0x1000,
                // giving img_docker. sixChannel=true ignores the other two flags and shows
                // img_device_c02.
                deviceDrawable = safeUnboxIsSixChannelCard
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(deviceImage.getContext(), com.torvolio.device.R.drawable.img_device_c02)
                        : dockerOrCardDrawable;
        }
        // Each view update repeats the mask of the flags it depends on, so views whose inputs did
        // not change are not rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            this.idUpdateTipLayout.setVisibility(tipLayoutVisibility);
            this.idUpdatingLayout.setVisibility(updatingLayoutVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceImage, deviceDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.patchAnimation, patchAnimationGif);
            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.cardAnimation, cardAnimationGif);
            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.sixChannelCardAnimation, sixChannelCardAnimationGif);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.patchAnimation, patchAnimationVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.cardAnimation, safeUnboxIsCard);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.sixChannelCardAnimation, safeUnboxIsSixChannelCard);
        }
        // Pending bindings of the navigation bar run in the same pass, after this layout's views
        // are updated.
        executeBindingsOn(includeTopNavigation);
    }
}
