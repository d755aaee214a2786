/*
 * Base binding for the activity_ecg_paste_upload_data_tip layout. It exposes a text view and a
 * start-upload button that the concrete subclass takes from its slot array. Callers get an
 * instance in one of two ways: through inflate, which creates the views, or through bind, which
 * wraps a view that is already inflated. Both paths end in the data binding library, keyed by this
 * layout's id, with the default component filled in wherever the caller omits one.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityEcgPasteUploadDataTipBinding extends ViewDataBinding {

    /**
     * Taken from the slot for the id_light_error view id. The binding only exposes this view and
     * never writes to it.
     */
    @NonNull
    public final TextView idLightError;
    /**
     * Taken from the slot for id_start_upload, which comes after idLightError in the subclass's
     * array.
     */
    @NonNull
    public final StateButton idStartUpload;

    protected ActivityEcgPasteUploadDataTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idLightError, StateButton idStartUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idLightError = idLightError;
        this.idStartUpload = idStartUpload;
    }

    @NonNull
    public static ActivityEcgPasteUploadDataTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is the usual entry point for callers.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEcgPasteUploadDataTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root immediately. With false, root only
        // shapes the layout parameters.
        return ViewDataBinding.<ActivityEcgPasteUploadDataTipBinding>inflateInternal(inflater, R.layout.activity_ecg_paste_upload_data_tip, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEcgPasteUploadDataTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEcgPasteUploadDataTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and
        // unsized until it is added.
        return ViewDataBinding.<ActivityEcgPasteUploadDataTipBinding>inflateInternal(inflater, R.layout.activity_ecg_paste_upload_data_tip, null, false, component);
    }

    public static ActivityEcgPasteUploadDataTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEcgPasteUploadDataTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, because the library resolves the concrete
        // binding class from the layout id, not from the view.
        return (ActivityEcgPasteUploadDataTipBinding)bind(component, view, R.layout.activity_ecg_paste_upload_data_tip);
    }
}
