/*
 * Fills a service-message item from an avatar string and a NewestMsgBean. setAvatar sets dirty bit
 * 0x1, setData sets 0x2 and invalidateAll sets 0x4, each followed by a rebind request.
 * executeBindings takes and clears the bits, then recomputes the text only under mask 0x6 and
 * reloads the avatar image only under mask 0x5. Changing one value therefore leaves the other's
 * views alone.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class LayoutHomeMessageServiceBindingImpl extends LayoutHomeMessageServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The subtitle and the button have ids but no expressions here, so mapBindings finds them
        // by id into slots 5 and 6. This class does not set the subtitle text.
        sViewsWithIds.put(R.id.id_subtitle, 5);
        sViewsWithIds.put(R.id.id_btn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHomeMessageServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots hold views 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHomeMessageServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 3 is the avatar, 1 the profile info, 2 the
        // time and 4 the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the views that take expressions, once they are found.
        this.idAvatar.setTag(null);
        this.idProfileInfo.setTag(null);
        this.idTime.setTag(null);
        this.idTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both 0x5 and 0x6, so one full refresh rewrites the image and all the
                // text.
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
        // Returns false for any other id, so the caller knows the variable is not here.
        if (BR.avatar == variableId) {
            setAvatar((java.lang.String) variable);
        }
        else if (BR.data == variableId) {
            setData((com.torvolio.main.bean.NewestMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatar(@Nullable String Avatar) {
        // Stored before the flag, so the coming pass sees the new string.
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.avatar);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.torvolio.main.bean.NewestMsgBean Data) {
        // Stored before bit 0x2, so the coming pass reads the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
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
            // Taking a snapshot and zeroing it under the lock keeps setter calls made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatar = mAvatar;
        com.torvolio.main.bean.NewestMsgBean data = mData;
        java.lang.String stringFormatStringFormatStringStringIntegerStringCommon = null;
        java.lang.String age = null;
        java.lang.String sexStr = null;
        int stringMainUserBasicInfoCommonSui = 0;
        long time = 0L;
        // avatar is nullable
        int commonSui = 0;
        java.lang.String dataTitle = null;
        java.lang.String formatTime = null;
        int dataAge = 0;
        java.lang.String name = null;

        // Runs on a data change or a full refresh (0x2 or 0x4), not on an avatar change alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves title and name null and time and age 0, and the profile line
                // is still formatted from those.
                if (data != null) {
                    // read data.Title
                    dataTitle = data.getTitle();
                    // read data.Time
                    time = data.getTime();
                    // read data.getAge()
                    dataAge = data.getAge();
                    // read data.SexStr
                    sexStr = data.getSexStr();
                    // read data.Name
                    name = data.getName();
                }


                // read @string/main_user_basic_info
                stringMainUserBasicInfoCommonSui = R.string.main_user_basic_info;
                // read @string/common_sui
                commonSui = com.torvolio.common.R.string.common_sui;
                // read com.torvolio.common.utils.Utils.getFriendlyTime(Time)
                formatTime = com.torvolio.common.utils.Utils.getFriendlyTime(time);
                // read java.lang.String.format(stringMainUserBasicInfoCommonSui, Name, SexStr, getAge(), stringCommonSui)
                stringFormatStringFormatStringStringIntegerStringCommon = java.lang.String.format(getRoot().getContext().getString(stringMainUserBasicInfoCommonSui), name, sexStr, java.lang.Integer.valueOf(dataAge),getRoot().getContext().getString(commonSui));
            // age holds the formatted profile line, not the numeric age.
            age = stringFormatStringFormatStringStringIntegerStringCommon;
        }
        // Runs on an avatar change or a full refresh. A null avatar is passed to setImageUrl as
        // is.
        if ((dirtyFlags & 0x5L) != 0) {

            com.ixlevia.baseapp.binding.BindingAdapter.setImageUrl(this.idAvatar, avatar, 0, 0, true, false);
        }
        // Uses the same mask as the read block, so the three texts are written exactly when they
        // were recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idProfileInfo, age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTime, formatTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatar
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
