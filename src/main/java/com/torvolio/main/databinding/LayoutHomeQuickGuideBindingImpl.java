/*
 * Chooses the quick-guide image from two boolean variables and uses a bit mask of dirty flags to
 * track what still needs redrawing. Each setter stores its value, sets its bit and requests a
 * rebind. executeBindings later takes and clears the mask under the object's lock, then resolves
 * one drawable for idPlay. Bit 0x1 marks isSixChannelCard, 0x2 marks isCard and 0x4 marks a full
 * invalidation. 0x8 and 0x10 record which branch one pass took.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class LayoutHomeQuickGuideBindingImpl extends LayoutHomeQuickGuideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The TextView is found by this id and stored in slot 2 of the mapped array; the
        // constructor below reads slots 0 and 1 as the root FrameLayout and the ImageView.
        sViewsWithIds.put(R.id.idText, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutHomeQuickGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHomeQuickGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.idPlay.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first pass draw the picture even if no setter is called; both flags are then
        // false, which gives the patch image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits become the single invalidation bit,
                // which lies inside the 0x7 mask that executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a null or non-Boolean value fails on the cast to boolean.
        if (BR.isSixChannelCard == variableId) {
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

    public void setIsSixChannelCard(boolean IsSixChannelCard) {
        this.mIsSixChannelCard = IsSixChannelCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSixChannelCard);
        super.requestRebind();
    }
    public void setIsCard(boolean IsCard) {
        this.mIsCard = IsCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCard);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets a
            // fresh bit and triggers another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSixChannelCard = mIsSixChannelCard;
        boolean isCard = mIsCard;
        android.graphics.drawable.Drawable isSixChannelCardDrawable = null;
        android.graphics.drawable.Drawable isCardDrawable = null;

        // Example: with isSixChannelCard false and isCard true, 0x8 is set and the card image
        // below is passed through unchanged; with isSixChannelCard true, the isCard branch is
        // skipped and the multi-channel image wins.
        if ((dirtyFlags & 0x7L) != 0) {
            if (isSixChannelCard) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read isCard ? @drawable/img_ecg_card : @drawable/main_ecg_patch
        if ((dirtyFlags & 0x8L) != 0) {
            if (isCard) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            isCardDrawable = ((isCard) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(idPlay.getContext(), R.drawable.img_ecg_card)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(idPlay.getContext(), R.drawable.main_ecg_patch)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read isSixChannelCard ? @drawable/img_ecg_card_multi_channel : isCardDrawable
            isSixChannelCardDrawable = ((isSixChannelCard) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(idPlay.getContext(), R.drawable.img_ecg_card_multi_channel)) : (isCardDrawable));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.idPlay, isSixChannelCardDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
