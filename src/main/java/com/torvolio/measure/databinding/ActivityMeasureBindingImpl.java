/*
 * Binds the measurement screen's views to a MeasureViewModel, its observed heart rate and a
 * leftTime countdown value. Setters and the heart-rate observer OR input bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, derives
 * texts, colors, visibilities and a badge drawable, and writes only to views whose inputs were
 * dirty. The input bits are 0x1 for a heart-rate change, 0x2 for a view model set, 0x4 for a
 * leftTime set and 0x8 for a full invalidate; higher bits are set inside executeBindings to record
 * which branch of each condition was taken. The included top navigation binding is invalidated,
 * checked, given the lifecycle owner and executed together with this one.
 */
package com.torvolio.measure.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.measure.BR;
import com.torvolio.measure.R;
import com.torvolio.measure.utils.MeasureUtils;
import com.torvolio.measure.viewmodel.MeasureViewModel;

public class ActivityMeasureBindingImpl extends ActivityMeasureBinding  {

    /**
     * Describes one included layout: the top navigation include sits under the root at slot 0, and
     * its binding is stored at index 10 of the 21-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {10},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // Maps view ids to bindings-array indexes 11 to 20, for views that have an id but no
        // binding expression; indexes 1 to 9 are the tagged views that executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_ecg_view, 11);
        sViewsWithIds.put(R.id.id_ecg_wave_settings, 12);
        sViewsWithIds.put(R.id.id_signal_error_view, 13);
        sViewsWithIds.put(R.id.id_heart_icon, 14);
        sViewsWithIds.put(R.id.id_count_down_progress, 15);
        sViewsWithIds.put(R.id.idMultiEcgView, 16);
        sViewsWithIds.put(R.id.idSelectChannelContainer, 17);
        sViewsWithIds.put(R.id.idSelectChannel, 18);
        sViewsWithIds.put(R.id.txtChannel, 19);
        sViewsWithIds.put(R.id.ivMultiArrow, 20);
    }
    /**
     * Child binding for the included top navigation; invalidate, pending checks, the lifecycle
     * owner and execute passes are all forwarded to it.
     */
    @NonNull
    private final IncludeTopNavigationBinding mIncludeTopNavigation;
    @NonNull
    private final LinearLayout mSingleChannelLayout;
    @NonNull
    private final TextView mSignalErrorText;
    @NonNull
    private final TextView mLeftTimeTop;
    @NonNull
    private final TextView mHeartLevelTop;
    @NonNull
    private final LinearLayout mMultiChannelLayout;
    @NonNull
    private final TextView mLeftTimeBottom;
    /**
     * Carries both the heart level text and a level-dependent background, and is made invisible
     * when the heart rate is 0 or below.
     */
    @NonNull
    private final TextView mHeartLevelBadge;

    /**
     * mapBindings walks the root and fills a 21-element array with views and the include binding,
     * at the indexes set up in the static block.
     */
    public ActivityMeasureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local observable field count, because only viewModel.heartRate is observed,
     * as local field 0.
     */
    private ActivityMeasureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.torvolio.measure.view.CountDownProgress) bindings[15]
            , (com.torvolio.view.EcgRealTimeView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.torvolio.view.multi.MultiEcgView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tags that mapBindings used to locate the bound views, once each view
        // is held in a field.
        this.idHeartRate.setTag(null);
        this.idRoot.setTag(null);
        this.mIncludeTopNavigation = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[10];
        // Registers the include as a child, so the base class treats its pending state as part of
        // this binding.
        setContainedBinding(this.mIncludeTopNavigation);
        this.mSingleChannelLayout = (android.widget.LinearLayout) bindings[1];
        this.mSingleChannelLayout.setTag(null);
        this.mSignalErrorText = (android.widget.TextView) bindings[2];
        this.mSignalErrorText.setTag(null);
        this.mLeftTimeTop = (android.widget.TextView) bindings[3];
        this.mLeftTimeTop.setTag(null);
        this.mHeartLevelTop = (android.widget.TextView) bindings[4];
        this.mHeartLevelTop.setTag(null);
        this.mMultiChannelLayout = (android.widget.LinearLayout) bindings[6];
        this.mMultiChannelLayout.setTag(null);
        this.mLeftTimeBottom = (android.widget.TextView) bindings[7];
        this.mLeftTimeBottom.setTag(null);
        this.mHeartLevelBadge = (android.widget.TextView) bindings[9];
        this.mHeartLevelBadge.setTag(null);
        this.txtHeartRate.setTag(null);
        // Stores this binding on the root view so it can be found from the view later;
        // invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x8, the full-invalidate bit. Every section mask in
                // executeBindings includes it, so the next pass recomputes and writes every view.
                mDirtyFlags = 0x8L;
        }
        mIncludeTopNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.measure.viewmodel.MeasureViewModel) variable);
        }
        else if (BR.leftTime == variableId) {
            setLeftTime((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvolio.measure.viewmodel.MeasureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLeftTime(int LeftTime) {
        this.mLeftTime = LeftTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.leftTime);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mIncludeTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeartRate((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableInt reports its changes with BR._all. That sets bit 0x1 and returns true, so a
     * rebind is scheduled; other field ids are ignored.
     */
    private boolean onChangeViewModelHeartRate(androidx.databinding.ObservableInt ViewModelHeartRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeasureViewModel viewModel = mViewModel;
        int leftTime = mLeftTime;
        ObservableInt viewModelHeartRate = null;
        int viewModelHeartRateGet = 0;
        Drawable heartLevelDrawable = null;
        boolean viewModelHeartRateIsZero = false;
        int heartRateColor = 0;
        int viewModelHeartRateIsZeroViewINVISIBLEViewVISIBLE = 0;
        String signalErrorTip = null;
        int isLayoutMultiChannelViewGONEViewVISIBLE = 0;
        int isLayoutMultiChannelViewVISIBLEViewGONE = 0;
        boolean leftTimeIsZero = false;
        String leftTimeString = null;
        String heartLevelTv = null;
        String viewModelHeartRateString = null;

        // Mask 0xb covers a heart-rate change, a view model change or a full invalidate. Local
        // field 0 is pointed at the current heartRate, or at nothing when it is null. With a null
        // view model the rate stays 0.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.heartRate
                    viewModelHeartRate = viewModel.heartRate;
                }
                updateRegistration(0, viewModelHeartRate);

                if (viewModelHeartRate != null) {
                    // read viewModel.heartRate.get()
                    viewModelHeartRateGet = viewModelHeartRate.get();
                }
                // The drawable and the color both come from MeasureUtils for the raw rate, so a
                // rate of 0 or below is still passed through to them.
                heartLevelDrawable = MeasureUtils.getHeartLevelDrawable(getRoot().getContext(), viewModelHeartRateGet);

                // read viewModel.heartRate.get() <= 0
                viewModelHeartRateIsZero = (viewModelHeartRateGet) <= (0);
                heartRateColor = MeasureUtils.getHeartLevelColor(getRoot().getContext(), viewModelHeartRateGet);
            if((dirtyFlags & 0x400L) != 0) {
                if(viewModelHeartRateIsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelHeartRateIsZero) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read viewModel.heartRate.get() <= 0 ? View.INVISIBLE : View.VISIBLE
                viewModelHeartRateIsZeroViewINVISIBLEViewVISIBLE = ((viewModelHeartRateIsZero) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // Mask 0xa means only a new view model or a full invalidate re-reads isCard and
            // isLayoutMultiChannel; a heart-rate tick leaves the error tip and layout mode alone.
            // With a null view model both are false, which gives the patch tip and the
            // single-channel layout.
            if((dirtyFlags & 0xaL) != 0) {
                boolean isCard = false;
                boolean isLayoutMultiChannel = false;
                if (viewModel != null) {
                    // read viewModel.isCard
                    isCard = viewModel.isCard;
                    // read viewModel.isLayoutMultiChannel
                    isLayoutMultiChannel = viewModel.isLayoutMultiChannel;
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(isCard) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(isLayoutMultiChannel) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read isCard ? measure_card_signal_error_tip : measure_patch_signal_error_tip
                signalErrorTip = ((isCard)
                    ? (mSignalErrorText.getResources().getString(R.string.measure_card_signal_error_tip))
                    : (mSignalErrorText.getResources().getString(R.string.measure_patch_signal_error_tip)));
                // read isLayoutMultiChannel ? View.VISIBLE : View.GONE
                isLayoutMultiChannelViewVISIBLEViewGONE = ((isLayoutMultiChannel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isLayoutMultiChannel ? View.GONE : View.VISIBLE
                isLayoutMultiChannelViewGONEViewVISIBLE = ((isLayoutMultiChannel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Any input change re-evaluates leftTime == 0 and records the result as 0x80 and 0x800
        // when it is zero, or 0x40 and 0x400 when it is not; later sections branch on those bits.
        if ((dirtyFlags & 0xfL) != 0) {

                // read leftTime == 0
                leftTimeIsZero = (leftTime) == (0);
            if((dirtyFlags & 0xfL) != 0) {
                if(leftTimeIsZero) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            // Within 0xc, 0x4000 marks a nonzero countdown that needs formatting, and 0x8000 marks
            // a zero countdown.
            if((dirtyFlags & 0xcL) != 0) {
                if(leftTimeIsZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // For example, a leftTime of 30 gives "30s"; a negative value such as -5 is not zero and
        // gives "-5s".
        if ((dirtyFlags & 0x4000L) != 0) {
            // read leftTime + "s"
            leftTimeString = String.format("%ds", Integer.valueOf(leftTime));
        }
        // 0x440 means leftTime is nonzero, so the heart rate is read again here. This also covers
        // the case where only leftTime changed, in which the 0xb section above did not read the
        // rate.
        if ((dirtyFlags & 0x440L) != 0) {

                if (viewModel != null) {
                    // read viewModel.heartRate
                    viewModelHeartRate = viewModel.heartRate;
                }
                updateRegistration(0, viewModelHeartRate);

                if (viewModelHeartRate != null) {
                    // read viewModel.heartRate.get()
                    viewModelHeartRateGet = viewModelHeartRate.get();
                }
            // For a nonzero countdown, 0x10 marks a positive rate to be shown as digits, and 0x20
            // marks a rate of 0 or below.
            if((dirtyFlags & 0x400L) != 0) {
                // read viewModel.heartRate.get() <= 0
                viewModelHeartRateIsZero = (viewModelHeartRateGet) <= (0);
                if(viewModelHeartRateIsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelHeartRateIsZero) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // The heart level label comes from MeasureUtils only while the countdown is running.
            if((dirtyFlags & 0x40L) != 0) {
                heartLevelTv = MeasureUtils.getHeartLevel(viewModelHeartRateGet);
            }
        }
        // Once the countdown reaches 0, the level label becomes "--" whatever the rate.
        if ((dirtyFlags & 0xfL) != 0) {
            if(leftTimeIsZero) {
                    heartLevelTv = "--";
            }
        }
        else {
            heartLevelTv = null;
        }
        // The countdown text follows the same rule: 0 shows "--", and any other value keeps the
        // formatted seconds.
        if ((dirtyFlags & 0xcL) != 0) {
            if(leftTimeIsZero) {
                    leftTimeString = "--";
            }
        }
        else {
            leftTimeString = null;
        }
        // For example, leftTime 30 with rate 72 shows "72". A rate of 0 with leftTime 30 skips
        // this block, and the next one turns it into "--".
        if ((dirtyFlags & 0x10L) != 0) {
            // read String.valueOf(viewModel.heartRate.get())
            viewModelHeartRateString = String.valueOf(viewModelHeartRateGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if(viewModelHeartRateIsZero) {
                    viewModelHeartRateString = "--";
            }
        }
        else {
            viewModelHeartRateString = null;
        }
        // A zero countdown sets the rate text to "--" last, so it overrides both earlier branches.
        if ((dirtyFlags & 0xfL) != 0) {
            if(leftTimeIsZero) {
                    viewModelHeartRateString = "--";
            }
        }
        else {
            viewModelHeartRateString = null;
        }
        // Both heart-rate text views receive the same string, and the top and badge level views
        // receive the same label.
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.idHeartRate, viewModelHeartRateString);
            TextViewBindingAdapter.setText(this.mHeartLevelTop, heartLevelTv);
            TextViewBindingAdapter.setText(this.mHeartLevelBadge, heartLevelTv);
            TextViewBindingAdapter.setText(this.txtHeartRate, viewModelHeartRateString);
        }
        // Multi-channel mode shows mMultiChannelLayout and sets mSingleChannelLayout to GONE;
        // single mode does the reverse. The error tip text depends on isCard.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mSingleChannelLayout.setVisibility(isLayoutMultiChannelViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mSignalErrorText, signalErrorTip);
            this.mMultiChannelLayout.setVisibility(isLayoutMultiChannelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mLeftTimeTop, leftTimeString);
            TextViewBindingAdapter.setText(this.mLeftTimeBottom, leftTimeString);
        }
        // The badge uses INVISIBLE rather than GONE for a rate of 0 or below, so it keeps its
        // space in the layout.
        if ((dirtyFlags & 0xbL) != 0) {
            this.mHeartLevelTop.setTextColor(heartRateColor);
            ViewBindingAdapter.setBackground(this.mHeartLevelBadge, heartLevelDrawable);
            this.mHeartLevelBadge.setVisibility(viewModelHeartRateIsZeroViewINVISIBLEViewVISIBLE);
        }
        // Runs the included navigation's pending bindings after this binding's views are written.
        executeBindingsOn(mIncludeTopNavigation);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
