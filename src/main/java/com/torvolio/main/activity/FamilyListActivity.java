/*
 * Lists the relatives following the current user, one row per FamilyBean, with the name on the
 * left and the mobile number on the right. init builds the adapter from the view model's
 * familyList LiveData and subscribes to it. initView attaches the adapter, and initData asks the
 * view model to fetch the list, whose result reaches the screen through that observer.
 */
package com.torvolio.main.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.R;
import com.torvolio.main.bean.FamilyBean;
import com.torvolio.main.databinding.ActivityFamilyListBinding;
import com.torvolio.main.viewmodel.FamilyViewModel;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;

/**
 * 亲友列表
 */
@Route(path = RouterPath.Main.FAMILY_LIST)
public class FamilyListActivity extends BaseViewModelActivity<ActivityFamilyListBinding,FamilyViewModel>{

    private CommonAdapter<FamilyBean> mAdapter;
    @Override
    public int inflateContentView() {
        return R.layout.activity_family_list;
    }

    @Override
    public void init() {
        super.init();
        // The starting data is whatever familyList holds at this moment, possibly nothing before
        // the fetch; the observer below replaces it when results arrive.
        mAdapter = new CommonAdapter<FamilyBean>(mContext,viewModel.familyList.getValue(),R.layout.item_family) {
            @Override
            public void convert(CommonViewHolder viewHolder, FamilyBean familyBean) {
                LeftTextRightArrowView idText = viewHolder.getView(R.id.id_text);
                idText.setLeftText(familyBean.getName());
                idText.setRightText(familyBean.getMobile());
            }
        };
        // Observing with this activity as lifecycle owner stops updates once the screen is
        // destroyed.
        viewModel.familyList.observe(this,familyBeans -> {
            mAdapter.setDatas(familyBeans);
        });
    }

    @Override
    public void initView() {
        super.initView();
        binding.idRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // mAdapter is created in init; if initView ran first, the RecyclerView would receive null.
        binding.idRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getFamilyList();
    }

    @Override
    public FamilyViewModel getViewModel() {
        return ViewModelProviders.of(this).get(FamilyViewModel.class);
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadLayout;
    }

    @Override
    public String getEmptyText() {
        return "当前还没有亲友关注您！";
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.main_family_list;
    }
}
