/*
 * Binds the device update screen. Six setter-held values plus the view model's observable
 * deviceUpdate field become the button state, the visibility of the log and version rows, and four
 * texts. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits and recomputes only the expressions whose
 * masks they hit. The deviceUpdate field is watched through local slot 0, so a new value inside it
 * marks bit 0x1 with no setter call. The included top navigation binding is kept in step for
 * invalidation, pending checks, lifecycle owner and execution.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.bean.DeviceUpdateBean;
import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.device.BR;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.common.utils.UIUtils;

public class ActivityDeviceUpdateBindingImpl extends ActivityDeviceUpdateBinding  {

    /**
     * Ten binding slots in total: include_top_navigation sits in slot 8 inside the root at slot 0,
     * and the loading view, found only by id, in slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {8},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvolio.device.R.id.id_loading_view, 9);
    }
    // views
    @NonNull
    private final IncludeTopNavigationBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the inflated tree once and returns an array of 10 views or included
     * bindings, indexed as sIncludes and sViewsWithIds describe.
     */
    public ActivityDeviceUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, for viewModel.deviceUpdate; slots 9, 7 and 5
        // become the public loading view, update button and log text.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags the layout used to locate these views, now that mapBindings has found
        // them.
        this.idUpdate.setTag(null);
        this.idUpdateLog.setTag(null);
        this.mboundView0 = (IncludeTopNavigationBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Starts with every expression dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the all-dirty bit: every mask tested in executeBindings (0x82, 0x84,
                // 0xb8, 0xc1) contains it, so this single bit forces every expression to be
                // recomputed; assigning rather than OR-ing drops finer bits that 0x80 already
                // covers.
                mDirtyFlags = 0x80L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included navigation binding counts too, even when this binding has
        // no dirty bits.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, telling the caller the variable
        // was not taken; a value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.currentVersion == variableId) {
            setCurrentVersion((String) variable);
        }
        else if (BR.needUpdate == variableId) {
            setNeedUpdate((Boolean) variable);
        }
        else if (BR.isSixChannelCard == variableId) {
            setIsSixChannelCard((Boolean) variable);
        }
        else if (BR.isCard == variableId) {
            setIsCard((Boolean) variable);
        }
        else if (BR.isDocker == variableId) {
            setIsDocker((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.device.viewmodel.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentVersion(@Nullable String CurrentVersion) {
        this.mCurrentVersion = CurrentVersion;
        synchronized(this) {
            // Bit map of mDirtyFlags: 0x1 deviceUpdate contents, 0x2 currentVersion, 0x4
            // needUpdate, 0x8 isSixChannelCard, 0x10 isCard, 0x20 isDocker, 0x40 viewModel, 0x80
            // everything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentVersion);
        // requestRebind schedules executeBindings rather than running it, so several setters
        // called in a row are handled by one pass.
        super.requestRebind();
    }
    @Override
    public void setNeedUpdate(@Nullable Boolean NeedUpdate) {
        this.mNeedUpdate = NeedUpdate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.needUpdate);
        super.requestRebind();
    }
    @Override
    public void setIsSixChannelCard(@Nullable Boolean IsSixChannelCard) {
        this.mIsSixChannelCard = IsSixChannelCard;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isSixChannelCard);
        super.requestRebind();
    }
    @Override
    public void setIsCard(@Nullable Boolean IsCard) {
        this.mIsCard = IsCard;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCard);
        super.requestRebind();
    }
    @Override
    public void setIsDocker(@Nullable Boolean IsDocker) {
        this.mIsDocker = IsDocker;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isDocker);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvolio.device.viewmodel.DeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included navigation binding gets the same owner, so anything lifecycle-aware it
        // observes follows this screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, holding viewModel.deviceUpdate; any other slot id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceUpdate((androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceUpdateBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceUpdate(androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceUpdateBean> ViewModelDeviceUpdate, int fieldId) {
        // Only a whole-object change (BR._all) is handled, which is what ObservableField reports
        // on set; returning true asks the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentVersion = mCurrentVersion;
        java.lang.Boolean needUpdate = mNeedUpdate;
        java.lang.Boolean isSixChannelCard = mIsSixChannelCard;
        java.lang.Boolean isCard = mIsCard;
        java.lang.Boolean isDocker = mIsDocker;
        com.torvolio.device.viewmodel.DeviceViewModel viewModel = mViewModel;
        boolean androidXDatabindingViewDataBindingSafeUnboxNeedUpdate = false;
        int androidXDatabindingViewDataBindingSafeUnboxNeedUpdateIdUpdateColorMainDeviceB3b3b3 = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxNeedUpdate1 = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsCard = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsSixChannelCard = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsDocker = false;
        ObservableField<DeviceUpdateBean> viewModelDeviceUpdate = null;
        DeviceUpdateBean viewModelDeviceUpdateGet = null;
        java.lang.String viewModelDeviceUpdateUpdateLog = null;
        java.lang.String viewModelDeviceUpdateGetVersion = null;
        java.lang.String stringDeviceNewHardversionViewModelDeviceUpdateGetVersion = null;
        java.lang.String stringDeviceFirewareVersionJavaLangStringCurrentVersion = null;
        java.lang.String isSixChannelCardCommonCardSixChannelCommonCardSingleChannel = null;
        java.lang.String isDockerStringBaseCommonPatch = null;
        java.lang.String isCardSixChannelTextDockerText = null;

        // Mask 0x82 is currentVersion or everything; a null currentVersion is appended as the text
        // null, per Java string concatenation.
        if ((dirtyFlags & 0x82L) != 0) {
            // read @string/device_fireware_version + " "
            stringDeviceFirewareVersionJavaLangStringCurrentVersion = UIUtils.getString(com.torvolio.device.R.string.device_fireware_version) + " ";
            // read @string/device_fireware_version + " " + currentVersion
            stringDeviceFirewareVersionJavaLangStringCurrentVersion  = stringDeviceFirewareVersionJavaLangStringCurrentVersion + currentVersion;
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // read safeUnbox(needUpdate)
            androidXDatabindingViewDataBindingSafeUnboxNeedUpdate = androidx.databinding.ViewDataBinding.safeUnbox(needUpdate);
            if ((dirtyFlags & 0x84L) != 0) {
                if (androidXDatabindingViewDataBindingSafeUnboxNeedUpdate) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // read needUpdate ? @color/color_main : @color/device_b3b3b3
            androidXDatabindingViewDataBindingSafeUnboxNeedUpdateIdUpdateColorMainDeviceB3b3b3 = getColorFromResource(idUpdate, androidXDatabindingViewDataBindingSafeUnboxNeedUpdate ? com.torvolio.device.R.color.color_main : com.torvolio.device.R.color.device_b3b3b3);
            // read !needUpdate
            androidXDatabindingViewDataBindingSafeUnboxNeedUpdate1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidXDatabindingViewDataBindingSafeUnboxNeedUpdate);
        }
        // Mask 0xb8 covers isCard, isDocker, isSixChannelCard and the all bit, since the label
        // depends on all three flags; isCard then sets helper bit 0x200 (build the channel text)
        // or 0x100 (build the base or patch text), so only the branch in use is computed.
        if ((dirtyFlags & 0xb8L) != 0) {
            // read safeUnbox(isCard)
            androidXDatabindingViewDataBindingSafeUnboxIsCard = androidx.databinding.ViewDataBinding.safeUnbox(isCard);
            if ((dirtyFlags & 0xb8L) != 0) {
                if (androidXDatabindingViewDataBindingSafeUnboxIsCard) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // Mask 0xc1 means a new view model, a new value inside deviceUpdate, or the all bit; the
        // slot 0 registration is renewed each time, moving the listener to the current field or
        // dropping it when viewModel is null.
        if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deviceUpdate
                    viewModelDeviceUpdate = viewModel.deviceUpdate;
                }
                updateRegistration(0, viewModelDeviceUpdate);

                if (viewModelDeviceUpdate != null) {
                    // read viewModel.deviceUpdate.get()
                    viewModelDeviceUpdateGet = viewModelDeviceUpdate.get();
                }

                if (viewModelDeviceUpdateGet != null) {
                    // read viewModel.deviceUpdate.get().updateLog
                    viewModelDeviceUpdateUpdateLog = viewModelDeviceUpdateGet.getUpdateLog();
                    // read viewModel.deviceUpdate.get().version
                    viewModelDeviceUpdateGetVersion = viewModelDeviceUpdateGet.getVersion();
                }

                // read @string/device_new_hardversion + viewModel.deviceUpdate.get().version
                stringDeviceNewHardversionViewModelDeviceUpdateGetVersion = UIUtils.getString(com.torvolio.device.R.string.device_new_hardversion) + viewModelDeviceUpdateGetVersion;
        }
        // Reached only when isCard is true: isSixChannelCard true gives common_card_six_channel,
        // while false or null gives common_card_single_channel.
        if ((dirtyFlags & 0x200L) != 0) {
            // read safeUnbox(isSixChannelCard)
            androidXDatabindingViewDataBindingSafeUnboxIsSixChannelCard = androidx.databinding.ViewDataBinding.safeUnbox(isSixChannelCard);
            if ((dirtyFlags & 0x200L) != 0) {
                if (androidXDatabindingViewDataBindingSafeUnboxIsSixChannelCard) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // read isSixChannelCard ? @string/common_card_six_channel : @string/common_card_single_channel
            isSixChannelCardCommonCardSixChannelCommonCardSingleChannel = ((androidXDatabindingViewDataBindingSafeUnboxIsSixChannelCard) ? (mboundView1.getResources().getString(com.torvolio.device.R.string.common_card_six_channel)) : (mboundView1.getResources().getString(com.torvolio.device.R.string.common_card_single_channel)));
        }
        // Reached only when isCard is false or null: isDocker true gives string_base, while false
        // or null gives common_patch.
        if ((dirtyFlags & 0x100L) != 0) {
            // read safeUnbox(isDocker)
            androidXDatabindingViewDataBindingSafeUnboxIsDocker = androidx.databinding.ViewDataBinding.safeUnbox(isDocker);
            if ((dirtyFlags & 0x100L) != 0) {
                if (androidXDatabindingViewDataBindingSafeUnboxIsDocker) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // read isDocker ? @string/string_base : @string/common_patch
            isDockerStringBaseCommonPatch = ((androidXDatabindingViewDataBindingSafeUnboxIsDocker) ? (mboundView1.getResources().getString(com.torvolio.device.R.string.string_base)) : (mboundView1.getResources().getString(com.torvolio.device.R.string.common_patch)));
        }
        // Takes whichever of the two strings was built above; the other stays null and is not
        // used.
        if ((dirtyFlags & 0xb8L) != 0) {
            // read isCard ? (six channel text) : (docker text)
            isCardSixChannelTextDockerText = ((androidXDatabindingViewDataBindingSafeUnboxIsCard) ? (isSixChannelCardCommonCardSixChannelCommonCardSingleChannel) : (isDockerStringBaseCommonPatch));
        }
        // needUpdate drives six views together: the button's enabled state and color, the log and
        // two version rows through the visible and invisible adapters, and mboundView6 with the
        // inverted value.
        if ((dirtyFlags & 0x84L) != 0) {
            this.idUpdate.setEnabled(androidXDatabindingViewDataBindingSafeUnboxNeedUpdate);
            this.idUpdate.setTextColor(androidXDatabindingViewDataBindingSafeUnboxNeedUpdateIdUpdateColorMainDeviceB3b3b3);
            BindingAdapter.setVisible(this.idUpdateLog, androidXDatabindingViewDataBindingSafeUnboxNeedUpdate);
            BindingAdapter.setInVisible(this.mboundView3, androidXDatabindingViewDataBindingSafeUnboxNeedUpdate);
            BindingAdapter.setInVisible(this.mboundView4, androidXDatabindingViewDataBindingSafeUnboxNeedUpdate);
            BindingAdapter.setVisible(this.mboundView6, androidXDatabindingViewDataBindingSafeUnboxNeedUpdate1);
        }
        // Both texts are set even when null, which leaves the views empty.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idUpdateLog, viewModelDeviceUpdateUpdateLog);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringDeviceNewHardversionViewModelDeviceUpdateGetVersion);
        }
        if ((dirtyFlags & 0xb8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, isCardSixChannelTextDockerText);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringDeviceFirewareVersionJavaLangStringCurrentVersion);
        }
        // Runs the included navigation binding's pending work after this layout's own views are
        // set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
