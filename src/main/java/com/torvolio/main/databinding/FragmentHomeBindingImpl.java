/*
 * Binds the home fragment layout and keeps one text view in step with the profile's name.
 * setProfile stores the bean, sets a dirty bit and requests a rebind; executeBindings later copies
 * the name into mboundView1 and then rebinds the included top bar. The dirty state uses two bits,
 * 0x1 for a new profile and 0x2 for a full invalidation, and either one triggers the text update.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 the text view without an id, 2 the included top bar inside
        // the root, and 3 to 9 the views with ids listed below.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"include_top_navigation"}, new int[] {2}, new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_add_family_layout, 3);
        sViewsWithIds.put(R.id.id_battery, 4);
        sViewsWithIds.put(R.id.id_close_family_tip, 5);
        sViewsWithIds.put(R.id.id_container, 6);
        sViewsWithIds.put(R.id.id_status_view, 7);
        sViewsWithIds.put(R.id.id_switch_profile, 8);
        sViewsWithIds.put(R.id.id_top_bg, 9);
    }

    /**
     * Has no id and is found only through its binding tag; it shows the profile name.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.FrameLayout) bindings[6],
                (android.view.View) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.view.View) bindings[9]);
        setContainedBinding(this.idTopNavigation);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending profile bit is folded into this full
            // refresh.
            mDirtyFlags = 0x2L;
        }
        idTopNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.profile is accepted; any other id returns false to tell the caller no view here
        // uses it. An object of the wrong type fails the cast.
        if (BR.profile == variableId) {
            setProfile((com.torvolio.common.bean.ProfileBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setProfile(@Nullable com.torvolio.common.bean.ProfileBean profile) {
        // The field is set before the notice, so listeners of BR.profile and the coming rebind
        // both read the new bean.
        this.mProfile = profile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // text is set even before any profile arrives; a null profile passes null text, which
        // leaves the view empty.
        if ((dirtyFlags & 0x3L) != 0) {
            com.torvolio.common.bean.ProfileBean profile = mProfile;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, profile == null ? null : profile.getName());
        }
        executeBindingsOn(idTopNavigation);
    }
}
