/*
 * Runs two-way binding between the change-password screen and a LoginViewModel. Each password
 * field shows its ObservableField (oldPwdNum or pwdNum), and an InverseBindingListener writes
 * typed text back. A separate text-changed callback also reports each edit to onOldPwdNumChanged
 * or onPwdNumChanged. The ObservableBoolean isCanChangePwd drives the finish button's enabled
 * state, background and text colour, and a click calls changePwd. Changes are tracked as bits in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, updates only the views
 * they cover, and then binds the included top bar.
 */
package com.torvolio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.user.BR;
import com.torvolio.user.R;

/**
 * Keeps the two password fields of activity_change_password in step with oldPwdNum and pwdNum of a
 * LoginViewModel, enables the finish button from isCanChangePwd and sends its click to changePwd.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.torvolio.user.generated.callback.OnTextChanged.Listener, com.torvolio.user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots: 0 the root, 1 and 2 the password fields, 3 the finish button, 4 the included
        // top bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {4},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // Null, so mapBindings fills the five slots from layout tags and the include alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Binding of the included top bar. invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all forward to it, because it keeps its own flags.
     */
    @Nullable
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView01;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback32;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener idOldPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPwdNum.get()
            //         is viewModel.oldPwdNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idOldPwd);
            // Copied to a local so that the null check and the set use the same view model.
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            // With no view model or no field, the typed text is dropped rather than stored.
            if (viewModel != null && viewModel.oldPwdNum != null) {
                // The set notifies with BR._all, which marks flag 0x1 and rebinds idOldPwd.
                // TextViewBindingAdapter.setText skips text equal to what the field shows, so the
                // write-back does not loop.
                viewModel.oldPwdNum.set(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener idPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pwdNum.get()
            //         is viewModel.pwdNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idPwd);
            com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.pwdNum != null) {
                // Mirrors the old-password listener for pwdNum: it marks flag 0x2, and the rebind
                // skips unchanged text.
                viewModel.pwdNum.set(callbackArg_0);
            }
        }
    };

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 oldPwdNum, 1 pwdNum, 2 isCanChangePwd.
        super(bindingComponent, root, 3
            , (com.marlonmafra.android.widget.EditTextPassword) bindings[1]
            , (com.marlonmafra.android.widget.EditTextPassword) bindings[2]
            );
        this.idOldPwd.setTag(null);
        this.idPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView01 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[4];
        // Makes the top bar a child binding, so its pending updates run inside this binding's
        // passes.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback32 = new com.torvolio.user.generated.callback.OnTextChanged(this, 1);
        mCallback33 = new com.torvolio.user.generated.callback.OnTextChanged(this, 2);
        mCallback34 = new com.torvolio.user.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, and every mask in executeBindings (0x19, 0x1a, 0x1c, 0x10)
                // contains it. A full pass therefore re-reads all three observables, refreshes
                // every view and attaches the listeners. Assigning rather than OR-ing drops
                // earlier bits, which this full pass covers anyway.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has unapplied bits or the included top bar still has work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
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
        // 0x8 is part of every mask below, so a new view model re-reads and re-registers all three
        // observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding's viewModel property that the view model was swapped.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down, so the top bar follows the activity's lifecycle
        // too.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n maps
        // to flag bit 1<<n. For example, slot 2 (isCanChangePwd) maps to 0x4. Unknown slots report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(0x1L, fieldId);
            case 1 :
                return onChangeViewModel(0x2L, fieldId);
            case 2 :
                return onChangeViewModel(0x4L, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(long flag, int fieldId) {
        // Only a whole-value change (BR._all, what ObservableField and ObservableBoolean send on set)
        // marks the field dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during the pass for the next pass
            // instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelOldPwdNum = null;
        java.lang.String viewModelOldPwdNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPwdNum = null;
        java.lang.String viewModelPwdNumGet = null;
        androidx.databinding.ObservableBoolean viewModelIsCanChangePwd = null;
        boolean viewModelIsCanChangePwdGet = false;
        android.graphics.drawable.Drawable mboundView3Background = null;
        int mboundView3TextColor = 0;

        // 0x19 covers oldPwdNum (0x1), viewModel (0x8) and the full pass (0x10). After
        // setViewModel the flags are 0x8, and 0x8 & 0x19 = 0x8, so the field is re-read and
        // re-registered.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.oldPwdNum
                viewModelOldPwdNum = viewModel.oldPwdNum;
            }
            // Registers slot 0 on the current field and drops any listener on a previous one. A
            // null field unregisters the slot.
            updateRegistration(0, viewModelOldPwdNum);
            if (viewModelOldPwdNum != null) {
                viewModelOldPwdNumGet = viewModelOldPwdNum.get();
            }
        }
        // 0x1a covers pwdNum (0x2), viewModel and the full pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.pwdNum
                viewModelPwdNum = viewModel.pwdNum;
            }
            updateRegistration(1, viewModelPwdNum);
            if (viewModelPwdNum != null) {
                viewModelPwdNumGet = viewModelPwdNum.get();
            }
        }
        // 0x1c covers isCanChangePwd (0x4), viewModel and the full pass. A null view model or
        // field leaves the value false, so the button shows the disabled look.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.isCanChangePwd
                viewModelIsCanChangePwd = viewModel.isCanChangePwd;
            }
            updateRegistration(2, viewModelIsCanChangePwd);
            if (viewModelIsCanChangePwd != null) {
                viewModelIsCanChangePwdGet = viewModelIsCanChangePwd.get();
            }
            // read viewModel.isCanChangePwd.get() ? @drawable/main_gradient_radius : @drawable/drawable_btn_login_regist_unable
            mboundView3Background = viewModelIsCanChangePwdGet
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.main_gradient_radius)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.drawable_btn_login_regist_unable);
            // read viewModel.isCanChangePwd.get() ? @color/color_white : @color/color_b2b2b2
            mboundView3TextColor = getColorFromResource(mboundView3, viewModelIsCanChangePwdGet ? R.color.color_white : R.color.color_b2b2b2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idOldPwd, viewModelOldPwdNumGet);
        }
        // 0x10 is set only by invalidateAll: watchers and the click listener are attached once.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idOldPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback32, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idOldPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback33, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idPwdandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idPwd, viewModelPwdNumGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Background);
            this.mboundView3.setEnabled(viewModelIsCanChangePwdGet);
            this.mboundView3.setTextColor(mboundView3TextColor);
        }
        // Runs any pending update of the top bar in the same pass, after this binding's own views.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // sourceId values come from the constructor: 1 = idOldPwd, 2 = idPwd. A null view model or
        // null text is ignored.
        if (viewModel == null || callbackArg_0 == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // This fires alongside the inverse listener's oldPwdNum.set, so the view model
                // learns of each edit both as a field value and through this call.
                viewModel.onOldPwdNumChanged(callbackArg_0.toString());
                break;
            }
            case 2: {
                viewModel.onPwdNumChanged(callbackArg_0.toString());
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // Clicks before a view model is set do nothing. Because the button is disabled while
        // isCanChangePwd is false, a tap normally reaches here only when it is true.
        if (viewModel != null) {
            viewModel.changePwd();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oldPwdNum
        flag 1 (0x2L): viewModel.pwdNum
        flag 2 (0x4L): viewModel.isCanChangePwd
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
