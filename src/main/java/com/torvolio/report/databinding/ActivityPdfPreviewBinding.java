/*
 * Declares the typed binding for the PDF preview layout: it exposes one FrameLayout, idContainer,
 * and declares no variables. Its inflate and bind methods resolve the activity_pdf_preview layout
 * through ViewDataBinding and cast the result to this type.
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;

public abstract class ActivityPdfPreviewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout idContainer;

    /**
     * idContainer arrives already found by the subclass's view mapping and is stored unchanged.
     */
    protected ActivityPdfPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout idContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idContainer = idContainer;
    }

    @NonNull
    public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false still gives the inflated view layout params from
        // that parent.
        return (ActivityPdfPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pdf_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root view is created without parent layout params and stays
        // detached.
        return (ActivityPdfPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pdf_preview, null, false, component);
    }

    public static ActivityPdfPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPdfPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // view must already be the root of an inflated activity_pdf_preview layout.
        return (ActivityPdfPreviewBinding)bind(component, view, R.layout.activity_pdf_preview);
    }
}
