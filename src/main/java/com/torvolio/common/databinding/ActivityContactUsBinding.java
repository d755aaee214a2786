/*
 * Abstract binding for the contact-us page, which exposes two LeftTextRightArrowView rows. The
 * static inflate overloads all reach inflateInternal with R.layout.activity_contact_us, and bind
 * wraps a tree already inflated from that layout. The default component is used when none is
 * passed.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;

/**
 * Binding for R.layout.activity_contact_us. It exposes the feedback row and the phone row; the
 * phone row shows the number on its right side.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {
  /**
   * Final and non-null, assigned once in the constructor; idPhone is the same.
   */
  @NonNull
  public final LeftTextRightArrowView idFeedback;

  @NonNull
  public final LeftTextRightArrowView idPhone;

  /**
   * The subclass passes the rows in this order, feedback then phone. Swapping the arguments would
   * wire each field to the other row.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeftTextRightArrowView idFeedback, LeftTextRightArrowView idPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idFeedback = idFeedback;
    this.idPhone = idPhone;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies the layout params for the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityContactUsBinding)inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes have no parent to be applied against.
    return (ActivityContactUsBinding)inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_contact_us.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
