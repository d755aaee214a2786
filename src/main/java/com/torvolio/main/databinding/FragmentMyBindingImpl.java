/*
 * Fills the profile page from a ProfileBean: it writes the avatar image, the name and an "ID:"
 * label, and picks a male or female default avatar from the bean's sex. Setting the profile or
 * invalidating sets bits in mDirtyFlags under the instance lock and schedules a rebind.
 * executeBindings later snapshots those bits, derives the display values and pushes them to
 * idAvatar, mboundView2 and mboundView3. Bits 0x1 and 0x2 come from setProfile and invalidateAll,
 * while 0x4 and 0x8 are set only during a pass, to choose the default avatar.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.common.bean.ProfileBean;
import com.torvolio.main.BR;
import com.torvolio.main.R;
import com.ixlevia.baseapp.binding.BindingAdapter;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Sixteen slots in all: the twelve ids here fill slots 4 to 15, while slots 0 to 3 (scroll
        // view, avatar, name and ID text) have no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_profile_layout, 4);
        sViewsWithIds.put(R.id.idshare, 5);
        sViewsWithIds.put(R.id.id_family_share, 6);
        sViewsWithIds.put(R.id.id_service_order, 7);
        sViewsWithIds.put(R.id.id_profile_manager, 8);
        sViewsWithIds.put(R.id.id_my_device, 9);
        sViewsWithIds.put(R.id.id_share, 10);
        sViewsWithIds.put(R.id.id_msg, 11);
        sViewsWithIds.put(R.id.id_quick_guide, 12);
        sViewsWithIds.put(R.id.id_contact_us, 13);
        sViewsWithIds.put(R.id.id_help, 14);
        sViewsWithIds.put(R.id.id_setting, 15);
    }

    // views
    @NonNull
    private final com.ixlevia.baseapp.ui.view.EllipsizeTextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings returns 16 slots, and the private constructor casts each one to its field
        // type, so a layout change that alters a view's class makes that cast fail at inflate
        // time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 5 feeds idshare and slot 10 feeds idShare, two names that differ only by case.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1], (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[13],
                (android.widget.LinearLayout) bindings[6], (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[14],
                (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[11], (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[9],
                (android.widget.RelativeLayout) bindings[4], (android.widget.LinearLayout) bindings[8],
                (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[12], (com.ixlevia.baseapp.ui.view.ParallaxScrollView) bindings[0],
                (android.widget.LinearLayout) bindings[7], (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[15],
                (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[10], (android.widget.LinearLayout) bindings[5]);
        // Clears the marker tags on each view this class later writes to.
        this.idAvatar.setTag(null);
        this.idScrollview.setTag(null);
        this.mboundView2 = (com.ixlevia.baseapp.ui.view.EllipsizeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass fills the views even before any profile is set: with a null
        // profile the name is empty, the label reads "ID:0", and the female default avatar is
        // used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for other ids; a value of any other type fails the cast.
        if (BR.profile == variableId) {
            setProfile((com.torvolio.common.bean.ProfileBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.torvolio.common.bean.ProfileBean Profile) {
        this.mProfile = Profile;
        synchronized (this) {
            // Only the reference is tracked; changes made later inside the same bean mark nothing
            // dirty, because no field is observed, so setProfile must be called again to refresh
            // the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so that a setter running during this pass keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileBean profile = mProfile;
        String profileIdText = null;
        String profileName = null;
        String profileAvatar = null;
        boolean isMale = false;

        // Skips all work unless setProfile or invalidateAll ran since the last pass, leaving the
        // views as they were.
        if ((dirtyFlags & 0x3L) != 0) {
            int profileSex = 0;
            long profileId = 0L;
            if (profile != null) {
                profileSex = profile.getSex();
                profileId = profile.getId();
                profileAvatar = profile.getAvatar();
                profileName = profile.getName();
            }
            // Only sex 1 counts as male; 0, 2 or any other value takes the female branch. Example:
            // sex 1 and id 42 give isMale true and "ID:42".
            isMale = profileSex == 1;
            profileIdText = "ID:" + profileId;
            // 0x8 selects the male default avatar, 0x4 the female one
            if (isMale) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }

        // These bits live only in the local copy, never in mDirtyFlags; exactly one of them is set
        // whenever the 0x3 test passed, so the resource that is not chosen stays 0.
        int femaleAvatarRes = (dirtyFlags & 0x4L) != 0 ? com.torvolio.common.R.drawable.icon_default_profile_female : 0;
        int maleAvatarRes = (dirtyFlags & 0x8L) != 0 ? com.torvolio.common.R.drawable.icon_default_profile_male : 0;
        int defaultAvatarRes = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            defaultAvatarRes = isMale ? maleAvatarRes : femaleAvatarRes;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The chosen default resource is passed in both resource positions; profileAvatar is
            // null when no bean is set.
            BindingAdapter.setImageUrl(this.idAvatar, profileAvatar, defaultAvatarRes, defaultAvatarRes, true, false);
            this.mboundView2.setText(profileName);
            // The ID label goes through TextViewBindingAdapter.setText, which skips the update
            // when the text has not changed, while the name on mboundView2 is set directly on
            // every pass.
            TextViewBindingAdapter.setText(this.mboundView3, profileIdText);
        }
    }
}
