/*
 * Scans over Bluetooth for ECG cards or patches, reads the chosen device's identifiers and
 * registers it with the server as the bound device. doScanDevice runs a timed scan that collects
 * unique devices into mDevices. When the scan stops, showDeviceList either connects to a lone
 * device or offers a list sorted by signal strength. getDeviceInfo connects and waits for the
 * serial number and version, then bindDevice disconnects and either unbinds the current device
 * first or adds the new one. Failure paths end in bindFail, which restores the connect button and
 * stops scanning; the bind type decides whether the card or patch manager does each step.
 */
package com.torvolio.device.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvolio.common.adapter.ImageAdapter;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.DeviceBean;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.provider.IMeasureProvider;
import com.torvolio.common.provider.IProfileProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentBindBinding;
import com.torvolio.device.provider.DeviceProvider;
import com.torvolio.ecgcard.connector.EcgCardManager;
import com.torvolio.ecgcard.connector.callback.DataListener;
import com.torvolio.ecgcard.connector.utils.BleUtils;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.ecgpatch.connector.EcgPatchManager;
import com.ixlevia.baseapp.bluetooth.BluetoothStateChangeEvent;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.ble.bean.ScanResult;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.JSONUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BindBaseFragment extends BaseFragment<FragmentBindBinding> {
    //当前所有被发现的设备
    private final ArrayList<DeviceBean> mDevices = new ArrayList<>();
    /**
     * Memory value sent with the patch battery in updatePatchInfo.
     */
    private Integer memory;
    //心电贴电量
    private Integer battery;

    /**
     * Device type code sent with addDevice and compared with the type the server returns. It comes
     * from the single scanned device or from the device chosen in the list dialog.
     */
    private int mDeviceTypeInServer;
    /**
     * Drives the "connecting" dots on the connect button; bindFail cancels it.
     */
    private ValueAnimator dotAnimator;


    /**
     * Packs the settings flag, the switch-button flag and the bind type into the arguments, which
     * init reads back.
     */
    public static BindBaseFragment newInstance(boolean isFromSetting, boolean isShowSwitch, BindType bindType) {
        Bundle args = new Bundle();
        BindBaseFragment fragment = new BindBaseFragment();
        args.putBoolean("isFromSetting", isFromSetting);
        args.putBoolean("isShowSwitch", isShowSwitch);
        args.putSerializable("bindType", bindType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks which scanner and connection manager every step uses. It stays NONE until init reads
     * it from the arguments or a subclass calls setFragmentBindType.
     */
    private BindType mBindType = BindType.NONE;

    @Override
    public int inflateContentView() {
        return R.layout.fragment_bind;
    }

    private OnScanListener onScanListener;

    @Override
    public void init() {
        super.init();
        Logger.d("AcmeEcg:", "BindBaseFragment init");
        binding.banner.addBannerLifecycleObserver(this)
                .setAdapter(new ImageAdapter(imageList))
                .setIndicator(new CircleIndicator(getContext()));

        // Without arguments the bind type stays NONE and the layout flags keep their defaults, so
        // the scan below falls to the patch branch.
        if (getArguments() != null) {
            mBindType = (BindType) getArguments().getSerializable("bindType");
            binding.setIsCard(getFragmentBindType() == BindType.ECG_CARD);
            binding.setIsPatch(getFragmentBindType() == BindType.ECG_PATCH);
            binding.setIsSixChannelCard(getFragmentBindType() == BindType.ECG_CARD_SIX_CHANNEL);
            binding.setIsFromSetting(getArguments().getBoolean("isFromSetting"));
            binding.setShowSwitch(getArguments().getBoolean("isShowSwitch"));
        }

        // A scan starts as soon as the fragment is set up, with no button press needed.
        doScanDevice();
    }

    @Override
    public void initView() {
        super.initView();
        mInflateView.findViewById(R.id.id_connect).setOnClickListener(v -> doScanDevice());
        mInflateView.findViewById(R.id.id_switch_device).setOnClickListener(v -> {
            if (onScanListener != null) {
                onScanListener.onSwitchDevice();
            }
        });
    }

    /**
     * Clearing first means devices from an earlier scan never reach the list shown when this scan
     * stops.
     */
    private void doScanDevice() {
        mDevices.clear();
        // With Bluetooth off the scan never starts; the dialog offers to turn it on and bindFail
        // puts the button back in its idle state.
        if (!BluetoothUtils.isBluetoothOpened()) {
            String permisson = getString(R.string.string_permission_request_blue);
            WarmDialog warmDialog = new WarmDialog(getActivity());
            warmDialog.setTopText(R.string.string_permission_request)
                    .setContent(permisson)
                    .setConfirmText(R.string.common_confirm)
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Turning Bluetooth on waits 300 ms after the confirm click; the user
                            // must press connect again to scan.
                            binding.getRoot().postDelayed(BluetoothUtils::openBluetooth, 300L);
                        }
                    })
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
            bindFail();
            return;
        }
        // The button is disabled before scanning, so repeated taps cannot start overlapping scans.
        bindStart();
        startConnectingAnimation();
        // Cards scan for 5000 ms and six-channel cards use their own scan call. Every other type,
        // NONE included, uses the patch scan for 10000 ms.
        if (getFragmentBindType() == BindType.ECG_CARD) {
            EcgCardManager.scanDevice(5000, mScanCallback);
        } else if (getFragmentBindType() == BindType.ECG_CARD_SIX_CHANNEL) {
            EcgCardManager.scanSixChannelDevice(5000, mScanCallback);
        } else {
            EcgPatchManager.scanDevice(10000, mScanCallback);
        }

    }

    //设备搜索回调
    private final com.ixlevia.ble.callback.OnScanListener mScanCallback = new com.ixlevia.ble.callback.OnScanListener() {
        @Override
        public void onDeviceFound(ScanResult result) {
            String mac = result.getMacaddress();
            // Each device is added once per scan. The MAC compare ignores case, so "aa:bb" and
            // "AA:BB" count as the same device.
            if (!CommonUtils.listIsEmpty(mDevices)) {
                for (DeviceBean device : mDevices) {
                    if (device.getMacAddress().equalsIgnoreCase(mac)) {
                        return;
                    }
                }
            }
            Logger.w("搜索设备==", result.getName() + " ,mac==", mac);
            DeviceBean deviceBean = new DeviceBean(mac, result.getName(), result.getRssi());
            // The device type is parsed from the advertised scan record, with the card parser for
            // either card type and the patch parser otherwise.
            if (BindType.isEcgCard(getFragmentBindType())) {
                deviceBean.setDeviceType(BleUtils.getCardType(result.getScanRecord()).getType());
                mDevices.add(deviceBean);
            } else {
                deviceBean.setDeviceType(com.torvolio.ecgpatch.connector.utils.BleUtils.getPatchType(result.getScanRecord()).getType());
                mDevices.add(deviceBean);
            }

        }

        @Override
        public void onScanStopped() {
            showDeviceList();
        }
    };

    /**
     * ofInt(0, 3) yields values 0 to 3 over 1500 ms. The modulo maps 3 back to 0, so the text
     * cycles ".", "..", "...", "." and repeats until cancelled.
     */
    private void startConnectingAnimation() {
        String[] dotSymbols = new String[]{".", "..", "..."};
        dotAnimator = ValueAnimator.ofInt(0, dotSymbols.length)
                .setDuration(1500);
        dotAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dotAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            binding.idConnect.setText(getString(R.string.device_connecting) + dotSymbols[value % dotSymbols.length]);
        });
        dotAnimator.start();
    }


    /**
     * An empty result shows the connect-fail dialog. A single device not named "OAD ECG" is
     * connected straight away; anything else is offered in a dialog.
     */
    private void showDeviceList() {
        if (CommonUtils.listIsEmpty(mDevices)) {
            onDeviceNotFound();
        } else {
            if (mDevices.size() == 1 && !"OAD ECG".equals(mDevices.get(0).getName())) {
                mDeviceTypeInServer = mDevices.get(0).getDeviceType();
                getDeviceInfo(mDevices.get(0).getMacAddress());
            } else {
                // Sorts by descending RSSI, so a device at -40 is listed before one at -70.
                Collections.sort(mDevices, (o1, o2) -> o2.getRssi() - o1.getRssi());
                DeviceListDialogFragment deviceListDialogFragment = DeviceListDialogFragment.newInstance(mDevices, getFragmentBindType());
                deviceListDialogFragment.setOnDeviceListListener(new DeviceListDialogFragment.OnDeviceListListener() {
                    @Override
                    public void onConnect(String macaddress, int deviceTypeInServer) {
                        mDeviceTypeInServer = deviceTypeInServer;
                        getDeviceInfo(macaddress);
                    }

                    @Override
                    public void onClose() {
                        // Closing the list without choosing resets the button and stops scanning.
                        bindFail();
                    }
                });
                deviceListDialogFragment.show(getChildFragmentManager(), "");
            }
        }
    }

    /**
     * After resetting the button it shows the failure dialog from the measure service, if that
     * router path resolves. The dialog is told whether a card or a patch was being sought.
     */
    private void onDeviceNotFound() {
        bindFail();
        IMeasureProvider iMeasureProvider = (IMeasureProvider) RouterUtils.getProvider("/measure/service");
        if (iMeasureProvider != null) {
            iMeasureProvider.showConnectFailDialog(getChildFragmentManager(), BindType.isEcgCard(getFragmentBindType()), null);
        }
    }

    /**
     * Images for the banner set up in init.
     */
    List<Integer> imageList = Arrays.asList(
            R.drawable.img_card_jh,
            R.drawable.img_card_xg
    );

    /**
     * Connects to the chosen MAC and waits for its identifiers before binding. A failed connection
     * still calls bindDevice, with empty serial and version.
     */
    private void getDeviceInfo(final String macAddress) {
        //智能心电卡
        if (BindType.isEcgCard(getFragmentBindType())) {
            EcgCardManager instance = EcgCardManager.getInstance(macAddress);
            instance.setDataListener(new DataListener() {
                // The serial number and firmware version can arrive in either order. Each callback
                // stores its value and binds only once the other is non-empty, so the second one
                // to arrive triggers bindDevice.
                private String serialNumber;
                private String hardVersion;

                @Override
                public void receiveSerialNumber(String serialNumber) {
                    super.receiveSerialNumber(this.serialNumber);
                    this.serialNumber = serialNumber;
                    if (TextUtils.isEmpty(hardVersion)) {
                        return;
                    }
                    bindDevice(macAddress, this.serialNumber, hardVersion);
                }

                @Override
                public void receiveHardwareVersion(String hardwareVersion) {
                    super.receiveHardwareVersion(hardwareVersion);
                    Logger.d("CardType", "BindBaseFragment receiveHardwareVersion:" + hardwareVersion);
                    // The hardware version is only saved to preferences; it plays no part in
                    // deciding when to bind.
                    PreferenceUtils.setString("device_hard_card_version", hardwareVersion);
                }

                @Override
                public void receiveFirmwareVersion(String hardwareVersion) {
                    super.receiveHardwareVersion(hardwareVersion);
                    this.hardVersion = hardwareVersion;
                    if (TextUtils.isEmpty(serialNumber)) {
                        return;
                    }
                    PreferenceUtils.setString("device_card_version", hardVersion);
                    bindDevice(macAddress, serialNumber, hardVersion);
                }
            });
            // Reversed data is turned on only when the app's current bind type is ECG_CARD and its
            // card type is the heart-shaped card.
            instance.setReverseData(App.get().getBindType() == BindType.ECG_CARD
                    && App.get().getCardType() == CardType.ECG_CARD_HEAR_SHAPED);
            instance.scanAndConnectEcgCard(new OnConnectListener() {
                @Override
                public void onConnectFaild() {
                    bindDevice(macAddress, "", "");
                }
            });
        } else if (getFragmentBindType() == BindType.ECG_PATCH) {
            // The patch gives its battery first, then serial number and firmware version.
            EcgPatchManager patch = EcgPatchManager.getInstance(macAddress);
            patch.setDataListener(new DataListener() {
                private String serialNumber;

                @Override
                public void receiveBattery(Integer value) {
                    // Stored for updatePatchInfo, which sends it to the server after a successful
                    // bind.
                    battery = value;
                }

                @Override
                public void receiveSerialNumber(String serialNumber) {
                    this.serialNumber = serialNumber;
                }

                @Override
                public void receiveFirmwareVersion(String firmwareVersion) {
                    PreferenceUtils.setString("device_patch_version", firmwareVersion);
                    // The firmware version is the patch's last message, so binding happens here
                    // with whatever serial number has arrived by then.
                    bindDevice(macAddress, serialNumber, firmwareVersion);
                }
            });
            patch.connect(new OnConnectListener() {
                @Override
                public void onConnectFaild() {
                    bindDevice(macAddress, "", "");
                }
            });
        }
    }

    /**
     * The device is disconnected first, so the connection lasts only long enough to read its
     * identifiers. If the app already has a bound device, that device is unbound first; otherwise
     * the new one is added.
     */
    private void bindDevice(String macaddress, String serialNumber, String hardVersion) {
        if (BindType.isEcgCard(getFragmentBindType())) {
            EcgCardManager.getInstance(macaddress).disConnect();
        } else {
            EcgPatchManager.getInstance(macaddress).disConnect();
        }
        IDeviceProvider provider = RouterUtils.getProvider(IDeviceProvider.class);
        if (provider == null) return;
        if (App.get().getBindType() != BindType.NONE) {
            // unBindDevice calls this method again after a successful unbind. By then the stored
            // bind type has been removed, so the add branch runs.
            unBindDevice(macaddress, serialNumber, hardVersion);
        } else {
            // The server gets "BLE_ECG" for either card type and "BLE_PATCH" otherwise, along with
            // the serial, version and scanned type code.
            provider.addDevice(macaddress, BindType.isEcgCard(getFragmentBindType()) ? "BLE_ECG" : "BLE_PATCH", serialNumber, hardVersion, mDeviceTypeInServer,
                    new NetCallback<Object>() {
                        @Override
                        public void onSucceed(Object data) {
                            super.onSucceed(data);
                            Logger.w("添加设备成功,data:", data.toString());
                            IProfileProvider profileProvider = (IProfileProvider) RouterUtils.getProvider("/profile/service");
                            if (profileProvider != null) {
                                // Switches the active profile to the main one. On success it
                                // updates the local profile store and posts switch and change
                                // events.
                                profileProvider.change2Main(new NetCallback<Object>() {
                                    @Override
                                    public void onSucceed(Object data) {
                                        // 切换成功
                                        ProfileDB.setCurrent(ProfileDB.getMain());
                                        EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PROFILE_SWITCH));
                                        EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PROFILE_CHANGED));
                                        profileProvider.getProfileList();
                                    }
                                });
                            }

                            // The server's "type" defaults to "0" when absent. A mismatch with the
                            // scanned type is only logged, and the server's value is the one
                            // stored as the bind type.
                            float typeInServer = Float.valueOf(JSONUtils.getString(data.toString(), "type", "0"));
                            if (typeInServer != mDeviceTypeInServer) {
                                Logger.w("设备类型与服务器上该设备类型不一致，请尽快修改 currentDeviceType:",
                                        mDeviceTypeInServer, " ,typeInServer:", typeInServer
                                );
                            }
                            PreferenceUtils.setString("bind_device_mac", macaddress);
                            App.get().updateBindType((int) typeInServer);
                            // A value that cannot be parsed as a number throws here and is only
                            // printed. The device id and patch info update are then skipped, but
                            // the success event and listener still fire.
                            try {
                                float    deviceId = Float.valueOf(JSONUtils.getString(data.toString(), "deviceId", "0"));
                                String extra = JSONUtils.getString(data.toString(), "extra", "");
                                float baseId = Float.valueOf(JSONUtils.getString(extra, "baseId", "0"));
                                // A non-zero baseId inside the "extra" JSON marks the network as
                                // set up.
                                if (baseId != 0) PreferenceUtils.setBoolean("IS_SET_NET", true);
                                PreferenceUtils.setLong("device_id", (long) deviceId);
                                updatePatchInfo();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.BIND_SUCCESS));
                            if (onScanListener != null) {
                                onScanListener.onBindSuccess(macaddress);
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            super.onFailed(msg);
                            BlackToast.show(msg);
                            // The server's message is shown and the button is reset so the user
                            // can retry.
                            bindFail();
                        }

                        @Override
                        public void onNoNet() {
                            super.onNoNet();
                            bindFail();
                            BlackToast.show(R.string.wms_network_please_check_your_net_work);
                        }
                    });
        }
    }

    /**
     * Only patches report battery and memory to the server; for cards this does nothing. Its
     * outcome is only logged, and success also posts PATCH_INFO_UPDATE.
     */
    private void updatePatchInfo() {
        if (getFragmentBindType() == BindType.ECG_PATCH) {
            new DeviceProvider().updatePatchInfo(App.get().getDeviceId_2(), battery, memory, new NetCallback<Object>() {
                @Override
                public void onSucceed(Object o) {
                    Logger.w("心电贴信息更新成功");
                    EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PATCH_INFO_UPDATE));
                }

                @Override
                public void onFailed(String s) {
                    Logger.w("心电贴信息更新失败:" + s);
                }
            });
        }
    }

    /**
     * Removes the current binding on the server and clears the local bind type, saved MAC and
     * network flag. It then retries bindDevice with the same arguments.
     */
    private void unBindDevice(String macaddress, String serialNumber, String hardVersion) {
        IDeviceProvider provider = RouterUtils.getProvider(IDeviceProvider.class);
        if (provider == null) return;
        provider.unBind(App.get().getDeviceId_2(), new NetCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                App.get().removeBindType();
                PreferenceUtils.remove("bind_device_mac");
                PreferenceUtils.remove("IS_SET_NET");
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.UNBIND_SUCCESS));
                bindDevice(macaddress, serialNumber, hardVersion);
            }

            @Override
            public void onFailed(String msg) {
                BlackToast.show(msg);
                bindFail();
            }
        });
    }

    /**
     * Puts the connect button in its busy look: transparent background, grey text, disabled.
     */
    private void bindStart() {
        binding.idConnect.setNormalBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        binding.idConnect.setTextColor(Color.parseColor("#666666"));
        binding.idConnect.setEnabled(false);
    }

    /**
     * Returns the button to its idle state and stops any running scan. Every failure path ends
     * here, as do hiding the page, leaving the tab and Bluetooth being turned off.
     */
    private void bindFail() {
        if (dotAnimator != null) {
            dotAnimator.cancel();
        }
        binding.idConnect.setText(R.string.device_connect);
        binding.idConnect.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.color_main));
        binding.idConnect.setTextColor(Color.parseColor("#ffffff"));
        binding.idConnect.setEnabled(true);
        stopScan();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopScan();
        } else {
            doScanDevice();
        }
    }

    private void stopScan() {
        if (BindType.isEcgCard(getFragmentBindType())) {
            EcgCardManager.stopScan();
        } else {
            EcgPatchManager.stopScan();
        }
    }

    @Override
    public void receiveEventBusMessage(MessageEvent message) {
        // Only a click on a home tab other than index 0 resets the bind state.
        if (message.getType() == MessageEvent.Type.HOME_TAB_CLICK && (int) message.getObject() != 0) {
            bindFail();
        }
    }

    /**
     * Receives the successful bind's MAC address and presses of the switch-device button.
     */
    public interface OnScanListener {
        void onBindSuccess(String macaddress);

        void onSwitchDevice();
    }

    @Override
    public void receiveBluetoothStateChangedEvent(BluetoothStateChangeEvent event) {
        // Reacts only while visible and only when Bluetooth turns off.
        if (!isHidden() && !event.isOpen()) {
            bindFail();
            BlackToast.show(R.string.common_blue_disconnect);
        }
    }

    public void setOnScanListener(OnScanListener onScanListener) {
        this.onScanListener = onScanListener;
    }

    /**
     * Lets subclasses fix the device kind; a later init call overwrites it with the type from the
     * arguments.
     */
    protected void setFragmentBindType(BindType bindType) {
        mBindType = bindType;
    }

    protected BindType getFragmentBindType() {
        return mBindType;
    }

    @Override
    public void onDestroy() {
        // The scan is stopped before the base teardown, so no scan continues after the fragment is
        // destroyed.
        stopScan();
        super.onDestroy();
    }

    @Override
    public String getStatName() {
        return getString(R.string.device_bind_start_name);
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }
}
