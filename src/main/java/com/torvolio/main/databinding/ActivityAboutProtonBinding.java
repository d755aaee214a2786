/*
 * Declares the six views of the about screen as public final fields, so callers can use them
 * without looking them up. The subclass finds the views and passes them to the protected
 * constructor, and the fields are not reassigned after that.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_about_proton: version, check update, agreements and the info row.
 */
public abstract class ActivityAboutProtonBinding extends ViewDataBinding {
  /**
   * This is the only LinearLayout field; the other five fields are TextViews.
   */
  @NonNull
  public final android.widget.LinearLayout llInfo;

  @NonNull
  public final android.widget.TextView tvCheckUpdate;

  @NonNull
  public final android.widget.TextView tvPrivacyPolicy;

  @NonNull
  public final android.widget.TextView tvUserAgreement;

  @NonNull
  public final android.widget.TextView tvVersion;

  @NonNull
  public final android.widget.TextView tvVersionInfo;

  /**
   * The subclass passes the views by position in this parameter order, so reordering these
   * parameters without changing its call would assign or cast the wrong view.
   */
  protected ActivityAboutProtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llInfo, android.widget.TextView tvCheckUpdate, android.widget.TextView tvPrivacyPolicy, android.widget.TextView tvUserAgreement, android.widget.TextView tvVersion, android.widget.TextView tvVersionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInfo = llInfo;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
    this.tvVersionInfo = tvVersionInfo;
  }
}
