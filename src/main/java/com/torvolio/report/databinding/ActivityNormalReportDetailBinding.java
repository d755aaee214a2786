/*
 * Declares the typed binding for the normal report detail layout. Activity code reads the mapped
 * views through its public final fields. The binding also holds a ReportDetailViewModel and a
 * boolean normal flag as bindable variables, and subclasses must implement their setters. All the
 * static inflate and bind methods end in ViewDataBinding.inflateInternal or bind with layout
 * activity_normal_report_detail, then cast the result to this type.
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.report.R;
import com.torvolio.report.viewmodel.ReportDetailViewModel;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.baseapp.ui.view.ParallaxScrollView;
import com.ixlevia.baseapp.ui.view.StateButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityNormalReportDetailBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout idAfLayout;

    @NonNull
    public final LinearLayout idBottomLayout;

    @NonNull
    public final StateButton idBottomShare;

    @NonNull
    public final TagFlowLayout idClassifyResultFlow;

    @NonNull
    public final TextView idConclusion;

    @NonNull
    public final ImageView idEcgView;

    @NonNull
    public final RelativeLayout idHeartFastLayout;

    @NonNull
    public final ImageView idHeartIcon;

    @NonNull
    public final RelativeLayout idHeartSlowLayout;

    @NonNull
    public final LeftAndRightTextView idMeasureDevice;

    @NonNull
    public final RelativeLayout idPbLayout;

    @NonNull
    public final LinearLayout idQtInterval;

    @NonNull
    public final TextView idResultClassify;

    @NonNull
    public final TextView idResultDescription;

    @NonNull
    public final TagFlowLayout idResultTag;

    @NonNull
    public final ParallaxScrollView idRootview;

    @NonNull
    public final TagFlowLayout idTag;

    /**
     * The included navigation layout is exposed as its own binding rather than as a view, so its
     * views are reached through it.
     */
    @NonNull
    public final IncludeTopNavigationBinding idTopNavigation;

    @NonNull
    public final LinearLayout idViewEcg;

    /**
     * Starts null and is returned by getViewModel; only the subclass's setViewModel is meant to
     * change it and to trigger rebinding.
     */
    @Bindable
    protected ReportDetailViewModel mViewModel;

    /**
     * Starts false; getNormal returns this field as it stands.
     */
    @Bindable
    protected boolean mNormal;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the views arrive
     * already found by the subclass's mapping and are stored unchanged.
     */
    protected ActivityNormalReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout idAfLayout, LinearLayout idBottomLayout, StateButton idBottomShare,
        TagFlowLayout idClassifyResultFlow, TextView idConclusion, ImageView idEcgView,
        RelativeLayout idHeartFastLayout, ImageView idHeartIcon, RelativeLayout idHeartSlowLayout,
        LeftAndRightTextView idMeasureDevice, RelativeLayout idPbLayout, LinearLayout idQtInterval,
        TextView idResultClassify, TextView idResultDescription, TagFlowLayout idResultTag,
        ParallaxScrollView idRootview, TagFlowLayout idTag, IncludeTopNavigationBinding idTopNavigation,
        LinearLayout idViewEcg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idAfLayout = idAfLayout;
        this.idBottomLayout = idBottomLayout;
        this.idBottomShare = idBottomShare;
        this.idClassifyResultFlow = idClassifyResultFlow;
        this.idConclusion = idConclusion;
        this.idEcgView = idEcgView;
        this.idHeartFastLayout = idHeartFastLayout;
        this.idHeartIcon = idHeartIcon;
        this.idHeartSlowLayout = idHeartSlowLayout;
        this.idMeasureDevice = idMeasureDevice;
        this.idPbLayout = idPbLayout;
        this.idQtInterval = idQtInterval;
        this.idResultClassify = idResultClassify;
        this.idResultDescription = idResultDescription;
        this.idResultTag = idResultTag;
        this.idRootview = idRootview;
        this.idTag = idTag;
        this.idTopNavigation = idTopNavigation;
        this.idViewEcg = idViewEcg;
    }

    public abstract void setViewModel(@Nullable ReportDetailViewModel viewModel);

    @Nullable
    public ReportDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setNormal(boolean normal);

    public boolean getNormal() {
        return mNormal;
    }

    @NonNull
    public static ActivityNormalReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses whatever default DataBindingComponent is set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNormalReportDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding generated for activity_normal_report_detail is a
        // subclass of this type.
        return (ActivityNormalReportDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_normal_report_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNormalReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNormalReportDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and never attaches, so no parent layout params are applied to
        // the root.
        return (ActivityNormalReportDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_normal_report_detail, null, false, component);
    }

    public static ActivityNormalReportDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNormalReportDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an already inflated activity_normal_report_detail layout,
        // because the binding is resolved by this layout id.
        return (ActivityNormalReportDetailBinding)bind(component, view, R.layout.activity_normal_report_detail);
    }
}
