/*
 * Binds the connecting layout. The banner and the multi-card text are shown only when
 * isSixChannelCard is true, and a connecting image is set on the ImageView at slot 1. A dirty mask
 * records what must be refreshed: bit 0x1 for isSixChannelCard and bit 0x4 for a full refresh. The
 * setter sets its bit and schedules a rebind; executeBindings later reads and clears the mask and
 * applies only the updates those bits cover.
 */
package com.torvolio.measure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.BR;
import com.torvolio.measure.R;

public class LayoutConnectingBindingImpl extends LayoutConnectingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Of the five slots, only the close button is found by id
        // (slot 4); the other four views are the ones whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_close, 4);
    }
    /**
     * Root LinearLayout from slot 0, kept privately so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * ImageView from slot 1, which receives the connecting image on a full refresh.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public LayoutConnectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no local fields are observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.banner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMultiCardDes.setTag(null);
        setRootTag(root);
        // The initial invalidation makes the first pass set the image and apply the default hidden
        // state to the banner and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but both masks in executeBindings (0x4 and 0x5) include it,
                // so a full refresh redoes both the image and the visibility.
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
        // Ids are tested in this order. An unmatched id returns false, and a value of the wrong
        // type fails the cast.
        if (BR.isSixChannelCard == variableId) {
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
     * Sets bit 0x1 under the lock, notifies observers of BR.isSixChannelCard, and schedules one
     * rebind.
     */
    public void setIsSixChannelCard(@Nullable Boolean IsSixChannelCard) {
        this.mIsSixChannelCard = IsSixChannelCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSixChannelCard);
        super.requestRebind();
    }
    public void setIsCard(@Nullable Boolean IsCard) {
        this.mIsCard = IsCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSixChannelCard = mIsSixChannelCard;
        int idConnectingAndroidDrawableImgConnectingWhiteMboundView1AndroidAttrDrawable = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSixChannelCard = false;

        if ((dirtyFlags & 0x4L) != 0) {


                idConnectingAndroidDrawableImgConnectingWhiteMboundView1AndroidAttrDrawable  = R.drawable.img_connecting_white;
        }
        // 0x5 is the isSixChannelCard bit plus the full-refresh bit. safeUnbox turns null into
        // false, so only true shows the two views.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSixChannelCard)
                    androidxDatabindingViewDataBindingSafeUnboxIsSixChannelCard = androidx.databinding.ViewDataBinding.safeUnbox(isSixChannelCard);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The banner and the description always receive the same visibility value.
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.banner, androidxDatabindingViewDataBindingSafeUnboxIsSixChannelCard);
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.tvMultiCardDes, androidxDatabindingViewDataBindingSafeUnboxIsSixChannelCard);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The image depends on no variable, so it is set only on a full refresh; a change of
            // isSixChannelCard alone leaves it as it is.
            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.mboundView1, idConnectingAndroidDrawableImgConnectingWhiteMboundView1AndroidAttrDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSixChannelCard
        flag 2 (0x4L): null
    flag mapping end*/
}
