/*
 * Runs one timed ECG measurement screen. Touch, fall-off, signal-quality, connection and battery
 * callbacks on the view model, plus filtered ECG samples, drive three flags: isFirstReceiveData,
 * isCountDown and isMeasuring. After a connect, the first data batch opens a preparation
 * countdown; when it ends, startCountDown runs the timed measurement and samples are drawn on a
 * single-lead or multi-lead wave view. Timer end, or an interruption after MIN_SAVE_REPORT_TIME,
 * goes through measureFinish, which uploads and then opens the report or a tip; shorter
 * interruptions only show a tip. Callbacks added in init/initView are removed in onDestroy, and
 * every finish stops measuring and removes the bound device's view model.
 */
package com.torvolio.measure.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.ecg.multichannel.bean.Channel;
import com.torvolio.measure.R;
import com.torvolio.measure.databinding.ActivityMeasureBinding;
import com.torvolio.measure.utils.MeasureSettings;
import com.torvolio.measure.utils.MeasureViewModelManager;
import com.torvolio.measure.view.CountDownProgress;
import com.torvolio.measure.view.MeasureTipsDialogFragment;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.manager.oss.AliyunToken;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * 测量页
 */
@Route(path = RouterPath.Measure.MEASURE)
public class MeasureActivity extends MeasureBaseActivity<ActivityMeasureBinding> {

    /**
     * Set by showConnectingDialog; the next ECG batch then opens the countdown instead of being
     * drawn. mFallOffCallback also reads it to hold back the countdown until data has arrived.
     */
    private boolean isFirstReceiveData;
    /**
     * True while the preparation countdown tip is up. It stops showCountDownDialog from opening it
     * twice and makes doSignalQuality ignore updates. showTipsFragment, onCountDownFinish and
     * showDisconnectDialog clear it.
     */
    private boolean isCountDown;
    /**
     * True from startCountDown until stopMeasure. Samples are drawn only while it is set, and
     * touch changes open the countdown only while it is clear.
     */
    private boolean isMeasuring;
    /**
     * One dialog fragment reused for every tip type; showTipsFragment sets its type before showing
     * it. initTipFragment replaces it with an instance that has the listener attached.
     */
    private MeasureTipsDialogFragment mTipFragment = MeasureTipsDialogFragment.newInstance();
    /**
     * Why a report was saved early; null after startCountDown. showViewReportDialog uses it to
     * pick the tip text.
     */
    private SaveReportType saveReportType;
    /**
     * Milliseconds elapsed in the current timed run, updated on each tick and reset to 0 by
     * stopMeasure. Interruption handlers compare it with MIN_SAVE_REPORT_TIME to decide whether a
     * report is still saved.
     */
    private long hasMeasureTime;


    /**
     * Cause of an early save: the device link dropped (DISCONNECTED) or a touch/fall-off error
     * occurred (STATUS_ERROR).
     */
    public enum SaveReportType {
        DISCONNECTED, STATUS_ERROR
    }

    @Override
    public int inflateContentView() {
        return R.layout.activity_measure;
    }

    IUserProvider provider;

    /**
     * Registers the device-state callbacks before any state is reset, so changes made from here on
     * reach this screen.
     */
    @Override
    public void init() {
        super.init();
        provider = (IUserProvider) RouterUtils.getProvider(RouterPath.User.SERVICE_LOGIN);
        viewModel.isTouch.addOnPropertyChangedCallback(mTouchCallback);
        viewModel.fallOff.addOnPropertyChangedCallback(mFallOffCallback);
        viewModel.signalQuality.addOnPropertyChangedCallback(mSignalQualityCallback);
        viewModel.connectStatus.addOnPropertyChangedCallback(mConnectStatusCallback);
        viewModel.batteryLow.addOnPropertyChangedCallback(mBatteryLowCallback);
        viewModel.lostPackage.addOnPropertyChangedCallback(mLostPackageCallback);
        // Clears fall-off after mFallOffCallback is registered. A data-binding observable notifies
        // only when the value changes, so this fires the callback only if the flag was true.
        viewModel.fallOff.set(false);
        binding.setViewModel(viewModel);
        // Label built from the same preferences the wave views use. The gain is cast to int, so
        // the default 10.0 shows as 10, followed by the formatted speed (default 25) in mm/s.
        binding.idEcgWaveSettings.setText((int) PreferenceUtils.getFloat("ecg_wave_yscale", 10) + "mm/mv   " + CommonUtils.parseFloat2String(PreferenceUtils.getFloat("ecg_wave_speed", 25)) + "mm/s");
    }

    /**
     * Starts the timed countdown right away, then builds the tip fragment and configures both wave
     * views from the stored gain and speed.
     */
    @Override
    public void initView() {
        super.initView();
        getAliyunToken();
        startCountDown();
        initTipFragment();
        Logger.d("双手触摸","initView" + viewModel.isLayoutMultiChannel);

        binding.idMultiEcgView.setYDiv(PreferenceUtils.getFloat("ecg_wave_yscale", 10));
        binding.idMultiEcgView.setWaveSpeed(PreferenceUtils.getFloat("ecg_wave_speed", 25));
        binding.idMultiEcgView.setRowNum(viewModel.channelNum.get());
        binding.idEcgView.setYScale(PreferenceUtils.getFloat("ecg_wave_yscale", 10));
        binding.idEcgView.setWaveSpeed(PreferenceUtils.getFloat("ecg_wave_speed", 25));
        // Sample rate must match the device: a six-channel card uses 250 on whichever view its
        // layout shows, another card 500, and a patch 256.
        if (App.get().isSixChannelCard()) {
            if (viewModel.getLayoutMultiChannel()) {
                binding.idMultiEcgView.setSample(250);
            } else {
                binding.idEcgView.setSample(250);
            }
        } else {
            binding.idEcgView.setSample(isCard ? 500 : 256);
        }
        // A stored lead of -1 (the default) is the "all leads" choice from the popup. It is
        // written to showMultiChannel before the change callback is added at the next step, so it
        // does not call switchChannel; initSingleShowChannel applies it instead.
        int channel = PreferenceUtils.getInt("multi_channel_show",-1);
        String channelStr = "当前导联：" + Channel.getChannelStr(channel);
        binding.txtChannel.setText(channelStr);
        viewModel.showMultiChannel.set(channel);
        binding.idMultiEcgView.initSingleShowChannel(channel);
        //数据
        viewModel.showMultiChannel.addOnPropertyChangedCallback(mShowMultiChannelCallback);
        viewModel.mMultiFilterEcgData.observe(this, multiObserver);
        binding.idSelectChannel.setOnClickListener(v -> showPopWindow(binding.idSelectChannel));

    }

    /**
     * Stops multi-lead drawing when the app goes to the background, and re-applies the current
     * lead when it returns to the foreground.
     */
    @Override
    public void receiveEventBusMessage(MessageEvent message) {
        super.receiveEventBusMessage(message);
        if (message.getType() == MessageEvent.Type.APP_BACKGROUND) {
            binding.idMultiEcgView.stopDrawWave();
        } else if (message.getType() == MessageEvent.Type.IS_APP_FOREGROUND){
            binding.idMultiEcgView.initSingleShowChannel(viewModel.showMultiChannel.get());
        }
    }

    /**
     * Routes each filtered batch. Nothing happens unless connected. The first batch after a
     * connect opens the countdown. Later batches are drawn only while measuring and not counting
     * down. Index 0 feeds the single-lead view; in the multi-lead layout, list i feeds row i+1 for
     * channelNum rows, so the list needs at least channelNum entries.
     */
    private Observer<List<List<Float>>> multiObserver = new Observer<List<List<Float>>>() {
        @Override
        public void onChanged(List<List<Float>> lists) {
            if (viewModel.isConnect()) {
                if (isFirstReceiveData) {
                    showCountDownDialog();
                    isFirstReceiveData = false;
                } else if (!isCountDown && isMeasuring) {
                    if (isCard) {
                        // A card draws nothing while isTouch is 0 or the batch is empty. The
                        // current LiveData value is read here, not the lambda argument.
                        if (viewModel.isTouch.get() == 0 || viewModel.mMultiFilterEcgData.getValue().size() <= 0) {
                            return;
                        }
                        if (!viewModel.isLayoutMultiChannel) {
                            binding.idEcgView.addEcgData(viewModel.mMultiFilterEcgData.getValue().get(0));
                        } else {
                            for (int i = 0; i < viewModel.channelNum.get(); i++) {
                                binding.idMultiEcgView.addEcgData(i + 1, viewModel.mMultiFilterEcgData.getValue().get(i));
                            }
                        }
                    } else if (viewModel.mMultiFilterEcgData.getValue().size() > 0) {
                        if (!viewModel.isLayoutMultiChannel) {
                            binding.idEcgView.addEcgData(viewModel.mMultiFilterEcgData.getValue().get(0));
                        } else {
                            for (int i = 0; i < viewModel.channelNum.get(); i++) {
                                // The patch path also passes the view model's peaks to the
                                // multi-lead view.
                                binding.idMultiEcgView.addEcgData(i + 1, viewModel.mMultiFilterEcgData.getValue().get(i), viewModel.mPeaks);
                            }
                        }
                    }
                }
            }

        }
    };

    /**
     * 导联切换监听回调
     */
    private Observable.OnPropertyChangedCallback mShowMultiChannelCallback = new Observable.OnPropertyChangedCallback() {
        // Updates the lead label and switches the wave view whenever the popup or any other writer
        // changes showMultiChannel.
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            String channel = "当前导联：" + Channel.getChannelStr(viewModel.showMultiChannel.get());
            Logger.w("切换导联:",viewModel.showMultiChannel.get());
            binding.txtChannel.setText(channel);
            binding.idMultiEcgView.switchChannel(viewModel.showMultiChannel.get(),true);
        }
    };

    /**
     * Starts the timed run: sets isMeasuring, clears the early-save reason and stamps the start
     * time. MEASURE_TIME is in milliseconds (default 60000), so the progress view gets 60 seconds.
     */
    private void startCountDown() {
        isMeasuring = true;
        saveReportType = null;
        viewModel.mStartTime = System.currentTimeMillis();
        int measureTime = PreferenceUtils.getInt("MEASURE_TIME", 60000);
        binding.idCountDownProgress.startCountDown(measureTime / 1000, new CountDownProgress.OnCountDownFinishListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time in ms, e.g. 60000 - 45000 = 15000 after 15 s.
                hasMeasureTime = measureTime - millisUntilFinished;
                // The cast binds before the division, so the display rounds up: 59500 ms left
                // gives 59 + 1 = 60, and 999 ms gives 1.
                binding.setLeftTime((int) millisUntilFinished / 1000 + 1);
            }

            @Override
            public void onFinish() {
                // Timer expiry is the normal end, so the uploaded report opens directly.
                measureFinish(true);
            }
        });
    }

    /**
     * Wires tip actions into the session flow. The end of the countdown starts the timed run,
     * retry reconnects, and cancel or close leave the screen.
     */
    private void initTipFragment() {
        mTipFragment = MeasureTipsDialogFragment.newInstance();
        mTipFragment.setOnTipListener(new MeasureTipsDialogFragment.OnTipListener() {

            /**
             * 准备结束
             */
            @Override
            public void onCountDownFinish() {
                Logger.w("MeasureActivity onCountDownFinish...");
                isCountDown = false;
                // Re-applies the selected lead before drawing so the multi-lead view starts fresh
                // for the timed run.
                binding.idMultiEcgView.initSingleShowChannel(viewModel.showMultiChannel.get());
                startCountDown();
            }

            @Override
            public void onRetry() {
                showConnectingDialog();
            }

            @Override
            public void onCancel() {
                finish();
            }

            // A failed connection is retried instead of leaving. The low-battery tip is dismissed
            // before finishing; other types finish directly.
            @Override
            public void onClose(MeasureTipsDialogFragment.Type type) {
                if (type == MeasureTipsDialogFragment.Type.CONNECT_FAIL) {
                    onRetry();
                    return;
                } else if (type == MeasureTipsDialogFragment.Type.BATTERY_LOW) {
                    mTipFragment.dismiss();
                }
                finish();
            }

            @Override
            public void onViewReport() {
                doViewReport();
            }
        });
    }

    /**
     * Posts empty symptom text for this report through the report provider, if there is one, then
     * waits for the algorithm result.
     */
    private void doViewReport() {
        IReportProvider provider = RouterUtils.getProvider(IReportProvider.class);
        if (provider != null)
            provider.editSymptomDescription(viewModel.reportId, "", "", new NetCallback<>());
        startAlgorithmResultTimer();
    }

    /**
     * Opens the report once the server has a result. Offline, it opens at once. If the report
     * provider is missing, it returns before showing the loading dialog. The mCheckTimer check
     * allows only one polling timer per screen.
     */
    private void startAlgorithmResultTimer() {
        if (!NetUtils.isConnected()) {
            goToReportDetails();
            return;
        }
        IReportProvider reportProvider = (IReportProvider) RouterUtils.getProvider("/report/service");
        if (reportProvider == null) return;
        getDialog().setCancelable(false)
                .setShowMsg(getString(R.string.measure_report_loading))
                .show();
        if (mCheckTimer == null) {
            // Fallback: after 10 seconds the report opens whatever the polling has returned.
            Disposable subscribe = io.reactivex.Observable.just(1).delay(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    goToReportDetails();
                }
            });
            mCheckTimer = new Timer();
            // Polls every 2000 ms, first after 2000 ms. Data with algorithmResult -1 and a null
            // classifyResult counts as not ready. When a result arrives, the report opens and the
            // 10-second fallback is disposed.
            mCheckTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    reportProvider.getNormalReportDetails(viewModel.reportId, new NetCallback<NormalReportDetailBean>() {
                        @Override
                        public void onSucceed(NormalReportDetailBean data) {
                            Logger.w("算法结果:", String.valueOf(data));
                            if (data == null || (data.getAlgorithmResult() == -1 && data.getClassifyResult() == null)) {
                                return;
                            }
                            goToReportDetails();
                            subscribe.dispose();
                        }
                    });

                }
            }, 2000, 2000);
        }
    }

    /**
     * Closes the loading dialog, opens the web report page for reportId and leaves; finish also
     * stops measurement.
     */
    private void goToReportDetails() {
        getDialog().dismiss();
        IntentUtils.goToWeb("http://ecgmonitor.example/ecg-app-h5/detail?reportId=" + viewModel.reportId);
        finish();
    }

    /**
     * Ends with no manual choice: timer expiry passes true, interruptions pass false.
     */
    protected void measureFinish(boolean normalEnd) {
        measureFinish(normalEnd, false);
    }

    /**
     * Stops drawing with disconnect passed as false, shows the upload dialog and listens on
     * addReportStatus before getNewResult runs, so a status change made during the request is not
     * missed. A status of 0 means failure: a toast, a token refresh, then leave. Otherwise a
     * normal end opens the report and posts ADD_REPORT after 500 ms, a manual end runs
     * doViewReport, and an interrupted end shows the view-report tip.
     */
    protected void measureFinish(boolean normalEnd, boolean manualEnd) {
        stopMeasure(false);
        getDialog().setShowMsg(R.string.measure_report_uploading).show();
        viewModel.addReportStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                stopMeasure(true);
                getDialog().dismiss();
                if (viewModel.addReportStatus.get() == 0) {
                    BlackToast.show(R.string.main_report_fail);
                    getAliyunToken();
                    finish();
                } else {
                    if (normalEnd) {
                        IntentUtils.goToWeb("http://ecgmonitor.example/ecg-app-h5/detail?reportId=" + viewModel.reportId);
                        new Handler().postDelayed(() -> {
                            EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.ADD_REPORT));
                        }, 500);
                        finish();
                    } else if (manualEnd) {
                        doViewReport();
                    } else {
                        showViewReportDialog();
                    }
                }
            }
        });
        viewModel.getNewResult(normalEnd);
    }

    /**
     * Resets the session: measuring flag, elapsed time, countdown, both wave views and the signal
     * overlay. The flag tells the view model whether to disconnect.
     */
    private void stopMeasure(boolean disconnect) {
        isMeasuring = false;
        hasMeasureTime = 0;
        viewModel.disConnect(disconnect);
        binding.setLeftTime(0);
        binding.idCountDownProgress.cancelCountDown();
        binding.idEcgView.stopDrawWave();
        binding.idMultiEcgView.stopDrawWave();
        binding.idSignalErrorView.setVisibility(View.GONE);
        // Empties the list held by the LiveData in place, without posting a new value, so
        // observers get no notification.
        if (viewModel.mMultiFilterEcgData.getValue() != null && viewModel.mMultiFilterEcgData.getValue().size() > 0) {
            viewModel.mMultiFilterEcgData.getValue().clear();
        }
    }

    /**
     * 信号质量:0,正常，1异常
     */
    private void doSignalQuality(int signalQuality) {
        // Values other than 0 and 1 leave the overlay as it is. During the preparation countdown,
        // quality changes are ignored.
        Logger.w("信号质量:", signalQuality + ":" + isCountDown);
        if (isCountDown) {
            return;
        }
        if (signalQuality == 1) {
            binding.idSignalErrorView.setVisibility(View.VISIBLE);
        } else if (signalQuality == 0) {
            binding.idSignalErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Touch codes differ by device. A six-channel card in the multi-lead layout reports errors as
     * 0, 1 or 2 and full contact as 3. In the single layout, 0 is the error and 2 is contact.
     * Other devices use 0 for the error and 1 for contact. An error is handled even during
     * measurement; contact opens the countdown only when not measuring.
     */
    private final Observable.OnPropertyChangedCallback mTouchCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Logger.d("触摸模式:",viewModel.isTouch.get());
            if (App.get().isSixChannelCard()) {
                if (viewModel.isLayoutMultiChannel) {
                    if (viewModel.isTouch.get() == 0 || viewModel.isTouch.get() == 1 || viewModel.isTouch.get() == 2) {
                        showStatusErrorDialog();
                    } else if (!isMeasuring) {
                        if (viewModel.isTouch.get() == 3) {
                            showCountDownDialog();
                        }
                    }
                } else {
                    if (viewModel.isTouch.get() == 0) {
                        showStatusErrorDialog();
                    } else if (!isMeasuring) {
                        if (viewModel.isTouch.get() == 2) {
                            showCountDownDialog();
                        }
                    }
                }
            } else {
                if (viewModel.isTouch.get() == 0) {
                    showStatusErrorDialog();
                } else if (!isMeasuring) {
                    if (viewModel.isTouch.get() == 1) {
                        showCountDownDialog();
                    }
                }
            }
        }
    };

    /**
     * Arms isFirstReceiveData so the first batch after reconnecting opens the countdown, then
     * shows the connecting tip.
     */
    private void showConnectingDialog() {
        isFirstReceiveData = true;
        viewModel.connect();
        showTipsFragment(MeasureTipsDialogFragment.Type.CONNECTING);
    }

    /**
     * Past MIN_SAVE_REPORT_TIME, the session is kept as a report tagged STATUS_ERROR; otherwise a
     * contact tip for the device type is shown. Afterwards a card keeps its connection and a patch
     * is disconnected.
     */
    private void showStatusErrorDialog() {
        if (hasMeasureTime >= MeasureSettings.MIN_SAVE_REPORT_TIME) {
            saveReportType = SaveReportType.STATUS_ERROR;
            measureFinish(false);
        } else {
            mTipFragment.setContent(getString(isCard ? R.string.measure_card_fall_off_tip : R.string.measure_patch_fall_off_tip));
            mTipFragment.setDeviceType(App.get().getBindType());
            showTipsFragment(MeasureTipsDialogFragment.Type.STATUS_ERROR);
        }
        stopMeasure(!isCard);
    }

    /**
     * isCountDown is set after showTipsFragment because that method resets it to false. It is also
     * set if the tip is suppressed by a visible loading dialog.
     */
    private void showCountDownDialog() {
        if (isCountDown) {
            return;
        }
        showTipsFragment(MeasureTipsDialogFragment.Type.COUNT_DOWN);
        isCountDown = true;
    }

    /**
     * Fall-off reports an error. Recovery restarts the countdown only once a first batch has been
     * seen, so data arrival, not recovery, opens it after a connect.
     */
    private final Observable.OnPropertyChangedCallback mFallOffCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (viewModel.fallOff.get()) {
                showStatusErrorDialog();
            } else if (!isFirstReceiveData) {
                showCountDownDialog();
            }
        }
    };

    private final Observable.OnPropertyChangedCallback mSignalQualityCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            doSignalQuality(viewModel.signalQuality.get());
        }
    };

    /**
     * A disconnect is checked before a connection failure, so the disconnect handling runs if both
     * report true.
     */
    private final Observable.OnPropertyChangedCallback mConnectStatusCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (viewModel.isDisconnect()) {
                showDisconnectDialog();
            } else if (viewModel.isConnectFail()) {
                showConnectFailDialog();
            }
        }
    };

    private final Observable.OnPropertyChangedCallback mBatteryLowCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (viewModel.batteryLow.get()) {
                showBatteryLowDialog();
            }
        }
    };

    /**
     * Registered and removed like the others, but no action is taken on lost-package changes.
     */
    private final Observable.OnPropertyChangedCallback mLostPackageCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
        }
    };

    /**
     * Ends the session with disconnect and shows the signal-quality tip.
     */
    private void showSignalQualityErrorDialog() {
        stopMeasure(true);
        showTipsFragment(MeasureTipsDialogFragment.Type.SIGNAL_QUALITY);
    }

    private void showLostPackageDialog() {
        stopMeasure(true);
        showTipsFragment(MeasureTipsDialogFragment.Type.LOST_PACKAGE);
    }

    /**
     * Asks the view model to connect again right away while the failure tip shows a
     * device-specific checklist, joined by newlines.
     */
    private void showConnectFailDialog() {
        viewModel.connect();
        String content = isCard ? getContext().getResources().getString(R.string.measure_bluetooth_enable) + "\n"
                + getContext().getResources().getString(R.string.measure_check_card_open) + "\n"
                + getContext().getResources().getString(R.string.measure_keep_phone_close_card) + "\n"
                + getContext().getResources().getString(R.string.measure_restart_app_or_phone)
                : getContext().getResources().getString(R.string.measure_bluetooth_enable) + "\n"
                + getContext().getResources().getString(R.string.measure_check_patch_open) + "\n"
                + getContext().getResources().getString(R.string.measure_patch_bluetooth_enable) + "\n"
                + getContext().getResources().getString(R.string.measure_keep_patch_close_phone) + "\n"
                + getContext().getResources().getString(R.string.measure_restart_app_or_phone5);
        mTipFragment.setContent(content);
        showTipsFragment(MeasureTipsDialogFragment.Type.CONNECT_FAIL);
    }

    /**
     * Same threshold as for status errors: a long enough run is saved as DISCONNECTED; a shorter
     * one shows a tip. The link is released in either case.
     */
    private void showDisconnectDialog() {
        isCountDown = false;
        if (hasMeasureTime >= MeasureSettings.MIN_SAVE_REPORT_TIME) {
            saveReportType = SaveReportType.DISCONNECTED;
            measureFinish(false);
        } else {
            mTipFragment.setContent(isCard ? getContext().getResources().getString(R.string.measure_card_connect_fail_tip) : getContext().getResources().getString(R.string.measure_patch_connect_fail_tip));
            showTipsFragment(MeasureTipsDialogFragment.Type.DISCONNECT);
        }
        stopMeasure(true);
    }

    /**
     * Only cards get this tip, with separate text for six-channel cards. Measurement stops with
     * disconnect.
     */
    private void showBatteryLowDialog() {
        if (!isCard) return;
        String content = App.get().isSixChannelCard() ? getContext().getResources().getString(R.string.measure_six_card_power_low) : getContext().getResources().getString(R.string.measure_card_power_low);
        mTipFragment.setContent(content);
        stopMeasure(true);
        showTipsFragment(MeasureTipsDialogFragment.Type.BATTERY_LOW);
    }

    /**
     * Sets the content only for a known early-save reason; with a null reason, the fragment keeps
     * its previous content.
     */
    private void showViewReportDialog() {
        stopMeasure(true);
        if (saveReportType != null) {
            switch (saveReportType) {
                case DISCONNECTED:
                    mTipFragment.setContent(getContext().getResources().getString(R.string.measure_bluetooth_interrupt_tip));
                    break;
                case STATUS_ERROR:
                    mTipFragment.setContent(getContext().getResources().getString(isCard ? R.string.measure_card_interrupt_tip : R.string.measure_patch_interrupt_tip));
                    break;
            }
        }
        showTipsFragment(MeasureTipsDialogFragment.Type.VIEW_PREORT);
    }

    /**
     * Does nothing while the loading or upload dialog is showing, so that dialog is not covered.
     * Every shown tip clears isCountDown. The fragment is added on first use, re-shown if hidden,
     * or updated in place. The commitNowAllowingStateLoss calls run the transaction at once and do
     * not fail after the activity has saved its state.
     */
    private void showTipsFragment(MeasureTipsDialogFragment.Type type) {
        if (getDialog().isShowing()) {
            return;
        }
        isCountDown = false;
        mTipFragment.setType(type);
        if (!mTipFragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(mTipFragment, mTipFragment.getTag());
            ft.commitNowAllowingStateLoss();
        } else if (mTipFragment.isHidden()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.show(mTipFragment);
            ft.commitNowAllowingStateLoss();
        } else {
            mTipFragment.show();
        }
    }

    /**
     * Shows the battery tip again on return if the low-battery flag is still set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel.batteryLow.get()) {
            showBatteryLowDialog();
        }
    }

    /**
     * A card leaves immediately. A patch asks for confirmation, and save is fixed at the moment
     * Back is pressed. The confirm button only closes the dialog and measuring resumes. The cancel
     * button either saves and opens the report through measureFinish(false, true), or, under the
     * threshold, stops and leaves without a report.
     */
    @Override
    public void onBackPressed() {
        if (isCard) {
            super.onBackPressed();
        } else {
            boolean save = hasMeasureTime >= MeasureSettings.MIN_SAVE_REPORT_TIME;
            WmsAlertDialog.get(mContext)
                    .showTitle(false)
                    .setCancelable(false)
                    .setConfirmTextBackground(R.color.color_main)
                    .setCancelText(getString(save ? R.string.measure_view_report : R.string.measure_exit_view_report))
                    .setConfirmText(getString(R.string.measure_resume_measuring))
                    .setContent(getString(save ? R.string.measure_interrupt_save_report_tip : R.string.measure_interrupt_no_save_report_tip))
                    .setCancelClickListener(dialog -> {
                        if (save) {
                            measureFinish(false, true);
                        } else {
                            stopMeasure(true);
                            finish();
                        }
                    }).show();
        }
    }

    /**
     * Polling timer created once by startAlgorithmResultTimer and cancelled in onDestroy.
     */
    private Timer mCheckTimer;

    /**
     * Cancels polling, then removes every callback and observer added in init and initView, so the
     * view model stops calling into this screen's views.
     */
    @Override
    public void onDestroy() {
        if (mCheckTimer != null) {
            mCheckTimer.cancel();
        }
        viewModel.isTouch.removeOnPropertyChangedCallback(mTouchCallback);
        viewModel.fallOff.removeOnPropertyChangedCallback(mFallOffCallback);
        viewModel.signalQuality.removeOnPropertyChangedCallback(mSignalQualityCallback);
        viewModel.connectStatus.removeOnPropertyChangedCallback(mConnectStatusCallback);
        viewModel.batteryLow.removeOnPropertyChangedCallback(mBatteryLowCallback);
        viewModel.lostPackage.removeOnPropertyChangedCallback(mLostPackageCallback);
        viewModel.showMultiChannel.removeOnPropertyChangedCallback(mShowMultiChannelCallback);
        viewModel.mMultiFilterEcgData.removeObserver(multiObserver);
        super.onDestroy();
    }

    /**
     * Every exit path stops measurement with disconnect and removes the view model for the bound
     * device.
     */
    @Override
    public void finish() {
        stopMeasure(true);
        MeasureViewModelManager.remove(mBindMac);
        super.finish();
    }

    @Override
    public String getStatName() {
        return getString(R.string.measure_start_title);
    }

    /**
     * Requests a token only when the provider exists, a user is logged in and the network is up;
     * the result is not used here.
     */
    private void getAliyunToken() {
        Logger.d("获取阿里云Token measureActivity");
        if (provider != null && App.get().isLogined() && NetUtils.isConnected())
        provider.getAliyunToken(new NetCallback<AliyunToken>() {
            @Override
            public void onSucceed(AliyunToken data) {

            }
        });
    }


    /**
     * Rows of the lead popup, looked up when the popup is first built in showPopWindow.
     */
    private TextView idChannelI;
    private TextView idChannelII;
    private TextView idChannelIII;
    private TextView idChannelAVR;
    private TextView idChannelAVL;
    private TextView idChannelAVF;
    private TextView idChannelAll;
    private LinearLayout llChannelAVR;
    private LinearLayout llChannelAVL;
    private LinearLayout llChannelAVF;

    /**
     * Popup built once and reused; isPopShow tracks whether it is open so the selector button
     * toggles it.
     */
    private PopupWindow window = null;
    private boolean isPopShow = false;

    /**
     * Builds the lead selector on first use. Rows set showMultiChannel to 1 through 6, or -1 for
     * all leads, which triggers mShowMultiChannelCallback. Tapping the wave view or the selector
     * container dismisses the popup. Later calls toggle the popup, rotate the arrow and highlight
     * the current lead's row.
     */
    private void showPopWindow(View view){
        if (window == null){
            window = new PopupWindow(this);
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_white_bg_with_corner));
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_multi_layout, binding.idRoot,false);
            idChannelI = contentView.findViewById(R.id.idChannelI);
            idChannelII = contentView.findViewById(R.id.idChannelII);
            idChannelIII = contentView.findViewById(R.id.idChannelIII);
            idChannelAVR = contentView.findViewById(R.id.idChannelAVR);
            idChannelAVL = contentView.findViewById(R.id.idChannelAVL);
            idChannelAVF = contentView.findViewById(R.id.idChannelAVF);
            idChannelAll = contentView.findViewById(R.id.idChannelAll);
            llChannelAVR = contentView.findViewById(R.id.llChannelAVR);
            llChannelAVL = contentView.findViewById(R.id.llChannelAVL);
            llChannelAVF = contentView.findViewById(R.id.llChannelAVF);

            // With 3 channels, only rows I, II, III and All are offered. channelNum is read only
            // when the popup is first built.
            if (viewModel.channelNum.get() == 3){
                llChannelAVR.setVisibility(View.GONE);
                llChannelAVL.setVisibility(View.GONE);
                llChannelAVF.setVisibility(View.GONE);
            }

            window.setContentView(contentView);
            idChannelI.setOnClickListener(v -> {
                viewModel.showMultiChannel.set(1);
                window.dismiss();
            });
            idChannelII.setOnClickListener(v -> {
                viewModel.showMultiChannel.set(2);
                window.dismiss();
            });
            idChannelIII.setOnClickListener(v -> {
                viewModel.showMultiChannel.set(3);
                window.dismiss();
            });
            idChannelAVR.setOnClickListener(v -> {
                viewModel.showMultiChannel.set(4);
                window.dismiss();
            });
            idChannelAVL.setOnClickListener(v -> {
                viewModel.showMultiChannel.set(5);
                window.dismiss();
            });
            idChannelAVF.setOnClickListener(v -> {
                viewModel.showMultiChannel.set(6);
                window.dismiss();
            });
            idChannelAll.setOnClickListener(v -> {
                viewModel.showMultiChannel.set(-1);
                window.dismiss();
            });
            //弹窗关闭时复位箭头
            window.setOnDismissListener(() -> {
                isPopShow = false;
                binding.ivMultiArrow.animate().rotationX(0);
            });

            binding.idMultiEcgView.setOnClickListener(v -> window.dismiss());

            binding.idSelectChannelContainer.setOnClickListener(v -> window.dismiss());
        }

        if (isPopShow) {
            isPopShow = false;
            window.dismiss();
        } else {
            isPopShow = true;
            binding.ivMultiArrow.animate().rotationX(180);
            // Shown at offsets of 150 px right and 900 px up from the selector.
            window.showAsDropDown(view,150,-900);
            // The selected lead's row gets the highlight colour; the others get the default text
            // colour.
            idChannelI.setTextColor(viewModel.showMultiChannel.get() == 1 ? Color.parseColor("#5687E9") : Color.parseColor("#333333"));
            idChannelII.setTextColor(viewModel.showMultiChannel.get() == 2 ? Color.parseColor("#5687E9") : Color.parseColor("#333333"));
            idChannelIII.setTextColor(viewModel.showMultiChannel.get() == 3 ? Color.parseColor("#5687E9") : Color.parseColor("#333333"));
            idChannelAVR.setTextColor(viewModel.showMultiChannel.get() == 4 ? Color.parseColor("#5687E9") : Color.parseColor("#333333"));
            idChannelAVL.setTextColor(viewModel.showMultiChannel.get() == 5 ? Color.parseColor("#5687E9") : Color.parseColor("#333333"));
            idChannelAVF.setTextColor(viewModel.showMultiChannel.get() == 6 ? Color.parseColor("#5687E9") : Color.parseColor("#333333"));
            idChannelAll.setTextColor(viewModel.showMultiChannel.get() == -1 ? Color.parseColor("#5687E9") : Color.parseColor("#333333"));

        }



    }
}
