/*
 * Binds the card-detail screen to two inputs: a boolean six-channel flag and a DeviceViewModel.
 * From them it sets a card image, a card name, and the hardware version, MAC and serial texts on
 * five views, and it routes clicks on the update row to IntentUtils.goToDeviceUpdate. Setters, the
 * observed deviceInfo field and invalidateAll all record work as bits in mDirtyFlags under a lock
 * and then request a rebind. executeBindings later takes and clears those bits in one locked step
 * and refreshes only the views whose inputs are marked. Bit 0x1 marks deviceInfo, 0x2 the
 * six-channel flag, 0x4 the view model and 0x8 a full invalidate.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.device.BR;
import com.torvolio.device.R;

/**
 * Implements the callback Listener so the single OnClickListener created in the constructor can
 * call back into _internalCallbackOnClick.
 */
public class FragmentCardDetailBindingImpl extends FragmentCardDetailBinding implements com.torvolio.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // A view that has an id but no bound expression is stored at the given slot of the
        // bindings array, so id_unbind lands at index 7.
        sViewsWithIds.put(R.id.id_unbind, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView2;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView3;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView4;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 8 slots: the tagged bound views at 0 to 6
        // and id_unbind at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 1 covers the one observable watched, viewModel.deviceInfo, which is
        // registered as local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[7]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[6]
            );
        // Clearing the tags used to locate the views during mapping leaves each view's tag free
        // for other code.
        this.idUpdateHardversion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root so a later lookup of a binding for the same view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.torvolio.device.generated.callback.OnClickListener(this, 1);
        // Setting bit 0x8 makes the first pass run every branch of executeBindings, including
        // attaching the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because 0x8 alone already falls inside both masks 0xa
                // and 0xd and is tested on its own, so every branch is covered.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some input changed since the last executeBindings and the
            // views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; isSixChannelCard must arrive as a non-null Boolean because the cast unboxes it.
        if (BR.isSixChannelCard == variableId) {
            setIsSixChannelCard((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.device.viewmodel.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSixChannelCard(boolean IsSixChannelCard) {
        // The field is written before the bit is set so that executeBindings, which reads
        // mIsSixChannelCard after taking the flags, sees the new value.
        this.mIsSixChannelCard = IsSixChannelCard;
        synchronized(this) {
            // Bit 0x2 falls only within mask 0xa, so only the image and card name are recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSixChannelCard);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.torvolio.device.viewmodel.DeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls within mask 0xd, so the deviceInfo chain is re-read and the
            // observation is moved to the new model's field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the deviceInfo ObservableField registered by updateRegistration(0,
        // ...); any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceInfo((androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceInfo(androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean> ViewModelDeviceInfo, int fieldId) {
        // The ObservableField reports BR._all when its whole value is set; returning true tells
        // the base class to schedule a rebind.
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
        synchronized(this) {
            // Copying and clearing in one locked step means a change made during this pass sets
            // new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSixChannelCard = mIsSixChannelCard;
        java.lang.String viewModelDeviceInfoDeviceGetHardVersion = null;
        java.lang.String viewModelDeviceInfoDeviceGetSn = null;
        java.lang.String viewModelDeviceInfoDeviceGetMacaddress = null;
        java.lang.String hardVersionText = null;
        java.lang.String snText = null;
        java.lang.String cardNameText = null;
        android.graphics.drawable.Drawable cardImageDrawable = null;
        boolean isEmptyViewModelDeviceInfoDeviceGetSn = false;
        boolean isEmptyViewModelDeviceInfoDeviceGetHardVersion = false;
        com.torvolio.common.bean.DeviceInfoBean viewModelGetDeviceInfo = null;
        androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean> viewModelDeviceInfo = null;
        com.torvolio.device.viewmodel.DeviceViewModel viewModel = mViewModel;
        com.torvolio.common.bean.DeviceInfoBean.Device viewModelDeviceInfoDevice = null;

        // Mask 0xa fires for a changed six-channel flag (0x2) or a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // The bits 0x10/0x20 and 0x100/0x200 only record which branch of the two choices
                // below was taken.
                if (isSixChannelCard) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }


                // read isSixChannelCard ? @drawable/img_device_c02 : @drawable/img_ecg_card
                cardImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), isSixChannelCard ? R.drawable.img_device_c02 : R.drawable.img_ecg_card);
                // read isSixChannelCard ? @string/common_card_c02 : @string/common_card_c01
                cardNameText = mboundView2.getResources().getString(isSixChannelCard ? R.string.common_card_c02 : R.string.common_card_c01);
        }
        // Mask 0xd fires when deviceInfo's value changes (0x1), the view model is replaced (0x4)
        // or on a full invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceInfo
                    viewModelDeviceInfo = viewModel.deviceInfo;
                }
                // Passing null when there is no view model drops any earlier registration, so a
                // discarded model's field stops triggering rebinds.
                updateRegistration(0, viewModelDeviceInfo);


                // Each link of viewModel.deviceInfo.get().getDevice() is null-checked; a null
                // anywhere leaves all three strings null.
                if (viewModelDeviceInfo != null) {
                    // read viewModel.deviceInfo.get()
                    viewModelGetDeviceInfo = viewModelDeviceInfo.get();
                }


                if (viewModelGetDeviceInfo != null) {
                    // read viewModel.deviceInfo.get().getDevice()
                    viewModelDeviceInfoDevice = viewModelGetDeviceInfo.getDevice();
                }


                if (viewModelDeviceInfoDevice != null) {
                    // read viewModel.deviceInfo.get().getDevice().getMacaddress()
                    viewModelDeviceInfoDeviceGetMacaddress = viewModelDeviceInfoDevice.getMacaddress();
                    // read viewModel.deviceInfo.get().getDevice().getSn()
                    viewModelDeviceInfoDeviceGetSn = viewModelDeviceInfoDevice.getSn();
                    // read viewModel.deviceInfo.get().getDevice().getHardVersion()
                    viewModelDeviceInfoDeviceGetHardVersion = viewModelDeviceInfoDevice.getHardVersion();
                }


                // read TextUtils.isEmpty(viewModel.deviceInfo.get().getDevice().getSn())
                isEmptyViewModelDeviceInfoDeviceGetSn = android.text.TextUtils.isEmpty(viewModelDeviceInfoDeviceGetSn);
                // read TextUtils.isEmpty(viewModel.deviceInfo.get().getDevice().getHardVersion())
                isEmptyViewModelDeviceInfoDeviceGetHardVersion = android.text.TextUtils.isEmpty(viewModelDeviceInfoDeviceGetHardVersion);
            // TextUtils.isEmpty treats null and "" alike, so a missing device makes snText and
            // hardVersionText show "--". The MAC text has no such fallback and is passed on as
            // null.
            if((dirtyFlags & 0xdL) != 0) {
                if(isEmptyViewModelDeviceInfoDeviceGetSn) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(isEmptyViewModelDeviceInfoDeviceGetHardVersion) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read TextUtils.isEmpty(viewModel.deviceInfo.get().getDevice().getSn()) ? "--" : viewModel.deviceInfo.get().getDevice().getSn()
                snText = isEmptyViewModelDeviceInfoDeviceGetSn ? "--" : viewModelDeviceInfoDeviceGetSn;
                // read TextUtils.isEmpty(viewModel.deviceInfo.get().getDevice().getHardVersion()) ? "--" : viewModel.deviceInfo.get().getDevice().getHardVersion()
                hardVersionText = isEmptyViewModelDeviceInfoDeviceGetHardVersion ? "--" : viewModelDeviceInfoDeviceGetHardVersion;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener is attached only under bit 0x8, which is set in the constructor
            // and on invalidateAll, and not on ordinary data changes.
            this.idUpdateHardversion.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The drawable was resolved through AppCompatResources with this view's context so
            // that it matches the view's theme.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, cardImageDrawable);
            this.mboundView2.setRightText(cardNameText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The hardware version goes to the third view, the MAC to the fourth and the serial to
            // the fifth, each as right-hand text.
            this.mboundView3.setRightText(hardVersionText);
            this.mboundView4.setRightText(viewModelDeviceInfoDeviceGetMacaddress);
            this.mboundView5.setRightText(snText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads the view model at click time, so the hardware version passed on is the current
        // one, not the value last drawn on screen.
        com.torvolio.device.viewmodel.DeviceViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.deviceInfo
        androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean> viewModelDeviceInfo = null;
        // viewModel.deviceInfo != null
        boolean viewModelDeviceInfoJavaLangObjectNull = false;
        // viewModel.deviceInfo.get()
        com.torvolio.common.bean.DeviceInfoBean viewModelDeviceInfoGet = null;
        // viewModel.deviceInfo.get() != null
        boolean viewModelDeviceInfoGetJavaLangObjectNull = false;
        // viewModel.deviceInfo.get().getDevice()
        com.torvolio.common.bean.DeviceInfoBean.Device viewModelDeviceInfoGetDevice = null;
        // viewModel.deviceInfo.get().getDevice() != null
        boolean viewModelDeviceInfoGetDeviceJavaLangObjectNull = false;
        // viewModel.deviceInfo.get().getDevice().getHardVersion()
        java.lang.String viewModelDeviceInfoGetDeviceGetHardVersion = null;



        // Any null link in the chain makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelDeviceInfo = viewModel.deviceInfo;

            viewModelDeviceInfoJavaLangObjectNull = (viewModelDeviceInfo) != (null);
            if (viewModelDeviceInfoJavaLangObjectNull) {


                viewModelDeviceInfoGet = viewModelDeviceInfo.get();

                viewModelDeviceInfoGetJavaLangObjectNull = (viewModelDeviceInfoGet) != (null);
                if (viewModelDeviceInfoGetJavaLangObjectNull) {


                    viewModelDeviceInfoGetDevice = viewModelDeviceInfoGet.getDevice();

                    viewModelDeviceInfoGetDeviceJavaLangObjectNull = (viewModelDeviceInfoGetDevice) != (null);
                    if (viewModelDeviceInfoGetDeviceJavaLangObjectNull) {




                        viewModelDeviceInfoGetDeviceGetHardVersion = viewModelDeviceInfoGetDevice.getHardVersion();

                        // Receives the raw hardware version, which may be empty, rather than the
                        // "--" placeholder shown in the view.
                        com.torvolio.common.utils.IntentUtils.goToDeviceUpdate(viewModelDeviceInfoGetDeviceGetHardVersion);
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
