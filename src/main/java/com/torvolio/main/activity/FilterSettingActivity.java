/*
 * Lets the user pick one of three filter options. The chosen row index is sent to the server
 * through MeasureSettingViewModel, and once the server accepts it, the index is stored locally
 * under FILTER_TYPE and the screen closes.
 */
package com.torvolio.main.activity;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivityFilterSettingBinding;
import com.torvolio.main.viewmodel.MeasureSettingViewModel;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.network.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤波器设置
 */
@Route(path = RouterPath.Main.SETTING_FILTER)
public class FilterSettingActivity extends BaseViewModelActivity<ActivityFilterSettingBinding,MeasureSettingViewModel> {

    /**
     * Row order defines the filter index that is sent and stored: the first string is 0 and the
     * third is 2.
     */
    private List<String> mItemList = new ArrayList<>();

    @Override
    public int inflateContentView() {
        return R.layout.activity_filter_setting;
    }

    @Override
    public void init() {
        super.init();
        mItemList.add(getString(R.string.main_filter_1));
        mItemList.add(getString(R.string.main_filter_2));
        mItemList.add(getString(R.string.main_filter_3));
        binding.idRecyclerview.setAdapter(new CommonAdapter<String>(mContext,mItemList,R.layout.item_ecg_wave) {
            @Override
            public void convert(CommonViewHolder holder, String s) {
                holder.setText(R.id.id_title,s);
                // The preference is read on each bind, and with nothing saved it defaults to 0, so
                // the first row shows checked. Picking the third row and succeeding stores 2, and
                // the next visit checks that row.
                int filter = PreferenceUtils.getInt("FILTER_TYPE",0);
                holder.setChecked(R.id.id_checkbox,holder.getItemPosition() == filter);
                holder.getConvertView().setOnClickListener(view -> {
                    viewModel.modifyMeasureSettingFilter(holder.getItemPosition(), new NetCallback<Object>() {
                        @Override
                        public void onSucceed(Object data) {
                            super.onSucceed(data);
                            // The local value changes only after the server accepts, so a failed
                            // request leaves the previous choice checked.
                            PreferenceUtils.setInt("FILTER_TYPE",holder.getItemPosition());
                            finish();
                        }

                        @Override
                        public void onNoNet() {
                            // With no network the user gets a toast and the screen stays open;
                            // other failures are left to NetCallback's own handling.
                            super.onNoNet();
                            BlackToast.show(R.string.wms_network_please_check_your_net_work);
                        }
                    });
                });
            }
        });
    }

    @Override
    public MeasureSettingViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MeasureSettingViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public String getTopCenterText() {
        return getString(R.string.main_filter_setting);
    }
}
