/*
 * Hosts the report list screen: initData asks the view model for the report type, and each change
 * of its reportType observable fills the page and title lists and installs a pager adapter over
 * them. A tab bar is shown only when type 1 adds a second, long range list. A sync history button,
 * shown only for six channel cards and refreshed on resume and on bind or unbind events, checks
 * Bluetooth and network before opening a progress dialog whose reconnect callback retries the same
 * checks.
 */
package com.torvolio.main.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.fragment.base.BaseViewModelFragment;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.view.SyncHistoryProgressDialog;
import com.torvolio.common.view.SyncHistoryTipsDialog;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.R;
import com.torvolio.main.databinding.FragmentReportEntranceBinding;
import com.torvolio.main.viewmodel.ReportEntranceViewModel;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.common.utils.StatusBarUtil;
import com.ixlevia.common.utils.UIUtils;
import com.ixlevia.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterPath.Main.REPORT_ENTRANCE)
public class ReportEntranceFragment extends BaseViewModelFragment<FragmentReportEntranceBinding, ReportEntranceViewModel> {
    /**
     * Pages of the pager in tab order, shared between the reportType callback that appends to it
     * and the adapter that reads it by position.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles indexed like fragments; filled only in the type 1 branch, where the tab layout is
     * linked to the pager and reads titles by position.
     */
    private final List<String> mTitle = new ArrayList<>();
    /**
     * Created on the first sync and reused for later syncs.
     */
    private SyncHistoryProgressDialog syncHistoryProgressDialog = null;
    private SyncHistoryTipsDialog dialog;

    @Override
    public int inflateContentView() {
        return R.layout.fragment_report_entrance;
    }

    @Override
    public void init() {
        super.init();
        binding.setViewModel(viewModel);
        // Runs on each reportType change; the lists are appended to rather than cleared, and a new
        // adapter is installed every time.
        viewModel.reportType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Logger.w("viewModel.reportType.get():", viewModel.reportType.get());
                // Example: type 1 gives two pages, the routine list at index 0 and the long range
                // list at index 1, with titles in the same order; any other value gives only the
                // routine list and no tab bar.
                if (viewModel.reportType.get() == 1) {
                    //如果有动态心电数据，则显示tab切换
                    fragments.add(RouterUtils.getFragment("/report/list"));
                    fragments.add(RouterUtils.getFragment("/report/long_range_list"));
                    mTitle.add(getString(R.string.main_routine_ecg));
                    mTitle.add(getString(R.string.main_dynamic_ecg));
                    // Linking the tab layout to the pager lets it build its tabs from the
                    // adapter's page titles.
                    binding.idTabLayout.setupWithViewPager(binding.idViewpager);
                    binding.idTabLayout.setVisibility(View.VISIBLE);
                } else {
                    fragments.add(RouterUtils.getFragment("/report/list"));
                    binding.idTabLayout.setVisibility(View.GONE);
                }
                // Uses the child fragment manager because these pages are nested inside this
                // fragment.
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

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return mTitle.get(position);
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Gives the status placeholder the status bar's height so the content below starts under
        // the bar.
        UIUtils.setViewSize(binding.idStatusView, 0.0F, StatusBarUtil.getStatusBarHeight());
        binding.idSyncHistory.setOnClickListener(v -> startSyncHistory());
    }

    private void startSyncHistory() {
        // Bluetooth is checked first; when it is off, a toast asks the user to turn it on, the
        // enabling request is posted 300 ms later on the main handler, and no sync starts.
        if (!BluetoothUtils.isBluetoothOpened()) {
            BlackToast.show(App.get().getResources().getString(R.string.connector_please_open_bluetooth));
            App.get().getMainHandler().postDelayed(() -> {
                BluetoothUtils.openBluetooth();
            }, 300);
            return;
        }
        // With Bluetooth on but no network, only a toast is shown and the dialog stays closed.
        if (!NetUtils.isConnected()) {
            BlackToast.show(App.get().getResources().getString(R.string.common_please_check_your_network));
            return;
        }
        showProgressDialog();
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {
        super.receiveEventBusMessage(event);
        // Bind and unbind are handled the same way, recomputing the button's visibility from the
        // card type after the device change.
        if (event.getType() == MessageEvent.Type.BIND_SUCCESS) {
            binding.idSyncHistory.setVisibility(App.get().isSixChannelCard() ? View.VISIBLE : View.GONE);
        } else if (event.getType() == MessageEvent.Type.UNBIND_SUCCESS) {
            binding.idSyncHistory.setVisibility(App.get().isSixChannelCard() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume so that returning to the screen shows the button only for a
        // six channel card.
        binding.idSyncHistory.setVisibility(App.get().isSixChannelCard() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the report type query whose result drives the reportType callback registered in
        // init.
        viewModel.getHasReportType();
    }

    @Override
    public ReportEntranceViewModel getViewModel() {
        // ViewModelProviders scopes the view model to this fragment, so repeated calls return the
        // same instance for as long as the fragment lives.
        return ViewModelProviders.of(this).get(ReportEntranceViewModel.class);
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idViewpager;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    private void showProgressDialog() {
        // The dialog is built once, against whichever activity is on top at that moment, with its
        // callback attached.
        if (syncHistoryProgressDialog == null) {
            syncHistoryProgressDialog = new SyncHistoryProgressDialog(ActivityManager.getTopActivity());
            syncHistoryProgressDialog.setCallback(new SyncHistoryProgressDialog.ProgressCallback() {
                @Override
                public void onReConnect() {
                    // Reconnect calls startSyncHistory again after 500 ms on the main looper, so
                    // the Bluetooth and network checks run again before the dialog is shown.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        startSyncHistory();
                        Logger.d("延迟 1 秒后执行的代码");
                    }, 500);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // Skips show() when the reused dialog is already visible.
        if (!syncHistoryProgressDialog.isShowing()) {
            syncHistoryProgressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (syncHistoryProgressDialog != null) {
            syncHistoryProgressDialog.dismiss();
        }
    }

    /**
     * Closes a visible progress dialog first, so the tips dialog replaces it instead of stacking
     * on top of it.
     */
    private void showSyncFailDialog() {
        if (syncHistoryProgressDialog != null && syncHistoryProgressDialog.isShowing()) {
            syncHistoryProgressDialog.dismiss();
        }
        if (dialog == null) {
            // Built against the root activity, unlike the progress dialog, which uses the top
            // activity.
            dialog = new SyncHistoryTipsDialog(ActivityManager.getRootActivity());
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void hideSyncFailDialog() {
        if (dialog != null) {
            dialog.hide();
        }
        // Dropping the reference after hiding makes the next showSyncFailDialog build a new
        // dialog.
        dialog = null;
    }
}
