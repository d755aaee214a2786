/*
 * Keeps the first-time add-profile screen in step with a ProfileViewModel. Changes are tracked as
 * bits in mDirtyFlags: each of the two observables (profile and isCanAddProfile) owns a bit,
 * replacing the view model owns another, and a full invalidation owns a fourth. Each setter or
 * observable callback sets its bit and requests a rebind; executeBindings later reads and clears
 * the bits and pushes only the affected values to the views. User input flows back the other way:
 * text edits write the name into the profile bean and call onNameChanged, and a tap on the finish
 * button calls addOrEdit(false).
 */
package com.torvolio.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.profile.BR;
import com.torvolio.profile.R;

public class ActivityFirstTimeAddProfileBindingImpl extends ActivityFirstTimeAddProfileBinding implements com.torvolio.profile.generated.callback.OnTextChanged.Listener, com.torvolio.profile.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are absent here; they hold
        // the root, the finish button and the name field, whose tags are cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_back, 3);
        sViewsWithIds.put(R.id.RgPaperSpeed, 4);
        sViewsWithIds.put(R.id.RgNan, 5);
        sViewsWithIds.put(R.id.RgNu, 6);
        sViewsWithIds.put(R.id.ll_birthday_select, 7);
        sViewsWithIds.put(R.id.tv_select_birthday, 8);
        sViewsWithIds.put(R.id.ll_picker_birthday, 9);
        sViewsWithIds.put(R.id.view_picker_birthday_mark, 10);
        sViewsWithIds.put(R.id.tv_birthday_cancel, 11);
        sViewsWithIds.put(R.id.tv_birthday_confirm, 12);
        sViewsWithIds.put(R.id.id_date_picker, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener idNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the name field's text changes and copies the current text into the profile
        // bean's name, so the bean follows what the user types.
        @Override
        public void onChange() {
            // Inverse of viewModel.profile.name
            //         is viewModel.profile.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idName);
            // viewModel
            com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
            // viewModel.profile
            androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.profile != null
            boolean viewModelProfileJavaLangObjectNull = false;
            // viewModel.profile.get()
            com.torvolio.common.bean.ProfileBean viewModelProfileGet = null;
            // viewModel.profile.get() != null
            boolean viewModelProfileGetJavaLangObjectNull = false;

            // If the view model, its profile field or the bean inside it is null, the text is
            // dropped rather than stored; nothing is created to hold it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfile = viewModel.profile;

                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {



                    viewModelProfileGet = viewModelProfile.get();

                    viewModelProfileGetJavaLangObjectNull = (viewModelProfileGet) != (null);
                    if (viewModelProfileGetJavaLangObjectNull) {




                        viewModelProfileGet.setName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // Listeners
    private final com.torvolio.profile.generated.callback.OnClickListener mCallback1;
    /**
     * Both callbacks forward to the _internalCallback methods below, tagged with source ids 2
     * (text change) and 1 (click).
     */
    private final com.torvolio.profile.generated.callback.OnTextChanged mCallback2;
    /**
     * Starts with every bit set so the binding is dirty from creation; the constructor then
     * narrows it to 0x8 through invalidateAll. Bits: 0x1 profile field changed, 0x2
     * isCanAddProfile changed, 0x4 view model replaced, 0x8 full refresh.
     */
    private long mDirtyFlags = -1L;

    public ActivityFirstTimeAddProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks the base class to collect 14 views (slots 0 to 13) from the tree, using
        // sViewsWithIds for the id-based ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFirstTimeAddProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for viewModel.profile and 1 for
        // viewModel.isCanAddProfile, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.torvolio.profile.view.DatePickerView) bindings[13]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Clearing the tags used to find these views leaves them free for other use. setRootTag
        // lets this binding be looked up from the root view.
        this.idFinish.setTag(null);
        this.idName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.torvolio.profile.generated.callback.OnTextChanged(this, 2);
        // Listeners are built before invalidateAll so the first executeBindings, which sees bit
        // 0x8, can attach them.
        mCallback1 = new com.torvolio.profile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x8 lies inside both the 0xd and 0xe masks,
                // so the next pass rereads every value and also attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel; any other id leaves the binding untouched and
        // reports false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.profile.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvolio.profile.viewmodel.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both masks, so a new model causes the name and the button state to
            // be reread. Listeners are not reattached, since 0x8 is not set.
            mDirtyFlags |= 0x4L;
        }
        // Announces the change to observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. The slot number tells which field
        // changed, and a true return marks the binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfile((androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCanAddProfile((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> ViewModelProfile, int fieldId) {
        // Only a whole-field change (BR._all), as sent by ObservableField.set, counts; other
        // property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCanAddProfile(androidx.databinding.ObservableBoolean ViewModelIsCanAddProfile, int fieldId) {
        // Same rule as for the profile, setting bit 0x2 so the button state is recomputed.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock. Any change arriving while the views are
            // updated sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileName = null;
        int viewModelIsCanAddProfileGetViewIdProfileWhite = 0;
        int viewModelIsCanAddProfileGetViewIdColorMain = 0;
        int viewModelIsCanAddProfileGetColorIdProfile = 0;
        com.torvolio.common.bean.ProfileBean viewModelProfileGet = null;
        androidx.databinding.ObservableField<com.torvolio.common.bean.ProfileBean> viewModelProfile = null;
        boolean viewModelIsCanAddProfileGet = false;
        int viewModelIsCanAddProfileGetViewIdProfileE0e0e0 = 0;
        int viewModelIsCanAddProfileGetColorIdColorMain = 0;
        boolean viewModelIsCanAddProfileGetNot = false;
        com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsCanAddProfile = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a profile change, a model change and a full refresh. A null model leaves
            // viewModelProfile null.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.profile
                        viewModelProfile = viewModel.profile;
                    }
                // Registering null drops any earlier listener on slot 0. Otherwise a later set on
                // the profile field reaches onChangeViewModelProfile.
                updateRegistration(0, viewModelProfile);

                if (viewModelProfile != null) {
                    // read viewModel.profile.get()
                    viewModelProfileGet = viewModelProfile.get();
                }


                // A missing model, field or bean leaves the name null, which setText then shows as
                // an empty field.
                if (viewModelProfileGet != null) {
                    // read viewModel.profile.name
                    viewModelProfileName = viewModelProfileGet.getName();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCanAddProfile
                        viewModelIsCanAddProfile = viewModel.isCanAddProfile;
                    }
                // Registers on slot 1 so later set calls on isCanAddProfile reach
                // onChangeViewModelIsCanAddProfile.
                updateRegistration(1, viewModelIsCanAddProfile);


                // With no model or field the flag stays false, so the button is shown disabled.
                if (viewModelIsCanAddProfile != null) {
                    // read viewModel.isCanAddProfile.get()
                    viewModelIsCanAddProfileGet = viewModelIsCanAddProfile.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsCanAddProfileGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // read !viewModel.isCanAddProfile.get()
                viewModelIsCanAddProfileGetNot = !viewModelIsCanAddProfileGet;


                // read !viewModel.isCanAddProfile.get() ? R.color.profile_b3b3b3 : R.color.profile_white
                viewModelIsCanAddProfileGetViewIdProfileWhite = ((viewModelIsCanAddProfileGetNot) ? (com.torvolio.profile.R.color.profile_b3b3b3) : (com.torvolio.profile.R.color.profile_white));
                // read !viewModel.isCanAddProfile.get() ? R.color.profile_e0e0e0 : R.color.color_main
                viewModelIsCanAddProfileGetViewIdColorMain = ((viewModelIsCanAddProfileGetNot) ? (com.torvolio.profile.R.color.profile_e0e0e0) : (com.torvolio.profile.R.color.color_main));

                // Example: isCanAddProfile false gives text colour profile_b3b3b3 and background
                // profile_e0e0e0; true gives profile_white text on color_main. The resource ids
                // are turned into colour values through idFinish's context.
                viewModelIsCanAddProfileGetColorIdProfile = getColorFromResource(idFinish, viewModelIsCanAddProfileGetViewIdProfileWhite);
                viewModelIsCanAddProfileGetColorIdColorMain = getColorFromResource(idFinish, viewModelIsCanAddProfileGetViewIdColorMain);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Enabled state and both colours are applied in the same pass, so the button's look
            // follows the same flag that enables it.
            this.idFinish.setEnabled(viewModelIsCanAddProfileGet);
            this.idFinish.setTextColor(viewModelIsCanAddProfileGetColorIdProfile);
            this.idFinish.setNormalBackgroundColor(viewModelIsCanAddProfileGetColorIdColorMain);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full refresh (0x8). That happens once in the
            // constructor unless invalidateAll is called again.
            this.idFinish.setOnClickListener(mCallback1);
            // The name field gets one watcher that both calls mCallback2 on each text change and
            // notifies idNameandroidTextAttrChanged to write the text back into the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText compares with the current text before writing, which keeps this two-way
            // binding with the inverse listener from resetting the field on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idName, viewModelProfileName);
        }
    }
    /**
     * Reached through mCallback2 on each text change. Only the text argument is used; the start
     * and count values are ignored.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Skipped when there is no model or the text is null; otherwise the view model gets the
        // new text as a String.
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {




            viewModel.onNameChanged(callbackArg_0.toString());
        }
    }

    /**
     * Reached through mCallback1 when the finish button is tapped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvolio.profile.viewmodel.ProfileViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a model the tap is ignored; otherwise addOrEdit is called with false.
        if (viewModelJavaLangObjectNull) {


            viewModel.addOrEdit(false);
        }
    }
}
