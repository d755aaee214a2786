/*
 * Keeps the patch detail screen in step with a DeviceViewModel: it shows the device's hardware
 * version, MAC address and serial number, shows the docker section only when a docker entry
 * exists, and wires three click handlers. Changes are recorded as bits in mDirtyFlags: 0x1 when
 * the watched deviceInfo field changes, 0x2 when a new view model is set and 0x4 on invalidateAll.
 * requestRebind later runs executeBindings, which takes the flags, clears them and refreshes the
 * views. Clicks arrive through _internalCallbackOnClick, which picks the action by the callback's
 * source id and reads the view model again at click time.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.device.BR;
import com.torvolio.device.R;
import com.torvolio.device.generated.callback.OnClickListener;

public class FragmentPatchDetailBindingImpl extends FragmentPatchDetailBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get fixed slots 10 and 11 in the
        // bindings array, which the constructor passes on as idUnbind and idResetNet.
        sViewsWithIds.put(R.id.id_unbind, 10);
        sViewsWithIds.put(R.id.id_reset_net, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView1;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView2;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView6;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView7;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.StateButton mboundView9;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own source id: mCallback2 uses
     * 1, mCallback3 uses 2 and mCallback4 uses 3, so the id, not the field name, picks the action.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentPatchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-slot array, slots 0 to 9 from the layout's
        // binding tags and slots 10 and 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single observable watched at slot 0 in executeBindings;
        // slots 8, 11, 10 and 4 become idDockerUpgrade, idResetNet, idUnbind and
        // idUpdateHardversion.
        super(bindingComponent, root, 1
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[8]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[11]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[10]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[4]
            );
        // Clears the binding tags used to locate these views once they have been found.
        this.idDockerUpgrade.setTag(null);
        this.idUpdateHardversion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.ixlevia.baseapp.ui.view.StateButton) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to the root so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first pass both sets the click listeners and fills every
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x4 is the only bit that makes executeBindings
                // attach the click listeners; the -1L field initializer is overwritten here before
                // any pass runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is waiting for executeBindings, which resets the flags to zero.
     */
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
        // Only the viewModel variable exists in this layout; any other id leaves the binding
        // untouched and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.device.viewmodel.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x2, so the scheduled pass reads the new model; the
     * click handlers read mViewModel directly and see it at once.
     */
    @Override
    public void setViewModel(@Nullable com.torvolio.device.viewmodel.DeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the deviceInfo ObservableField registered in executeBindings; no other id
     * is registered, so other ids report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceInfo((androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceInfo(androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean> ViewModelDeviceInfo, int fieldId) {
        // ObservableField.set announces its change with BR._all, so that is the only id that marks
        // bit 0x1; returning true asks the base class to schedule a rebind.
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
        // Taking and zeroing the flags under the lock means a change that lands during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvolio.common.bean.DeviceInfoBean.Device viewModelDeviceInfoDevice = null;
        java.lang.String viewModelDeviceInfoDeviceGetSn = null;
        boolean viewModelDeviceInfoDeviceGetSnNull = false;
        boolean viewModelDeviceInfoDockerIsExist = false;
        java.lang.String viewModelDeviceInfoDeviceGetHardVersion = null;
        boolean viewModelDeviceInfoDeviceGetHardVersionNull = false;
        boolean viewModelDeviceInfoDockerGetHardVersionNull = false;
        com.torvolio.device.viewmodel.DeviceViewModel viewModel = mViewModel;
        java.lang.String viewModelDeviceInfoDockerGetHardVersion = null;
        java.lang.String viewModelDeviceInfoDeviceGetMacaddress = null;
        com.torvolio.common.bean.DeviceInfoBean viewModelDeviceInfoJavaLangObjectNull = null;
        androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean> viewModelDeviceInfo = null;
        java.lang.String viewModelDeviceInfoDockerGetMacaddress = null;
        com.torvolio.common.bean.DeviceInfoBean.Docker viewModelDeviceInfoDocker = null;

        // Any of the three bits means the device info has to be read afresh, since a new model, a
        // new deviceInfo value and a full invalidate all affect it.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceInfo
                    viewModelDeviceInfo = viewModel.deviceInfo;
                }
                // Registered on every pass, even with null, so slot 0 tracks the deviceInfo field
                // of whichever model is current.
                updateRegistration(0, viewModelDeviceInfo);


                // Each step of the chain is null-checked, so a missing model, value, device or
                // docker leaves the dependent strings null instead of throwing.
                if (viewModelDeviceInfo != null) {
                    // read viewModel.deviceInfo.get()
                    viewModelDeviceInfoJavaLangObjectNull = viewModelDeviceInfo.get();
                }


                if (viewModelDeviceInfoJavaLangObjectNull != null) {
                    // read viewModel.deviceInfo.get().getDevice()
                    viewModelDeviceInfoDevice = viewModelDeviceInfoJavaLangObjectNull.getDevice();
                    // read viewModel.deviceInfo.get().getDocker()
                    viewModelDeviceInfoDocker = viewModelDeviceInfoJavaLangObjectNull.getDocker();
                }


                // The serial and the two hardware versions read here are later swapped for "--"
                // when null, so those rows show a dash; the MAC addresses are passed on as read,
                // so a missing one reaches setRightText as null.
                if (viewModelDeviceInfoDevice != null) {
                    // read viewModel.deviceInfo.get().getDevice().getMacaddress()
                    viewModelDeviceInfoDeviceGetMacaddress = viewModelDeviceInfoDevice.getMacaddress();
                    // read viewModel.deviceInfo.get().getDevice().getSn()
                    viewModelDeviceInfoDeviceGetSn = viewModelDeviceInfoDevice.getSn();
                    // read viewModel.deviceInfo.get().getDevice().getHardVersion()
                    viewModelDeviceInfoDeviceGetHardVersion = viewModelDeviceInfoDevice.getHardVersion();
                }
                if (viewModelDeviceInfoDocker != null) {
                    // read viewModel.deviceInfo.get().getDocker().getHardVersion()
                    viewModelDeviceInfoDockerGetHardVersion = viewModelDeviceInfoDocker.getHardVersion();
                    // read viewModel.deviceInfo.get().getDocker().getMacaddress()
                    viewModelDeviceInfoDockerGetMacaddress = viewModelDeviceInfoDocker.getMacaddress();
                }

            // read viewModel.deviceInfo.get().getDocker() != null
            viewModelDeviceInfoDockerIsExist = (viewModelDeviceInfoDocker) != (null);
            // read viewModel.deviceInfo.get().getDevice().getSn() == null
            viewModelDeviceInfoDeviceGetSnNull = (viewModelDeviceInfoDeviceGetSn) == (null);
            // read viewModel.deviceInfo.get().getDevice().getHardVersion() == null
            viewModelDeviceInfoDeviceGetHardVersionNull = (viewModelDeviceInfoDeviceGetHardVersion) == (null);
            // read viewModel.deviceInfo.get().getDocker().getHardVersion() == null
            viewModelDeviceInfoDockerGetHardVersionNull = (viewModelDeviceInfoDockerGetHardVersion) == (null);
        // Bits 0x8 to 0x100 record which side of each null test was taken, changing only this
        // pass's local copy, not mDirtyFlags. For example, a null serial, a non-null device
        // hardware version and a non-null docker hardware version add 0x40, 0x80 and 0x8.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelDeviceInfoDeviceGetSnNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelDeviceInfoDeviceGetHardVersionNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelDeviceInfoDockerGetHardVersionNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
                // read viewModel.deviceInfo.get().getDevice().getSn() == null ? "--" : viewModel.deviceInfo.get().getDevice().getSn()
                viewModelDeviceInfoDeviceGetSn = ((viewModelDeviceInfoDeviceGetSnNull) ? ("--") : (viewModelDeviceInfoDeviceGetSn));
                // read viewModel.deviceInfo.get().getDevice().getHardVersion() == null ? "--" : viewModel.deviceInfo.get().getDevice().getHardVersion()
                viewModelDeviceInfoDeviceGetHardVersion = ((viewModelDeviceInfoDeviceGetHardVersionNull) ? ("--") : (viewModelDeviceInfoDeviceGetHardVersion));
                // read viewModel.deviceInfo.get().getDocker().getHardVersion() == null ? "--" : viewModel.deviceInfo.get().getDocker().getHardVersion()
                viewModelDeviceInfoDockerGetHardVersion = ((viewModelDeviceInfoDockerGetHardVersionNull) ? ("--") : (viewModelDeviceInfoDockerGetHardVersion));
        }
        // Only a full invalidate carries 0x4, so the listeners are attached once after
        // construction and not again on model or data changes; they stay correct because each
        // click reads mViewModel afresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.idDockerUpgrade.setOnClickListener(mCallback3);
            this.idUpdateHardversion.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback4);
        }
        // Every display row is refreshed together whenever any data bit is set.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setRightText(viewModelDeviceInfoDeviceGetHardVersion);
            this.mboundView2.setRightText(viewModelDeviceInfoDeviceGetMacaddress);
            this.mboundView3.setRightText(viewModelDeviceInfoDeviceGetSn);
            // The docker rows sit in mboundView5, so its visibility follows whether deviceInfo has
            // a docker entry; with no model or no data that is false.
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView5, viewModelDeviceInfoDockerIsExist);
            this.mboundView6.setRightText(viewModelDeviceInfoDockerGetHardVersion);
            this.mboundView7.setRightText(viewModelDeviceInfoDockerGetMacaddress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener built in the constructor: 1 is
        // idUpdateHardversion, 2 is idDockerUpgrade and 3 is the StateButton mboundView9.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.torvolio.device.viewmodel.DeviceViewModel viewModel = mViewModel;
                // The model is copied to a local first so a concurrent setViewModel cannot change
                // it mid-check; if any link in the chain is null, the click does nothing.
                if (viewModel != null) {
                    // read viewModel.deviceInfo
                    androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean> viewModelDeviceInfo = viewModel.deviceInfo;
                    if (viewModelDeviceInfo != null) {
                        // read viewModel.deviceInfo.get()
                        com.torvolio.common.bean.DeviceInfoBean viewModelDeviceInfoJavaLangObjectNull = viewModelDeviceInfo.get();
                        if (viewModelDeviceInfoJavaLangObjectNull != null) {
                            // read viewModel.deviceInfo.get().getDevice()
                            com.torvolio.common.bean.DeviceInfoBean.Device viewModelDeviceInfoDevice = viewModelDeviceInfoJavaLangObjectNull.getDevice();
                            if (viewModelDeviceInfoDevice != null) {
                                // Passes the device's hardware version, which may itself be null,
                                // to the update screen.
                                com.torvolio.common.utils.IntentUtils.goToDeviceUpdate(viewModelDeviceInfoDevice.getHardVersion());
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.torvolio.device.viewmodel.DeviceViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // read viewModel.deviceInfo
                    androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean> viewModelDeviceInfo = viewModel.deviceInfo;
                    if (viewModelDeviceInfo != null) {
                        // read viewModel.deviceInfo.get()
                        com.torvolio.common.bean.DeviceInfoBean viewModelDeviceInfoJavaLangObjectNull = viewModelDeviceInfo.get();
                        if (viewModelDeviceInfoJavaLangObjectNull != null) {
                            // read viewModel.deviceInfo.get().getDocker()
                            com.torvolio.common.bean.DeviceInfoBean.Docker viewModelDeviceInfoDocker = viewModelDeviceInfoJavaLangObjectNull.getDocker();
                            if (viewModelDeviceInfoDocker != null) {
                                // The docker variant passes true and the docker's MAC address
                                // along with its hardware version.
                                com.torvolio.common.utils.IntentUtils.goToDeviceUpdate(viewModelDeviceInfoDocker.getHardVersion(), true, viewModelDeviceInfoDocker.getMacaddress());
                            }
                        }
                    }
                }
                break;
            }
            case 3: {

                // Needs no model data, so this click acts even before a view model is set.
                com.torvolio.common.utils.IntentUtils.goToDockerSetNetFirstStep();
                break;
            }
        }
    }
}
