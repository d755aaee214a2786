/*
 * Connects a LoginViewModel to a phone-binding screen of two EditTexts, idPhone and idCode, and
 * two Buttons, mboundView3 and mboundView4, in both directions. Changes to the view model's
 * observables call onFieldChange, which sets bits in mDirtyFlags. executeBindings takes and clears
 * those bits and pushes text, enabled state, backgrounds and text color only to the views whose
 * bits are set. Typing in either field writes back through an inverse listener and also calls the
 * view model's change method, and button taps go through _internalCallbackOnClick to sendBindCode
 * or bindPhone. The constructor calls invalidateAll, so the first pass installs every listener
 * before any view-model value is shown.
 */
package com.torvolio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.user.BR;
import com.torvolio.user.R;

/**
 * Implements both callback listener interfaces itself, so each text-change and click wrapper
 * created in the constructor calls back into this object with a small integer source id that the
 * two _internalCallback methods switch on.
 */
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding implements com.torvolio.user.generated.callback.OnTextChanged.Listener, com.torvolio.user.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views that need an id
     * lookup outside mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Send-code button taken from bindings[3]; its background, enabled state and text follow
     * isCanSendCode and sendCodeStr.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Finish button taken from bindings[4]; its background, enabled state and text color all
     * follow isCanFinish.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback27;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback28;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener idCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the current idCode text into viewModel.codeNum. It drops the edit if either the
        // view model or codeNum is null. The set call fires the codeNum observer, which sets dirty
        // bit 0x2 and schedules a rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.codeNum.get()
            //         is viewModel.codeNum.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idCode);
            // localize variables for thread safety
            // viewModel.codeNum
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCodeNum = viewModel.codeNum;

                boolean viewModelCodeNumJavaLangObjectNull = false;
                viewModelCodeNumJavaLangObjectNull = (viewModelCodeNum) != (null);
                if (viewModelCodeNumJavaLangObjectNull) {




                    viewModelCodeNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the current idPhone text into viewModel.phoneNum under the same null rules as the
     * code field. The resulting change sets dirty bit 0x4.
     */
    private androidx.databinding.InverseBindingListener idPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNum.get()
            //         is viewModel.phoneNum.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNum
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.phoneNum != null
            boolean viewModelPhoneNumJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNum = viewModel.phoneNum;

                viewModelPhoneNumJavaLangObjectNull = (viewModelPhoneNum) != (null);
                if (viewModelPhoneNumJavaLangObjectNull) {




                    viewModelPhoneNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Multiple binding number marker
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns an array of 5 views. Indexes 0, 3 and 4 are the
     * LinearLayout and the two buttons, and 1 and 2 are the EditTexts.
     */
    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of observable slots. Slots 0 to 5 are the localFieldId
        // values that updateRegistration uses and onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Clearing each view's tag removes the marker that mapBindings used to find it. The root
        // instead gets the binding tag from setRootTag.
        this.idCode.setTag(null);
        this.idPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.torvolio.user.generated.callback.OnTextChanged(this, 1);
        // The numbers given here are the sourceId values handled in the callback switches: 1 for
        // phone text, 2 for code text, 3 for send-code click and 4 for finish click.
        mCallback29 = new com.torvolio.user.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.torvolio.user.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.torvolio.user.generated.callback.OnTextChanged(this, 2);
        // Marks everything dirty, so the first executeBindings both reads the view model and
        // installs the watchers and click listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80, and every mask tested in executeBindings includes 0x80. For example,
     * 0x80 & 0xc2 = 0x80 is nonzero, so a full invalidation refreshes every view and re-registers
     * every observable.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including bit 0x40 from setViewModel,
     * before executeBindings clears them.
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

    /**
     * Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns false
     * so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.user.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which every data mask (0xc1 through 0xe0) includes, so the next pass re-reads
     * all six observables from the new model. It leaves out 0x80, so the listeners are not
     * reinstalled; they read mViewModel when each event fires and so already follow the new model.
     * A null model leaves every value null or false, which clears the texts and disables idPhone
     * and both buttons.
     */
    @Override
    public void setViewModel(@Nullable com.torvolio.user.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings. Bits per
     * slot: 0 isCanEditPhone 0x1, 1 codeNum 0x2, 2 phoneNum 0x4, 3 sendCodeStr 0x8, 4
     * isCanSendCode 0x10, 5 isCanFinish 0x20. A true result means a rebind is needed, and an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCanEditPhone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCodeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSendCodeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCanSendCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsCanFinish((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification (BR._all) sets the bit. Any other fieldId leaves the flags
     * alone and returns false.
     */
    private boolean onChangeViewModelIsCanEditPhone(androidx.databinding.ObservableBoolean ViewModelIsCanEditPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the other handlers; a codeNum change later re-sets idCode's text.
     */
    private boolean onChangeViewModelCodeNum(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; a phoneNum change later re-sets idPhone's text.
     */
    private boolean onChangeViewModelPhoneNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; a sendCodeStr change later re-sets the send-code button's text.
     */
    private boolean onChangeViewModelSendCodeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSendCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; an isCanSendCode change later updates the send-code button's background and
     * enabled state.
     */
    private boolean onChangeViewModelIsCanSendCode(androidx.databinding.ObservableBoolean ViewModelIsCanSendCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; an isCanFinish change later updates the finish button's background, enabled state
     * and text color.
     */
    private boolean onChangeViewModelIsCanFinish(androidx.databinding.ObservableBoolean ViewModelIsCanFinish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the same lock the setters use. A change that
        // arrives during this pass sets fresh bits and is picked up by another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsCanEditPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeStr = null;
        androidx.databinding.ObservableBoolean viewModelIsCanSendCode = null;
        androidx.databinding.ObservableBoolean viewModelIsCanFinish = null;
        java.lang.String viewModelCodeNumGet = null;
        int viewModelIsCanFinishInt0Color_b2b2b2Int1Colorwhite = 0;
        java.lang.String viewModelPhoneNumGet = null;
        boolean viewModelIsCanSendCodeGet = false;
        java.lang.String viewModelSendCodeStrGet = null;
        boolean viewModelIsCanFinishGet = false;
        android.graphics.drawable.Drawable viewModelIsCanSendCodeInt0MboundView3AndroidDrawableDrawableSendCodeMboundView3AndroidDrawableDrawableSendCodeNot = null;
        boolean viewModelIsCanEditPhoneGet = false;
        android.graphics.drawable.Drawable viewModelIsCanFinishInt0MboundView4AndroidDrawableMain_gradient_radiusMboundView4AndroidDrawableDrawableBtnLoginRegistUnable = null;

        // Skips all view-model reads when none of the low eight bits is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the full-invalidate bit 0x80, the view-model bit 0x40 and isCanEditPhone's
            // 0x1. updateRegistration moves slot 0's observer onto the current observable, or onto
            // null when the model is missing, so a replaced ObservableBoolean keeps being watched.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCanEditPhone
                        viewModelIsCanEditPhone = viewModel.isCanEditPhone;
                    }
                    updateRegistration(0, viewModelIsCanEditPhone);
                    if (viewModelIsCanEditPhone != null) {
                        // read viewModel.isCanEditPhone.get()
                        viewModelIsCanEditPhoneGet = viewModelIsCanEditPhone.get();
                    }
            }
            // Mask 0xc2 covers codeNum (0x2) plus the view-model and full bits, and slot 1 is
            // re-registered.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.codeNum
                        viewModelCodeNum = viewModel.codeNum;
                    }
                    updateRegistration(1, viewModelCodeNum);
                    if (viewModelCodeNum != null) {
                        // read viewModel.codeNum.get()
                        viewModelCodeNumGet = viewModelCodeNum.get();
                    }
            }
            // Mask 0xc4 covers phoneNum (0x4), and slot 2 is re-registered.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneNum
                        viewModelPhoneNum = viewModel.phoneNum;
                    }
                    updateRegistration(2, viewModelPhoneNum);
                    if (viewModelPhoneNum != null) {
                        // read viewModel.phoneNum.get()
                        viewModelPhoneNumGet = viewModelPhoneNum.get();
                    }
            }
            // Mask 0xc8 covers sendCodeStr (0x8), and slot 3 is re-registered.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sendCodeStr
                        viewModelSendCodeStr = viewModel.sendCodeStr;
                    }
                    updateRegistration(3, viewModelSendCodeStr);
                    if (viewModelSendCodeStr != null) {
                        // read viewModel.sendCodeStr.get()
                        viewModelSendCodeStrGet = viewModelSendCodeStr.get();
                    }
            }
            // Mask 0xd0 covers isCanSendCode (0x10). Its boolean picks both the button's
            // background and whether it is enabled.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCanSendCode
                        viewModelIsCanSendCode = viewModel.isCanSendCode;
                    }
                    updateRegistration(4, viewModelIsCanSendCode);
                    if (viewModelIsCanSendCode != null) {
                        // read viewModel.isCanSendCode.get()
                        viewModelIsCanSendCodeGet = viewModelIsCanSendCode.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIsCanSendCodeGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // read viewModel.isCanSendCode.get() ? @drawable/drawable_send_code : @drawable/drawable_send_code_not
                        viewModelIsCanSendCodeInt0MboundView3AndroidDrawableDrawableSendCodeMboundView3AndroidDrawableDrawableSendCodeNot = ((viewModelIsCanSendCodeGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.drawable_send_code)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.drawable_send_code_not)));
            }
            // Mask 0xe0 covers isCanFinish (0x20). A single boolean picks the finish button's text
            // color, background and enabled state.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCanFinish
                        viewModelIsCanFinish = viewModel.isCanFinish;
                    }
                    updateRegistration(5, viewModelIsCanFinish);
                    if (viewModelIsCanFinish != null) {
                        // read viewModel.isCanFinish.get()
                        viewModelIsCanFinishGet = viewModelIsCanFinish.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsCanFinishGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                        // read viewModel.isCanFinish.get() ? @color/color_white : @color/color_b2b2b2
                        viewModelIsCanFinishInt0Color_b2b2b2Int1Colorwhite = ((viewModelIsCanFinishGet) ? (getColorFromResource(mboundView4, R.color.color_white)) : (getColorFromResource(mboundView4, R.color.color_b2b2b2)));
                        // read viewModel.isCanFinish.get() ? @drawable/main_gradient_radius : @drawable/drawable_btn_login_regist_unable
                        viewModelIsCanFinishInt0MboundView4AndroidDrawableMain_gradient_radiusMboundView4AndroidDrawableDrawableBtnLoginRegistUnable = ((viewModelIsCanFinishGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.main_gradient_radius)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.drawable_btn_login_regist_unable)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {

            // Writes codeNum into idCode when codeNum or the model changed. A null value from a
            // missing model or field is passed through as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCode, viewModelCodeNumGet);
        }
        // Runs only under full invalidation, so in practice just the constructor's pass. Each
        // EditText gets its text-change wrapper for the change method and its inverse listener for
        // two-way writes, and each button gets its click wrapper.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback28, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback27, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idPhoneandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback29);
            this.mboundView4.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // idPhone is editable only while isCanEditPhone is true. A missing model or field
            // leaves the default false, which disables it.
            this.idPhone.setEnabled(viewModelIsCanEditPhoneGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Writes phoneNum into idPhone when phoneNum or the model changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idPhone, viewModelPhoneNumGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Background and enabled state are set together from the same boolean, so the
            // send-code button never looks active while it is disabled.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelIsCanSendCodeInt0MboundView3AndroidDrawableDrawableSendCodeMboundView3AndroidDrawableDrawableSendCodeNot);
            this.mboundView3.setEnabled(viewModelIsCanSendCodeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Shows sendCodeStr as the send-code button's label; a null value is passed through as
            // the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSendCodeStrGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Applies all three finish-button values together, using the values computed above
            // under the same 0xe0 mask.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewModelIsCanFinishInt0MboundView4AndroidDrawableMain_gradient_radiusMboundView4AndroidDrawableDrawableBtnLoginRegistUnable);
            this.mboundView4.setEnabled(viewModelIsCanFinishGet);
            this.mboundView4.setTextColor(viewModelIsCanFinishInt0Color_b2b2b2Int1Colorwhite);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;



        // Source 1 comes from idPhone and goes to onPhoneNumChanged, and source 2 comes from
        // idCode and goes to onCodeNumChanged. The event is dropped when the model or the text is
        // null. This runs alongside the inverse listener, so the view model receives the text both
        // through its field and through this method.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    if ((callbackArg_0) != null) {
                        callbackArg_0.toString();
                        // viewModel.onPhoneNumChanged(((java.lang.String) (callbackArg_0.toString())))
                        viewModel.onPhoneNumChanged(((java.lang.String) (callbackArg_0.toString())));
                    }
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    if ((callbackArg_0) != null) {
                        callbackArg_0.toString();
                        // viewModel.onCodeNumChanged(((java.lang.String) (callbackArg_0.toString())))
                        viewModel.onCodeNumChanged(((java.lang.String) (callbackArg_0.toString())));
                    }
                }
                break;
            }
        }
    }
    /**
     * Handles clicks from both buttons. A click made while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;



        // Source 3 is the send-code button and calls sendBindCode; source 4 is the finish button
        // and calls bindPhone. Neither call passes the clicked view.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.sendBindCode()
                    viewModel.sendBindCode();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.bindPhone()
                    viewModel.bindPhone();
                }
                break;
            }
        }
    }
}
