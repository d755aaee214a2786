/*
 * Fills a device-message item from a NewestMsgBean. setData stores the bean, sets dirty bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2. When either bit is set, executeBindings takes
 * and clears the bits and reads title, time, age, subtitle, sex text and name from the bean. It
 * then builds the profile line and the friendly time, and writes all bound text and the subtitle
 * visibility in one pass.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class LayoutHomeMessageDeviceBindingImpl extends LayoutHomeMessageDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views have ids but no expressions. Mapping them to slots 5 to 9 lets
        // mapBindings hand them to the superclass.
        sViewsWithIds.put(R.id.id_imageview, 5);
        sViewsWithIds.put(R.id.id_btn, 6);
        sViewsWithIds.put(R.id.id_bottom_layout, 7);
        sViewsWithIds.put(R.id.id_bottom_left, 8);
        sViewsWithIds.put(R.id.id_bottom_right, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutHomeMessageDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots hold views 0 to 9: five tagged for binding and five found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutHomeMessageDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, so slot 1 becomes the profile info
        // text, slot 4 the subtitle and slot 2 the time.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags of the views that take expressions, once mapBindings has found
        // them.
        this.idProfileInfo.setTag(null);
        this.idSubtitle.setTag(null);
        this.idTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks in executeBindings equal 0x3, so setting 0x2 alone forces every view
                // to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock because setData may set bits from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout lacks that variable.
        if (BR.data == variableId) {
            setData((com.torvolio.main.bean.NewestMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torvolio.main.bean.NewestMsgBean Data) {
        // The field is set before the flag, so the next pass reads the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Zeroing under the lock lets a setData during this pass set a new bit and cause
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvolio.main.bean.NewestMsgBean data = mData;
        int integerAge = 0;
        java.lang.String age = null;
        boolean subtitle = false;
        java.lang.String title = null;
        long time = 0L;
        java.lang.String name = null;
        int stringMainUserBasicInfoCommonSui = 0;
        java.lang.String sexStr = null;
        int commonSui = 0;
        java.lang.String data1Title = null;
        boolean subTitleVisible = false;
        java.lang.String data1SubTitle = null;
        java.lang.String stringFormatStringFormatStringStringIntegerStringCommon = null;
        java.lang.String formatTime = null;

        // The whole bean is read again on a data change or a full refresh; there are no finer
        // groups.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the strings stay null and time and age stay 0. The profile line
                // is then formatted from nulls and a zero age, and the friendly time is computed
                // from 0.
                if (data != null) {
                    // read data.Title
                    data1Title = data.getTitle();
                    // read data.Time
                    time = data.getTime();
                    // read data.getAge()
                    integerAge = data.getAge();
                    // read data.SubTitle
                    data1SubTitle = data.getSubTitle();
                    // read data.SexStr
                    sexStr = data.getSexStr();
                    // read data.Name
                    name = data.getName();
                }


                // read @string/main_user_basic_info
                stringMainUserBasicInfoCommonSui = R.string.main_user_basic_info;
                // read @string/common_sui
                commonSui = com.torvolio.common.R.string.common_sui;
                // read String.format(stringMainUserBasicInfoCommonSui, Name, SexStr, getAge(), stringCommonSui)
                stringFormatStringFormatStringStringIntegerStringCommon = java.lang.String.format(getRoot().getContext().getString(stringMainUserBasicInfoCommonSui), name, sexStr, java.lang.Integer.valueOf(integerAge),getRoot().getContext().getString(commonSui));
                // read com.torvolio.common.utils.Utils.getFriendlyTime(Time)
                formatTime = com.torvolio.common.utils.Utils.getFriendlyTime(time);
                // read TextUtils.isEmpty(SubTitle)
                subtitle = android.text.TextUtils.isEmpty(data1SubTitle);
            // title is only an alias for the bean's title. age holds the formatted profile line,
            // not a number.
            title = data1Title;
            age = stringFormatStringFormatStringStringIntegerStringCommon;
            // read !TextUtils.isEmpty(SubTitle)
            subTitleVisible = !subtitle;
        }
        // Uses the same mask as the read block, so views are written exactly when the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idProfileInfo, age);
            // The subtitle text is set even when it will be hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idSubtitle, data1SubTitle);
            // An empty or null subtitle gives false here: for "", isEmpty is true, so
            // subTitleVisible is false.
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.idSubtitle, subTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTime, formatTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
