/*
 * Binds a profile bean and a from-settings flag to a home header layout. Each setter stores its
 * value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and writes only the views tied to them. Bit 0x1 stands for the profile, 0x2 for the
 * flag, and 0x4 for a full refresh that invalidateAll sets. The constructor ends by calling
 * invalidateAll, so the first pass fills every bound view.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class LayoutHomeBindingImpl extends LayoutHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The switch button has an id but no expression. Mapping its id to slot 5 makes
        // mapBindings place it in bindings[5], so it can be handed to the superclass.
        sViewsWithIds.put(R.id.id_switch_profile, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering view indexes 0 to 5 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are watched, which is why onFieldChange just returns false.
        // The casts must follow the superclass parameter order: container, name, switch button.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            );
        // Clears the tags that marked these views for binding, once mapBindings has found them.
        this.idContainer.setTag(null);
        this.idName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough: executeBindings tests the masks 0x5 and 0x6, both
                // contain 0x4, so every view group is rewritten.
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
        // Unknown ids fall through to false, which tells the caller this layout has no such
        // variable.
        if (BR.profile == variableId) {
            setProfile((com.torvolio.common.bean.ProfileBean) variable);
        }
        else if (BR.isFromSetting == variableId) {
            // The cast unboxes a Boolean, so passing null here throws NullPointerException.
            setIsFromSetting((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.torvolio.common.bean.ProfileBean Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    @Override
    public void setIsFromSetting(boolean IsFromSetting) {
        this.mIsFromSetting = IsFromSetting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFromSetting);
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
            // Taking the flags and zeroing them under the lock means a setter that runs during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvolio.common.bean.ProfileBean profile = mProfile;
        long profileId = 0;
        java.lang.String nameId = null;
        java.lang.String profileName = null;
        java.lang.String stringFormatIDIdLongProfile = null;
        boolean isFromSetting = mIsFromSetting;
        boolean isFromSettingVisibileMboundView1AndroidViewViewGONE = false;
        float fromSettingMainZeroMain20FloatMainZeroDimension = 0f;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null profile the id stays 0 and the name stays null, so the ID text
                // becomes "ID:0".
                if (profile != null) {
                    // read Profile.id
                    profileId = profile.getId();
                    // read Profile.name
                    profileName = profile.getName();
                }
            // For a profile id of 42 this yields "ID:42".
            stringFormatIDIdLongProfile = ("ID:") + (profileId);
            nameId = profileName;
        }
        // Runs when the flag changed or on a full refresh (0x2 or 0x4), not on a profile change
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(isFromSetting) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !isFromSetting
                isFromSettingVisibileMboundView1AndroidViewViewGONE = !isFromSetting;
                // read isFromSetting ? @dimen/main_zero : @dimen/main_20
                fromSettingMainZeroMain20FloatMainZeroDimension = isFromSetting ? idContainer.getResources().getDimension(R.dimen.main_zero) : idContainer.getResources().getDimension(R.dimen.main_20);
        }
        // With isFromSetting true, the container's left margin is the main_zero dimension and
        // setVisible gets false for mboundView1. With false, the margin is main_20 and setVisible
        // gets true.
        if ((dirtyFlags & 0x6L) != 0) {

            com.ixlevia.baseapp.binding.BindingAdapter.setMargin(this.idContainer, fromSettingMainZeroMain20FloatMainZeroDimension, 0f, 0f, 0f);
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView1, isFromSettingVisibileMboundView1AndroidViewViewGONE);
        }
        // The name and ID text update only on a profile change or a full refresh, never on a flag
        // change alone.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idName, nameId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringFormatIDIdLongProfile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Profile
        flag 1 (0x2L): isFromSetting
        flag 2 (0x4L): null
        flag 3 (0x8L): isFromSetting ? @dimen/main_zero : @dimen/main_20
        flag 4 (0x10L): isFromSetting ? @dimen/main_zero : @dimen/main_20
    flag mapping end*/
}
