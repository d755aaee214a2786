/*
 * Keeps the profile-add screen's views and the view model's profile in sync in both directions.
 * executeBindings reads name, birthday, medical history, smoke, drink and stay-late from
 * viewModel.profile and pushes them into the views. Five InverseBindingListener fields copy edits
 * from the name view, the counting text box and three choice views back into the same profile
 * object. A bitmask in mDirtyFlags, set by invalidateAll, setViewModel and changes to the observed
 * profile field, decides what executeBindings redoes. The top-navigation include is invalidated,
 * checked and executed alongside this binding.
 */
package com.torvolio.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.profile.BR;
import com.torvolio.profile.R;

/**
 * Concrete binding for the add-profile layout; idName, idChooseBirthday and mViewModel are used
 * here without being declared, so they come from the superclass.
 */
public class ActivityProfileAddBindingImpl extends ActivityProfileAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all; the root at slot 0 holds one included top-navigation layout,
        // which mapBindings places in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {7},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by binding tag: the avatar goes to slot 8 and
        // the sex chooser to slot 9, and neither gets a binding expression here.
        sViewsWithIds.put(R.id.id_avatar, 8);
        sViewsWithIds.put(R.id.id_choose_sex, 9);
    }
    // views
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Slot 3, the counting text box, is bound two-way to profile.medicalHistory.
     */
    @NonNull
    private final com.ixlevia.baseapp.ui.view.CountEditText mboundView3;
    /**
     * Slots 4 to 6 are choice views bound two-way to profile.smoke, profile.drink and
     * profile.stayLate in that order; each keeps its selection as an int.
     */
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftTextRightChooseView mboundView4;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftTextRightChooseView mboundView5;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftTextRightChooseView mboundView6;
    // listeners
    private InverseBindingListener idNamewmsRightTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.profile.name
            //         is viewModel.profile.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = idName.getRightText();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.profile != null
            boolean viewModelProfileJavaLangObjectNull = false;
            // viewModel
            com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
            // viewModel.profile
            androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;
            // viewModel.profile.get()
            com.torvolio.common.bean.ProfileBean viewModelProfileJavaLangObjectNullGet = null;

            // Walks viewModel, then viewModel.profile, then profile.get(); if any link is null the
            // new name is dropped without error, so edits made while no profile is held are stored
            // nowhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfile = viewModel.profile;

                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {




                    viewModelProfileJavaLangObjectNullGet = viewModelProfile.get();

                    if (viewModelProfileJavaLangObjectNullGet != null) {
                        viewModelProfileJavaLangObjectNullGet.setName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded walk as the name listener, but it reads the text box through getText and
     * stores the text as medicalHistory.
     */
    private InverseBindingListener mboundView3wmsTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.profile.medicalHistory
            //         is viewModel.profile.setMedicalHistory((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = mboundView3.getText();
            // localize variables for thread safety
            // viewModel
            com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.profile != null
            boolean viewModelProfileJavaLangObjectNull = false;
            // viewModel.profile
            androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;
            // viewModel.profile.get()
            com.torvolio.common.bean.ProfileBean viewModelProfileJavaLangObjectNullGet = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfile = viewModel.profile;

                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {




                    viewModelProfileJavaLangObjectNullGet = viewModelProfile.get();

                    if (viewModelProfileJavaLangObjectNullGet != null) {
                        viewModelProfileJavaLangObjectNullGet.setMedicalHistory(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Choice views report their selection through the static getSelectItem(view) accessor; the int
     * is stored as smoke by the same null-guarded walk, so a missing profile discards the
     * selection.
     */
    private InverseBindingListener mboundView4wmsSelectItemAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.profile.smoke
            //         is viewModel.profile.setSmoke((int) callbackArg_0)
            int callbackArg_0 = com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.getSelectItem(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
            // viewModel.profile != null
            boolean viewModelProfileJavaLangObjectNull = false;
            // viewModel.profile
            androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;
            // viewModel.profile.get()
            com.torvolio.common.bean.ProfileBean viewModelProfileJavaLangObjectNullGet = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfile = viewModel.profile;

                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {




                    viewModelProfileJavaLangObjectNullGet = viewModelProfile.get();

                    if (viewModelProfileJavaLangObjectNullGet != null) {
                        viewModelProfileJavaLangObjectNullGet.setSmoke(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same as the smoke listener, but it reads mboundView5 and writes the selected int into drink.
     */
    private InverseBindingListener mboundView5wmsSelectItemAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.profile.drink
            //         is viewModel.profile.setDrink((int) callbackArg_0)
            int callbackArg_0 = com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.getSelectItem(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
            // viewModel.profile != null
            boolean viewModelProfileJavaLangObjectNull = false;
            // viewModel.profile
            androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;
            // viewModel.profile.get()
            com.torvolio.common.bean.ProfileBean viewModelProfileJavaLangObjectNullGet = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfile = viewModel.profile;

                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {




                    viewModelProfileJavaLangObjectNullGet = viewModelProfile.get();

                    if (viewModelProfileJavaLangObjectNullGet != null) {
                        viewModelProfileJavaLangObjectNullGet.setDrink(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same as the smoke listener, but it reads mboundView6 and writes the selected int into
     * stayLate.
     */
    private InverseBindingListener mboundView6wmsSelectItemAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.profile.stayLate
            //         is viewModel.profile.setStayLate((int) callbackArg_0)
            int callbackArg_0 = com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.getSelectItem(mboundView6);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
            // viewModel.profile
            androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;
            // viewModel.profile != null
            boolean viewModelProfileJavaLangObjectNull = false;
            // viewModel.profile.get()
            com.torvolio.common.bean.ProfileBean viewModelProfileJavaLangObjectNullGet = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfile = viewModel.profile;

                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {




                    viewModelProfileJavaLangObjectNullGet = viewModelProfile.get();

                    if (viewModelProfileJavaLangObjectNullGet != null) {
                        viewModelProfileJavaLangObjectNullGet.setStayLate(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Pending-work bitmask guarded by synchronized(this): 0x1 means the observed profile field
     * changed, 0x2 means a new view model was set, and 0x4 means a full invalidate that also
     * installs the change listeners. It starts as all ones, but the constructor's invalidateAll at
     * once replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated root into ten slots using sIncludes and sViewsWithIds,
        // and the private constructor then hands the slots out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProfileAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: local id 0 is viewModel.profile, registered
        // in executeBindings and dispatched in onFieldChange. The four views passed up come from
        // slots 8, 2, 9 and 1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[2]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightChooseView) bindings[9]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[1]
            );
        // Each tag is cleared once its view has been located, leaving the views with null tags.
        this.idChooseBirthday.setTag(null);
        this.idName.setTag(null);
        this.mboundView0 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[7];
        // The include becomes a child of this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView3 = (com.ixlevia.baseapp.ui.view.CountEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixlevia.baseapp.ui.view.LeftTextRightChooseView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ixlevia.baseapp.ui.view.LeftTextRightChooseView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixlevia.baseapp.ui.view.LeftTextRightChooseView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Invalidating last marks 0x4 and schedules the first pass, which both fills the views and
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced; 0x4 alone is enough
                // because it falls inside both the 0x7 and the 0x4 masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well so that it also rebinds fully.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding has any dirty bit or the include still has work; the lock covers
        // only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; for any other id the value is ignored and false is
        // returned.
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.profile.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvolio.profile.viewmodel.ProfileViewModel ViewModel) {
        // The field is written outside the lock. Bit 0x2 then makes executeBindings re-read
        // viewModel.profile and move the observer to it. For example, a view model whose profile
        // is null sets name and medical history to null and all three choices to 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the variable change before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include receives the same owner, so any lifecycle-aware data it binds follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        // Set lifecycle owner to inner BR, varialbles and values.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field; any other id returns false, so nothing is
        // rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfile((androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> ViewModelProfile, int fieldId) {
        // Only a notification whose fieldId equals BR._all marks 0x1 and asks for a rebind; any
        // other fieldId returns false and leaves the views as they are.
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
        // Snapshot and clear under the lock, so a change that arrives while bindings run sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model, its profile field or the
        // held bean is null: null strings, and 0 for the three choices and the birthday.
        java.lang.String viewModelProfileMedicalHistory = null;
        com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
        com.torvolio.common.bean.ProfileBean viewModelProfileJavaLangObjectNullGet = null;
        int viewModelProfileSmoke = 0;
        androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;
        long viewModelProfileBirthday = 0;
        int viewModelProfileStayLate = 0;
        int viewModelProfileDrink = 0;
        java.lang.String viewModelProfileName = null;

        // Any of the three bits triggers a full re-read, for example 0x1 after a profile change,
        // 0x2 after setViewModel or 0x4 after invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.profile;
                }
                // Runs even when viewModelProfile is null, so observation of local field 0 moves
                // to the current ObservableField, or is dropped when there is none.
                updateRegistration(0, viewModelProfile);


                if (viewModelProfile != null) {
                    // read viewModel.profile.get()
                    viewModelProfileJavaLangObjectNullGet = viewModelProfile.get();
                }


                if (viewModelProfileJavaLangObjectNullGet != null) {
                    // read viewModel.profile.name
                    viewModelProfileName = viewModelProfileJavaLangObjectNullGet.getName();
                    // read viewModel.profile.stayLate
                    viewModelProfileStayLate = viewModelProfileJavaLangObjectNullGet.getStayLate();
                    // read viewModel.profile.drink
                    viewModelProfileDrink = viewModelProfileJavaLangObjectNullGet.getDrink();
                    // read viewModel.profile.birthday
                    viewModelProfileBirthday = viewModelProfileJavaLangObjectNullGet.getBirthday();
                    // read viewModel.profile.smoke
                    viewModelProfileSmoke = viewModelProfileJavaLangObjectNullGet.getSmoke();
                    // read viewModel.profile.medicalHistory
                    viewModelProfileMedicalHistory = viewModelProfileJavaLangObjectNullGet.getMedicalHistory();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each bound view is written on every such pass, defaults included, so a null profile
            // resets all six of them.
            com.ixlevia.baseapp.binding.BindingAdapter.showBirthDay(this.idChooseBirthday, viewModelProfileBirthday);
            this.idName.setRightText(viewModelProfileName);
            this.mboundView3.setText(viewModelProfileMedicalHistory);
            com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.setSelectItem(this.mboundView4, viewModelProfileSmoke);
            com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.setSelectItem(this.mboundView5, viewModelProfileDrink);
            com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.setSelectItem(this.mboundView6, viewModelProfileStayLate);
        }
        // Listeners are installed only on a full invalidate (0x4), which the constructor
        // guarantees for the first pass; setViewModel and profile changes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.idName.setValueChangedListener(idNamewmsRightTextAttrChanged);
            com.ixlevia.baseapp.ui.view.CountEditText.setValueChangedListener(this.mboundView3, mboundView3wmsTextAttrChanged);
            com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.setValueChangedListener(this.mboundView4, mboundView4wmsSelectItemAttrChanged);
            com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.setValueChangedListener(this.mboundView5, mboundView5wmsSelectItemAttrChanged);
            com.ixlevia.baseapp.ui.view.LeftTextRightChooseView.setValueChangedListener(this.mboundView6, mboundView6wmsSelectItemAttrChanged);
        }
        // The include's pending bindings run after this binding's own, in the same pass.
        executeBindingsOn(mboundView0);
    }
}
