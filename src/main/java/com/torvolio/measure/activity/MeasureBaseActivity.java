/*
 * Base for the measure screens. getViewModel reads the bound MAC and the card flag from App into
 * fields, then asks MeasureViewModelManager for the model of that MAC.
 */
package com.torvolio.measure.activity;

import androidx.databinding.ViewDataBinding;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.component.App;
import com.torvolio.measure.R;
import com.torvolio.measure.utils.MeasureViewModelManager;
import com.torvolio.measure.viewmodel.MeasureViewModel;

/**
 * The measure screens: both share the view model kept for the bound device's MAC.
 */
public abstract class MeasureBaseActivity<DB extends ViewDataBinding> extends BaseViewModelActivity<DB, MeasureViewModel> {
    protected boolean isCard;
    protected String mBindMac;

    @Override
    public MeasureViewModel getViewModel() {
        // getViewModel is the only place that sets mBindMac and isCard, so subclasses can read
        // them only after it has run.
        mBindMac = App.get().getBindMac();
        isCard = App.get().isCard();
        return MeasureViewModelManager.getMeasureViewModel(mBindMac);
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.measure_start_title;
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }
}
