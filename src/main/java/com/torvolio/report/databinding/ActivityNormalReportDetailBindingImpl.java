/*
 * Binds a ReportDetailViewModel and a boolean normal flag to a report-detail screen made of dozens
 * of views and four included layouts. Setters and observable callbacks OR bits into two 64-bit
 * dirty masks and call requestRebind, which schedules executeBindings. That method snapshots and
 * clears the masks, reads the NormalReportDetailBean held by the view model, and derives texts,
 * colors, drawables and visibilities. It then writes only the view groups whose source bits
 * changed. The flag table at the end names the six low bits; higher bits record which side of a
 * condition was taken, so later steps compute only the values that side will show. Included
 * bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package com.torvolio.report.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.bean.BindTypeInServer;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.bean.QrsResultBean;
import com.torvolio.report.BR;
import com.torvolio.report.utils.DateUtils;
import com.torvolio.report.utils.ReportUtils;
import com.torvolio.report.viewmodel.ReportDetailViewModel;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.common.utils.UIUtils;

/**
 * Keeps a final reference to each bound view that has no id field in the superclass, each assigned
 * once in the constructor from the slot array that mapBindings returns. The view model and normal
 * flag are the superclass fields mViewModel and mNormal, which the setters below assign.
 */
public class ActivityNormalReportDetailBindingImpl extends ActivityNormalReportDetailBinding {

    /**
     * Says which layouts are included and into which slots: the root view (index 0) holds the top
     * navigation in slot 52, and the view at index 1 holds the disturb, post-wrong and no-result
     * layouts in slots 49, 50 and 51. The 64 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id instead of by binding tag, mapped to slots 53 to 63; they get no
     * values here and are only handed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shown exactly when the classify result is hidden, the opposite of the conclusion and
     * classify views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * The three included bindings from slots 49 to 51; executeBindings sets the visibility of each
     * one's root and passes report fields to the first two, then runs their own bindings last.
     */
    @NonNull
    private final com.torvolio.report.databinding.LayoutReportDetailDisturbBinding mboundView11;
    @NonNull
    private final com.torvolio.report.databinding.LayoutReportDetailPostWrongBinding mboundView110;
    @NonNull
    private final com.torvolio.report.databinding.LayoutReportDetailNoResultBinding mboundView111;
    /**
     * Shown only when normal is true, like mboundView34, while the result tag and classify flow
     * show only when it is false.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Gets heartRateText on its left side; mboundView42 gets the same text on its right side.
     */
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView16;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView17;
    /**
     * Gets the heart-pace description, or "--" when the algorithm is hidden, and turns to the
     * exception color whenever heartPace is not 0.
     */
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView18;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView19;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView2;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView20;
    /**
     * mboundView21 and mboundView22 show the slow and fast time strings and take the exception
     * color when heartPace is 1 or 2 respectively.
     */
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView21;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    /**
     * From here to mboundView29 the QT, QTc and QTd rows come in pairs of a text view and an image
     * view, whose warning icon is shown only when the value counts as abnormal.
     */
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView29;
    /**
     * Shows the report id and is hidden when the id is 0.
     */
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.LinearLayout mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.LinearLayout mboundView36;
    /**
     * mboundView37 to mboundView40 show a have or not-have string and color for atrial
     * fibrillation, premature beat, slow and fast heart rate.
     */
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.view.View mboundView44;
    /**
     * Container for the symptom description and tags; shown only when the algorithm is shown and a
     * description or tags are present.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView45;
    /**
     * Shows the symptom description text and is hidden when that text is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.LinearLayout mboundView48;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // variables
    private long mDirtyFlags = -1L;
    private long mDirtyFlags_1 = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(64);
        sIncludes.setIncludes(0, new String[]{"include_top_navigation"}, new int[]{52}, new int[]{com.torvolio.common.R.layout.include_top_navigation});
        sIncludes.setIncludes(1, new String[]{"layout_report_detail_disturb", "layout_report_detail_post_wrong", "layout_report_detail_no_result"}, new int[]{49, 50, 51}, new int[]{com.torvolio.report.R.layout.layout_report_detail_disturb, com.torvolio.report.R.layout.layout_report_detail_post_wrong, com.torvolio.report.R.layout.layout_report_detail_no_result});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.report.R.id.id_rootview, 53);
        sViewsWithIds.put(com.torvolio.report.R.id.id_result_description, 54);
        sViewsWithIds.put(com.torvolio.report.R.id.id_qt_interval, 55);
        sViewsWithIds.put(com.torvolio.report.R.id.id_af_layout, 56);
        sViewsWithIds.put(com.torvolio.report.R.id.id_pb_layout, 57);
        sViewsWithIds.put(com.torvolio.report.R.id.id_heart_slow_layout, 58);
        sViewsWithIds.put(com.torvolio.report.R.id.id_heart_fast_layout, 59);
        sViewsWithIds.put(com.torvolio.report.R.id.id_heart_icon, 60);
        sViewsWithIds.put(com.torvolio.report.R.id.id_ecg_view, 61);
        sViewsWithIds.put(com.torvolio.report.R.id.id_bottom_layout, 62);
        sViewsWithIds.put(com.torvolio.report.R.id.id_bottom_share, 63);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 64-slot array with tagged views,
     * included bindings and id-mapped views; the private constructor then takes each one out by
     * slot.
     */
    public ActivityNormalReportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private ActivityNormalReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields this binding tracks: 0 for the top
        // navigation, 1 for the detail field and 2 for isClassifyResult, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[62]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[63]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.RelativeLayout) bindings[58]
            , (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[54]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[11]
            , (com.ixlevia.baseapp.ui.view.ParallaxScrollView) bindings[53]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[46]
            , (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[52]
            , (android.widget.LinearLayout) bindings[41]
            );
        // Each bound view's tag is cleared once mapBindings has used it to find the view, so no
        // binding tag is left on the view.
        this.idClassifyResultFlow.setTag(null);
        this.idConclusion.setTag(null);
        this.idMeasureDevice.setTag(null);
        this.idResultClassify.setTag(null);
        this.idResultTag.setTag(null);
        this.idTag.setTag(null);
        // Links the included binding to this one as its container, so the parent tracks its rebind
        // state.
        setContainedBinding(this.idTopNavigation);
        this.idViewEcg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // Included bindings are taken from slots 49 to 51, not from their own slot numbers,
        // because sIncludes put them there.
        this.mboundView11 = (com.torvolio.report.databinding.LayoutReportDetailDisturbBinding) bindings[49];
        setContainedBinding(this.mboundView11);
        this.mboundView110 = (com.torvolio.report.databinding.LayoutReportDetailPostWrongBinding) bindings[50];
        setContainedBinding(this.mboundView110);
        this.mboundView111 = (com.torvolio.report.databinding.LayoutReportDetailNoResultBinding) bindings[51];
        setContainedBinding(this.mboundView111);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView42 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.view.View) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.LinearLayout) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.LinearLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView5 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and every included layout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops pending bits on purpose: 0x20 is part of every
                // mask executeBindings tests (0x28, 0x30, 0x32, 0x34, 0x3c, 0x3e), so each value
                // is recomputed, and second-word bits are rebuilt from scratch.
                mDirtyFlags = 0x20L;
                mDirtyFlags_1 = 0x0L;
        }
        mboundView11.invalidateAll();
        mboundView110.invalidateAll();
        mboundView111.invalidateAll();
        idTopNavigation.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either of this binding's masks is non-zero or any included binding
     * still has pending work; the lock is held only while the masks are read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView110.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable set by BR id to its typed setter and returns false for an id this layout
     * does not declare, so callers can tell whether it was accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.normal == variableId) {
            setNormal((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.report.viewmodel.ReportDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in mask 0x28, which drives the normal-based visibility, and in mask 0x3c, which
     * drives the classify conclusion; it does not cause the detail values to be recomputed.
     */
    @Override
    public void setNormal(boolean Normal) {
        this.mNormal = Normal;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.normal);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in every mask except 0x28, so a new view model recomputes the detail values, the
     * report id and the classify state and moves the observable registrations to its fields.
     */
    @Override
    public void setViewModel(@Nullable com.torvolio.report.viewmodel.ReportDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to each included binding so they stay in step with this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView110.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot an observable was registered under; each case casts the object to
     * that slot's type and sets its dirty bit, and an unknown slot returns false so no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdTopNavigation((com.torvolio.common.databinding.IncludeTopNavigationBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNormalReportDetail((androidx.databinding.ObservableField<com.torvolio.common.bean.NormalReportDetailBean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsClassifyResult((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in none of the masks tested in executeBindings, so it only keeps
     * hasPendingBindings true and schedules a pass; the include's own views are rebound by
     * executeBindingsOn.
     */
    private boolean onChangeIdTopNavigation(com.torvolio.common.databinding.IncludeTopNavigationBinding IdTopNavigation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the detail dirty; setting a new bean into the
     * field arrives that way, and any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelNormalReportDetail(androidx.databinding.ObservableField<com.torvolio.common.bean.NormalReportDetailBean> ViewModelNormalReportDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds masks 0x34 and 0x3c, so only the classify-related visibility is recomputed.
     */
    private boolean onChangeViewModelIsClassifyResult(androidx.databinding.ObservableBoolean ViewModelIsClassifyResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the binding pass: derive values from the view model, fill in branch bits, apply
     * overrides, then write views grouped by the dirty mask that feeds them, and finally run the
     * included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The masks are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        boolean normal = mNormal;
        ReportDetailViewModel viewModel = mViewModel;
        // 0x32 means the view model, its detail field or everything changed; this mask gates
        // reading the bean and writing most of the views.
        long detailDirty = dirtyFlags & 0x32L;
        String ageFormat;
        if (detailDirty != 0L) {
            ageFormat = "%d" + UIUtils.getString(com.torvolio.report.R.string.report_age) + " ";
        } else {
            ageFormat = null;
        }
        boolean notNormal;
        if ((dirtyFlags & 0x28L) != 0L) {
            notNormal = !normal;
        } else {
            notNormal = false;
        }
        // 8 is View.GONE and 0 is View.VISIBLE throughout; the QTc arrow starts hidden and is
        // shown only when qtcAbnormal is true.
        int qtcArrowVisibility = 8;
        int heartPace;
        boolean card;
        int qt;
        boolean algorithmResultValid;
        boolean sixChannel;
        boolean resultInvalid;
        boolean hideAlgorithm;
        boolean atrialFibrillation;
        String symptomTags;
        int qtdColor;
        int qtdWarningVisibility;
        String qtdText;
        String peakSumText;
        String ageSexText;
        String symptomDescription;
        String reportIdText;
        String name;
        String durationText;
        Drawable qtArrowDrawable;
        String startTimeText;
        int noResultVisibility;
        int disturbVisibility;
        int postWrongVisibility;
        boolean isClassifyResult;
        boolean classifyHasAlgorithm;
        int prematureBeatColor;
        String highestHeartRateText;
        String lowestHeartRateText;
        int sixChannelVisibility;
        int qtc;
        int algorithmResult;
        Drawable qtcArrowDrawable;
        int atrialFibrillationColor;
        boolean hasReportId;
        boolean qtcTooHigh;
        NormalReportDetailBean detail;
        String classifyResult;
        int heartPaceColor;
        boolean qtTooHigh;
        boolean prematureBeat;
        boolean showClassifyResult;
        boolean hasSymptomTags;
        ObservableField<NormalReportDetailBean> normalReportDetail;
        boolean notClassifyResult;
        boolean hasSymptomDescription;
        boolean hideClassifyResult;
        int deviceType;
        boolean shouldShowAlgorithm;
        String heartRateText;
        int heartSlowTimeColor;
        int heartFastTimeColor;
        // 0x3e covers every source bit except the top navigation, so this block runs whenever any
        // value read from the view model may have changed.
        if ((dirtyFlags & 0x3eL) != 0L) {
            if (detailDirty != 0L) {
                if (viewModel != null) {
                    normalReportDetail = viewModel.normalReportDetail;
                } else {
                    normalReportDetail = null;
                }
                // Re-registering slot 1 moves the change listener to the current view model's
                // field; passing null removes the old listener, so a detached view model stops
                // triggering rebinds.
                updateRegistration(1, normalReportDetail);
                if (normalReportDetail != null) {
                    detail = normalReportDetail.get();
                } else {
                    detail = null;
                }
                int age;
                long startTime;
                QrsResultBean qrsResult;
                int highestHeartRate;
                String sexStr;
                int heartRate;
                int lowestHeartRate;
                int peakSum;
                long duration;
                // With no bean, every field falls back to 0, false or null, which later yields
                // 0-based texts and main colors rather than an exception.
                if (detail != null) {
                    symptomDescription = detail.getSymptomDescription();
                    name = detail.getName();
                    deviceType = detail.getDeviceType();
                    age = detail.getAge();
                    highestHeartRate = detail.getHighestHeartRate();
                    atrialFibrillation = detail.isAtrialFibrillation();
                    sexStr = detail.getSexStr();
                    prematureBeat = detail.isPrematureBeat();
                    duration = detail.getDuration();
                    heartPace = detail.getHeartPace();
                    classifyResult = detail.getClassifyResult();
                    startTime = detail.getStartTime();
                    heartRate = detail.getHeartRate();
                    lowestHeartRate = detail.getLowestHeartRate();
                    algorithmResult = detail.getAlgorithmResult();
                    qrsResult = detail.getQrsResult();
                    peakSum = detail.getPeakSum();
                    symptomTags = detail.getSymptomTags();
                } else {
                    startTime = 0L;
                    algorithmResult = 0;
                    sexStr = null;
                    heartPace = 0;
                    symptomDescription = null;
                    name = null;
                    deviceType = 0;
                    age = 0;
                    atrialFibrillation = false;
                    prematureBeat = false;
                    classifyResult = null;
                    qrsResult = null;
                    symptomTags = null;
                    highestHeartRate = 0;
                    lowestHeartRate = 0;
                    heartRate = 0;
                    peakSum = 0;
                    duration = 0L;
                }
                // From here on each condition ORs one of a pair of bits into the masks to record
                // which side it took; later blocks test one bit of a pair to decide whether to
                // compute a value only that side uses.
                if (detailDirty != 0L) {
                    dirtyFlags |= atrialFibrillation ? 140737488355328L : 70368744177664L;
                }
                if ((dirtyFlags & 0x4000000000L) != 0L) {
                    if (atrialFibrillation) {
                        dirtyFlags_1 |= 0x2000000L;
                    } else {
                        dirtyFlags_1 |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x100000000000L) != 0L) {
                    dirtyFlags |= prematureBeat ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    if (prematureBeat) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                boolean descriptionEmpty = TextUtils.isEmpty(symptomDescription);
                card = BindTypeInServer.isCard(deviceType);
                // A six-channel device is one whose type equals CARD_SIX_CHANNEL's type; that
                // controls mboundView23's visibility and, for cards, which card string names the
                // device.
                sixChannel = deviceType == BindTypeInServer.CARD_SIX_CHANNEL.getType();
                atrialFibrillationColor = getColorFromResource(this.mboundView37,
                        atrialFibrillation ? com.torvolio.report.R.color.report_exception
                        : com.torvolio.report.R.color.color_main);
                String ageSexFormat = ageFormat + sexStr;
                prematureBeatColor = getColorFromResource(this.mboundView38,
                        prematureBeat ? com.torvolio.report.R.color.report_exception
                        : com.torvolio.report.R.color.color_main);
                durationText = DateUtils.splitTimeStr(duration);
                // heartPace 1 colors the slow-time row, 2 the fast-time row, and any non-zero
                // value colors the pace row; with heartPace 2, for example, rows 22 and 18 turn to
                // the exception color and row 21 stays main.
                boolean heartPaceFast = heartPace == 2;
                boolean hasHeartPace = heartPace != 0;
                boolean heartPaceSlow = heartPace == 1;
                isClassifyResult = ReportUtils.isClassifyResult(classifyResult);
                classifyHasAlgorithm = ReportUtils.isClassifyHasAlgorithm(classifyResult);
                startTimeText = DateUtils.getYMDHMS(startTime);
                boolean resultIsValidate = ReportUtils.resultIsValidate(algorithmResult, classifyResult);
                boolean improperLocation = ReportUtils.isImproperLocation(algorithmResult, classifyResult);
                shouldShowAlgorithm = ReportUtils.shouldShowAlgorithm(algorithmResult, classifyResult);
                algorithmResultValid = algorithmResult != -1;
                highestHeartRateText = ReportUtils.filterHeartRate(highestHeartRate, algorithmResult, classifyResult);
                lowestHeartRateText = ReportUtils.filterHeartRate(lowestHeartRate, algorithmResult, classifyResult);
                boolean algorithmInAnalysis = ReportUtils.isAlgorithmInAnalysis(algorithmResult, classifyResult);
                heartRateText = ReportUtils.filterHeartRate(heartRate, algorithmResult, classifyResult);
                boolean disturb = ReportUtils.isDisturb(algorithmResult, classifyResult);
                // Peak sum goes through the same filter as the heart rates, with an extra false
                // argument.
                peakSumText = ReportUtils.filterHeartRate(peakSum, algorithmResult, classifyResult, false);
                boolean tagsEmpty = TextUtils.isEmpty(symptomTags);
                if ((dirtyFlags & 0x32L) != 0L) {
                    if (card) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= sixChannel ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x2000L) != 0L) {
                    if (sixChannel) {
                        dirtyFlags_1 |= 0x2000L;
                    } else {
                        dirtyFlags_1 |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= heartPaceFast ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= hasHeartPace ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    if (heartPaceSlow) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // The location, algorithm and disturb tests share the same 0x32 gate; the disturb
                // include shows only when ReportUtils.isDisturb is true.
                long locationDirty = dirtyFlags & 0x32L;
                if (locationDirty != 0L) {
                    dirtyFlags_1 |= improperLocation ? 32L : 16L;
                }
                if (locationDirty != 0L) {
                    if (shouldShowAlgorithm) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                long algorithmDirty = dirtyFlags & 0x32L;
                if (algorithmDirty != 0L) {
                    if (algorithmResultValid) {
                        dirtyFlags_1 |= 0x200L;
                    } else {
                        dirtyFlags_1 |= 0x100L;
                    }
                }
                if (algorithmDirty != 0L) {
                    dirtyFlags_1 |= disturb ? 134217728L : 67108864L;
                }
                // Without a QRS result, QT, QTc and QTd are all 0; that makes qtAbnormal and
                // qtcAbnormal true through the below-320 checks and qtd 0 normal.
                int qtd;
                if (qrsResult != null) {
                    qtc = qrsResult.getQtc();
                    qtd = qrsResult.getQtd();
                    qt = qrsResult.getQt();
                } else {
                    qtc = 0;
                    qtd = 0;
                    qt = 0;
                }
                hasSymptomDescription = !descriptionEmpty;
                sixChannelVisibility = sixChannel ? 0 : 8;
                // For age 35 this yields 35, then the localized age text, a space and sexStr.
                ageSexText = String.format(ageSexFormat, age);
                heartFastTimeColor = getColorFromResource(this.mboundView22,
                        heartPaceFast ? com.torvolio.report.R.color.report_exception
                        : com.torvolio.report.R.color.color_main);
                heartPaceColor = getColorFromResource(this.mboundView18,
                        hasHeartPace ? com.torvolio.report.R.color.report_exception
                        : com.torvolio.report.R.color.color_main);
                heartSlowTimeColor = getColorFromResource(this.mboundView21,
                        heartPaceSlow ? com.torvolio.report.R.color.report_exception
                        : com.torvolio.report.R.color.color_main);
                notClassifyResult = !isClassifyResult;
                resultInvalid = !resultIsValidate;
                postWrongVisibility = improperLocation ? 0 : 8;
                hideAlgorithm = !shouldShowAlgorithm;
                boolean notInAnalysis = !algorithmInAnalysis;
                disturbVisibility = disturb ? 0 : 8;
                hasSymptomTags = !tagsEmpty;
                // Thresholds: QTc above 480 is too high, QTd of 65 or more is abnormal, QT above
                // 350 selects the up arrow and QT above 480 is too high; for qtd 65 the QTd text
                // turns to the exception color and its warning icon shows.
                qtcTooHigh = qtc > 480;
                boolean qtdAbnormal = qtd >= 65;
                qtdText = String.valueOf(qtd);
                boolean qtHigh = qt > 350;
                qtTooHigh = qt > 480;
                if ((dirtyFlags & 0x2000000L) != 0L) {
                    dirtyFlags |= hasSymptomDescription ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= notClassifyResult ? 2305843009213693952L : 1152921504606846976L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    // The valid-side bits 0x40000, 0x4000000000000, 0x40000000000000 and
                    // 0x4000000000000000 gate computing the QTc, QT, fast-time and slow-time
                    // texts; when the result is invalid those texts are replaced by "--" anyway.
                    if (resultInvalid) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x8000000000000L | 0x80000000000000L
                                | 0x8000000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x4000000000000L | 0x40000000000000L
                                | 0x4000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    // The shown-side bits gate the pace, atrial fibrillation and premature-beat
                    // texts in the first word and the heart slow and fast text and color in the
                    // second word; when the algorithm is hidden those become "--" and main colors.
                    if (hideAlgorithm) {
                        dirtyFlags = dirtyFlags | 0x80000000L | 0x8000000000L | 0x200000000000L;
                        dirtyFlags_1 = dirtyFlags_1 | 2L | 0x8000L | 0x80000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000000L | 0x4000000000L | 0x100000000000L;
                        dirtyFlags_1 = dirtyFlags_1 | 1L | 0x4000L | 0x40000L | 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= notInAnalysis ? 128L : 64L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    if (qtcTooHigh) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags_1 |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags_1 |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    if (qtdAbnormal) {
                        dirtyFlags = dirtyFlags | 0x20000000L | 144115188075855872L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000000L | 72057594037927936L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= qtHigh ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= qtTooHigh ? 2199023255552L : 1099511627776L;
                }
                noResultVisibility = notInAnalysis ? 0 : 8;
                // The QTc arrow points up above 480 and down otherwise; it is visible only when
                // qtcAbnormal is true, so a QTc of 300 shows a down arrow.
                qtcArrowDrawable = AppCompatResources.getDrawable(this.mboundView27.getContext(),
                        qtcTooHigh ? com.torvolio.report.R.drawable.icon_up : com.torvolio.report.R.drawable.icon_down);
                if (qtdAbnormal) {
                    qtdColor = getColorFromResource(this.mboundView28, com.torvolio.report.R.color.report_exception);
                } else {
                    qtdColor = getColorFromResource(this.mboundView28, com.torvolio.report.R.color.color_main);
                }
                qtdWarningVisibility = qtdAbnormal ? 0 : 8;
                qtArrowDrawable = AppCompatResources.getDrawable(this.mboundView25.getContext(),
                        qtHigh ? com.torvolio.report.R.drawable.icon_up : com.torvolio.report.R.drawable.icon_down);
            } else {
                algorithmResult = 0;
                qtArrowDrawable = null;
                atrialFibrillationColor = 0;
                notClassifyResult = false;
                qtTooHigh = false;
                qtcTooHigh = false;
                qtdColor = 0;
                qt = 0;
                heartPaceColor = 0;
                heartFastTimeColor = 0;
                hasSymptomDescription = false;
                qtdWarningVisibility = 0;
                qtdText = null;
                peakSumText = null;
                detail = null;
                ageSexText = null;
                symptomDescription = null;
                name = null;
                normalReportDetail = null;
                resultInvalid = false;
                deviceType = 0;
                durationText = null;
                atrialFibrillation = false;
                prematureBeat = false;
                startTimeText = null;
                heartPace = 0;
                noResultVisibility = 0;
                disturbVisibility = 0;
                postWrongVisibility = 0;
                symptomTags = null;
                isClassifyResult = false;
                hideAlgorithm = false;
                classifyHasAlgorithm = false;
                prematureBeatColor = 0;
                highestHeartRateText = null;
                lowestHeartRateText = null;
                heartRateText = null;
                classifyResult = null;
                card = false;
                algorithmResultValid = false;
                sixChannelVisibility = 0;
                sixChannel = false;
                qtc = 0;
                heartSlowTimeColor = 0;
                hasSymptomTags = false;
                shouldShowAlgorithm = false;
                qtcArrowDrawable = null;
            }
            // The report-id row is hidden when the id is 0, though its text is still set to "0"; a
            // value of 1234 shows the row with text 1234.
            if ((dirtyFlags & 0x30L) != 0L) {
                long reportId;
                if (viewModel != null) {
                    reportId = viewModel.reportId;
                } else {
                    reportId = 0L;
                }
                hasReportId = reportId != 0L;
                reportIdText = String.valueOf(reportId);
            } else {
                reportIdText = null;
                hasReportId = false;
            }
            long classifyDirty = dirtyFlags & 0x3cL;
            if (classifyDirty != 0L) {
                ObservableBoolean isClassifyResultField;
                if (viewModel != null) {
                    isClassifyResultField = viewModel.isClassifyResult;
                } else {
                    isClassifyResultField = null;
                }
                // Slot 2 is re-registered the same way, so toggling isClassifyResult on the view
                // model later triggers onChangeViewModelIsClassifyResult.
                updateRegistration(2, isClassifyResultField);
                if (isClassifyResultField != null) {
                    showClassifyResult = isClassifyResultField.get();
                } else {
                    showClassifyResult = false;
                }
                if (classifyDirty != 0L) {
                    if (showClassifyResult) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    hideClassifyResult = !showClassifyResult;
                } else {
                    hideClassifyResult = false;
                }
            } else {
                showClassifyResult = false;
                hideClassifyResult = false;
            }
        } else {
            hasSymptomDescription = false;
            classifyResult = null;
            prematureBeat = false;
            notClassifyResult = false;
            shouldShowAlgorithm = false;
            qtc = 0;
            qt = 0;
            qtTooHigh = false;
            qtcTooHigh = false;
            showClassifyResult = false;
            reportIdText = null;
            qtArrowDrawable = null;
            heartSlowTimeColor = 0;
            heartPaceColor = 0;
            noResultVisibility = 0;
            deviceType = 0;
            disturbVisibility = 0;
            detail = null;
            normalReportDetail = null;
            resultInvalid = false;
            hideClassifyResult = false;
            atrialFibrillation = false;
            heartPace = 0;
            symptomTags = null;
            hideAlgorithm = false;
            card = false;
            algorithmResultValid = false;
            sixChannel = false;
            hasSymptomTags = false;
            sixChannelVisibility = 0;
            prematureBeatColor = 0;
            qtdColor = 0;
            isClassifyResult = false;
            heartFastTimeColor = 0;
            classifyHasAlgorithm = false;
            atrialFibrillationColor = 0;
            hasReportId = false;
            qtdWarningVisibility = 0;
            algorithmResult = 0;
            postWrongVisibility = 0;
            qtdText = null;
            peakSumText = null;
            ageSexText = null;
            symptomDescription = null;
            name = null;
            durationText = null;
            startTimeText = null;
            highestHeartRateText = null;
            lowestHeartRateText = null;
            heartRateText = null;
            qtcArrowDrawable = null;
        }
        String prematureBeatText;
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            prematureBeatText = this.mboundView38.getResources().getString(
                    prematureBeat ? com.torvolio.report.R.string.report_have : com.torvolio.report.R.string.report_not_have);
        } else {
            prematureBeatText = null;
        }
        if ((dirtyFlags & 0x200000L) != 0L) {
            notNormal = !normal;
        }
        boolean hasSymptom;
        int heartSlowColor;
        String heartSlowText;
        int heartFastColor;
        String heartFastTimeText;
        String heartFastText;
        String heartSlowTimeText;
        // The bean is read again only if a value needed below depends on it: valid-result time
        // texts, the symptom-tag recheck, or the algorithm-shown heart slow and fast values;
        // otherwise those values stay null or 0.
        if ((dirtyFlags & 0x4041000000000000L) == 0L && (dirtyFlags_1 & 0x444001L) == 0L) {
            heartSlowColor = 0;
            heartSlowTimeText = null;
            heartFastTimeText = null;
            heartFastText = null;
            hasSymptom = true;
            heartSlowText = null;
            heartFastColor = 0;
        } else {
            // normalReportDetail and detail may still hold values from the earlier block;
            // re-reading them here keeps the registration and bean current for this pass.
            if (viewModel != null) {
                normalReportDetail = viewModel.normalReportDetail;
            }
            updateRegistration(1, normalReportDetail);
            if (normalReportDetail != null) {
                detail = normalReportDetail.get();
            }
            // Second-word bits 0x4000 and 0x400000 gate the fast-heart text and color, both set
            // only when the algorithm is shown.
            if ((dirtyFlags_1 & 0x404000L) != 0L) {
                boolean heartFast;
                if (detail != null) {
                    heartFast = detail.isHeartFast();
                } else {
                    heartFast = false;
                }
                if ((dirtyFlags_1 & 0x4000L) != 0L) {
                    dirtyFlags |= heartFast ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags_1 & 0x400000L) != 0L) {
                    dirtyFlags_1 |= heartFast ? 2048L : 1024L;
                }
                if ((dirtyFlags_1 & 0x4000L) != 0L) {
                    heartFastText = this.mboundView40.getResources().getString(
                            heartFast ? com.torvolio.report.R.string.report_have : com.torvolio.report.R.string.report_not_have);
                } else {
                    heartFastText = null;
                }
                if ((dirtyFlags_1 & 0x400000L) != 0L) {
                    heartFastColor = getColorFromResource(this.mboundView40,
                            heartFast ? com.torvolio.report.R.color.report_exception
                            : com.torvolio.report.R.color.color_main);
                } else {
                    heartFastColor = 0;
                }
            } else {
                heartFastText = null;
                heartFastColor = 0;
            }
            heartSlowTimeText = (dirtyFlags & 0x4000000000000000L) != 0L && detail != null ? detail.getHeartSlowTimeStr() : null;
            if ((dirtyFlags_1 & 0x40001L) != 0L) {
                boolean heartSlow;
                if (detail != null) {
                    heartSlow = detail.isHeartSlow();
                } else {
                    heartSlow = false;
                }
                long heartSlowTextDirty = dirtyFlags_1 & 0x40000L;
                if (heartSlowTextDirty != 0L) {
                    dirtyFlags |= heartSlow ? 137438953472L : 68719476736L;
                }
                long heartSlowColorDirty = dirtyFlags_1 & 1L;
                if (heartSlowColorDirty != 0L) {
                    dirtyFlags |= heartSlow ? 576460752303423488L : 288230376151711744L;
                }
                if (heartSlowTextDirty != 0L) {
                    heartSlowText = this.mboundView39.getResources().getString(
                            heartSlow ? com.torvolio.report.R.string.report_have : com.torvolio.report.R.string.report_not_have);
                } else {
                    heartSlowText = null;
                }
                if (heartSlowColorDirty != 0L) {
                    heartSlowColor = getColorFromResource(this.mboundView39,
                            heartSlow ? com.torvolio.report.R.color.report_exception
                            : com.torvolio.report.R.color.color_main);
                } else {
                    heartSlowColor = 0;
                }
            } else {
                heartSlowText = null;
                heartSlowColor = 0;
            }
            heartFastTimeText = (dirtyFlags & 0x40000000000000L) != 0L && detail != null ? detail.getHeartFastTimeStr() : null;
            // Bit 0x1000000000000 is set when the description is empty, so tags are rechecked only
            // when they alone decide whether the symptom layout shows.
            if ((dirtyFlags & 0x1000000000000L) != 0L) {
                boolean tagsEmpty = TextUtils.isEmpty(detail != null ? detail.getSymptomTags() : symptomTags);
                hasSymptom = true;
                hasSymptomTags = !tagsEmpty;
            } else {
                hasSymptom = true;
            }
        }
        // QT text is built only for a valid result, since invalid results are overwritten with
        // "--".
        String qtText = (dirtyFlags & 0x4000000000000L) != 0L ? String.valueOf(qt) : null;
        long detailChanged = dirtyFlags & 0x32L;
        boolean showAlgorithmWithoutClassify;
        if (detailChanged != 0L) {
            showAlgorithmWithoutClassify = notClassifyResult ? shouldShowAlgorithm : false;
        } else {
            showAlgorithmWithoutClassify = false;
        }
        // The pace description comes from ReportUtils only when the algorithm is shown.
        String heartPaceText = (dirtyFlags & 0x40000000L) != 0L ? ReportUtils.getHeartPaceDescription(heartPace) : null;
        boolean qtcAbnormal = (dirtyFlags_1 & 0x100000L) != 0L && qtc < 320;
        String qtcText = (dirtyFlags & 0x40000L) != 0L ? String.valueOf(qtc) : null;
        boolean qtAbnormal = (dirtyFlags & 0x10000000000L) != 0L && qt < 320;
        String measureDeviceText;
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (sixChannel) {
                measureDeviceText = this.idMeasureDevice.getResources().getString(com.torvolio.report.R.string.common_card_c02);
            } else {
                measureDeviceText = this.idMeasureDevice.getResources().getString(com.torvolio.report.R.string.common_card_c01);
            }
        } else {
            measureDeviceText = null;
        }
        // Bit 0x100 in the second word is set when algorithmResult is -1, so the view-ECG control
        // shows if the algorithm result is valid or a classify result exists.
        boolean showViewEcg = (dirtyFlags_1 & 0x100L) != 0L && classifyResult != null;
        String atrialFibrillationText;
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            atrialFibrillationText = this.mboundView37.getResources().getString(
                    atrialFibrillation ? com.torvolio.report.R.string.report_have : com.torvolio.report.R.string.report_not_have);
        } else {
            atrialFibrillationText = null;
        }
        int qtWarningVisibility;
        String qtcDisplayText;
        String prematureBeatDisplayText;
        int qtColor;
        int qtcColor;
        // Overrides run only when the detail may have changed; they apply "--" text, main colors
        // and abnormal flags on top of the values computed above.
        if (detailChanged != 0L) {
            if (!card) {
                measureDeviceText = this.idMeasureDevice.getResources().getString(com.torvolio.report.R.string.common_patch);
            }
            // "--" replaces values that cannot be shown for this result
            qtcDisplayText = resultInvalid ? "--" : qtcText;
            // A hidden algorithm replaces pace, atrial fibrillation, premature beat, slow and fast
            // texts with "--" and resets the slow and fast colors to the main color.
            if (hideAlgorithm) {
                heartPaceText = "--";
            }
            if (hideAlgorithm) {
                atrialFibrillationText = "--";
            }
            if (qtTooHigh) {
                qtAbnormal = true;
            }
            prematureBeatDisplayText = hideAlgorithm ? "--" : prematureBeatText;
            // An invalid result replaces the QT, QTc, fast-time and slow-time texts with "--".
            if (resultInvalid) {
                qtText = "--";
            }
            if (resultInvalid) {
                heartFastTimeText = "--";
            }
            if (resultInvalid) {
                heartSlowTimeText = "--";
            }
            if (hideAlgorithm) {
                heartSlowColor = getColorFromResource(this.mboundView39, com.torvolio.report.R.color.color_main);
            }
            if (algorithmResultValid) {
                showViewEcg = true;
            }
            if (hideAlgorithm) {
                heartFastText = "--";
            }
            if (hideAlgorithm) {
                heartSlowText = "--";
            }
            if (qtcTooHigh) {
                qtcAbnormal = true;
            }
            if (hideAlgorithm) {
                heartFastColor = getColorFromResource(this.mboundView40, com.torvolio.report.R.color.color_main);
            }
            if (detailChanged != 0L) {
                dirtyFlags |= qtAbnormal ? 8796093022208L : 4398046511104L;
            }
            // The QT warning icon shows only when qtAbnormal is true; its up or down drawable was
            // chosen by the QT-above-350 test.
            qtWarningVisibility = qtAbnormal ? 0 : 8;
            if (qtAbnormal) {
                qtColor = getColorFromResource(this.mboundView24, com.torvolio.report.R.color.report_exception);
            } else {
                qtColor = getColorFromResource(this.mboundView24, com.torvolio.report.R.color.color_main);
            }
            if (qtcAbnormal) {
                qtcArrowVisibility = 0;
            }
            if (qtcAbnormal) {
                qtcColor = getColorFromResource(this.mboundView26, com.torvolio.report.R.color.report_exception);
            } else {
                qtcColor = getColorFromResource(this.mboundView26, com.torvolio.report.R.color.color_main);
            }
        } else {
            measureDeviceText = null;
            qtColor = 0;
            showViewEcg = false;
            heartSlowTimeText = null;
            qtWarningVisibility = 0;
            qtText = null;
            heartFastTimeText = null;
            heartPaceText = null;
            heartFastColor = 0;
            heartSlowColor = 0;
            qtcArrowVisibility = 0;
            qtcColor = 0;
            qtcDisplayText = null;
            atrialFibrillationText = null;
            prematureBeatDisplayText = null;
            heartSlowText = null;
            heartFastText = null;
        }
        long classifyChanged = dirtyFlags & 0x3cL;
        // The classify conclusion shows only when the classify result is shown and normal is
        // false.
        boolean showClassifyConclusion = classifyChanged != 0L ? showClassifyResult ? notNormal : false : false;
        // Bit 0x2000000 means the algorithm is shown; then hasSymptom is true if a description
        // exists, otherwise it follows hasSymptomTags. Without that bit it is false.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (!hasSymptomDescription) {
                hasSymptom = hasSymptomTags;
            }
        } else {
            hasSymptom = false;
        }
        long detailDirtyForViews = dirtyFlags & 0x32L;
        boolean showSymptomLayout;
        // The symptom layout needs both a shown algorithm and a symptom description or tags.
        if (detailDirtyForViews != 0L) {
            showSymptomLayout = shouldShowAlgorithm ? hasSymptom : false;
        } else {
            showSymptomLayout = false;
        }
        // Normal toggles two groups: the classify flow and result tag show when not normal, and
        // mboundView12 and mboundView34 when normal.
        if ((dirtyFlags & 0x28L) != 0L) {
            BindingAdapter.setVisible(this.idClassifyResultFlow, notNormal);
            BindingAdapter.setVisible(this.idResultTag, notNormal);
            BindingAdapter.setVisible(this.mboundView12, normal);
            BindingAdapter.setVisible(this.mboundView34, normal);
        }
        // The classify result, its conclusion, mboundView13 and mboundView33 show together, while
        // mboundView10 and mboundView36 show only when they are hidden.
        if ((dirtyFlags & 0x34L) != 0L) {
            BindingAdapter.setVisible(this.idConclusion, showClassifyResult);
            BindingAdapter.setVisible(this.idResultClassify, showClassifyResult);
            BindingAdapter.setVisible(this.mboundView10, hideClassifyResult);
            BindingAdapter.setVisible(this.mboundView13, showClassifyResult);
            BindingAdapter.setVisible(this.mboundView33, showClassifyResult);
            BindingAdapter.setVisible(this.mboundView36, hideClassifyResult);
        }
        if (detailDirtyForViews != 0L) {
            this.idMeasureDevice.setRightText(measureDeviceText);
            BindingAdapter.setVisible(this.idTag, hasSymptomTags);
            BindingAdapter.setVisible(this.idViewEcg, showViewEcg);
            // Each included layout's root is shown or hidden by its flag (disturb, improper
            // location, in-analysis) before its own variables are set.
            this.mboundView11.getRoot().setVisibility(disturbVisibility);
            this.mboundView11.setAlgorithmResult(algorithmResult);
            this.mboundView11.setClassifyResult(classifyResult);
            this.mboundView11.setDeviceType(deviceType);
            this.mboundView110.getRoot().setVisibility(postWrongVisibility);
            this.mboundView110.setDeviceType(deviceType);
            this.mboundView111.getRoot().setVisibility(noResultVisibility);
            BindingAdapter.setVisible(this.mboundView14, shouldShowAlgorithm);
            BindingAdapter.setVisible(this.mboundView15, isClassifyResult);
            this.mboundView16.setLeftText(heartRateText);
            this.mboundView17.setLeftText(peakSumText);
            this.mboundView18.setLeftText(heartPaceText);
            this.mboundView18.setLeftTextColor(heartPaceColor);
            this.mboundView19.setLeftText(lowestHeartRateText);
            this.mboundView2.setLeftText(name);
            this.mboundView2.setRightText(ageSexText);
            this.mboundView20.setLeftText(highestHeartRateText);
            this.mboundView21.setLeftText(heartSlowTimeText);
            this.mboundView21.setLeftTextColor(heartSlowTimeColor);
            this.mboundView21.setRightTextColor(heartSlowTimeColor);
            this.mboundView22.setLeftText(heartFastTimeText);
            this.mboundView22.setLeftTextColor(heartFastTimeColor);
            this.mboundView22.setRightTextColor(heartFastTimeColor);
            this.mboundView23.setVisibility(sixChannelVisibility);
            this.mboundView24.setLeftText(qtText);
            this.mboundView24.setLeftTextColor(qtColor);
            this.mboundView24.setRightTextColor(qtColor);
            this.mboundView25.setVisibility(qtWarningVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView25, qtArrowDrawable);
            this.mboundView26.setLeftText(qtcDisplayText);
            this.mboundView26.setLeftTextColor(qtcColor);
            this.mboundView26.setRightTextColor(qtcColor);
            this.mboundView27.setVisibility(qtcArrowVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView27, qtcArrowDrawable);
            TextViewBindingAdapter.setText(this.mboundView28, qtdText);
            this.mboundView28.setTextColor(qtdColor);
            this.mboundView29.setVisibility(qtdWarningVisibility);
            BindingAdapter.setVisible(this.mboundView30, notClassifyResult);
            BindingAdapter.setVisible(this.mboundView31, shouldShowAlgorithm);
            TextViewBindingAdapter.setText(this.mboundView37, atrialFibrillationText);
            this.mboundView37.setTextColor(atrialFibrillationColor);
            TextViewBindingAdapter.setText(this.mboundView38, prematureBeatDisplayText);
            this.mboundView38.setTextColor(prematureBeatColor);
            TextViewBindingAdapter.setText(this.mboundView39, heartSlowText);
            this.mboundView39.setTextColor(heartSlowColor);
            this.mboundView4.setRightText(durationText);
            TextViewBindingAdapter.setText(this.mboundView40, heartFastText);
            this.mboundView40.setTextColor(heartFastColor);
            this.mboundView42.setRightText(heartRateText);
            BindingAdapter.setVisible(this.mboundView43, showAlgorithmWithoutClassify);
            BindingAdapter.setVisible(this.mboundView44, shouldShowAlgorithm);
            BindingAdapter.setVisible(this.mboundView45, showSymptomLayout);
            TextViewBindingAdapter.setText(this.mboundView47, symptomDescription);
            BindingAdapter.setVisible(this.mboundView47, hasSymptomDescription);
            BindingAdapter.setVisible(this.mboundView48, classifyHasAlgorithm);
            this.mboundView5.setRightText(startTimeText);
            BindingAdapter.setVisible(this.mboundView7, shouldShowAlgorithm);
        }
        // Report-id views depend only on the view model or full invalidation, so they are written
        // apart from the detail group.
        if ((dirtyFlags & 0x30L) != 0L) {
            BindingAdapter.setVisible(this.mboundView3, hasReportId);
            this.mboundView3.setRightText(reportIdText);
        }
        if (classifyChanged != 0L) {
            BindingAdapter.setVisible(this.mboundView32, showClassifyConclusion);
        }
        // Included bindings run after this binding has set their variables, so they bind the
        // values set above in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView110);
        executeBindingsOn(mboundView111);
        executeBindingsOn(idTopNavigation);
    }
    /* flag mapping
        flag 0 (0x1L): idTopNavigation
        flag 1 (0x2L): viewModel.normalReportDetail
        flag 2 (0x4L): viewModel.isClassifyResult
        flag 3 (0x8L): normal
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
