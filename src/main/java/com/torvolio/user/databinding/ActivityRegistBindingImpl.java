/*
 * Keeps the registration / reset-password views in step with an optional LoginViewModel and the
 * isForgotPwd flag, and routes user input back to that view model. Setters and observable change
 * events only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the instance lock, re-reads and re-observes only the view-model fields whose
 * bits are set, and writes the views. Bit 0x400, set by invalidateAll from the constructor, also
 * wires the text watchers and click listeners once. Typed text flows back two ways: inverse
 * listeners set the matching ObservableField, and OnTextChanged callbacks call the view model's
 * change methods. Clicks pick the reset or the registration action by isForgotPwd.
 */
package com.torvolio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.user.BR;
import com.torvolio.user.R;

public class ActivityRegistBindingImpl extends ActivityRegistBinding implements com.torvolio.user.generated.callback.OnTextChanged.Listener, com.torvolio.user.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts. sViewsWithIds lists views that have an id but no binding expression, so
     * mapBindings finds them by id instead of by tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ckPrivacy goes to slot 9 and idRegisterAgreement to slot 10 of the bindings array; slots
        // 0 to 8 belong to the views with binding expressions.
        sViewsWithIds.put(R.id.ckPrivacy, 9);
        sViewsWithIds.put(R.id.idRegisterAgreement, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Title text: user_reset_pwd when isForgotPwd is true, otherwise user_regist_account.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Send-code button: its text comes from sendCodeStr, it is enabled by isCanSendCode, and its
     * clicks go to callback 3.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Main action button: its label follows isForgotPwd, while its background, text colour and
     * enabled state follow isCanRegist; its clicks go to callback 5.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Visibility is driven by the inverse of isForgotPwd, so this container is meant for
     * registration mode only.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    /**
     * Checked state mirrors isAgreePrivacy; this binding attaches no listener, so a user toggle is
     * not written back through it.
     */
    @NonNull
    private final android.widget.CheckBox mboundView8;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback1;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the view tree and fills an 11-slot array, indexes 0 to 10, using each
     * view's binding tag or the sViewsWithIds entry.
     */
    public ActivityRegistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRegistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local fields: ids 0 to 7 are used by updateRegistration in executeBindings and by the
        // onFieldChange switch.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.marlonmafra.android.widget.EditTextPassword) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // The layout tags were only needed for mapping; clearing them leaves the views' tags free
        // for other use.
        this.idCode.setTag(null);
        this.idPhone.setTag(null);
        this.idPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.torvolio.user.generated.callback.OnTextChanged(this, 2);
        mCallback5 = new com.torvolio.user.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.torvolio.user.generated.callback.OnTextChanged(this, 1);
        mCallback4 = new com.torvolio.user.generated.callback.OnTextChanged(this, 4);
        mCallback3 = new com.torvolio.user.generated.callback.OnClickListener(this, 3);
        // Runs last, after every view and callback field is assigned, because it schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x400, yet every section of executeBindings runs, because each section
                // mask includes 0x400; for example 0x400 & 0x601 is 0x400, which is non-zero. This
                // assignment also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; this layout has no included child bindings to check
            // as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.isForgotPwd == variableId) {
            // The cast throws ClassCastException if a non-Boolean is passed for this id; null is
            // accepted.
            setIsForgotPwd((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.user.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsForgotPwd(@Nullable Boolean IsForgotPwd) {
        // The field is stored before the bit is set, so the rebind that follows reads the new
        // value. notifyPropertyChanged informs listeners on this binding about BR.isForgotPwd.
        this.mIsForgotPwd = IsForgotPwd;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isForgotPwd);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvolio.user.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every view-model section mask (0x601 through 0x680), so a new view
            // model, or null, makes the next pass re-read all eight observables and move each
            // registration to the new objects.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. A true result means a bit was set
        // and a rebind is needed; any id outside 0 to 7 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCanRegist((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCodeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPwdNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSendCodeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCanEditPhone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsAgreePrivacy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsCanSendCode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts. It sets bit 0x1, which re-runs the isCanRegist
     * section and restyles the main button; any other fieldId returns false and causes no rebind.
     */
    private boolean onChangeViewModelIsCanRegist(androidx.databinding.ObservableBoolean ViewModelIsCanRegist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read codeNum and push it into idCode.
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
     * Bit 0x4 makes the next pass re-read pwdNum and push it into idPwd.
     */
    private boolean onChangeViewModelPwdNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPwdNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass re-read sendCodeStr into the send-code button text.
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
     * Bit 0x10 makes the next pass re-read isCanEditPhone into idPhone's enabled state.
     */
    private boolean onChangeViewModelIsCanEditPhone(androidx.databinding.ObservableBoolean ViewModelIsCanEditPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes the next pass re-read isAgreePrivacy into the checkbox.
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
     * Bit 0x40 makes the next pass re-read phoneNum into idPhone.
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
     * Bit 0x80 makes the next pass re-read isCanSendCode into the send-code button's enabled
     * state.
     */
    private boolean onChangeViewModelIsCanSendCode(androidx.databinding.ObservableBoolean ViewModelIsCanSendCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one consistent
        // pair even if a setter runs meanwhile.
        java.lang.Boolean isForgotPwd = mIsForgotPwd;
        // These defaults stand in when the view model or an observable is null: booleans stay
        // false and strings null, so a null view model disables idPhone and both buttons, clears
        // the texts and unchecks the box.
        boolean isCanRegist = false;
        android.graphics.drawable.Drawable viewModelIsCanRegistMainGradientRadiusViewModelIsCanRegistDrawableBtnLoginRegistUnable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeStr = null;
        java.lang.String viewModelSendCodeStrGet = null;
        boolean isAgreePrivacy = false;
        boolean viewModelIsForgotPwdBoo = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
        java.lang.String viewModelPhoneNumGet = null;
        boolean isCanEditPhone = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
        java.lang.String viewModelCodeNumGet = null;
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        int viewModelIsCanRegistColorWhiteViewModelIsCanRegistColorB2b2b2 = 0;
        androidx.databinding.ObservableBoolean viewModelIsCanRegist = null;
        androidx.databinding.ObservableBoolean viewModelIsCanEditPhone = null;
        androidx.databinding.ObservableBoolean viewModelIsAgreePrivacy = null;
        androidx.databinding.ObservableBoolean viewModelIsCanSendCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPwdNum = null;
        java.lang.String viewModelPwdNumGet = null;
        boolean viewModelIsForgotPwd = false;
        java.lang.String viewModelIsForgotPwd1UserResPwdViewModelIsForgotPwd1UserRegistAccount = null;
        java.lang.String viewModelIsForgotPwd1UserFinishViewModelIsForgotPwd1UserRegister = null;
        boolean isCanSendCode = false;

        // 0x500 is isForgotPwd (0x100) or the first pass (0x400). safeUnbox turns null into false,
        // so a null flag shows the registration strings.
        if ((dirtyFlags & 0x500L) != 0) {

                // read isForgotPwd
                viewModelIsForgotPwdBoo = androidx.databinding.ViewDataBinding.safeUnbox(isForgotPwd);
                // read !isForgotPwd
                viewModelIsForgotPwd = !viewModelIsForgotPwdBoo;
            if((dirtyFlags & 0x500L) != 0) {
                if(viewModelIsForgotPwdBoo) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }

                // read isForgotPwd ? @string/user_reset_pwd : @string/user_regist_account
                viewModelIsForgotPwd1UserResPwdViewModelIsForgotPwd1UserRegistAccount = ((viewModelIsForgotPwdBoo) ? (mboundView1.getResources().getString(R.string.user_reset_pwd)) : (mboundView1.getResources().getString(R.string.user_regist_account)));
                // read isForgotPwd ? @string/user_finish : @string/user_register
                viewModelIsForgotPwd1UserFinishViewModelIsForgotPwd1UserRegister = ((viewModelIsForgotPwdBoo) ? (mboundView6.getResources().getString(R.string.user_finish)) : (mboundView6.getResources().getString(R.string.user_register)));
        }
        // 0x6ff is 0x200, 0x400 and the eight observable bits 0x1 to 0x80 together. After
        // setIsForgotPwd alone the flags are 0x100, and 0x100 & 0x6ff is 0, so no view-model field
        // is read.
        if ((dirtyFlags & 0x6ffL) != 0) {

            // Each section mask is its own bit plus 0x200 and 0x400; for example 0x601 is 0x1 |
            // 0x200 | 0x400.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCanRegist
                        viewModelIsCanRegist = viewModel.isCanRegist;
                    }
                    // Called even when the value is null, so the listener on a previous view
                    // model's observable is dropped; index 0 ties this object to case 0 of
                    // onFieldChange.
                    updateRegistration(0, viewModelIsCanRegist);


                    // isCanRegist stays false when the observable is missing, so the main button
                    // takes the disabled look: color_b2b2b2 text and the
                    // drawable_btn_login_regist_unable background. When true, it gets color_white
                    // and main_gradient_radius.
                    if (viewModelIsCanRegist != null) {
                        // read viewModel.isCanRegist.get()
                        isCanRegist = viewModelIsCanRegist.get();
                    }
                if((dirtyFlags & 0x601L) != 0) {
                    if(isCanRegist) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.isCanRegist ? @color/color_white : @color/color_b2b2b2
                    viewModelIsCanRegistColorWhiteViewModelIsCanRegistColorB2b2b2 = ((isCanRegist) ? (getColorFromResource(mboundView6, R.color.color_white)) : (getColorFromResource(mboundView6, R.color.color_b2b2b2)));
                    // read viewModel.isCanRegist ? @drawable/main_gradient_radius : @drawable/drawable_btn_login_regist_unable
                    viewModelIsCanRegistMainGradientRadiusViewModelIsCanRegistDrawableBtnLoginRegistUnable = ((isCanRegist) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.main_gradient_radius)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.drawable_btn_login_regist_unable)));
            }
            // Same steps for codeNum, using bit 0x2 and local field 1.
            if ((dirtyFlags & 0x602L) != 0) {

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
            // Same steps for pwdNum, using bit 0x4 and local field 2.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwdNum
                        viewModelPwdNum = viewModel.pwdNum;
                    }
                    updateRegistration(2, viewModelPwdNum);


                    if (viewModelPwdNum != null) {
                        // read viewModel.pwdNum.get()
                        viewModelPwdNumGet = viewModelPwdNum.get();
                    }
            }
            // Same steps for sendCodeStr, using bit 0x8 and local field 3.
            if ((dirtyFlags & 0x608L) != 0) {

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
            // Same steps for isCanEditPhone, using bit 0x10 and local field 4.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCanEditPhone
                        viewModelIsCanEditPhone = viewModel.isCanEditPhone;
                    }
                    updateRegistration(4, viewModelIsCanEditPhone);


                    if (viewModelIsCanEditPhone != null) {
                        // read viewModel.isCanEditPhone.get()
                        isCanEditPhone = viewModelIsCanEditPhone.get();
                    }
            }
            // Same steps for isAgreePrivacy, using bit 0x20 and local field 5.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAgreePrivacy
                        viewModelIsAgreePrivacy = viewModel.isAgreePrivacy;
                    }
                    updateRegistration(5, viewModelIsAgreePrivacy);


                    if (viewModelIsAgreePrivacy != null) {
                        // read viewModel.isAgreePrivacy.get()
                        isAgreePrivacy = viewModelIsAgreePrivacy.get();
                    }
            }
            // Same steps for phoneNum, using bit 0x40 and local field 6.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNum
                        viewModelPhoneNum = viewModel.phoneNum;
                    }
                    updateRegistration(6, viewModelPhoneNum);


                    if (viewModelPhoneNum != null) {
                        // read viewModel.phoneNum.get()
                        viewModelPhoneNumGet = viewModelPhoneNum.get();
                    }
            }
            // Same steps for isCanSendCode, using bit 0x80 and local field 7.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCanSendCode
                        viewModelIsCanSendCode = viewModel.isCanSendCode;
                    }
                    updateRegistration(7, viewModelIsCanSendCode);


                    if (viewModelIsCanSendCode != null) {
                        // read viewModel.isCanSendCode.get()
                        isCanSendCode = viewModelIsCanSendCode.get();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x602L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is already equal,
            // which keeps the cursor in place and stops the inverse listener from echoing the
            // value back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCode, viewModelCodeNumGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Wired only on the 0x400 pass, so each EditText gets exactly one watcher. That
            // watcher carries both the view-model callback (mCallback1, 2 or 4) and the inverse
            // listener that sets the ObservableField.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback4, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idPwdandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // While isCanEditPhone is false, the phone field cannot be edited.
            this.idPhone.setEnabled(isCanEditPhone);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idPhone, viewModelPhoneNumGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idPwd, viewModelPwdNumGet);
        }
        // Both labels and the container's visibility depend on isForgotPwd alone, so they are
        // updated together under the same mask.
        if ((dirtyFlags & 0x500L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelIsForgotPwd1UserResPwdViewModelIsForgotPwd1UserRegistAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelIsForgotPwd1UserFinishViewModelIsForgotPwd1UserRegister);
            // Passes the inverted flag: true in registration mode, false in reset mode.
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView7, viewModelIsForgotPwd);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Only the enabled state is bound here; the click itself is handled by callback 3.
            this.mboundView4.setEnabled(isCanSendCode);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSendCodeStrGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Background, enabled state and text colour all come from the same isCanRegist value,
            // so the disabled look always matches the disabled state.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, viewModelIsCanRegistMainGradientRadiusViewModelIsCanRegistDrawableBtnLoginRegistUnable);
            this.mboundView6.setEnabled(isCanRegist);
            this.mboundView6.setTextColor(viewModelIsCanRegistColorWhiteViewModelIsCanRegistColorB2b2b2);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Only pushes isAgreePrivacy into the CheckBox; the checkbox is never read back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, isAgreePrivacy);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // sourceId selects the field: 2 is code, 1 is phone, 4 is password. The start, before and
        // count arguments are not used.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // callbackArg_0.toString()
                java.lang.String callbackArg0ToStringJavaLangObjectNull = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;
                // viewModel
                com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
                // callbackArg_0
                java.lang.CharSequence callbackArg0 = callbackArg_0;



                // mViewModel was copied into a local first, so a concurrent setViewModel cannot
                // null it between this check and the call. With a null view model or null text the
                // event is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    callbackArg0JavaLangObjectNull = (callbackArg0) != (null);
                    if (callbackArg0JavaLangObjectNull) {


                        // The CharSequence is turned into a String here, so the view model gets
                        // the field's whole current text.
                        callbackArg0ToStringJavaLangObjectNull = callbackArg0.toString();

                        viewModel.onCodeNumChanged(callbackArg0ToStringJavaLangObjectNull);
                    }
                }
                break;
            }
            // Same routing for the phone field, which goes to onPhoneNumChanged.
            case 1: {
                // localize variables for thread safety
                // callbackArg_0.toString()
                java.lang.String callbackArg0ToStringJavaLangObjectNull = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;
                // viewModel
                com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
                // callbackArg_0
                java.lang.CharSequence callbackArg0 = callbackArg_0;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    callbackArg0JavaLangObjectNull = (callbackArg0) != (null);
                    if (callbackArg0JavaLangObjectNull) {


                        callbackArg0ToStringJavaLangObjectNull = callbackArg0.toString();

                        viewModel.onPhoneNumChanged(callbackArg0ToStringJavaLangObjectNull);
                    }
                }
                break;
            }
            // Same routing for the password field, which goes to onPwdNumChanged.
            case 4: {
                // localize variables for thread safety
                // callbackArg_0
                java.lang.CharSequence callbackArg0 = callbackArg_0;
                // viewModel
                com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;
                // callbackArg_0.toString()
                java.lang.String callbackArg0ToStringJavaLangObjectNull = null;




                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    callbackArg0JavaLangObjectNull = (callbackArg0) != (null);
                    if (callbackArg0JavaLangObjectNull) {


                        callbackArg0ToStringJavaLangObjectNull = callbackArg0.toString();

                        viewModel.onPwdNumChanged(callbackArg0ToStringJavaLangObjectNull);
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View viewSourceCallback) {
        // Both buttons branch on isForgotPwd with null read as false. Id 3 sends either the reset
        // code or the registration code; id 5 runs either resetPwd or regist. A null view model
        // makes the click do nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // isForgotPwd
                java.lang.Boolean isForgotPwd = mIsForgotPwd;
                // viewModel
                com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // isForgotPwd, null treated as false
                boolean isForgotPwdBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    isForgotPwdBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isForgotPwd);
                    if (isForgotPwdBoolean) {

                        viewModel.sendForgotPwdCode();
                    }
                    else {

                        viewModel.sendRegistCode();
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // isForgotPwd
                java.lang.Boolean isForgotPwd = mIsForgotPwd;
                // isForgotPwd, null treated as false
                boolean isForgotPwdBoolean = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    isForgotPwdBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isForgotPwd);
                    if (isForgotPwdBoolean) {

                        viewModel.resetPwd();
                    }
                    else {

                        viewModel.regist();
                    }
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener idCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies idCode's current text into viewModel.codeNum, skipping the copy when either is
        // null. The set fires onChangeViewModelCodeNum, which sets bit 0x2; the next pass then
        // finds equal text and leaves the view alone.
        @Override
        public void onChange() {
            // Inverse of viewModel.codeNum.get()
            //         is viewModel.codeNum.set((java.lang.String) callbackArg_0)
            // viewModel.codeNum
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
            // viewModel.codeNum != null
            boolean viewModelCodeNumJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idCode)
            java.lang.String idCodeAndroidTextJavaLangString = null;



            idCodeAndroidTextJavaLangString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idCode);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCodeNum = viewModel.codeNum;
                // viewModel.codeNum != null
                viewModelCodeNumJavaLangObjectNull = (viewModelCodeNum) != (null);
                if (viewModelCodeNumJavaLangObjectNull) {





                    viewModelCodeNum.set(((java.lang.String) (idCodeAndroidTextJavaLangString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener idPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same copy from idPhone into viewModel.phoneNum, which triggers bit 0x40 on the next
        // pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNum.get()
            //         is viewModel.phoneNum.set((java.lang.String) callbackArg_0)
            // viewModel.phoneNum != null
            boolean viewModelPhoneNumJavaLangObjectNull = false;
            // viewModel.phoneNum
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idPhone)
            java.lang.String idPhoneAndroidTextJavaLangString = null;



            idPhoneAndroidTextJavaLangString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idPhone);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNum = viewModel.phoneNum;
                // viewModel.phoneNum != null
                viewModelPhoneNumJavaLangObjectNull = (viewModelPhoneNum) != (null);
                if (viewModelPhoneNumJavaLangObjectNull) {





                    viewModelPhoneNum.set(((java.lang.String) (idPhoneAndroidTextJavaLangString)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener idPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same copy from idPwd into viewModel.pwdNum, which triggers bit 0x4 on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.pwdNum.get()
            //         is viewModel.pwdNum.set((java.lang.String) callbackArg_0)
            // viewModel
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.pwdNum
            androidx.databinding.ObservableField<java.lang.String> viewModelPwdNum = null;
            // viewModel.pwdNum != null
            boolean viewModelPwdNumJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idPwd)
            java.lang.String idPwdAndroidTextJavaLangString = null;



            idPwdAndroidTextJavaLangString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idPwd);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwdNum = viewModel.pwdNum;
                // viewModel.pwdNum != null
                viewModelPwdNumJavaLangObjectNull = (viewModelPwdNum) != (null);
                if (viewModelPwdNumJavaLangObjectNull) {





                    viewModelPwdNum.set(((java.lang.String) (idPwdAndroidTextJavaLangString)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCanRegist
        flag 1 (0x2L): viewModel.codeNum
        flag 2 (0x4L): viewModel.pwdNum
        flag 3 (0x8L): viewModel.sendCodeStr
        flag 4 (0x10L): viewModel.isCanEditPhone
        flag 5 (0x20L): viewModel.isAgreePrivacy
        flag 6 (0x40L): viewModel.phoneNum
        flag 7 (0x80L): viewModel.isCanSendCode
        flag 8 (0x100L): isForgotPwd
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): initial binding (listeners)
        flag 11 (0x800L): isForgotPwd ? @string/user_reset_pwd : @string/user_regist_account
        flag 12 (0x1000L): isForgotPwd ? @string/user_reset_pwd : @string/user_regist_account
        flag 13 (0x2000L): isForgotPwd ? @string/user_finish : @string/user_register
        flag 14 (0x4000L): isForgotPwd ? @string/user_finish : @string/user_register
        flag 15 (0x8000L): viewModel.isCanRegist ? @color/color_white : @color/color_b2b2b2
        flag 16 (0x10000L): viewModel.isCanRegist ? @color/color_white : @color/color_b2b2b2
        flag 17 (0x20000L): viewModel.isCanRegist ? @drawable/main_gradient_radius : @drawable/drawable_btn_login_regist_unable
        flag 18 (0x40000L): viewModel.isCanRegist ? @drawable/main_gradient_radius : @drawable/drawable_btn_login_regist_unable
    flag mapping end*/
}
