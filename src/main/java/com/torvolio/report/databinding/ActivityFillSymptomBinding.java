/*
 * Base binding for activity_fill_symptom. It exposes the edit text, finish button, pen view and
 * tag layout as final fields, plus a bindable ObservableBoolean that the concrete class turns into
 * button state. The static inflate and bind factories all lead to ViewDataBinding calls with this
 * layout id and cast the result to this type. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;
import com.ixlevia.baseapp.ui.view.CountEditText;
import com.ixlevia.baseapp.ui.view.LeftImageRightTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityFillSymptomBinding extends ViewDataBinding {
  @NonNull
  public final CountEditText idEditText;

  @NonNull
  public final Button idFinish;

  @NonNull
  public final LeftImageRightTextView idPen;

  @NonNull
  public final TagFlowLayout idTag;

  /**
   * Protected so that the concrete setCanSubmit can store it. It is null until a value is set.
   */
  @Bindable
  protected ObservableBoolean mCanSubmit;

  protected ActivityFillSymptomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountEditText idEditText, Button idFinish, LeftImageRightTextView idPen,
      TagFlowLayout idTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEditText = idEditText;
    this.idFinish = idFinish;
    this.idPen = idPen;
    this.idTag = idTag;
  }

  /**
   * The implementation also registers a change listener on the passed observable, so later set()
   * calls reach the UI.
   */
  public abstract void setCanSubmit(@Nullable ObservableBoolean canSubmit);

  @Nullable
  public ObservableBoolean getCanSubmit() {
    return mCanSubmit;
  }

  /**
   * Attaches the root to the given parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityFillSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFillSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id resolving to a binding of this type.
    return (ActivityFillSymptomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fill_symptom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFillSymptomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFillSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a view tree
    // itself.
    return (ActivityFillSymptomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fill_symptom, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_fill_symptom layout.
   */
  public static ActivityFillSymptomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFillSymptomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFillSymptomBinding)bind(component, view, R.layout.activity_fill_symptom);
  }
}
