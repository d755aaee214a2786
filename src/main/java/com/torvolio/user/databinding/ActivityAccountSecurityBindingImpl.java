/*
 * Implements the account-security binding on top of the base class. The constructor fills a
 * seven-slot array from the layout using the static index tables, stores the views and the nested
 * top-navigation binding, and marks everything dirty. Setters and observable callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads viewModel.account.get(), and points the two observers at the current field
 * and bean. It then updates the WeChat toggle and the mobile text only when their bit masks are
 * hit. The included binding is invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package com.torvolio.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.user.BR;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; slot 0 (the root LinearLayout) hosts include_top_navigation, whose
        // binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {3},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // Slots 4 to 6 are views found by id; slots 0 to 2 are the tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.user.R.id.id_load_layout, 4);
        sViewsWithIds.put(com.torvolio.user.R.id.idCancelAccount, 5);
        sViewsWithIds.put(com.torvolio.user.R.id.id_title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftTextRightArrowView mboundView1;
    @Nullable
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView01;

    public ActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the observer slots used in executeBindings and onFieldChange: 0
        // for the AccountBean and 1 for the ObservableField. Slot 2 is the toggle.
        super(bindingComponent, root, 2
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.ixlevia.togglebutton.ToggleButton) bindings[2]
            );
        this.idWechatToggle.setTag(null);
        this.mboundView01 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[3];
        // Registers the include as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings pass sets both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 lies in every mask (0x3f, 0x37, 0x2f), so it alone
                // forces a full pass.
                mDirtyFlags = 0x20L;
        }
        // The nested binding must refresh as well, since it is executed from executeBindings.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or if the included binding still has work.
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
        // Accepts only BR.viewModel; any other id is reported back as not set, and nothing
        // changes.
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.user.viewmodel.AccountSecurityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvolio.user.viewmodel.AccountSecurityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0x37 and 0x2f, so a new model refreshes both the toggle and the
            // mobile text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots passed to updateRegistration. Returning true makes the base
        // class request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountGet((com.torvolio.common.bean.AccountBean) object, fieldId);
            case 1 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<com.torvolio.common.bean.AccountBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccountGet(com.torvolio.common.bean.AccountBean ViewModelAccountGet, int fieldId) {
        // A whole-bean change sets 0x1, which hits both masks. mobile sets 0x8, which hits only
        // 0x2f (the text). bindWechat sets 0x10, which hits only 0x37 (the toggle). Other
        // properties are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.bindWechat) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.databinding.ObservableField<com.torvolio.common.bean.AccountBean> ViewModelAccount, int fieldId) {
        // Only a whole-field notification matters here; 0x2 hits both masks, so both views
        // refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive while the views update set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of false and null mean that a missing model, field or bean turns the toggle off
        // and passes null to the text.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAccountGetBindWechatViewModelAccountGetMaskBoolean = false;
        com.torvolio.user.viewmodel.AccountSecurityViewModel viewModel = mViewModel;
        java.lang.String viewModelAccountGetMobile = null;
        androidx.databinding.ObservableField<com.torvolio.common.bean.AccountBean> viewModelAccount = null;
        com.torvolio.common.bean.AccountBean viewModelAccountGet = null;

        // 0x3f covers all six flags, so any dirty bit leads to the reads below.
        if ((dirtyFlags & 0x3fL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel
                viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }


                // Re-registers slot 1 on the current field, or drops it when null, so replacing
                // the model moves the listener.
                updateRegistration(1, viewModelAccount);


                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
                // Slot 0 follows whatever bean the field holds now, so its property changes reach
                // onChangeViewModelAccountGet.
                updateRegistration(0, viewModelAccountGet);


                // Example: a mobile change sets 0x8, and 0x8 & 0x37 is 0, so bindWechat is not
                // read; 0x8 & 0x2f is 0x8, so only the text is read.
                if ((dirtyFlags & 0x37L) != 0) {
                        if (viewModelAccountGet != null) {
                            // read viewModel.account.get().bindWechat
                            androidxDatabindingViewDataBindingSafeUnboxViewModelAccountGetBindWechatViewModelAccountGetMaskBoolean = viewModelAccountGet.isBindWechat();
                        }
                }
                if ((dirtyFlags & 0x2fL) != 0) {
                        if (viewModelAccountGet != null) {
                            // read viewModel.account.get().mobile
                            viewModelAccountGetMobile = viewModelAccountGet.getMobile();
                        }
                }
        }
        if ((dirtyFlags & 0x37L) != 0) {

            // Runs only for bits in 0x37: the model, the field, the bean, bindWechat or a full
            // invalidate.
            com.torvolio.common.utils.BindingAdapter.setToogle(this.idWechatToggle, androidxDatabindingViewDataBindingSafeUnboxViewModelAccountGetBindWechatViewModelAccountGetMaskBoolean);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            // Runs only for bits in 0x2f; it receives null when there is no bean.
            this.mboundView1.setRightText(viewModelAccountGetMobile);
        }
        // Runs the included binding's pending work after this binding's own updates.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.account.get()
        flag 1 (0x2L): viewModel.account
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.account.get().mobile
        flag 4 (0x10L): viewModel.account.get().bindWechat
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
