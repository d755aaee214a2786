/*
 * Shows the current profile's messages in a pull-to-refresh list with paging. The adapter and the
 * view model's page loader share one observable list: the view model fills it, and a list-changed
 * callback pushes each change to the adapter. A separate loadDataFinish property ends the refresh
 * and load-more animations when a request completes. Both callbacks are registered in init and
 * removed in onDestroy, because the view model outlives the activity across configuration changes.
 */
package com.torvolio.main.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.R;
import com.torvolio.main.bean.MessageBean;
import com.torvolio.main.databinding.ActivityMessageCenterBinding;
import com.torvolio.main.viewmodel.MessageViewModel;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.baseapp.utils.BaseObserverableListCallback;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.DateUtils;

/**
 * 消息中心
 */
@Route(path = RouterPath.Main.MESSAGE_CENTER)
public class MessageCenterActivity extends BaseViewModelActivity<ActivityMessageCenterBinding,MessageViewModel>{

    private long profileId;
    private BaseObserverableListCallback listChangedCallback;
    private Observable.OnPropertyChangedCallback loadDataFinishCallback;
    @Override
    public int inflateContentView() {
        return R.layout.activity_message_center;
    }

    @Override
    public void init() {
        super.init();
        // Captured once and reused by both refresh and load-more, so a profile switch while this
        // screen is open is not picked up.
        profileId = ProfileDB.getCurrentProfileId();
        CommonAdapter adapter = new CommonAdapter<MessageBean>(mContext, viewModel.getMessagePageLoader().getDatas(), R.layout.item_message) {
            @Override
            public void convert(CommonViewHolder holder, MessageBean messageBean) {
                holder.setText(R.id.id_title,messageBean.getTitle()).setText(R.id.id_content,messageBean.getContent())
                .setText(R.id.id_time, DateUtils.getYMDHMS(messageBean.getTime()));
                LeftAndRightTextView idMac = holder.getView(R.id.id_mac);
                // The device row is hidden when the message has no MAC address; its text is still
                // set but not shown.
                holder.setVisible(R.id.id_mac,!TextUtils.isEmpty(messageBean.getMacaddress()));
                idMac.setRightText(messageBean.getMacaddress());
            }
        };
        // Forwards every change in the page loader's list to this adapter, so the view model never
        // touches the adapter directly.
        listChangedCallback = new BaseObserverableListCallback(adapter);
        viewModel.getMessagePageLoader().getDatas().addOnListChangedCallback(listChangedCallback);
        loadDataFinishCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change to loadDataFinish, whatever its value, stops both indicators, so one
                // callback serves both refresh and load-more.
                binding.idRefreshLayout.finishRefresh();
                binding.idRefreshLayout.finishLoadMore();
            }

        };
        viewModel.loadDataFinish.addOnPropertyChangedCallback(loadDataFinishCallback);
        binding.idRecyclerview.setAdapter(adapter);
        // Pull-down reruns initData, which passes true; pull-up calls getMessageList with false to
        // load more.
        binding.idRefreshLayout.setOnRefreshListener(refreshLayout -> initData())
                .setOnLoadMoreListener(refreshLayout -> viewModel.getMessageList(profileId,false));
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getMessageList(profileId,true);
    }

    @Override
    protected void onDestroy() {
        // The null checks plus clearing make removal happen once; without removal, the retained
        // list and property would keep calling into this destroyed activity's adapter and binding.
        if (listChangedCallback != null) {
            viewModel.getMessagePageLoader().getDatas().removeOnListChangedCallback(listChangedCallback);
            listChangedCallback = null;
        }
        if (loadDataFinishCallback != null) {
            viewModel.loadDataFinish.removeOnPropertyChangedCallback(loadDataFinishCallback);
            loadDataFinishCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.main_empty_message);
    }

    @Override
    public int getEmptyImage() {
        return R.drawable.icon_without_msg;
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idRefreshLayout;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.main_message_center;
    }

    @Override
    public MessageViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MessageViewModel.class);
    }
}
