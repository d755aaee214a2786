/*
 * Concrete binding for the symptom layout. The constructor maps its views into six indexed slots,
 * embeds the top navigation binding and schedules a first full bind. Changes are tracked as bits
 * in mDirtyFlags: 0x1 means canSubmit changed and 0x2 means a full refresh. executeBindings takes
 * and clears those bits under a lock, then sets the finish button's enabled state and background
 * color from canSubmit. Pending work is forwarded to the embedded navigation binding each time.
 */
package com.torvolio.report.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;
import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.report.BR;
import com.ixlevia.baseapp.ui.view.CountEditText;

public class ActivityFillSymptomBindingImpl extends ActivityFillSymptomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: 0 is the root LinearLayout, 1 the finish button, 2 the included
        // navigation, 3 the pen view, 4 the tag layout and 5 the edit text. Slot 0 contains
        // include_top_navigation at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {2},
            new int[] {R.layout.include_top_navigation});
        // Lists views found by resource id. The root and the finish button are absent because they
        // are found through their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.report.R.id.id_pen, 3);
        sViewsWithIds.put(com.torvolio.report.R.id.id_tag, 4);
        sViewsWithIds.put(com.torvolio.report.R.id.id_edit_text, 5);
    }
    @NonNull
    private final IncludeTopNavigationBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityFillSymptomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFillSymptomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, canSubmit, at index 0. It matches
        // updateRegistration(0, …) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (CountEditText) bindings[5]
            , (android.widget.Button) bindings[1]
            , (com.ixlevia.baseapp.ui.view.LeftImageRightTextView) bindings[3]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[4]
            );
        this.idFinish.setTag(null);
        this.mboundView0 = (IncludeTopNavigationBinding) bindings[2];
        // Registers the included binding as a child, so it follows this binding's lifecycle and
        // pending state.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2 only. 0x2 falls inside the 0x3 mask, so the
                // next pass reapplies the button state even when canSubmit has not changed.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts as existing if this binding has dirty bits or the included
            // binding reports pending bindings.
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
        // canSubmit is the only variable accepted. Any other id returns false so the caller can
        // tell the variable is unsupported.
        if (BR.canSubmit == variableId) {
            setCanSubmit((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCanSubmit(@Nullable androidx.databinding.ObservableBoolean CanSubmit) {
        // Moves the listener from the old observable to the new one; null leaves nothing observed.
        // The flag, the property notice and the rebind request follow in that order.
        updateRegistration(0, CanSubmit);
        this.mCanSubmit = CanSubmit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.canSubmit);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included navigation binding observes with the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCanSubmit((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCanSubmit(androidx.databinding.ObservableBoolean CanSubmit, int fieldId) {
        // ObservableBoolean.set reports its change as BR._all, so that is the only field id
        // treated as a change. It marks 0x1 and returns true to request a rebind.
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int canSubmitGetColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanSubmit = false;
        androidx.databinding.ObservableBoolean canSubmit = mCanSubmit;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null observable leaves the value false, so the button is disabled and gets the
                // can-not-click color.
                if (canSubmit != null) {
                    // read canSubmit.get()
                    androidxDatabindingViewDataBindingSafeUnboxCanSubmit = canSubmit.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x4 and 0x8 only mark the chosen branch in the local copy and are not read
                // again.
                if(androidxDatabindingViewDataBindingSafeUnboxCanSubmit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // button color follows canSubmit
                canSubmitGetColor = androidxDatabindingViewDataBindingSafeUnboxCanSubmit ? getColorFromResource(idFinish, com.torvolio.report.R.color.color_main) : getColorFromResource(idFinish, com.torvolio.report.R.color.color_btn_can_not_click);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after canSubmit.set(true), onChangeCanSubmit sets 0x1, and this pass
            // enables the button with a color_main background. With false, the button is disabled
            // with color_btn_can_not_click.
            this.idFinish.setEnabled(androidxDatabindingViewDataBindingSafeUnboxCanSubmit);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.idFinish, androidx.databinding.adapters.Converters.convertColorToDrawable(canSubmitGetColor));
        }
        // The included navigation binding is run after this binding's own views are updated.
        executeBindingsOn(mboundView0);
    }
    /**
     * All bits start set. The constructor's invalidateAll then narrows them to 0x2 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
