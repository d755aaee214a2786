/*
 * Base binding for the activity_ecg_paste_upload_data_success layout, exposing its finish button.
 * Each static factory either inflates that layout or binds over a view that is already inflated.
 * All of them go through the data binding library, which builds the concrete binding for the
 * layout id and returns it typed as this class. The two-argument and four-argument overloads
 * without a component fill in the process-wide default component and then delegate.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityEcgPasteUploadDataSuccessBinding extends ViewDataBinding {

    /**
     * Set by the concrete subclass from the slot that the id_finish view id maps to, so it is
     * non-null once construction finishes.
     */
    @NonNull
    public final StateButton idFinish;

    protected ActivityEcgPasteUploadDataSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, StateButton idFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idFinish = idFinish;
    }

    @NonNull
    public static ActivityEcgPasteUploadDataSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplying the default component here means callers never pass one themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEcgPasteUploadDataSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned root view to a parent.
        return ViewDataBinding.<ActivityEcgPasteUploadDataSuccessBinding>inflateInternal(inflater, R.layout.activity_ecg_paste_upload_data_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEcgPasteUploadDataSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEcgPasteUploadDataSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container until it is added somewhere.
        return ViewDataBinding.<ActivityEcgPasteUploadDataSuccessBinding>inflateInternal(inflater, R.layout.activity_ecg_paste_upload_data_success, null, false, component);
    }

    public static ActivityEcgPasteUploadDataSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEcgPasteUploadDataSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's mapper chooses the concrete class for this layout id, and the result is
        // cast back to this base type.
        return (ActivityEcgPasteUploadDataSuccessBinding)bind(component, view, R.layout.activity_ecg_paste_upload_data_success);
    }
}
