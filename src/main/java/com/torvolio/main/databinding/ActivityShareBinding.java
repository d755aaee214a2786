/*
 * Base binding type for the share screen that exposes three layout views as final public fields,
 * so callers reach them without findViewById. A concrete subclass finds the views and passes them
 * to the constructor.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_share: the QR code and the WeChat share button.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout idLoadLayout;

  @NonNull
  public final android.widget.ImageView idQrCode;

  @NonNull
  public final android.widget.TextView idShare;

  /**
   * Takes views already found in the inflated layout; each field stays fixed for the binding's
   * lifetime.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout idLoadLayout, android.widget.ImageView idQrCode, android.widget.TextView idShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idLoadLayout = idLoadLayout;
    this.idQrCode = idQrCode;
    this.idShare = idShare;
  }
}
