/*
 * Hosts a two page service area: init fills the page list with a recent consultation list, given
 * consultType 0, and a service shop, and initView puts a pager adapter over that list. A segmented
 * control and the pager keep each other in step, with page 0 matching the consult list option and
 * the other page matching the shop option. An overlay asking to open the service is shown when the
 * current profile is not the main one; it is checked at view setup and on each PROFILE_SWITCH
 * event.
 */
package com.torvolio.main.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.R;
import com.torvolio.main.databinding.FragmentServiceBinding;
import com.ixlevia.common.utils.StatusBarUtil;
import com.ixlevia.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = RouterPath.Main.SERVICE)
public class ServiceFragment extends BaseFragment<FragmentServiceBinding> {

    /**
     * Filled in init before initView reads it; its order fixes the indexes used by the segment
     * listener, the page listener and scollToPage.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int inflateContentView() {
        return R.layout.fragment_service;
    }

    @Override
    public void init() {
        super.init();
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("consultType", 0);
        // The argument map carries consultType 0 to the routed consultation fragment.
        fragments.add(RouterUtils.getFragment("/consult/fragment/recent_consult", arguments));
        fragments.add(RouterUtils.getFragment("/consult/fragment/service_shop"));
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        UIUtils.setViewSize(binding.idStatusView, 0.0F, StatusBarUtil.getStatusBarHeight());
        binding.idViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Swiping the pager checks the matching segment option, and the segment listener then sets
        // that same page again.
        binding.idViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    binding.idTopNavigation.idConsultList.setChecked(true);
                } else {
                    binding.idTopNavigation.idServiceShop.setChecked(true);
                }
            }
        });
        // Any checked id other than the consult list option selects page 1, the shop.
        binding.idTopNavigation.idSegment.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.id_consult_list) {
                binding.idViewpager.setCurrentItem(0);
            } else {
                binding.idViewpager.setCurrentItem(1);
            }
        });
        initOpenLayout();
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {
        super.receiveEventBusMessage(event);
        if (event.getType() == MessageEvent.Type.PROFILE_SWITCH) {
            initOpenLayout();
        }
    }

    private void initOpenLayout() {
        ProfileBean bean = ProfileDB.getCurrent();
        //如果当前服务于不是自己，则提示开通
        if (bean == null || bean.isMain()) {
            binding.includeNotOpen.idRootView.setVisibility(View.GONE);
        } else {
            binding.includeNotOpen.idRootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a 1-based index: for example, 2 becomes 1 and jumps to the shop page without
     * animation; values outside 1 to the page count are ignored.
     */
    public void scollToPage(int index) {
        index = index - 1;
        if (index >= 0 && index < fragments.size()) {
            binding.idViewpager.setCurrentItem(index, false);
        }
    }

}
