/*
 * Binds the long-range report detail layout to a ReportDetailViewModel. mapBindings first turns
 * the inflated tree into a 22-slot array, and the constructor keeps the plain views and the four
 * included bindings (top navigation and three banners) as fields. Setters and observable-field
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and recomputes only the groups they select: the age for bit 0x1, the long-range fields for
 * 0x2, both for a new view model (0x8), and all of them plus the fixed titles for a full
 * invalidation (0x10). The included bindings are invalidated, queried, given the lifecycle owner
 * and executed together with this one.
 */
package com.torvolio.report.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.BR;

public class ActivityLongRangeReportDetailBindingImpl extends ActivityLongRangeReportDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0–14 are views tagged in the layout, 15–18 the included layouts and 19–21 the
        // views found by id, so this count must cover every index the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The arguments are parent slot, layout names, binding slots and layout ids: the top
        // navigation sits inside the root view (slot 0) and its binding lands in slot 15.
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {15},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // The same banner layout is included three times, inside views 1, 8 and 13, giving
        // bindings in slots 16, 17 and 18; the field names do not follow these slots, so
        // mboundView11 holds slot 16 and mboundView81 holds slot 17.
        sIncludes.setIncludes(1, 
            new String[] {"layout_long_range_banner"},
            new int[] {16},
            new int[] {com.torvolio.report.R.layout.layout_long_range_banner});
        sIncludes.setIncludes(8, 
            new String[] {"layout_long_range_banner"},
            new int[] {17},
            new int[] {com.torvolio.report.R.layout.layout_long_range_banner});
        sIncludes.setIncludes(13, 
            new String[] {"layout_long_range_banner"},
            new int[] {18},
            new int[] {com.torvolio.report.R.layout.layout_long_range_banner});
        // Views that have an id but no binding expression are found by id and placed in the
        // trailing slots 19–21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvolio.report.R.id.id_consult_doctor, 19);
        sViewsWithIds.put(com.torvolio.report.R.id.id_rootview, 20);
        sViewsWithIds.put(com.torvolio.report.R.id.id_view_ecg, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView10;
    @NonNull
    private final com.torvolio.report.databinding.LayoutLongRangeBannerBinding mboundView11;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView111;
    @NonNull
    private final com.torvolio.report.databinding.LayoutLongRangeBannerBinding mboundView13;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView2;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView3;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView4;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView5;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView6;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView7;
    /**
     * Shown or hidden through BindingAdapter.setVisible according to whether the long-range report
     * has a result.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final com.torvolio.report.databinding.LayoutLongRangeBannerBinding mboundView81;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Public entry used at inflation: mapBindings walks root once and fills the 22-slot array
     * described by sIncludes and sViewsWithIds, then the private constructor casts each slot.
     */
    public ActivityLongRangeReportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLongRangeReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that onFieldChange handles (0 normal report
        // field, 1 long-range field, 2 top navigation); each cast must match the view type in the
        // layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 3
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (com.ixlevia.baseapp.ui.view.ParallaxScrollView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[15]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[21]
            );
        // Clears the binding tags that the layout carried only so that mapBindings could find
        // these views.
        this.idReportList.setTag(null);
        this.idShortReportRecycleview.setTag(null);
        this.idShowReportList.setTag(null);
        // Makes this binding the container of the include, so a rebind that the include requests
        // is routed through this binding.
        setContainedBinding(this.idTopNavigation);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.torvolio.report.databinding.LayoutLongRangeBannerBinding) bindings[16];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView13 = (com.torvolio.report.databinding.LayoutLongRangeBannerBinding) bindings[18];
        setContainedBinding(this.mboundView13);
        this.mboundView2 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (com.torvolio.report.databinding.LayoutLongRangeBannerBinding) bindings[17];
        setContainedBinding(this.mboundView81);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10, so the first
        // executeBindings fills every view, including the fixed banner titles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough because 0x10 selects every data branch of
        // executeBindings: 0x10 & 0x19 and 0x10 & 0x1a are both non-zero.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state, so each one has to be invalidated
        // separately.
        idTopNavigation.invalidateAll();
        mboundView11.invalidateAll();
        mboundView81.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The state counts as pending while any included binding still has work, even when this
        // binding's own bits are clear.
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, telling the caller that this layout has no
        // such variable; an object of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.report.viewmodel.ReportDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvolio.report.viewmodel.ReportDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks 0x19 and 0x1a, so a new model re-reads both the normal and
            // the long-range report; a null model is accepted and resets the views to default
            // values.
            mDirtyFlags |= 0x8L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row lead to one pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so that LiveData bound inside the included layouts follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration; each handler sets its own
        // dirty bit and returns true so that a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNormalReportDetail((androidx.databinding.ObservableField<com.torvolio.common.bean.NormalReportDetailBean>) object, fieldId);
            case 1 :
                return onChangeViewModelLongRangeReportDetail((androidx.databinding.ObservableField<com.torvolio.report.bean.LongRangeReportDetailBean>) object, fieldId);
            case 2 :
                return onChangeIdTopNavigation((com.torvolio.common.databinding.IncludeTopNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNormalReportDetail(androidx.databinding.ObservableField<com.torvolio.common.bean.NormalReportDetailBean> ViewModelNormalReportDetail, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set sends) marks bit 0x1; any
        // other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLongRangeReportDetail(androidx.databinding.ObservableField<com.torvolio.report.bean.LongRangeReportDetailBean> ViewModelLongRangeReportDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdTopNavigation(com.torvolio.common.databinding.IncludeTopNavigationBinding IdTopNavigation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set adds new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at defaults, so when the model or a bean is null the views still get
        // values: age 0, null strings and zero times.
        com.torvolio.report.viewmodel.ReportDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelNormalReportDetailAgeText = null;
        androidx.databinding.ObservableField<com.torvolio.common.bean.NormalReportDetailBean> viewModelNormalReportDetail = null;
        androidx.databinding.ObservableField<com.torvolio.report.bean.LongRangeReportDetailBean> viewModelLongRangeReportDetail = null;
        long viewModelLongRangeReportDetailGetRecordTimeLong0L = 0;
        java.lang.String viewModelLongRangeReportDetailGetRecordTimeStr = null;
        java.lang.String viewModelLongRangeReportDetailGetProfileId = null;
        com.torvolio.common.bean.NormalReportDetailBean viewModelNormalReportDetailGet = null;
        boolean viewModelLongRangeReportDetailGetReportListBoolean = false;
        java.lang.String viewModelLongRangeReportDetailGetNameStr = null;
        long viewModelLongRangeReportDetailGetResultTimeLong = 0;
        java.lang.String viewModelLongRangeReportDetailGetResultTimeStr = null;
        com.torvolio.report.bean.LongRangeReportDetailBean viewModelLongRangeReportDetailGet = null;
        int viewModelNormalReportDetailGetAge = 0;
        boolean viewModelLongRangeReportDetailGetResultNotNull = false;
        com.torvolio.report.bean.LongRangeReportDetailBean.ReportResult viewModelLongRangeReportDetailGetResult = null;
        java.lang.String viewModelLongRangeReportDetailGetSexStr = null;
        java.lang.String viewModelLongRangeReportDetailGetName = null;
        long viewModelLongRangeReportDetailGetDurationLong = 0;
        java.lang.String viewModelLongRangeReportDetailGetDurationStr = null;
        java.util.List<com.torvolio.report.bean.NormalReportBean> viewModelLongRangeReportDetailGetReportList = null;
        java.lang.String viewModelLongRangeReportDetailGetResultGetResult = null;

        // The mask 0x19 is 0x10 | 0x8 | 0x1. For example, after normalReportDetail.set(bean) only
        // 0x1 is dirty, so this block runs and the long-range block, with mask 0x1a, is skipped.
        if ((dirtyFlags & 0x19L) != 0) {
                if(viewModel != null) {
                    // read viewModel.normalReportDetail
                    viewModelNormalReportDetail = viewModel.normalReportDetail;
                }
                // Moves slot 0 to the current field, so later set() calls on it reach
                // onChangeViewModelNormalReportDetail; a null field removes the slot's listener.
                updateRegistration(0, viewModelNormalReportDetail);


                if(viewModelNormalReportDetail != null) {
                    // read viewModel.normalReportDetail.get()
                    viewModelNormalReportDetailGet = viewModelNormalReportDetail.get();
                }


                if (viewModelNormalReportDetailGet != null) {
                    // read viewModel.normalReportDetail.get().getAge()
                    viewModelNormalReportDetailGetAge = viewModelNormalReportDetailGet.getAge();
                }


                // the age followed by the localized age unit
                viewModelNormalReportDetailAgeText = java.lang.String.format("%d" + com.ixlevia.common.utils.UIUtils.getString(com.torvolio.common.R.string.common_sui), viewModelNormalReportDetailGetAge);
        }
        // The mask 0x1a is 0x10 | 0x8 | 0x2: a full invalidation, a new view model or a new
        // LongRangeReportDetailBean.
        if ((dirtyFlags & 0x1aL) != 0) {
                if(viewModel != null) {
                    // read viewModel.longRangeReportDetail
                    viewModelLongRangeReportDetail = viewModel.longRangeReportDetail;
                }
                // Same as slot 0, for the long-range field, which leads to
                // onChangeViewModelLongRangeReportDetail.
                updateRegistration(1, viewModelLongRangeReportDetail);


                if(viewModelLongRangeReportDetail != null) {
                    // read viewModel.longRangeReportDetail.get()
                    viewModelLongRangeReportDetailGet = viewModelLongRangeReportDetail.get();
                }


                // With a null bean, duration and record time stay 0 and are still formatted, and
                // the list stays null when passed to listIsEmpty.
                if (viewModelLongRangeReportDetailGet != null) {
                    // read viewModel.longRangeReportDetail.get().getDuration()
                    viewModelLongRangeReportDetailGetDurationLong = viewModelLongRangeReportDetailGet.getDuration();
                    // read viewModel.longRangeReportDetail.get().getSexStr()
                    viewModelLongRangeReportDetailGetSexStr = viewModelLongRangeReportDetailGet.getSexStr();
                    // read viewModel.longRangeReportDetail.get().getName()
                    viewModelLongRangeReportDetailGetName = viewModelLongRangeReportDetailGet.getName();
                    // read viewModel.longRangeReportDetail.get().getProfileId()
                    viewModelLongRangeReportDetailGetProfileId = viewModelLongRangeReportDetailGet.getProfileId();
                    // read viewModel.longRangeReportDetail.get().getReportList()
                    viewModelLongRangeReportDetailGetReportList = viewModelLongRangeReportDetailGet.getReportList();
                    // read viewModel.longRangeReportDetail.get().getResult()
                    viewModelLongRangeReportDetailGetResult = viewModelLongRangeReportDetailGet.getResult();
                    // read viewModel.longRangeReportDetail.get().getRecordTime()
                    viewModelLongRangeReportDetailGetRecordTimeLong0L = viewModelLongRangeReportDetailGet.getRecordTime();
                }


                // read DateUtils.splitTimeStr(viewModelLongRangeReportDetailGetDurationLong)
                viewModelLongRangeReportDetailGetDurationStr = com.torvolio.report.utils.DateUtils.splitTimeStr(viewModelLongRangeReportDetailGetDurationLong);
                // read CommonUtils.listIsEmpty(viewModelLongRangeReportDetailGetReportList)
                viewModelLongRangeReportDetailGetReportListBoolean = com.ixlevia.common.utils.CommonUtils.listIsEmpty(viewModelLongRangeReportDetailGetReportList);
                // Whether a result exists decides, through setVisible, whether mboundView8 is
                // shown.
                viewModelLongRangeReportDetailGetResultNotNull = viewModelLongRangeReportDetailGetResult != null;
                // read DateUtils.getYMDHMS(viewModelLongRangeReportDetailGetRecordTimeLong0L)
                viewModelLongRangeReportDetailGetRecordTimeStr = com.torvolio.report.utils.DateUtils.getYMDHMS(viewModelLongRangeReportDetailGetRecordTimeLong0L);

                // viewModelLongRangeReportDetailGetNameStr holds the doctor name here; without a
                // result it, the result text and the result time stay at their defaults, and the 0
                // time is still formatted as yyyy/MM/dd.
                if (viewModelLongRangeReportDetailGetResult != null) {
                    // read viewModel.longRangeReportDetail.get().getResult().getResult()
                    viewModelLongRangeReportDetailGetResultGetResult = viewModelLongRangeReportDetailGetResult.getResult();
                    // read viewModel.longRangeReportDetail.get().getResult().getDoctorName()
                    viewModelLongRangeReportDetailGetNameStr = viewModelLongRangeReportDetailGetResult.getDoctorName();
                    // read viewModel.longRangeReportDetail.get().getResult().getResultTime()
                    viewModelLongRangeReportDetailGetResultTimeLong = viewModelLongRangeReportDetailGetResult.getResultTime();
                }


                // read (!viewModelLongRangeReportDetailGetReportListBoolean)
                viewModelLongRangeReportDetailGetReportListBoolean = (!viewModelLongRangeReportDetailGetReportListBoolean);
                // read DateUtils.getTime("yyyy/MM/dd", viewModelLongRangeReportDetailGetResultTimeLong)
                viewModelLongRangeReportDetailGetResultTimeStr = com.torvolio.report.utils.DateUtils.getTime("yyyy/MM/dd", viewModelLongRangeReportDetailGetResultTimeLong);
        }
        // Only a full invalidation (0x10) sets up the recycler view and the three banner titles;
        // they depend on no variable, so a new model does not redo them.
        if ((dirtyFlags & 0x10L) != 0) {

            com.ixlevia.baseapp.binding.BindingAdapter.setRecyclerView(this.idShortReportRecycleview, 0, (true), 0, (false), (false));
            this.mboundView11.setTitle(getRoot().getResources().getString(com.torvolio.report.R.string.report_patient_info));
            this.mboundView13.setTitle(getRoot().getResources().getString(com.torvolio.report.R.string.report_short));
            this.mboundView81.setTitle(getRoot().getResources().getString(com.torvolio.report.R.string.report_result));
        }
        // mboundView10 gets the doctor name, mboundView111 the result date, and mboundView2 to
        // mboundView6 get record time, duration, name, profile id and sex, in that order.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.idShowReportList, (viewModelLongRangeReportDetailGetReportListBoolean));
            this.mboundView10.setRightText(viewModelLongRangeReportDetailGetNameStr);
            this.mboundView111.setRightText(viewModelLongRangeReportDetailGetResultTimeStr);
            this.mboundView2.setRightText(viewModelLongRangeReportDetailGetRecordTimeStr);
            this.mboundView3.setRightText(viewModelLongRangeReportDetailGetDurationStr);
            this.mboundView4.setRightText(viewModelLongRangeReportDetailGetName);
            this.mboundView5.setRightText(viewModelLongRangeReportDetailGetProfileId);
            this.mboundView6.setRightText(viewModelLongRangeReportDetailGetSexStr);
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView8, (viewModelLongRangeReportDetailGetResultNotNull));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelLongRangeReportDetailGetResultGetResult);
        }
        // mboundView7 alone shows the age, and it takes it from the normal report rather than from
        // the long-range one.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView7.setRightText(viewModelNormalReportDetailAgeText);
        }
        // The included bindings run after this binding's own views and flush whatever they have
        // pending, including the invalidation sent by invalidateAll.
        executeBindingsOn(idTopNavigation);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView81);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
