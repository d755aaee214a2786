/*
 * Shows the pre-measurement screen for a card or patch device. It fetches a MeasureViewModel keyed
 * by the bound device address, connects, and reacts to three observable fields through
 * property-change callbacks. A connection (for patches only) or a touch value other than zero
 * starts a countdown dialog. When the countdown ends, the measuring screen opens if the device is
 * still connected. Disconnection or failure closes the countdown, shows a connect-failure dialog
 * and schedules a reconnect, while picking a measure time disconnects until the picker closes.
 */
package com.torvolio.measure.activity;

import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.adapter.ImageAdapter;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IMeasureProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.ecgcard.connector.utils.BleUtils;
import com.torvolio.measure.R;
import com.torvolio.measure.databinding.ActivityMeasureFirstBinding;
import com.torvolio.measure.utils.MeasureViewModelManager;
import com.torvolio.measure.view.ChooseMeasureTimeDialogFragment;
import com.torvolio.measure.view.MeasureTipsDialogFragment;
import com.torvolio.measure.viewmodel.MeasureViewModel;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.ScreenAdaptationUtils;
import com.ixlevia.dialog.alert.IAlertDialog;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.logger.Logger;
import com.youth.banner.indicator.CircleIndicator;

import java.util.Arrays;
import java.util.List;

@Route(path = RouterPath.Measure.START_MEASURE)
public class MeasureFirstActivity extends MeasureBaseActivity<ActivityMeasureFirstBinding> {
    /**
     * Current countdown dialog, or null when none is pending; set by showCountDown and cleared on
     * dismiss or when the countdown finishes.
     */
    private MeasureTipsDialogFragment mCountDownDialog;
    /**
     * Reacts to isTouch: 0 closes any countdown, any other value starts one unless a countdown is
     * already visible, so repeated non-zero updates do not stack dialogs.
     */
    private final Observable.OnPropertyChangedCallback mTouchCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (((MeasureViewModel)viewModel).isTouch.get() == 0){
                dismissCountDown();
                return;
            }
            if (isShowCountDown()) return;

            showCountDown();
        }
    };
    /**
     * Only a true value acts; false is ignored, so resetting the flag never opens the dialog.
     */
    private final Observable.OnPropertyChangedCallback mDeviceNeedUpdateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (((MeasureViewModel)viewModel).deviceNeedUpdate.get()){
                // The dialog cannot be dismissed by touch or back, and both buttons end this
                // screen: confirm opens the updating screen, cancel just finishes.
                WmsAlertDialog.get(mContext).setCanceledOnTouchOutside(false).setCancelable(false)
                        .setTitle(getString(R.string.common_warm_tips))
                        .setContent(getString(R.string.measure_upgrade_firmware))
                        .setConfirmText(getString(R.string.common_confirm)).setConfirmTextBackground(R.color.color_main)
                        .setConfirmClickListener((IAlertDialog.OnClickListener<WmsAlertDialog>) dialog -> {
                            int upgradeDeviceType = App.get().getUpgradeDeviceType();
                            // Chooses between two fixed addresses depending on whether
                            // BleUtils.isNewCard accepts the upgrade device type.
                            String mac = BleUtils.isNewCard(upgradeDeviceType) ? "0B:D0:AD:0A:D0:AD" : "0A:D0:AD:0A:D0:AD";
                            IntentUtils.goToUpdating(mac, upgradeDeviceType, false);
                            finish();
                        }).setCancelClickListener(dialog -> finish())
                        .show();
            }
        }
    };

    private final Observable.OnPropertyChangedCallback mConnectStatusCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Logger.w("连接状态:",((MeasureViewModel)viewModel).connectStatus.get());
            // For a card, connecting alone does not start the countdown; only the touch callback
            // does, while a patch starts it as soon as it connects.
            if (((MeasureViewModel)viewModel).isConnect()){
                // 连接成功开始倒计时
                if (!isCard){
                    showCountDown();
                }
                if (mConnectFailDialog != null){
                    mConnectFailDialog.dismiss();
                    mConnectFailDialog = null;
                }
            }else if (((MeasureViewModel)viewModel).isDisconnect() || ((MeasureViewModel)viewModel).isConnectFail()){
                dismissCountDown();
                // Choosing a time disconnects on purpose, so no failure dialog is shown then.
                if (!mChoosingTime) {
                    showConnectFailDialog();
                }
            }
        }
    };
    /**
     * At most one failure dialog exists; its dismiss listener clears this field so the next
     * failure can create a new one.
     */
    private BaseDialogFragment<?> mConnectFailDialog;
    /**
     * True while the time picker is open, which suppresses the failure dialog for the deliberate
     * disconnect.
     */
    private boolean mChoosingTime;
    /**
     * Held as a field so the same instance can be removed from the root view's queue in onDestroy.
     */
    private final Runnable mReconnectRunnable = () -> ((MeasureViewModel)viewModel).connect();

    @Override
    public int inflateContentView() {
        return R.layout.activity_measure_first;
    }

    @Override
    public void init() {
        super.init();
        // Looked up by the bound address; onBackPressed removes the entry for mBindMac from the
        // same manager.
        viewModel = MeasureViewModelManager.getMeasureViewModel(App.get().getBindMac());
        ((MeasureViewModel) viewModel).isTouch.addOnPropertyChangedCallback(mTouchCallback);
        ((MeasureViewModel) viewModel).connectStatus.addOnPropertyChangedCallback(mConnectStatusCallback);
        ((MeasureViewModel) viewModel).deviceNeedUpdate.addOnPropertyChangedCallback(mDeviceNeedUpdateCallback);
        boolean isCard = App.get().isCard();
        boolean isSixChannelCard = App.get().isSixChannelCard();
        App.get().isThreeChannelPatch();
        // Exactly one layout variant is chosen, for example a six-channel card gives IsCard false,
        // IsMultiChannelCard true, IsPatch false.
        binding.setIsCard(isCard && !isSixChannelCard );
        binding.setIsMultiChannelCard(isSixChannelCard);
        binding.setIsPatch(!isCard);

        // Only the six-channel card layout shows the image banner, fed from imageList.
        if (isSixChannelCard){
            binding.banner.addBannerLifecycleObserver(this)
                    .setAdapter(new ImageAdapter(imageList))
                    .setIndicator(new CircleIndicator(getContext()));
        }

        ((MeasureViewModel) viewModel).isCard = isCard;
        binding.setViewmodel((MeasureViewModel) viewModel);
        ((MeasureViewModel) viewModel).deviceNeedUpdate.set(false);
        viewModel.connect();
    }

    @Override
    public void initView() {
        super.initView();
        setMeasureTime();
        // Both the arrow and the time label open the same picker.
        binding.idChooseTimeArrow.setOnClickListener(view -> showChooseTimeDialog());
        binding.idChooseTime.setOnClickListener(view -> showChooseTimeDialog());
    }

    private void showChooseTimeDialog() {
        ChooseMeasureTimeDialogFragment fragment = ChooseMeasureTimeDialogFragment.newInstance();
        // On close, refreshes the label from the saved preference, clears the flag and reconnects.
        fragment.setOnDialogFragmentDismissListener(() -> {
            setMeasureTime();
            mChoosingTime = false;
            ((MeasureViewModel) viewModel).connect();
        });
        fragment.show(getSupportFragmentManager(), "");
        // The flag is set before disconnecting so the status callback sees it and skips the
        // failure dialog.
        mChoosingTime = true;
        viewModel.disConnect();   // 选择时间期间先断开连接，关闭后重新连接
    }

    private void showConnectFailDialog() {
        if (mConnectFailDialog == null){
            IMeasureProvider service = (IMeasureProvider) RouterUtils.getProvider("/measure/service");
            // If the provider is missing, no dialog is shown but the reconnect below is still
            // scheduled.
            if (service != null){
                mConnectFailDialog = service.showConnectFailDialog(getSupportFragmentManager(), isCard, null);
                mConnectFailDialog.setOnDialogFragmentDismissListener(() -> mConnectFailDialog = null);
            }
        }
        // Reconnects right away when Bluetooth is on, otherwise after 10000 ms, that is 10
        // seconds.
        binding.getRoot().postDelayed(mReconnectRunnable, BluetoothUtils.isBluetoothOpened() ? 0L : 10000L);
    }

    /**
     * 更新测量时间,默认为1分钟
     */
    private void setMeasureTime() {
        // Read in milliseconds with a default of 60*1000, so an unset preference shows the
        // one-minute label.
        int measureTime = PreferenceUtils.getInt("MEASURE_TIME", 60*1000);
        Logger.w("choose time:", measureTime);

        // Example: a stored 180000 matches 3*60*1000 and shows the 3-minute text; a value matching
        // no case leaves the label unchanged.
        switch (measureTime){
            case 30*1000:
                binding.idChooseTime.setText(R.string.measure_time_30s);
                break;
            case 60*1000:
                binding.idChooseTime.setText(R.string.measure_time_1min);
                break;
            case 3*60*1000:
                binding.idChooseTime.setText(R.string.measure_time_3min);
                break;
            case 5*60*1000:
                binding.idChooseTime.setText(R.string.measure_time_5min);
                break;
            case 6*60*1000:
                binding.idChooseTime.setText(R.string.measure_time_6min);
                break;
            case 30*60*1000:
                binding.idChooseTime.setText(R.string.measure_time_30min);
                break;
        }
    }

    /**
     * False when no countdown exists or it is not currently visible.
     */
    private boolean isShowCountDown() {
        if (mCountDownDialog == null) return false;
        return mCountDownDialog.isVisible();
    }

    /**
     * 贴好了进行倒计时
     */
    private void showCountDown() {
        // A new dialog replaces the reference each time, and its finish listener calls
        // goToMeasure.
        mCountDownDialog = MeasureTipsDialogFragment.newInstance();
        mCountDownDialog.setType(MeasureTipsDialogFragment.Type.COUNT_DOWN);
        mCountDownDialog.setCountDownTime(7500);
        mCountDownDialog.setOnTipListener(new MeasureTipsDialogFragment.OnTipListener() {
            @Override
            public void onCountDownFinish() {
                goToMeasure();
            }
        });
        // Uses synchronous commits that allow state loss, so the dialog is added or shown at once
        // even after the activity state was saved.
        if (!mCountDownDialog.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(mCountDownDialog,mCountDownDialog.getTag());
            transaction.commitNowAllowingStateLoss();
        }else if (mCountDownDialog.isHidden()){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(mCountDownDialog);
            transaction.commitNowAllowingStateLoss();
        }else {
            mCountDownDialog.show();
        }
    }

    private void dismissCountDown(){
        if (mCountDownDialog != null) {
            mCountDownDialog.dismissAllowingStateLoss();
            mCountDownDialog = null;
        }
    }

    private void goToMeasure() {
        // The countdown has ended, so its reference is dropped before deciding where to go.
        mCountDownDialog = null;
        if (viewModel.isConnect()) {
            // Callbacks are removed on leaving, so later status or touch changes do not reopen the
            // countdown or dialogs on this screen. Unconnected, the screen stays and keeps them, so
            // the reconnect starts the countdown again.
            ((MeasureViewModel) viewModel).isTouch.removeOnPropertyChangedCallback(mTouchCallback);
            ((MeasureViewModel) viewModel).connectStatus.removeOnPropertyChangedCallback(mConnectStatusCallback);
            ((MeasureViewModel) viewModel).deviceNeedUpdate.removeOnPropertyChangedCallback(mDeviceNeedUpdateCallback);
            Logger.w("measureFirstActivity goToMeasure...");
            IntentUtils.goToMeasure();
            finish();
        }else {
            // Not connected when the countdown ends, so this screen stays and retries through the
            // failure dialog path.
            showConnectFailDialog();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back disconnects and removes the shared view model, so the next visit builds
        // a fresh one.
        viewModel.disConnect();
        MeasureViewModelManager.remove(mBindMac);
    }

    @Override
    public ScreenAdaptationUtils.Orientation getOrientation() {
        return ScreenAdaptationUtils.Orientation.HEIGHT;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public String getStatName() {
        // The statistics name differs between card and patch.
        return isCard ? "测量准备页-心电卡" : "测量准备页-心电贴";
    }

    @Override
    public void onDestroy() {
        // Drops a pending reconnect before teardown so it cannot run on a destroyed screen.
        binding.getRoot().removeCallbacks(mReconnectRunnable);
        super.onDestroy();
        ((MeasureViewModel) viewModel).deviceNeedUpdate.removeOnPropertyChangedCallback(mDeviceNeedUpdateCallback);
        ((MeasureViewModel) viewModel).isTouch.removeOnPropertyChangedCallback(mTouchCallback);
        ((MeasureViewModel) viewModel).connectStatus.removeOnPropertyChangedCallback(mConnectStatusCallback);
    }


    /**
     * Field initializers run at construction, so the list is ready when init builds the banner.
     */
    List<Integer> imageList = Arrays.asList(R.drawable.img_card_jh, R.drawable.img_card_xg);
}
