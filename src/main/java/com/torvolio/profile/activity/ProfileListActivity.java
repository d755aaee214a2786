/*
 * Lists the user's profiles and lets the user switch the current one, delete one, or open the add
 * screen. `init` builds a `CommonAdapter` over `profileList`'s current value and subscribes to
 * `profileList`, `deleteSuccess` and `switchSuccess`. The list observer replaces the adapter data,
 * and both success observers reload the list through `getProfiles(true)`. `PROFILE_ADD`,
 * `PROFILE_DELETE` and `PROFILE_SWITCH` events from other screens trigger the same reload. The add
 * button is hidden once three or more profiles exist.
 */
package com.torvolio.profile.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.profile.R;
import com.torvolio.profile.databinding.ActivityProfileListBinding;
import com.torvolio.profile.viewmodel.ProfileViewModel;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.UIUtils;
import com.ixlevia.dialog.alert.WmsAlertDialog;

import java.util.List;

@Route(path = RouterPath.Profile.LIST)
public class ProfileListActivity extends BaseViewModelActivity<ActivityProfileListBinding, ProfileViewModel> {
    /**
     * Built in `init` and attached in `initView`, so `init` has to run first or the RecyclerView
     * gets a null adapter.
     */
    private CommonAdapter<ProfileBean> mAdapter;

    public int inflateContentView() {
        return R.layout.activity_profile_list;
    }

    @Override
    public void init() {
        super.init();
        // The starting data is whatever `profileList` holds at this moment; real rows arrive later
        // through the `profileList` observer.
        mAdapter = new CommonAdapter<ProfileBean>(mContext, viewModel.profileList.getValue(), R.layout.item_profile) {
            @Override
            public void convert(CommonViewHolder holder, final ProfileBean profile) {
                // The subtitle joins sex and age, for example sex text "M" and age 30 give "(M，30"
                // plus the age-unit string plus ")".
                holder.setText(R.id.id_name, profile.getName())
                        .setText(R.id.id_age_sex, "(" + profile.getSexStr() + "，" + profile.getAge() + UIUtils.getString(R.string.common_sui) + ")");
                // The check mark marks the current profile and the badge marks the main one; both
                // are toggled for every bind because rows are recycled.
                if (profile.isCurrent()) {
                    holder.setVisible(R.id.id_check);
                } else {
                    holder.setGone(R.id.id_check);
                }
                if (profile.isMain()) {
                    holder.setVisible(R.id.id_main_count);
                } else {
                    holder.setGone(R.id.id_main_count);
                }
                // Tapping the current profile does nothing; any other profile is switched to and
                // the screen closes at once, without waiting for `switchSuccess`.
                holder.getConvertView().setOnClickListener(v -> {
                    if (profile.isCurrent()) {
                        return;
                    }
                    viewModel.change(profile.getId());
                    finish();
                });
                // The main profile and the current profile can never be deleted; any other profile
                // is deleted only after the confirmation dialog.
                holder.getView(R.id.id_delete).setOnClickListener(v -> {
                    if (profile.isMain()) {
                        BlackToast.show(R.string.profile_can_not_delete_main_profile);
                    } else if (profile.isCurrent()) {
                        BlackToast.show(R.string.profile_is_using_can_not_delete);
                    } else {
                        WmsAlertDialog.get(mContext)
                                .setCancelable(false)
                                .setTitle(getString(R.string.profile_warm_tips))
                                .setConfirmTextBackground(R.color.color_main)
                                .setCancelText(getString(R.string.profile_cancel))
                                .setConfirmText(getString(R.string.profile_confirm))
                                .setContent(getString(R.string.profile_delete_tips))
                                .setConfirmClickListener(sdDialog -> {
                                    viewModel.delete(profile.getId());
                                })
                                .show();
                    }
                });
            }
        };
        viewModel.profileList.observe(this, new Observer<List<ProfileBean>>() {
            @Override
            public void onChanged(List<ProfileBean> profileBeans) {
                mAdapter.setDatas(profileBeans);
                // With 3 profiles the add button disappears; with 2 or fewer it is shown again,
                // for example after a delete reloads the list.
                if (profileBeans.size() >= 3) {
                    binding.idAddProfile.setVisibility(View.GONE);
                } else {
                    binding.idAddProfile.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.deleteSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Reloads from the view model after a delete so the list and the add button
                // reflect the removal.
                viewModel.getProfiles(true);
            }
        });
        viewModel.switchSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.getProfiles(true);
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        binding.idRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.idRecyclerview.setAdapter(mAdapter);
        binding.idAddProfile.setOnClickListener(v -> {
            IntentUtils.goToAddProfile();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // First load; later reloads come from the observers and events below.
        viewModel.getProfiles();
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {
        // These events come from other screens; they arrive only because `enableEventBus` returns
        // true.
        if (event.getType() == MessageEvent.Type.PROFILE_ADD ||
                event.getType() == MessageEvent.Type.PROFILE_DELETE ||
                event.getType() == MessageEvent.Type.PROFILE_SWITCH) {
            viewModel.getProfiles(true);
        }
    }


    @Override
    public String getTopCenterText() {
        return getString(R.string.profile_profile_manager);
    }

    @Override
    public ProfileViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ProfileViewModel.class);
    }

    @Override
    public String getStatName() {
        return getString(R.string.profile_profile_manager);
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }
}
