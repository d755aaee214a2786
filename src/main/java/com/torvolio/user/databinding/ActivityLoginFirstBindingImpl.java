/*
 * Binds the login landing layout. At construction, mapBindings finds five views: the two buttons
 * found by id go to the base class, and the WeChat text view and the included agreement binding
 * stay here. Two dirty bits decide what each pass redoes: 0x2 marks the first full pass and 0x1
 * marks a new view model. setViewModel and invalidateAll set these bits and request a rebind.
 * executeBindings then clears them under the lock, attaches the click callback and passes the view
 * model down to the included binding.
 */
package com.torvolio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.user.BR;
import com.torvolio.user.R;

/**
 * The login landing: the WeChat button calls the view model, and the view model is handed on to
 * the included agreement links. The login and register buttons are wired by the activity.
 */
public class ActivityLoginFirstBindingImpl extends ActivityLoginFirstBinding implements com.torvolio.user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots: 0 the root, 1 the WeChat button, 2 the included agreement, 3 and 4 the buttons
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 2 is filled by inflating layout_agreement inside the root (slot 0), so bindings[2]
        // is a LayoutAgreementBinding, not a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_agreement"},
            new int[] {2},
            new int[] {R.layout.layout_agreement});
        sViewsWithIds = new android.util.SparseIntArray();
        // Buttons listed here are only located by id; no expression binds them, so the wiring
        // stays with the activity.
        sViewsWithIds.put(R.id.btnLogin, 3);
        sViewsWithIds.put(R.id.btnRegister, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final com.torvolio.user.databinding.LayoutAgreementBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ActivityLoginFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five passed to mapBindings must match the size of sIncludes, or slots 3 and 4 would
        // not exist for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is watched by this binding, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView01 = (com.torvolio.user.databinding.LayoutAgreementBinding) bindings[2];
        // Links the child binding to this one, so executeBindingsOn below drives its pass.
        setContainedBinding(this.mboundView01);
        // Stores this binding on the root, so bind(view) on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback31 = new com.torvolio.user.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops the initial all-ones value, leaving only the first-pass
                // bit. The 0x3 mask still catches it, so the view model is passed down even if
                // setViewModel was never called.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, or its own bindings would stay stale after a full
        // refresh.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included agreement counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.user.viewmodel.LoginViewModel) variable);
        }
        else {
            // Any other variable id returns false, so callers can tell it was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvolio.user.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, setting a view model after the first pass leaves flags at 0x1: the
            // listener branch is skipped, but the 0x3 branch reruns and passes the new model down.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so it follows the same lifecycle as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a setViewModel arriving mid-pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // The click listener is attached once, on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback31);
        }
        // The included agreement links call the same view model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setViewModel(viewModel);
        }
        // Runs after the view model was handed down, so the child binds with the new value.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.torvolio.user.viewmodel.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set does nothing; sourceId is not checked because only
        // callback 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.wechatLogin();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
