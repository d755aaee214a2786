/*
 * init fills three parallel lists (fragment, page number, tab view) through addPage. It skips the
 * service page when that page is hidden, so a pager position can differ from a page number.
 * initView builds the pager from those lists and keeps the tab highlight in step with swipes.
 * showPage maps the requested page to a position at start and again in onNewIntent. Tapping the
 * service tab clears the IM message badge.
 */
package com.torvolio.main.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.IMMessageCallback;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IIMUIProvider;
import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivityHomeBinding;
import com.torvolio.main.fragment.ServiceFragment;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.ui.view.MainTabView;
import com.ixlevia.common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：首页、报告、服务、我的四个tab。page 选择 tab（0 首页，1 报告，2 服务，3 我的），subPage 选择服务页的子页；
 * 服务端隐藏服务模块时不显示服务 tab。
 */
@Route(path = RouterPath.Main.MAIN)
public class MainActivity extends BaseActivity<ActivityHomeBinding> {
    /**
     * Also marks the tab whose selection hides the message badge.
     */
    private static final int PAGE_SERVICE = 2;

    @Autowired
    int page;
    @Autowired
    int subPage;

    /**
     * All three lists share one index, which is the ViewPager position.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Integer> pages = new ArrayList<>();
    private final List<MainTabView> tabs = new ArrayList<>();

    @Override
    public int inflateContentView() {
        return R.layout.activity_home;
    }

    @Override
    public void init() {
        super.init();
        addPage(0, RouterPath.Main.MAIN_FRAGMENT, binding.idMainTab.idTabHome);
        addPage(1, RouterPath.Main.REPORT_ENTRANCE, binding.idMainTab.idTabReport);
        // When hidden, pages becomes [0, 1, 3], so "me" sits at position 2.
        if (App.get().isHiddenServiceModule()) {
            binding.idMainTab.idServerContainer.setVisibility(View.GONE);
        } else {
            addPage(PAGE_SERVICE, RouterPath.Main.SERVICE, binding.idMainTab.idTabService);
            // With no IM provider, no badge is ever shown.
            IIMUIProvider im = (IIMUIProvider) RouterUtils.getProvider(RouterPath.IMUI.SERVICE);
            if (im != null) {
                im.addIMMessageCallback(new IMMessageCallback() {
                    @Override
                    public void onReceive(long sessionId) {
                        // The badge is set on the UI thread because the callback touches a view.
                        runOnUiThread(() -> binding.idMainTab.idBadgeView.setVisibility(View.VISIBLE));
                    }
                });
            }
        }
        addPage(3, RouterPath.Main.MY_FRAGMENT, binding.idMainTab.idTabMe);
    }

    private void addPage(int page, String path, MainTabView tab) {
        // Read before adding, so it equals the index of the entry being added.
        int position = fragments.size();
        pages.add(page);
        fragments.add(RouterUtils.getFragment(path));
        tabs.add(tab);
        // isSelect is ignored. The switch has no animation, and onPageSelected then updates the
        // highlight.
        tab.setOnTabSelectListener(isSelect -> {
            binding.idViewpager.setCurrentItem(position, false);
            if (page == PAGE_SERVICE) {
                binding.idMainTab.idBadgeView.setVisibility(View.GONE);
            }
            // The event carries the page number, not the pager position.
            EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.HOME_TAB_CLICK, page));
        });
    }

    @Override
    public void initView() {
        super.initView();
        // A limit equal to the page count keeps every fragment created while switching.
        binding.idViewpager.setOffscreenPageLimit(fragments.size());
        binding.idViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        binding.idViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).setTabSelect(i == position);
                }
            }
        });
        // Runs only after the adapter is set, because showPage moves the pager.
        showPage();
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Missing extras give 0, which shows home.
        page = intent.getIntExtra("page", 0);
        subPage = intent.getIntExtra("subPage", 0);
        showPage();
    }

    /**
     * 启动时和网络恢复时（BaseActivity 联网后重新加载）上传离线保存的报告
     */
    @Override
    public void initData() {
        super.initData();
        IReportProvider report = (IReportProvider) RouterUtils.getProvider(RouterPath.Report.REPORT_SERVICE);
        if (report != null && NetUtils.isConnected()) {
            report.uploadOfflineReport(this);
        }
    }

    /**
     * An unknown page (or none) shows home.
     */
    private void showPage() {
        // indexOf gives -1 for an absent page, and max turns that into 0. So page 2 with the
        // service module hidden shows home, while page 3 shows position 2.
        int position = Math.max(0, pages.indexOf(page));
        // The highlight is also set here because setCurrentItem to the current item fires no
        // onPageSelected.
        binding.idViewpager.setCurrentItem(position, false);
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTabSelect(i == position);
        }
        // Only a positive subPage scrolls. The cast relies on the service route giving a
        // ServiceFragment.
        if (pages.get(position) == PAGE_SERVICE && subPage > 0) {
            ServiceFragment service = (ServiceFragment) fragments.get(position);
            // Posted to the pager's queue so that the scroll runs after work already pending on
            // the view.
            binding.idViewpager.post(() -> service.scollToPage(subPage));
        }
    }

    /**
     * 返回键回到桌面，应用留在后台（设备连接和上传继续）
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
