/*
 * Drives visibility and GIF loading on the first measurement screen from boolean flags set on the
 * binding. The setters for isMultiChannelCard, isPatch and isCard OR bits 0x1, 0x2 and 0x8 into
 * mDirtyFlags and request a rebind; invalidateAll sets 0x20. executeBindings takes and clears the
 * flags and calls BindingAdapter only for views whose bits are set. No observable fields are
 * registered, so onFieldChange never reports a change. The included top navigation binding is
 * invalidated, checked, given the lifecycle owner and executed along with this one.
 */
package com.torvolio.measure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.R;
import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.measure.BR;
import com.ixlevia.baseapp.binding.BindingAdapter;

public class ActivityMeasureFirstBindingImpl extends ActivityMeasureFirstBinding  {

    /**
     * The 8-slot bindings array holds the root and bound views at indexes 0 to 4, the top
     * navigation include at 5, and the two id-only views at 6 and 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {5},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.measure.R.id.id_choose_time, 6);
        sViewsWithIds.put(com.torvolio.measure.R.id.id_choose_time_arrow, 7);
    }
    @NonNull
    private final IncludeTopNavigationBinding mIncludeTopNavigation;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mPatchAnimationView;
    @NonNull
    private final ImageView mCardAnimationView;

    public ActivityMeasureFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0 because none of the variables are observables.
     */
    private ActivityMeasureFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.banner.setTag(null);
        this.mIncludeTopNavigation = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[5];
        setContainedBinding(this.mIncludeTopNavigation);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mPatchAnimationView = (android.widget.ImageView) bindings[1];
        this.mPatchAnimationView.setTag(null);
        this.mCardAnimationView = (android.widget.ImageView) bindings[2];
        this.mCardAnimationView.setTag(null);
        this.tvMultiCardDes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20, the bit that every mask in executeBindings includes, so the next
                // pass loads the GIFs and sets every visibility.
                mDirtyFlags = 0x20L;
        }
        mIncludeTopNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isMultiChannelCard == variableId) {
            setIsMultiChannelCard((boolean) variable);
        }
        else if (BR.isPatch == variableId) {
            setIsPatch((boolean) variable);
        }
        else if (BR.isMultiChannelPatch == variableId) {
            setIsMultiChannelPatch((boolean) variable);
        }
        else if (BR.isCard == variableId) {
            setIsCard((boolean) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.torvolio.measure.viewmodel.MeasureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMultiChannelCard(boolean isMultiChannelCard) {
        this.mIsMultiChannelCard = isMultiChannelCard;
        synchronized(this) {
            // Bit 0x1 feeds the visibility of the banner and of tvMultiCardDes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isMultiChannelCard);
        super.requestRebind();
    }
    @Override
    public void setIsPatch(boolean isPatch) {
        this.mIsPatch = isPatch;
        synchronized(this) {
            // Bit 0x2 feeds only the patch animation view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPatch);
        super.requestRebind();
    }
    @Override
    public void setIsMultiChannelPatch(boolean isMultiChannelPatch) {
        this.mIsMultiChannelPatch = isMultiChannelPatch;
    }
    @Override
    public void setIsCard(boolean isCard) {
        this.mIsCard = isCard;
        synchronized(this) {
            // Bit 0x8 feeds only the card animation view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isCard);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.torvolio.measure.viewmodel.MeasureViewModel viewmodel) {
        this.mViewmodel = viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mIncludeTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets a setter that runs during this pass queue
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMultiChannelCard = mIsMultiChannelCard;
        boolean isPatch = mIsPatch;
        boolean isCard = mIsCard;

        // For example, after setIsMultiChannelCard(true) alone the flags are 0x1, so only this
        // block runs, and both the banner and the description receive true.
        if ((dirtyFlags & 0x21L) != 0) {
                BindingAdapter.setVisible(this.banner, isMultiChannelCard);
                BindingAdapter.setVisible(this.tvMultiCardDes, isMultiChannelCard);
        }
        // GIFs load only on a full invalidate (0x20), not when the flags toggle, so each
        // invalidate sets them once.
        if ((dirtyFlags & 0x20L) != 0) {
                // These drawables come from the common module's R, which is the R imported here.
                // View ids use com.torvolio.measure.R explicitly.
                com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.mPatchAnimationView, R.drawable.img_patch_animation);
                com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.mCardAnimationView, R.drawable.img_card_animation);
        }
        // isPatch and isCard control separate views, so both animations can be visible at once
        // when both flags are true.
        if ((dirtyFlags & 0x22L) != 0) {
                BindingAdapter.setVisible(this.mPatchAnimationView, isPatch);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                BindingAdapter.setVisible(this.mCardAnimationView, isCard);
        }
        // Runs the include's pending bindings after this screen's views are written.
        executeBindingsOn(mIncludeTopNavigation);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
