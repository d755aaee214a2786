/*
 * Wraps the fragment_pdf_view layout in a typed object that exposes its PDFView, using the
 * androidx ViewDataBinding base. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call inflateInternal
 * with R.layout.fragment_pdf_view. The bind overloads follow the same path for a view that is
 * already inflated, and a subclass supplies idPdfview from the views it maps.
 */
package com.torvolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.torvolio.pdf.R;

/**
 * Abstract, so callers receive a concrete subclass from inflateInternal or bind. That subclass
 * passes in the view objects it found in the layout.
 */
public abstract class FragmentPdfViewBinding extends ViewDataBinding {
  @NonNull
  public final PDFView idPdfview;

  protected FragmentPdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView idPdfview) {
    super(_bindingComponent, _root, _localFieldCount);
    // This is the only view reference kept. It is final and assigned once here, so it cannot
    // change for the life of the binding.
    this.idPdfview = idPdfview;
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is built inside root only when attachToRoot is true; with a null root the result
    // has no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant in this class ends here or in the two-argument variant below, always
    // with the same layout id.
    return ViewDataBinding.<FragmentPdfViewBinding>inflateInternal(inflater, R.layout.fragment_pdf_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot mean the inflated view has no parent and gets no layout
    // params from one.
    return ViewDataBinding.<FragmentPdfViewBinding>inflateInternal(inflater, R.layout.fragment_pdf_view, null, false, component);
  }

  public static FragmentPdfViewBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads, so both routes configure the binding
    // the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentPdfViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up as an instance of R.layout.fragment_pdf_view, and the result is cast
    // to this binding type.
    return (FragmentPdfViewBinding)bind(component, view, R.layout.fragment_pdf_view);
  }
}
