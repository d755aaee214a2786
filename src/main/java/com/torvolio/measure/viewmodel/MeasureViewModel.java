package com.torvolio.measure.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.ecgcard.algorithm.utils.FilterAlgorithmHelper;
import com.torvolio.ecgcard.connector.EcgCardManager;
import com.torvolio.ecgcard.connector.callback.DataListener;
import com.torvolio.ecgpatch.connector.EcgPatchManager;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One measurement with the bound card or patch: the connection, what the device reports, the live
 * filtered leads and heart rate, and the recording that getNewResult saves as a report.
 * <p>
 * The recording starts when the measure screen sets mStartTime and stops at disConnect; a new
 * mStartTime starts a new one.
 */
public class MeasureViewModel extends BaseViewModel {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECTED = 2;
    public static final int STATUS_DISCONNECT = 3;
    public static final int STATUS_CONNECT_FAIL = 4;
    /**
     * Seconds of raw samples each filter pass sees, and the delay (s) of the samples it hands on,
     * so that they lie inside the filter's window.
     */
    private static final float FILTER_WINDOW = 2f;
    private static final float FILTER_DELAY = 0.4f;
    /**
     * The heart rate is the mean over the last 10 s, computed once a second.
     */
    private static final int HEART_RATE_SECONDS = 10;
    private static final int BATTERY_LOW = 10;

    public final ObservableInt connectStatus = new ObservableInt(STATUS_NONE);
    public final ObservableInt isTouch = new ObservableInt();
    public final ObservableBoolean fallOff = new ObservableBoolean();
    /**
     * 0 ok, 1 bad.
     */
    public final ObservableInt signalQuality = new ObservableInt();
    public final ObservableBoolean batteryLow = new ObservableBoolean();
    /**
     * Packages missed since connecting, from the gaps in the package numbers.
     */
    public final ObservableInt lostPackage = new ObservableInt();
    public final ObservableBoolean deviceNeedUpdate = new ObservableBoolean();
    public final ObservableInt heartRate = new ObservableInt();
    public final ObservableInt channelNum = new ObservableInt(6);
    /**
     * The lead the multi-lead view shows, 1..6, or -1 for all.
     */
    public final ObservableInt showMultiChannel = new ObservableInt(-1);
    /**
     * 0 the report was not added, 1 added.
     */
    public final ObservableInt addReportStatus = new ObservableInt(-1);
    public final MutableLiveData<List<List<Float>>> mMultiFilterEcgData = new MutableLiveData<>();
    /**
     * One flag a sample of the last data handed on: 1 at an R peak, else 0.
     */
    public List<Integer> mPeaks = new ArrayList<>();
    public boolean isLayoutMultiChannel;
    public boolean isCard;
    public long reportId;
    public long mStartTime;

    private final String mac;
    private final boolean sixChannel;
    private final int sample;
    private List<List<Float>> window = new ArrayList<>();
    private final List<Float> heartRateWindow = new ArrayList<>();
    private int samplesSinceHeartRate;
    private int lastPackage = -1;
    private boolean recording;
    private long recordStart;
    private final List<Float> recordRaw = new ArrayList<>();
    private final List<Float> recordFiltered = new ArrayList<>();
    private final ByteArrayOutputStream recordFrames = new ByteArrayOutputStream();
    private final List<Integer> recordHeartRates = new ArrayList<>();

    public MeasureViewModel(String mac, boolean isCard) {
        this.mac = mac;
        this.isCard = isCard;
        sixChannel = isCard && App.get().isSixChannelCard();
        isLayoutMultiChannel = sixChannel;
        sample = sixChannel ? 250 : isCard ? 500 : 256;
    }

    public void connect() {
        connectStatus.set(STATUS_CONNECTING);
        lastPackage = -1;
        window = new ArrayList<>();
        heartRateWindow.clear();
        if (isCard) {
            EcgCardManager manager = EcgCardManager.getInstance(mac);
            manager.setDataListener(dataListener);
            manager.scanAndConnectEcgCard(connectListener);
        } else {
            EcgPatchManager manager = EcgPatchManager.getInstance(mac);
            manager.setDataListener(dataListener);
            manager.connect(connectListener);
        }
    }

    public void disConnect() {
        disConnect(true);
    }

    /**
     * Ends the recording; full also drops the connection (otherwise the device stays connected, as
     * a card does for a retry).
     */
    public void disConnect(boolean full) {
        recording = false;
        if (!full) return;
        if (isCard) {
            EcgCardManager.getInstance(mac).disConnect();
        } else {
            EcgPatchManager.getInstance(mac).disConnect();
        }
        connectStatus.set(STATUS_NONE);
    }

    public boolean isConnect() {
        return connectStatus.get() == STATUS_CONNECTED;
    }

    public boolean isDisconnect() {
        return connectStatus.get() == STATUS_DISCONNECT;
    }

    public boolean isConnectFail() {
        return connectStatus.get() == STATUS_CONNECT_FAIL;
    }

    public boolean getLayoutMultiChannel() {
        return isLayoutMultiChannel;
    }

    /**
     * Saves the recording as a report through the report provider; addReportStatus tells how it
     * went, reportId what the server gave it.
     */
    public void getNewResult(boolean normalEnd) {
        recording = false;
        IReportProvider provider = (IReportProvider) RouterUtils.getProvider(RouterPath.Report.REPORT_SERVICE);
        if (provider == null) {
            setAddReportStatus(0);
            return;
        }
        long duration = System.currentTimeMillis() - mStartTime;
        StringBuilder heartRates = new StringBuilder();
        for (Integer rate : recordHeartRates) {
            heartRates.append(heartRates.length() == 0 ? "" : ",").append(rate);
        }
        long profileId = ProfileDB.getCurrentProfileId();
        long deviceId = App.get().getDeviceId_2();
        int disconnect = normalEnd ? 0 : 1;
        NetCallback<Long> callback = new NetCallback<Long>() {
            @Override
            public void onSucceed(Long data) {
                reportId = data;
                setAddReportStatus(1);
            }

            @Override
            public void onFailed(String msg) {
                Logger.w("report not added:", msg);
                setAddReportStatus(0);
            }
        };
        if (sixChannel) {
            provider.addSixChannel(recordFrames.toByteArray(), sample, profileId, deviceId, disconnect, mStartTime,
                    duration, heartRates.toString(), channelNum.get(), false, callback);
        } else {
            List<Float> filtered = new ArrayList<>(recordFiltered);
            provider.addSingle(new ArrayList<>(recordRaw), filtered, peaks(filtered, 0, filtered.size()), sample,
                    profileId, deviceId, disconnect, mStartTime, duration, heartRates.toString(), 1, callback);
        }
    }

    /**
     * A repeated status is told again: each save has its own answer.
     */
    private void setAddReportStatus(int status) {
        if (addReportStatus.get() == status) {
            addReportStatus.notifyChange();
        } else {
            addReportStatus.set(status);
        }
    }

    private final OnConnectListener connectListener = new OnConnectListener() {
        @Override
        public void onConnectSuccess(boolean isReconnect) {
            connectStatus.set(STATUS_CONNECTED);
        }

        @Override
        public void onConnectFaild() {
            // A card found only in its bootloader needs its firmware again before it can measure.
            if (isCard && EcgCardManager.getInstance(mac).isInOadMode()) {
                deviceNeedUpdate.set(true);
                return;
            }
            connectStatus.set(STATUS_CONNECT_FAIL);
        }

        @Override
        public void onDisconnect(boolean isManual) {
            if (!isManual) connectStatus.set(STATUS_DISCONNECT);
        }
    };

    private final DataListener dataListener = new DataListener() {
        @Override
        public void receiverHeartRate(int rate) {
            heartRate.set(rate);
        }

        @Override
        public void receiveTouchMode(int mode) {
            // A six-channel card held for one lead reports 2, placed for six 3: the layout follows
            // it until the measurement starts.
            if (sixChannel && !recording && mode >= 2) isLayoutMultiChannel = mode == 3;
            isTouch.set(mode);
        }

        @Override
        public void receiveMultiFallOff(boolean isFallOff) {
            fallOff.set(isFallOff);
        }

        @Override
        public void signalInterference(int signalQualityIndex) {
            signalQuality.set(signalQualityIndex);
        }

        @Override
        public void receiveBattery(Integer battery) {
            batteryLow.set(battery != null && battery <= BATTERY_LOW);
        }

        @Override
        public void receivePackageNumber(int packageNumber) {
            if (lastPackage >= 0 && packageNumber != (lastPackage + 1) % 65536) {
                lostPackage.set(lostPackage.get() + (packageNumber - lastPackage - 1 + 65536) % 65536);
            }
            lastPackage = packageNumber;
        }

        @Override
        public void receiveEcgData(byte[] ecgData) {
            if (sixChannel && recordingFrom()) recordFrames.write(ecgData, 0, ecgData.length);
        }

        @Override
        public void receiveEcgValues(List<List<Float>> ecgValues) {
            onEcgValues(ecgValues);
        }
    };

    /**
     * Whether data coming in now belongs to the recording; a new mStartTime starts a new one.
     */
    private boolean recordingFrom() {
        if (mStartTime != recordStart) {
            recordStart = mStartTime;
            recording = mStartTime > 0;
            recordRaw.clear();
            recordFiltered.clear();
            recordFrames.reset();
            recordHeartRates.clear();
        }
        return recording;
    }

    /**
     * Filters the last FILTER_WINDOW seconds of each lead and hands on the samples as many as came
     * in, FILTER_DELAY seconds back.
     */
    private void onEcgValues(List<List<Float>> values) {
        if (values.isEmpty()) return;
        if (sixChannel && values.size() >= 3) channelNum.set(values.size());
        int count = values.get(0).size();
        for (int c = 0; c < values.size(); c++) {
            if (window.size() <= c) window.add(new ArrayList<>());
            List<Float> lead = window.get(c);
            lead.addAll(values.get(c));
            int max = (int) (FILTER_WINDOW * sample);
            if (lead.size() > max) lead.subList(0, lead.size() - max).clear();
        }
        int size = window.get(0).size();
        int end = size - (int) (FILTER_DELAY * sample);
        int start = Math.max(0, end - count);
        if (end <= 0) return;
        double[][] source = new double[window.size()][];
        for (int c = 0; c < window.size(); c++) {
            List<Float> lead = window.get(c);
            source[c] = new double[lead.size()];
            for (int i = 0; i < lead.size(); i++) source[c][i] = lead.get(i);
        }
        float[][] filtered = FilterAlgorithmHelper.multiFilterKaiser(source, source.length, 0, 0, 0, 0, null).getFilterDatas();
        List<List<Float>> out = new ArrayList<>();
        for (float[] lead : filtered) {
            List<Float> part = new ArrayList<>();
            for (int i = start; i < end && i < lead.length; i++) part.add(lead[i]);
            out.add(part);
        }
        List<Float> raw = window.get(0).subList(start, end);
        List<Integer> flags = new ArrayList<>();
        for (int i = start; i < end; i++) flags.add(0);
        for (int peak : peaks(filtered[0], start, end)) flags.set(peak, 1);
        mPeaks = flags;
        if (recordingFrom() && !sixChannel) {
            recordRaw.addAll(raw);
            recordFiltered.addAll(out.get(0));
        }
        heartRateWindow.addAll(out.get(0));
        if (heartRateWindow.size() > HEART_RATE_SECONDS * sample) {
            heartRateWindow.subList(0, heartRateWindow.size() - HEART_RATE_SECONDS * sample).clear();
        }
        samplesSinceHeartRate += out.get(0).size();
        if (samplesSinceHeartRate >= sample) {
            samplesSinceHeartRate = 0;
            float[] lead = new float[heartRateWindow.size()];
            for (int i = 0; i < lead.length; i++) lead[i] = heartRateWindow.get(i);
            int rate = FilterAlgorithmHelper.getMeanHeartRate(lead, lead.length, sample);
            if (rate > 0) {
                heartRate.set(rate);
                if (recording) recordHeartRates.add(rate);
            }
        }
        mMultiFilterEcgData.setValue(out);
    }

    private List<Integer> peaks(List<Float> lead, int start, int end) {
        float[] values = new float[lead.size()];
        for (int i = 0; i < values.length; i++) values[i] = lead.get(i);
        return peaks(values, start, end);
    }

    /**
     * The R peaks of lead between start and end, as indices from start.
     */
    private List<Integer> peaks(float[] lead, int start, int end) {
        List<Integer> peaks = new ArrayList<>();
        for (int peak : FilterAlgorithmHelper.getRpeaks(lead, sample)) {
            if (peak >= start && peak < end) peaks.add(peak - start);
        }
        return peaks;
    }
}
