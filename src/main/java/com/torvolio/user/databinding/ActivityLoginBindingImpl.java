/*
 * Binds a login screen's views to a LoginViewModel in both directions, switching between a
 * code-login layout and a password-login layout. setViewModel stores the model and marks a dirty
 * bit. Each observable field on the model is registered under a local id from 0 to 8, and
 * onFieldChange turns a change on that id into another dirty bit. executeBindings takes and clears
 * mDirtyFlags under the object lock, reads only the model values whose bits are set, and pushes
 * them into the views. Taps and text edits come back through _internalCallbackOnClick and
 * _internalCallbackOnTextChanged, keyed by the source id each callback was built with, and call
 * the model's methods. Three inverse listeners write edited text back into the model's fields.
 */
package com.torvolio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.user.BR;
import com.torvolio.user.R;
import com.torvolio.user.viewmodel.LoginViewModel;

/**
 * Implements both callback Listener interfaces, so one instance receives every tap and text event
 * on the screen and tells them apart by the integer source id given to each callback object in the
 * constructor.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.torvolio.user.generated.callback.OnTextChanged.Listener, com.torvolio.user.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expressions, so mapBindings can still place them
     * in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 14 reaches the superclass constructor as bindings[14], a RelativeLayout.
        sViewsWithIds.put(R.id.ckPrivacy, 14);
        // Slot 15 reaches the superclass as bindings[15], a TextView. Together with slots 0 to 13,
        // this gives the 16 slots requested in the public constructor.
        sViewsWithIds.put(R.id.idLoginAgreement, 15);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Each mboundViewN field holds bindings[N]. This TextView takes the selected colour when
     * isPwdLogin is false, and a tap on it calls changeLoginStyle(0) through source id 1.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Login button. Its background, enabled state and text colour follow isCanLogin, and a tap
     * goes through source id 8.
     */
    @NonNull
    private final android.widget.Button mboundView11;
    /**
     * The checked state flows one way here, from isAgreePrivacy to the box, set in executeBindings
     * under mask 0x620.
     */
    @NonNull
    private final android.widget.CheckBox mboundView12;
    /**
     * Shown only when isPwdLogin is false.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Takes the selected colour when isPwdLogin is true, and a tap on it calls changeLoginStyle(1)
     * through source id 2.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Visible only when the phone text is non-empty and isCanEditPhone is true. A tap calls
     * clearPhoneNum through source id 4.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Shown only when isPwdLogin is false, the same rule as mboundView13.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Send-code button. Its text comes from sendCodeStr, its background and enabled state from
     * isCanSendCode, and a tap calls sendLoginCode through source id 6.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * Shown only when isPwdLogin is true, the opposite of mboundView5.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    // callbacks
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback23;
    /**
     * Source ids are fixed in the constructor: text callbacks 3 (idPhone), 5 (idCode) and 7
     * (idPwd); click callbacks 1, 2, 4, 6 and 8 for mboundView1, mboundView2, mboundView4,
     * mboundView7 and mboundView11. Those ids must match the switch cases in the two callback
     * methods.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback24;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback25;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Bits 0x1 to 0x100 mark the nine observable fields in local-id order (codeNum is 0x1 and
     * isCanSendCode is 0x100), 0x200 marks a new view model and 0x400 marks a full rebind. Every
     * read and write holds the lock on this. The initial -1 is replaced by 0x400 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 16 slots. The private constructor then
     * unpacks it.
     */
    public ActivityLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so the array is built once and every final view field can be assigned from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable ids the base class must track, matching cases 0
        // to 8 in onFieldChange. The cast slots 14, 6, 10, 15, 3 and 9 become the superclass's
        // named views.
        super(bindingComponent, root, 9
              , (android.widget.RelativeLayout) bindings[14]
              , (android.widget.EditText) bindings[6]
              , (android.widget.TextView) bindings[10]
              , (android.widget.TextView) bindings[15]
              , (android.widget.EditText) bindings[3]
              , (com.marlonmafra.android.widget.EditTextPassword) bindings[9]
            );
        // Each bound view's tag is cleared once it has been placed in its field.
        this.idCode.setTag(null);
        this.idForgetPwd.setTag(null);
        this.idPhone.setTag(null);
        this.idPwd.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Associates this binding object with the root view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.torvolio.user.generated.callback.OnTextChanged(this, 5);
        mCallback19 = new com.torvolio.user.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.torvolio.user.generated.callback.OnClickListener(this, 6);
        mCallback25 = new com.torvolio.user.generated.callback.OnTextChanged(this, 7);
        mCallback21 = new com.torvolio.user.generated.callback.OnTextChanged(this, 3);
        mCallback20 = new com.torvolio.user.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.torvolio.user.generated.callback.OnClickListener(this, 8);
        mCallback22 = new com.torvolio.user.generated.callback.OnClickListener(this, 4);
        // Must run after the callback fields are assigned, because the first executeBindings pass,
        // with bit 0x400 set, attaches those callbacks to the views.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x400. That bit appears in every section mask of executeBindings
     * except 0x100000, so the next pass re-reads every field and reattaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it inline, so several changes made in a row
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the constructor's initial value, counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing. A value
        // of the wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The field is written outside the lock. The dirty bit set just after it is what makes the
        // next pass read it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every per-field mask, so a new model, or null, makes the next pass
            // re-read and re-register all nine fields. Without a model, every read keeps its
            // default of null, false or 0.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding itself that its viewModel property changed,
        // separately from refreshing the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The base class calls this with the local id given to updateRegistration. A true result means
     * a dirty bit was set, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * An ObservableField or ObservableBoolean reports a set() through BR._all, so only that field
     * id marks bit 0x1. Any other field id returns false and schedules nothing.
     */
    private boolean onChangeViewModelCodeNum(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, bit 0x2. It makes mask 0x602 match, which re-sets idPwd's text.
     */
    private boolean onChangeViewModelPwdNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPwdNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, bit 0x4. It drives the send-code button's label through mask 0x604.
     */
    private boolean onChangeViewModelSendCodeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSendCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, bit 0x8. It is part of both mask 0x608 (idPhone enabled) and mask 0x648
     * (mboundView4 visibility).
     */
    private boolean onChangeViewModelIsCanEditPhone(androidx.databinding.ObservableBoolean ViewModelIsCanEditPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, bit 0x10. One change here re-colours mboundView1 and mboundView2 and flips the
     * visibility of four views.
     */
    private boolean onChangeViewModelIsPwdLogin(androidx.databinding.ObservableBoolean ViewModelIsPwdLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, bit 0x20. It drives the checkbox through mask 0x620.
     */
    private boolean onChangeViewModelIsAgreePrivacy(androidx.databinding.ObservableBoolean ViewModelIsAgreePrivacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, bit 0x40. It drives idPhone's text (0x640) and mboundView4's visibility (0x648).
     */
    private boolean onChangeViewModelPhoneNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, bit 0x80. It drives the login button's look and enabled state through mask
     * 0x680.
     */
    private boolean onChangeViewModelIsCanLogin(androidx.databinding.ObservableBoolean ViewModelIsCanLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, bit 0x100. It drives the send-code button's look and enabled state through mask
     * 0x700.
     */
    private boolean onChangeViewModelIsCanSendCode(androidx.databinding.ObservableBoolean ViewModelIsCanSendCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Attached to idCode's text watcher in executeBindings. It copies the EditText's current text
     * into viewModel.codeNum, which then marks bit 0x1 through onChangeViewModelCodeNum.
     */
    private InverseBindingListener idCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeNum.get()
            //         is viewModel.codeNum.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(idCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model yet, the edit is simply not stored.
            if (viewModelJavaLangObjectNull) {
                // viewModel.codeNum != null
                boolean viewModelCodeNumJavaLangObjectNull = false;
                // viewModel.codeNum
                androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = viewModel.codeNum;

                // A model whose codeNum is null also drops the edit instead of throwing.
                viewModelCodeNumJavaLangObjectNull = (viewModelCodeNum) != (null);
                if (viewModelCodeNumJavaLangObjectNull) {




                    // Setting the field notifies its listeners, so the next pass re-applies this
                    // same text to idCode.
                    viewModelCodeNum.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for idPhone and viewModel.phoneNum. The stored value then feeds mboundView4's
     * visibility through mask 0x648.
     */
    private InverseBindingListener idPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNum.get()
            //         is viewModel.phoneNum.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(idPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNum
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
            // viewModel.phoneNum != null
            boolean viewModelPhoneNumJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            // mViewModel was copied into a local first, so the check and the use see the same
            // object even if setViewModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Read only after the model is known to be non-null.
                viewModelPhoneNum = viewModel.phoneNum;

                viewModelPhoneNumJavaLangObjectNull = (viewModelPhoneNum) != (null);
                if (viewModelPhoneNumJavaLangObjectNull) {




                    // Marks bit 0x40 through the field's listener, so the next pass re-evaluates
                    // the clear icon's visibility.
                    viewModelPhoneNum.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for idPwd and viewModel.pwdNum. It is attached in executeBindings alongside
     * mCallback25.
     */
    private InverseBindingListener idPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pwdNum.get()
            //         is viewModel.pwdNum.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(idPwd);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.pwdNum != null
                boolean viewModelPwdNumJavaLangObjectNull = false;
                // viewModel.pwdNum
                androidx.databinding.ObservableField<java.lang.String> viewModelPwdNum = viewModel.pwdNum;

                // A null pwdNum drops the edit silently.
                viewModelPwdNumJavaLangObjectNull = (viewModelPwdNum) != (null);
                if (viewModelPwdNumJavaLangObjectNull) {




                    // Marks bit 0x2, which re-sets idPwd's text on the next pass.
                    viewModelPwdNum.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Runs on the UI thread after requestRebind. Each section below is guarded by its field bit
     * ORed with 0x200 and 0x400, so a pass reads only what changed, unless the model was replaced
     * or everything was invalidated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost in this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCodeNumGet = null;
        // Copied once, so every section of this pass reads the same model even if setViewModel
        // runs meanwhile.
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPwdNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
        androidx.databinding.ObservableBoolean viewModelIsCanEditPhone = null;
        androidx.databinding.ObservableBoolean viewModelIsAgreePrivacy = null;
        boolean viewModelIsAgreePrivacyGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeStr = null;
        androidx.databinding.ObservableBoolean viewModelIsPwdLogin = null;
        java.lang.String viewModelPwdNumGet = null;
        androidx.databinding.ObservableBoolean viewModelIsCanSendCode = null;
        boolean viewModelIsCanSendCodeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
        boolean viewModelPhoneNumGetInt0 = false;
        int viewModelPhoneNumGetLength = 0;
        boolean viewModelIsPwdLoginGet = false;
        boolean viewModelIsCanEditPhoneGet = false;
        java.lang.String viewModelSendCodeStrGet = null;
        int viewModelIsPwdLoginViewVISIBLEViewGONE = 0;
        int viewModelIsPwdLoginViewGONEViewVISIBLE = 0;
        int mboundView1TextColor = 0;
        int mboundView2TextColor = 0;
        androidx.databinding.ObservableBoolean viewModelIsCanLogin = null;
        boolean viewModelIsCanLoginGet = false;
        int mboundView11TextColor = 0;
        android.graphics.drawable.Drawable mboundView11Background = null;
        android.graphics.drawable.Drawable mboundView7Background = null;
        boolean notViewModelIsPwdLoginGet = false;
        java.lang.String mboundView11ResourcesGetStringRStringUserLogin = null;
        java.lang.String viewModelPhoneNumGet = null;
        boolean mboundView4Visible = false;

        // 0x601 is codeNum's 0x1 plus 0x200 plus 0x400.
        if ((dirtyFlags & 0x601L) != 0) {


                if (viewModel != null) {
                    // read viewModel.codeNum
                    viewModelCodeNum = viewModel.codeNum;
                }
                // Ties local id 0 to the codeNum object the model holds now, so a later set() on
                // it reaches onFieldChange case 0. With a null model, a null is passed here.
                updateRegistration(0, viewModelCodeNum);


                // A null field leaves the text null, and idCode is then given null text.
                if (viewModelCodeNum != null) {
                    // read viewModel.codeNum.get()
                    viewModelCodeNumGet = viewModelCodeNum.get();
                }
        }
        // 0x602 covers pwdNum's 0x2. It is re-registered under local id 1.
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
        }
        // 0x604 covers sendCodeStr's 0x4. The text read here becomes mboundView7's label.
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
        }
        // 0x608 covers isCanEditPhone's 0x8. A null field leaves the value false, which disables
        // idPhone.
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
        // 0x610 covers isPwdLogin's 0x10. For example, when true: mboundView2 gets
        // color_select_code, mboundView1 gets color_unselect_code, idForgetPwd and mboundView8
        // become VISIBLE, and mboundView13 and mboundView5 become GONE. When false, or with no
        // model, each of these is reversed.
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
            if((dirtyFlags & 0x610L) != 0) {
                if(viewModelIsPwdLoginGet) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read viewModel.isPwdLogin.get() ? @color/color_select_code : @color/color_unselect_code
                mboundView2TextColor = ((viewModelIsPwdLoginGet) ? (getColorFromResource(mboundView2, R.color.color_select_code)) : (getColorFromResource(mboundView2, R.color.color_unselect_code)));
                // read !viewModel.isPwdLogin.get()
                notViewModelIsPwdLoginGet = !viewModelIsPwdLoginGet;
                // read viewModel.isPwdLogin.get() ? View.VISIBLE : View.GONE
                viewModelIsPwdLoginViewVISIBLEViewGONE = ((viewModelIsPwdLoginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/user_login
                mboundView11ResourcesGetStringRStringUserLogin = mboundView11.getResources().getString(R.string.user_login);
                // read viewModel.isPwdLogin.get() ? View.GONE : View.VISIBLE
                viewModelIsPwdLoginViewGONEViewVISIBLE = ((viewModelIsPwdLoginGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x610L) != 0) {
                if(notViewModelIsPwdLoginGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read !viewModel.isPwdLogin.get() ? @color/color_select_code : @color/color_unselect_code
                mboundView1TextColor = getColorFromResource(mboundView1, (notViewModelIsPwdLoginGet) ? R.color.color_select_code : R.color.color_unselect_code);
        }
        // 0x620 covers isAgreePrivacy's 0x20. A null field leaves the box unchecked.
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
        // 0x648 adds isCanEditPhone's 0x8 to phoneNum's 0x40, because the clear icon's visibility
        // depends on both. A null phone text counts as length 0.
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


                // read viewModel.phoneNum.get().length()
                viewModelPhoneNumGetLength = ((viewModelPhoneNumGet) != null) ? viewModelPhoneNumGet.length() : 0;
                // read viewModel.phoneNum.get().length() > 0
                viewModelPhoneNumGetInt0 = (viewModelPhoneNumGetLength) > (0);
            // Records in the local copy only whether the phone text is non-empty: 0x100000 for
            // non-empty, 0x80000 for empty.
            if((dirtyFlags & 0x648L) != 0) {
                if(viewModelPhoneNumGetInt0) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // 0x680 covers isCanLogin's 0x80. When true, the button gets the main_gradient_radius
        // background and color_white text and is enabled. When false, or with no model, it gets
        // drawable_btn_login_regist_unable and color_b2b2b2 and is disabled.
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
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewModel.isCanLogin.get() ? @drawable/main_gradient_radius : @drawable/drawable_btn_login_regist_unable
                mboundView11Background = ((viewModelIsCanLoginGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.main_gradient_radius)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.drawable_btn_login_regist_unable)));
                // read viewModel.isCanLogin.get() ? @color/color_white : @color/color_b2b2b2
                mboundView11TextColor = getColorFromResource(mboundView11, (viewModelIsCanLoginGet) ? R.color.color_white : R.color.color_b2b2b2);
        }
        // 0x700 covers isCanSendCode's 0x100. True selects drawable_send_code and enables the
        // button; false selects drawable_send_code_not and disables it.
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
            if((dirtyFlags & 0x700L) != 0) {
                if(viewModelIsCanSendCodeGet) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // read viewModel.isCanSendCode.get() ? @drawable/drawable_send_code : @drawable/drawable_send_code_not
                mboundView7Background = ((viewModelIsCanSendCodeGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.drawable_send_code)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.drawable_send_code_not)));
        }

        // When only phoneNum changed (0x40), the 0x608 section above did not run, so
        // isCanEditPhone would still read false. For example, text "ab" has length 2 > 0, so the
        // value is read here and becomes mboundView4's visibility. An empty or null phone skips
        // this read and yields false.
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

        // read viewModel.phoneNum.get().length() > 0 ? viewModel.isCanEditPhone.get() : false
        mboundView4Visible = ((dirtyFlags & 0x648L) != 0) ? ((viewModelPhoneNumGetInt0) ? (viewModelIsCanEditPhoneGet) : (false)) : false;

        // The raw codeNum string goes to idCode, null included.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCode, viewModelCodeNumGet);
        }
        // Only a full invalidation carries 0x400, so listeners are attached once. A later
        // setViewModel does not reattach them, because every callback reads mViewModel when the
        // event fires.
        if ((dirtyFlags & 0x400L) != 0) {

            // Each EditText gets a text-changed callback that forwards to a view-model method and
            // an inverse listener that writes the model field, so one edit triggers both.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback23, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback21, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback25, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idPwdandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback19);
            this.mboundView11.setOnClickListener(mCallback26);
            this.mboundView2.setOnClickListener(mCallback20);
            this.mboundView4.setOnClickListener(mCallback22);
            this.mboundView7.setOnClickListener(mCallback24);
        }
        // Applies the values computed under 0x610. The login button's label is reset to the
        // user_login string each time.
        if ((dirtyFlags & 0x610L) != 0) {

            this.idForgetPwd.setVisibility(viewModelIsPwdLoginViewVISIBLEViewGONE);
            this.mboundView1.setTextColor(mboundView1TextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mboundView11ResourcesGetStringRStringUserLogin);
            this.mboundView13.setVisibility(viewModelIsPwdLoginViewGONEViewVISIBLE);
            this.mboundView2.setTextColor(mboundView2TextColor);
            this.mboundView5.setVisibility(viewModelIsPwdLoginViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(viewModelIsPwdLoginViewVISIBLEViewGONE);
        }
        // idPhone's enabled state follows only the 0x608 read, not the extra read under 0x100000.
        if ((dirtyFlags & 0x608L) != 0) {

            this.idPhone.setEnabled(viewModelIsCanEditPhoneGet);
        }
        // 0x640 leaves out isCanEditPhone, so toggling it alone does not re-set the phone text.
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idPhone, viewModelPhoneNumGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idPwd, viewModelPwdNumGet);
        }
        // Background, enabled state and text colour all come from the single isCanLogin value read
        // in this pass.
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, mboundView11Background);
            this.mboundView11.setEnabled(viewModelIsCanLoginGet);
            this.mboundView11.setTextColor(mboundView11TextColor);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelIsAgreePrivacyGet);
        }
        // Passes the combined non-empty-and-editable result to BindingAdapter.setVisible for the
        // clear icon.
        if ((dirtyFlags & 0x648L) != 0) {

            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView4, mboundView4Visible);
        }
        // The send-code button's look and clickability change together from isCanSendCode.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, mboundView7Background);
            this.mboundView7.setEnabled(viewModelIsCanSendCodeGet);
        }
        // Kept separate from 0x700, so a label change does not re-fetch the background drawables.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSendCodeStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginViewModel viewModel = mViewModel;



        // The source id says which EditText changed. With no model or with null text, nothing is
        // forwarded. Each case passes the text as a String.
        switch(sourceId) {
            // Source 3 comes from idPhone through mCallback21.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    if(callbackArg_0 != null) {
                        // viewModel.onPhoneNumChanged(callbackArg_0.toString())
                        callbackArg_0.toString();
                        viewModel.onPhoneNumChanged(((java.lang.CharSequence) callbackArg_0).toString());
                    }
                }
                break;
            }
            // Source 5 comes from idCode through mCallback23.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    if(callbackArg_0 != null) {
                        // viewModel.onCodeNumChanged(callbackArg_0.toString())
                        callbackArg_0.toString();
                        viewModel.onCodeNumChanged(((java.lang.CharSequence) callbackArg_0).toString());
                    }
                }
                break;
            }
            // Source 7 comes from idPwd through mCallback25.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    if(callbackArg_0 != null) {
                        // viewModel.onPwdNumChanged(callbackArg_0.toString())
                        callbackArg_0.toString();
                        viewModel.onPwdNumChanged(((java.lang.CharSequence) callbackArg_0).toString());
                    }
                }
                break;
            }
        }
    }
    /**
     * Routes taps by the source id fixed in the constructor. Each case checks the locally copied
     * model first, so a tap with no model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_ = false;
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel.isPwdLogin
        androidx.databinding.ObservableBoolean viewModelIsPwdLogin = null;
        // viewModel.isPwdLogin != null
        boolean viewModelIsPwdLoginJavaLangObjectNull = false;


        switch(sourceId) {
            // Source 1 is mboundView1.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.changeLoginStyle(0)
                    viewModel.changeLoginStyle(0);
                }
                break;
            }
            // Source 2 is mboundView2, the other style option.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.changeLoginStyle(1)
                    viewModel.changeLoginStyle(1);
                }
                break;
            }
            // Source 4 is the clear icon mboundView4.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull_ = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_) {


                    // viewModel.clearPhoneNum()
                    viewModel.clearPhoneNum();
                }
                break;
            }
            // Source 6 is the send-code button mboundView7.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.sendLoginCode()
                    viewModel.sendLoginCode();
                }
                break;
            }
            // Source 8 is the login button mboundView11. isPwdLogin true calls loginByPwd(true),
            // false calls loginByCode(), and a null isPwdLogin calls neither.
            case 8: {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {




                    // viewModel.isPwdLogin
                    viewModelIsPwdLogin = viewModel.isPwdLogin;

                    // viewModel.isPwdLogin != null
                    viewModelIsPwdLoginJavaLangObjectNull = (viewModelIsPwdLogin) != (null);


                    if (viewModelIsPwdLoginJavaLangObjectNull) {


                        // viewModel.isPwdLogin.get() ? viewModel.loginByPwd(true) : viewModel.loginByCode()
                        if (!viewModelIsPwdLogin.get()) {
                            viewModel.loginByCode();
                        }
                        else {
                            viewModel.loginByPwd(true);
                        }
                    }
                }
                break;
            }
        }
    }
}
