/*
 * Keeps a login screen's views and a LoginViewModel in step in both directions. It pushes the view
 * model's observable fields into the views: phone, code and password text, login mode, privacy
 * agreement, the enable flags and the send-code label. It pushes user edits and clicks back to the
 * view model. Every change reaches the views through one bit mask, mDirtyFlags: field listeners,
 * setViewModel and invalidateAll set bits under the instance lock and request a rebind, then
 * executeBindings takes and clears the mask and updates only the views whose bits are set. Text
 * edits return two ways, through inverse listeners that store the text in the matching
 * ObservableField and through text-change callbacks that call the view model's change handlers,
 * while clicks arrive with a source id that the dispatch methods at the end map to actions. The
 * constructor ends with invalidateAll so the first pass attaches every listener and fills every
 * view.
 */
package com.torvolio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.user.BR;
import com.torvolio.user.R;

/**
 * Implements both callback listener interfaces so that each wrapper built in the constructor can
 * route its event back here with a small source id: ids 1, 3, 5 and 7 are clicks and ids 2, 4 and
 * 6 are text changes.
 */
public class ActivityLoginNewBindingImpl extends ActivityLoginNewBinding implements com.torvolio.user.generated.callback.OnTextChanged.Listener, com.torvolio.user.generated.callback.OnClickListener.Listener {

    /**
     * Null because no nested binding layouts are bound here, so mapBindings is given nothing to
     * inflate for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by tag get fixed slots in the bindings array:
        // ckPrivacy lands in slot 14 and idLoginAgreement in slot 15, and the constructor hands
        // both slots to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ckPrivacy, 14);
        sViewsWithIds.put(R.id.idLoginAgreement, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Login button: clicks go out as source 7, and its enabled state, background and text colour
     * all follow isCanLogin.
     */
    @NonNull
    private final android.widget.Button mboundView11;
    /**
     * Checked state follows isAgreePrivacy one way only; this class attaches no listener to it, so
     * ticking the box writes nothing back to the view model.
     */
    @NonNull
    private final android.widget.CheckBox mboundView12;
    /**
     * Shown only when isPwdLogin is false, always with the same visibility as mboundView5.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Label that reads as password login or verification-code login depending on isPwdLogin.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Click is source 3, which clears the phone number; visible only while the phone text is
     * non-empty and isCanEditPhone is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Visible in code-login mode and gone in password mode, using the value computed for
     * mboundView13.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Shows sendCodeStr, is enabled by isCanSendCode, and its click is source 5, which asks the
     * view model to send a login code.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Visible in password mode only, using the value computed for idForgetPwd.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback15;
    /**
     * Each callback wraps this object with the source id chosen in the constructor, and
     * executeBindings attaches them to views only on a pass that carries bit 0x400.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback17;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener idCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when idCode's text changes and copies the text into viewModel.codeNum. When that
        // changes the stored value, onFieldChange marks bit 0x1 and a later pass writes the value
        // back to idCode. With no view model or no codeNum field the edit is dropped and nothing
        // is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.codeNum.get()
            //         is viewModel.codeNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idCode);
            // localize variables for thread safety
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.codeNum
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.codeNum != null
            boolean viewModelCodeNumJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCodeNum = viewModel.codeNum;

                viewModelCodeNumJavaLangObjectNull = (viewModelCodeNum) != (null);
                if (viewModelCodeNumJavaLangObjectNull) {




                    viewModelCodeNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener idPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same two-way write for idPhone into viewModel.phoneNum; the resulting bit 0x40 reruns
        // the phone text and the clear-button visibility sections of executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNum.get()
            //         is viewModel.phoneNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idPhone);
            // localize variables for thread safety
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.phoneNum
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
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
    private androidx.databinding.InverseBindingListener idPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same two-way write for idPwd into viewModel.pwdNum, which marks bit 0x2 when the stored
        // value changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.pwdNum.get()
            //         is viewModel.pwdNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idPwd);
            // localize variables for thread safety
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.pwdNum
            androidx.databinding.ObservableField<java.lang.String> viewModelPwdNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pwdNum != null
            boolean viewModelPwdNumJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwdNum = viewModel.pwdNum;

                viewModelPwdNumJavaLangObjectNull = (viewModelPwdNum) != (null);
                if (viewModelPwdNumJavaLangObjectNull) {




                    viewModelPwdNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 codeNum, 0x2 pwdNum, 0x4 sendCodeStr, 0x8 isCanEditPhone, 0x10 isPwdLogin,
     * 0x20 isAgreePrivacy, 0x40 phoneNum, 0x80 isCanLogin, 0x100 isCanSendCode, 0x200 view model
     * replaced, 0x400 full refresh. It starts with every bit set until the constructor's
     * invalidateAll replaces it, and it is only read or written while holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and fills a 16-slot array, placing views with binding
     * expressions by their tag number and the two id-mapped views in slots 14 and 15.
     */
    public ActivityLoginNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is how many observable fields this binding can register, matching local field ids
        // 0 to 8 in onFieldChange; the array slots are cast to the view types the superclass
        // stores as idCode, idForgetPwd, idPhone, idPwd, tvChangeLoginMethod and the rest.
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[3]
            , (com.marlonmafra.android.widget.EditTextPassword) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared once mapBindings has used it to place the view, so the
        // tags no longer remain on the views.
        this.idCode.setTag(null);
        this.idForgetPwd.setTag(null);
        this.idPhone.setTag(null);
        this.idPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.CheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvChangeLoginMethod.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.torvolio.user.generated.callback.OnTextChanged(this, 4);
        // Source ids are 1 for tvChangeLoginMethod click, 2 for idPhone text, 3 for mboundView4
        // click, 4 for idCode text, 5 for mboundView7 click, 6 for idPwd text and 7 for
        // mboundView11 click. The two dispatch switches at the end must use the same numbers or
        // events reach the wrong action.
        mCallback16 = new com.torvolio.user.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.torvolio.user.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.torvolio.user.generated.callback.OnTextChanged(this, 6);
        mCallback13 = new com.torvolio.user.generated.callback.OnTextChanged(this, 2);
        mCallback14 = new com.torvolio.user.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.torvolio.user.generated.callback.OnClickListener(this, 7);
        // Runs last so every view and callback field above is assigned before the first pass uses
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every section mask in executeBindings includes 0x400,
                // so this one bit reruns all of them, and it is also the only bit that attaches
                // listeners, so any pending field bits are simply subsumed.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including a single field bit, means some view has not yet been
            // brought up to date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel, so a caller can tell this binding ignored
        // the variable; an object of the wrong type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.user.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvolio.user.viewmodel.LoginViewModel ViewModel) {
        // The field is stored before the bit is set so the pass that follows reads the new model.
        // Bit 0x200 is in every section mask, so every field is re-read and re-registered, which
        // moves the change listeners from the old model's observables to the new one's.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells anything observing this binding's own properties that viewModel changed, and then
        // schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 codeNum, 1
        // pwdNum, 2 sendCodeStr, 3 isCanEditPhone, 4 isPwdLogin, 5 isAgreePrivacy, 6 phoneNum, 7
        // isCanLogin, 8 isCanSendCode. Each handler sets the matching bit and returns true so a
        // rebind follows; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPwdNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSendCodeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCanEditPhone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsPwdLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsAgreePrivacy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsCanLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsCanSendCode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeNum(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeNum, int fieldId) {
        // Only whole-object notifications count, which is how ObservableField and
        // ObservableBoolean report a value change; any other fieldId returns false and schedules
        // nothing. The eight handlers below follow the same pattern with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwdNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPwdNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendCodeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSendCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCanEditPhone(androidx.databinding.ObservableBoolean ViewModelIsCanEditPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPwdLogin(androidx.databinding.ObservableBoolean ViewModelIsPwdLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgreePrivacy(androidx.databinding.ObservableBoolean ViewModelIsAgreePrivacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCanLogin(androidx.databinding.ObservableBoolean ViewModelIsCanLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCanSendCode(androidx.databinding.ObservableBoolean ViewModelIsCanSendCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the mask and clears it under the lock, then works on the local copy
        // without holding the lock. A change that arrives during the pass sets a fresh bit and
        // triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterSetTextIdCodeJavaLangStringViewModelCodeNumGet = null;
        java.lang.String viewModelIsPwdLoginMboundView2AndroidStringUserPasswordLoginViewModelIsPwdLoginMboundView2AndroidStringUserVerificationCodeLogin = null;
        boolean viewModelIsCanEditPhoneGet = false;
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneNumGet = null;
        boolean viewModelJavaLangObjectNull = false;
        java.lang.String viewModelPwdNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPwdNum = null;
        java.lang.String viewModelIsPwdLoginTvChangeLoginMethodAndroidStringUserPasswordLoginViewModelJavaLangObjectNullTvChangeLoginMethodAndroidStringUserVerificationCodeLogin = null;
        java.lang.String viewModelIsPwdLoginMboundView11AndroidStringUserLoginViewModelIsPwdLoginMboundView11AndroidStringUserLogin = null;
        String androidxDatabindingAdaptersTextViewBindingAdapterSetTextMboundView7AndroidStringStringResendCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
        java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterSetTextIdPwdJavaLangStringViewModelPwdNumGet = null;
        java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterSetTextIdPhoneJavaLangStringViewModelPhoneNumGet = null;
        int viewModelIsPwdLoginIdForgetPwdAndroidViewVISIBLEViewModelIsPwdLoginIdForgetPwdAndroidViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsCanLogin = null;
        boolean viewModelIsCanLoginGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeStr = null;
        boolean viewModelIsPwdLoginGet = false;
        java.lang.String viewModelSendCodeStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
        androidx.databinding.ObservableBoolean viewModelIsPwdLogin = null;
        androidx.databinding.ObservableBoolean viewModelIsCanSendCode = null;
        boolean viewModelIsCanSendCodeGet = false;
        androidx.databinding.ObservableBoolean viewModelIsAgreePrivacy = null;
        int viewModelIsPwdLoginMboundView13AndroidViewVISIBLEViewModelIsPwdLoginMboundView13AndroidViewGONE = 0;
        boolean viewModelIsAgreePrivacyGet = false;
        java.lang.String viewModelCodeNumGet = null;
        android.graphics.drawable.Drawable viewModelIsCanLoginGetBooleanTrueMboundView11AndroidDrawableMainGradientRadiusViewModelIsCanLoginGetBooleanFalseMboundView11AndroidDrawableDrawableBtnLoginRegistUnable = null;
        int viewModelIsCanLoginGetBooleanTrueMboundView11AndroidColorColorWhiteMboundView11AndroidColorColorB2b2b2 = 0;
        androidx.databinding.ObservableBoolean viewModelIsCanEditPhone = null;
        boolean phoneNumJavaLangObjectNullPhoneNumLengthGreaterThan0 = false;
        boolean viewModelIsCanEditPhoneJavaLangObjectNull1 = false;

        // 0x7ff covers all eleven input bits; this block only reads values and computes results,
        // and every view write comes after it.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each section runs when its own bit, 0x200 or 0x400 is set; here 0x601 means codeNum,
            // a model swap or a full refresh. The registration call runs even when the model is
            // null, in which case the field passed is null.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeNum
                        viewModelCodeNum = viewModel.codeNum;
                    }
                    updateRegistration(0, viewModelCodeNum);


                    if (viewModelCodeNum != null) {
                        // read viewModel.codeNum.get()
                        viewModelCodeNumGet = viewModelCodeNum.get();
                    }
                    // read androidx.databinding.adapters.TextViewBindingAdapter.setText(idCode, viewModel.codeNum.get())
                    androidxDatabindingAdaptersTextViewBindingAdapterSetTextIdCodeJavaLangStringViewModelCodeNumGet = viewModelCodeNumGet;
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwdNum
                        viewModelPwdNum = viewModel.pwdNum;
                    }
                    updateRegistration(1, viewModelPwdNum);


                    if (viewModelPwdNum != null) {
                        // read viewModel.pwdNum.get()
                        viewModelPwdNumGet = viewModelPwdNum.get();
                    }
                    // read androidx.databinding.adapters.TextViewBindingAdapter.setText(idPwd, viewModel.pwdNum.get())
                    androidxDatabindingAdaptersTextViewBindingAdapterSetTextIdPwdJavaLangStringViewModelPwdNumGet = viewModelPwdNumGet;
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeStr
                        viewModelSendCodeStr = viewModel.sendCodeStr;
                    }
                    updateRegistration(2, viewModelSendCodeStr);


                    if (viewModelSendCodeStr != null) {
                        // read viewModel.sendCodeStr.get()
                        viewModelSendCodeStrGet = viewModelSendCodeStr.get();
                    }
                    // read androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, viewModel.sendCodeStr.get())
                    androidxDatabindingAdaptersTextViewBindingAdapterSetTextMboundView7AndroidStringStringResendCode = viewModelSendCodeStrGet;
            }
            // Reads isCanEditPhone, which decides whether idPhone is enabled and feeds the
            // clear-button visibility.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCanEditPhone
                        viewModelIsCanEditPhone = viewModel.isCanEditPhone;
                    }
                    updateRegistration(3, viewModelIsCanEditPhone);


                    if (viewModelIsCanEditPhone != null) {
                        // read viewModel.isCanEditPhone.get()
                        viewModelIsCanEditPhoneGet = viewModelIsCanEditPhone.get();
                    }
            }
            // One isPwdLogin value drives five results. For example, true gives mboundView2 the
            // password-login string, gives tvChangeLoginMethod the verification-code-login string,
            // makes idForgetPwd and mboundView8 VISIBLE, and makes mboundView13 and mboundView5
            // GONE; false gives the reverse. With no model or no field the value stays false,
            // which selects code-login mode.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPwdLogin
                        viewModelIsPwdLogin = viewModel.isPwdLogin;
                    }
                    updateRegistration(4, viewModelIsPwdLogin);


                    if (viewModelIsPwdLogin != null) {
                        // read viewModel.isPwdLogin.get()
                        viewModelIsPwdLoginGet = viewModelIsPwdLogin.get();
                    }

                // Bits above 0x400 exist only in the local copy and record which branch was
                // chosen; 0x100000 is the one a later step tests.
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelIsPwdLoginGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.isPwdLogin.get() ? @android:string/user_password_login : @android:string/user_verification_code_login
                    viewModelIsPwdLoginMboundView2AndroidStringUserPasswordLoginViewModelIsPwdLoginMboundView2AndroidStringUserVerificationCodeLogin = ((viewModelIsPwdLoginGet) ? (mboundView2.getResources().getString(R.string.user_password_login)) : (mboundView2.getResources().getString(R.string.user_verification_code_login)));
                    // read viewModel.isPwdLogin.get() ? @android:string/user_verification_code_login : @android:string/user_password_login
                    viewModelIsPwdLoginTvChangeLoginMethodAndroidStringUserPasswordLoginViewModelJavaLangObjectNullTvChangeLoginMethodAndroidStringUserVerificationCodeLogin = ((viewModelIsPwdLoginGet) ? (tvChangeLoginMethod.getResources().getString(R.string.user_verification_code_login)) : (tvChangeLoginMethod.getResources().getString(R.string.user_password_login)));
                    // read viewModel.isPwdLogin.get() ? View.VISIBLE : View.GONE
                    viewModelIsPwdLoginIdForgetPwdAndroidViewVISIBLEViewModelIsPwdLoginIdForgetPwdAndroidViewGONE = ((viewModelIsPwdLoginGet) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.isPwdLogin.get() ? @android:string/user_login : @android:string/user_login
                    viewModelIsPwdLoginMboundView11AndroidStringUserLoginViewModelIsPwdLoginMboundView11AndroidStringUserLogin = ((viewModelIsPwdLoginGet) ? (mboundView11.getResources().getString(R.string.user_login)) : (mboundView11.getResources().getString(R.string.user_login)));
                    // read viewModel.isPwdLogin.get() ? View.GONE : View.VISIBLE
                    viewModelIsPwdLoginMboundView13AndroidViewVISIBLEViewModelIsPwdLoginMboundView13AndroidViewGONE = ((viewModelIsPwdLoginGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAgreePrivacy
                        viewModelIsAgreePrivacy = viewModel.isAgreePrivacy;
                    }
                    updateRegistration(5, viewModelIsAgreePrivacy);


                    if (viewModelIsAgreePrivacy != null) {
                        // read viewModel.isAgreePrivacy.get()
                        viewModelIsAgreePrivacyGet = viewModelIsAgreePrivacy.get();
                    }
            }
            // The mask also contains 0x8, so a change to isCanEditPhone re-reads the phone text
            // and recomputes the clear-button flag. The phone test gives false for null or "", and
            // true for "1".
            if ((dirtyFlags & 0x648L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNum
                        viewModelPhoneNum = viewModel.phoneNum;
                    }
                    updateRegistration(6, viewModelPhoneNum);


                    if (viewModelPhoneNum != null) {
                        // read viewModel.phoneNum.get()
                        viewModelPhoneNumGet = viewModelPhoneNum.get();
                    }
                    // read androidx.databinding.adapters.TextViewBindingAdapter.setText(idPhone, viewModel.phoneNum.get())
                    androidxDatabindingAdaptersTextViewBindingAdapterSetTextIdPhoneJavaLangStringViewModelPhoneNumGet = viewModelPhoneNumGet;
                    // read (viewModel.phoneNum.get()) != (null)
                    viewModelJavaLangObjectNull = (viewModelPhoneNumGet) != (null);
                    // read (viewModel.phoneNum.get()) != (null) ? (viewModel.phoneNum.get().length()) > (0) : false
                    phoneNumJavaLangObjectNullPhoneNumLengthGreaterThan0 = ((viewModelJavaLangObjectNull) ? ((viewModelPhoneNumGet.length()) > (0)) : (false));

                // 0x100000 marks a non-empty phone, and the step that follows uses it to decide
                // whether isCanEditPhone must be fetched.
                if((dirtyFlags & 0x648L)!= 0) {
                    if(phoneNumJavaLangObjectNullPhoneNumLengthGreaterThan0) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            // isCanLogin chooses the button's background drawable, loaded through
            // AppCompatResources, and its text colour, resolved from a colour resource; the same
            // value later sets its enabled state.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCanLogin
                        viewModelIsCanLogin = viewModel.isCanLogin;
                    }
                    updateRegistration(7, viewModelIsCanLogin);


                    if (viewModelIsCanLogin != null) {
                        // read viewModel.isCanLogin.get()
                        viewModelIsCanLoginGet = viewModelIsCanLogin.get();
                    }

                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelIsCanLoginGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.isCanLogin.get() ? @android:drawable/main_gradient_radius : @android:drawable/drawable_btn_login_regist_unable
                    viewModelIsCanLoginGetBooleanTrueMboundView11AndroidDrawableMainGradientRadiusViewModelIsCanLoginGetBooleanFalseMboundView11AndroidDrawableDrawableBtnLoginRegistUnable = ((viewModelIsCanLoginGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.main_gradient_radius)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.drawable_btn_login_regist_unable)));
                    // read viewModel.isCanLogin.get() ? @android:color/color_white : @android:color/color_b2b2b2
                    viewModelIsCanLoginGetBooleanTrueMboundView11AndroidColorColorWhiteMboundView11AndroidColorColorB2b2b2 = ((viewModelIsCanLoginGet) ? (getColorFromResource(mboundView11, R.color.color_white)) : (getColorFromResource(mboundView11, R.color.color_b2b2b2)));
            }
            // isCanSendCode only toggles whether mboundView7 can be clicked.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCanSendCode
                        viewModelIsCanSendCode = viewModel.isCanSendCode;
                    }
                    updateRegistration(8, viewModelIsCanSendCode);


                    if (viewModelIsCanSendCode != null) {
                        // read viewModel.isCanSendCode.get()
                        viewModelIsCanSendCodeGet = viewModelIsCanSendCode.get();
                    }
            }
        }

        // Re-reads isCanEditPhone when the phone text is non-empty. If only bit 0x40 was set, the
        // 0x608 section skipped and viewModelIsCanEditPhoneGet is still false. For example, the
        // phone changes to "138" with flags 0x40: section 445 is skipped, this step reads true,
        // and mboundView4 becomes visible.
        if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCanEditPhone
                    viewModelIsCanEditPhone = viewModel.isCanEditPhone;
                }
                updateRegistration(3, viewModelIsCanEditPhone);


                if (viewModelIsCanEditPhone != null) {
                    // read viewModel.isCanEditPhone.get()
                    viewModelIsCanEditPhoneGet = viewModelIsCanEditPhone.get();
                }
        }
        // The clear button shows only when the phone text is non-empty and editing is allowed; an
        // empty phone yields false without consulting the edit flag.
        if ((dirtyFlags & 0x648L) != 0) {

                // read ((viewModel.phoneNum.get()) != (null) ? (viewModel.phoneNum.get().length()) > (0) : false)?(viewModel.isCanEditPhone.get()):(false)
                viewModelIsCanEditPhoneJavaLangObjectNull1 = ((phoneNumJavaLangObjectNullPhoneNumLengthGreaterThan0) ? (viewModelIsCanEditPhoneGet) : (false))
                ? true : false;
        }

        // From here each view is written only when its own bits are set, so one field change
        // touches only the views that depend on it.
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCode, androidxDatabindingAdaptersTextViewBindingAdapterSetTextIdCodeJavaLangStringViewModelCodeNumGet);
        }
        // Listeners are attached only on a 0x400 pass. setViewModel does not set that bit, so the
        // same listeners stay across model swaps; they read mViewModel when an event fires and so
        // reach the current model.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback15, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback13, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback17, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idPwdandroidTextAttrChanged);
            this.mboundView11.setOnClickListener(mCallback18);
            this.mboundView4.setOnClickListener(mCallback14);
            this.mboundView7.setOnClickListener(mCallback16);
            this.tvChangeLoginMethod.setOnClickListener(mCallback12);
        }
        // Applies the five isPwdLogin results together, so labels and visibilities never show a
        // mix of the two modes.
        if ((dirtyFlags & 0x610L) != 0) {
            // api target 1

            this.idForgetPwd.setVisibility(viewModelIsPwdLoginIdForgetPwdAndroidViewVISIBLEViewModelIsPwdLoginIdForgetPwdAndroidViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelIsPwdLoginMboundView11AndroidStringUserLoginViewModelIsPwdLoginMboundView11AndroidStringUserLogin);
            this.mboundView13.setVisibility(viewModelIsPwdLoginMboundView13AndroidViewVISIBLEViewModelIsPwdLoginMboundView13AndroidViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelIsPwdLoginMboundView2AndroidStringUserPasswordLoginViewModelIsPwdLoginMboundView2AndroidStringUserVerificationCodeLogin);
            this.mboundView5.setVisibility(viewModelIsPwdLoginMboundView13AndroidViewVISIBLEViewModelIsPwdLoginMboundView13AndroidViewGONE);
            this.mboundView8.setVisibility(viewModelIsPwdLoginIdForgetPwdAndroidViewVISIBLEViewModelIsPwdLoginIdForgetPwdAndroidViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangeLoginMethod, viewModelIsPwdLoginTvChangeLoginMethodAndroidStringUserPasswordLoginViewModelJavaLangObjectNullTvChangeLoginMethodAndroidStringUserVerificationCodeLogin);
        }
        // Enables or disables phone editing from isCanEditPhone.
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            this.idPhone.setEnabled(viewModelIsCanEditPhoneGet);
        }
        // The mask is 0x640, not 0x648, so a change to isCanEditPhone alone does not rewrite the
        // phone text while the user may be typing.
        if ((dirtyFlags & 0x640L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idPhone, androidxDatabindingAdaptersTextViewBindingAdapterSetTextIdPhoneJavaLangStringViewModelPhoneNumGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idPwd, androidxDatabindingAdaptersTextViewBindingAdapterSetTextIdPwdJavaLangStringViewModelPwdNumGet);
        }
        // Background, enabled state and text colour of the login button all switch on the same
        // isCanLogin value.
        if ((dirtyFlags & 0x680L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, viewModelIsCanLoginGetBooleanTrueMboundView11AndroidDrawableMainGradientRadiusViewModelIsCanLoginGetBooleanFalseMboundView11AndroidDrawableDrawableBtnLoginRegistUnable);
            this.mboundView11.setEnabled(viewModelIsCanLoginGet);
            this.mboundView11.setTextColor(viewModelIsCanLoginGetBooleanTrueMboundView11AndroidColorColorWhiteMboundView11AndroidColorColorB2b2b2);
        }
        // Pushes isAgreePrivacy into the checkbox.
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelIsAgreePrivacyGet);
        }
        // Passes the combined phone-and-edit flag to the shared setVisible adapter.
        if ((dirtyFlags & 0x648L) != 0) {
            // api target 1

            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView4, viewModelIsCanEditPhoneJavaLangObjectNull1);
        }
        // Enables or disables the send-code label.
        if ((dirtyFlags & 0x700L) != 0) {
            // api target 1

            this.mboundView7.setEnabled(viewModelIsCanSendCodeGet);
        }
        // Writes sendCodeStr as the label's text; when there is no model or the field is null, the
        // text passed is null.
        if ((dirtyFlags & 0x604L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, androidxDatabindingAdaptersTextViewBindingAdapterSetTextMboundView7AndroidStringStringResendCode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // callbackArg_0 != null
        boolean viewModelJavaLangObjectNull1 = false;



        // The new text arrives as callbackArg_0, and the three int arguments are not used. Source
        // 4 calls onCodeNumChanged, 6 calls onPwdNumChanged and 2 calls onPhoneNumChanged; a null
        // model or null text skips the call. These handlers run in addition to the inverse
        // listeners, which store the same text in the fields.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // read (callbackArg_0) != (null)
                    viewModelJavaLangObjectNull1 = (callbackArg_0) != (null);
                    if (viewModelJavaLangObjectNull1) {


                        // read callbackArg_0.toString()
                        (callbackArg_0).toString();


                        // read (callbackArg_0).toString()
                        viewModel.onCodeNumChanged((callbackArg_0).toString());
                    }
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // read (callbackArg_0) != (null)
                    viewModelJavaLangObjectNull1 = (callbackArg_0) != (null);
                    if (viewModelJavaLangObjectNull1) {


                        // read callbackArg_0.toString()
                        (callbackArg_0).toString();


                        // read (callbackArg_0).toString()
                        viewModel.onPwdNumChanged((callbackArg_0).toString());
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // read (callbackArg_0) != (null)
                    viewModelJavaLangObjectNull1 = (callbackArg_0) != (null);
                    if (viewModelJavaLangObjectNull1) {


                        // read callbackArg_0.toString()
                        (callbackArg_0).toString();


                        // read (callbackArg_0).toString()
                        viewModel.onPhoneNumChanged((callbackArg_0).toString());
                    }
                }
                break;
            }
        }
    }
    /**
     * Each click case calls the current view model and does nothing when no model is set: 1 calls
     * changeLoginStyle, 3 calls clearPhoneNum, 5 calls sendLoginCode and 7 starts a login.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isPwdLogin
        androidx.databinding.ObservableBoolean viewModelIsPwdLogin = null;
        // viewModel.isPwdLogin != null
        boolean viewModelIsPwdLoginJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel.isPwdLogin.get()
        boolean viewModelIsPwdLoginGet = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.changeLoginStyle();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.clearPhoneNum();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.sendLoginCode();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    // viewModel.isPwdLogin
                    viewModelIsPwdLogin = viewModel.isPwdLogin;
                    // viewModel.isPwdLogin != null
                    viewModelIsPwdLoginJavaLangObjectNull = (viewModelIsPwdLogin) != (null);
                    // Source 7 picks the login path by mode: isPwdLogin false calls loginByCode,
                    // and true calls loginByPwd(true). If the isPwdLogin field itself is null,
                    // neither path runs.
                    if (viewModelIsPwdLoginJavaLangObjectNull) {




                        // read !(viewModel.isPwdLogin.get())
                        viewModelIsPwdLoginGet = !(viewModelIsPwdLogin != null ? viewModelIsPwdLogin.get() : false);
                        // read (!(viewModel.isPwdLogin.get()))?(viewModel.loginByCode()):(viewModel.loginByPwd(true))
                        if (viewModelIsPwdLoginGet) {
                            viewModel.loginByCode();
                        } else {
                            viewModel.loginByPwd(true);
                        }
                    }
                }
                break;
            }
        }
    }
}
