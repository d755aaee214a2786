/*
 * Sets up the base station's Wi-Fi over Bluetooth. initView starts a 10 second scan, the first
 * device named ECG BASE is connected, the result characteristic is subscribed, and only then are
 * the Wi-Fi name and password written. A notification whose first byte is 0 leads to registering
 * the station with the server, and on success the page shows the next-step button. Every failure
 * path goes through connectFail, which uses isFinished so only the first failure stops the
 * Bluetooth work and opens the failure page.
 */
package com.torvolio.device.activity.setnet;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDockerSetNetworkConnectingBinding;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.ble.bean.ScanResult;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnScanListener;
import com.ixlevia.ble.callback.OnSubscribeListener;
import com.ixlevia.ble.callback.OnWriteCharacterListener;
import com.ixlevia.ble.operator.IBleOperator;
import com.ixlevia.ble.operator.WmsBleOperator;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import java.nio.charset.StandardCharsets;

/**
 * <p>描述：基站配网：蓝牙连接基站，把WiFi名称和密码写给基站（"名称\0密码"），基站联网后通知结果
 * （0成功，其他失败），成功后在服务端绑定基站</p>
 */
@Route(path = RouterPath.Device.DOCKER_SET_NET_CONNECTING)
public class DockerSetNetworkConnectingActivity extends DockerSetNetworkBaseActivity<ActivityDockerSetNetworkConnectingBinding> {
    private static final String DOCKER_NAME = "ECG BASE";
    private static final String SERVICE_WIFI = "0000ffb0-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTER_WIFI_CONFIG = "0000ffb1-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTER_WIFI_RESULT = "0000ffb2-0000-1000-8000-00805f9b34fb";
    /**
     * Scan length in milliseconds: after 10 s onScanStopped fails the setup if no station was
     * seen.
     */
    private static final long SCAN_TIME = 10000;

    /**
     * wifiName and pwd are filled from the route's extras by ARouter. pwd may be null, and
     * sendWifi handles that case.
     */
    @Autowired
    String wifiName;
    @Autowired
    String pwd;

    private IBleOperator bleOperator;
    /**
     * Set once, by the first matching scan result. While it is null no station has been found, and
     * connectFail and onDestroy check it before disconnecting.
     */
    private String dockerMac;
    /**
     * Becomes true after success, after the first failure, or on destroy, and stops connectFail
     * from acting more than once.
     */
    private boolean isFinished;

    @Override
    public int inflateContentView() {
        return R.layout.activity_docker_set_network_connecting;
    }

    @Override
    public void initView() {
        super.initView();
        // The success tip and the next-step button stay hidden until addDocker succeeds.
        binding.idConnectSuccessTip.setVisibility(View.GONE);
        binding.idNextStep.setVisibility(View.GONE);
        binding.idConnectingText.setText(R.string.device_docker_connecting);
        binding.idDockerOff.setOnClickListener(view -> IntentUtils.goToWeb("http://ecgmonitor.example/ecg-app-help/ecgPatch/baseIntroOnExceptionalLights.html"));
        // Posts a device info update before the setup pages close, so listeners hear about the new
        // station.
        binding.idNextStep.setOnClickListener(view -> {
            EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.DEVICE_INFO_UPDATE));
            finishSetNetwork();
        });
        bleOperator = new WmsBleOperator(this);
        bleOperator.startScan(SCAN_TIME, new OnScanListener() {
            @Override
            public void onDeviceFound(ScanResult result) {
                // The dockerMac check ignores every later match, including repeated results for
                // the same station.
                if (dockerMac == null && DOCKER_NAME.equals(result.getName())) {
                    dockerMac = result.getMacaddress();
                    bleOperator.stopScan();
                    connect();
                }
            }

            @Override
            public void onScanStopped() {
                // Fails only when nothing matched. A stop that comes after a match leaves
                // dockerMac set and is ignored.
                if (dockerMac == null) {
                    connectFail("未找到基站");
                }
            }
        });
    }

    private void connect() {
        bleOperator.setConnectListener(new OnConnectListener() {
            @Override
            public void onConnectSuccess(boolean isReconnect) {
                sendWifi();
            }

            @Override
            public void onConnectFaild() {
                connectFail("连接基站失败");
            }

            @Override
            public void onDisconnect(boolean isManual) {
                // Only a disconnect this page did not start counts as a failure.
                if (!isManual) {
                    connectFail("基站断开连接");
                }
            }
        });
        bleOperator.connect(dockerMac);
    }

    private void sendWifi() {
        // The subscription comes first and the write happens only in its onSuccess, so the result
        // notification cannot arrive before the page is listening for it.
        bleOperator.subscribeNotification(dockerMac, SERVICE_WIFI, CHARACTER_WIFI_RESULT, new OnSubscribeListener() {
            @Override
            public void onSuccess() {
                // Joins the name and password with a zero byte, and a null pwd becomes empty. For
                // example, name Home and password abc give 8 bytes, H o m e 0 a b c, while an open
                // network gives Home followed by a single 0.
                byte[] config = (wifiName + "\0" + (pwd == null ? "" : pwd)).getBytes(StandardCharsets.UTF_8);
                bleOperator.write(dockerMac, SERVICE_WIFI, CHARACTER_WIFI_CONFIG, config, new OnWriteCharacterListener() {
                    @Override
                    public void onFail() {
                        connectFail("写入WiFi信息失败");
                    }
                });
            }

            @Override
            public void onFail() {
                connectFail("订阅基站失败");
            }

            @Override
            public void onNotify(String uuid, byte[] value) {
                // A first byte of 0 means success. Any other byte, for example 3, fails with that
                // code in the message, and an empty payload fails with -1.
                if (value.length > 0 && value[0] == 0) {
                    addDocker();
                } else {
                    connectFail("基站联网失败:" + (value.length > 0 ? value[0] : -1));
                }
            }
        });
    }

    private void addDocker() {
        IDeviceProvider provider = RouterUtils.getProvider(IDeviceProvider.class);
        provider.addDocker(wifiName, dockerMac, new NetCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                // Set before disconnecting, so a connectFail raised by the disconnect callback
                // returns early instead of opening the failure page.
                isFinished = true;
                bleOperator.disConnect(dockerMac);
                // Stores that setup finished and the station's address in preferences.
                PreferenceUtils.setBoolean("IS_SET_NET", true);
                PreferenceUtils.setString("docker_mac", dockerMac);
                binding.idConnectingText.setText(R.string.device_docker_connect_success);
                binding.idConnectSuccessTip.setVisibility(View.VISIBLE);
                binding.idNextStep.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                // A server failure is handled like a Bluetooth one, and the server's message is
                // logged.
                connectFail(msg);
            }
        });
    }

    private void connectFail(String msg) {
        // Logs every call, including calls that are then ignored.
        Logger.w("基站配网失败:", msg);
        if (isFinished) {
            return;
        }
        isFinished = true;
        // Stops the scan as well, because a failure can come while scanning is still running.
        bleOperator.stopScan();
        if (dockerMac != null) {
            bleOperator.disConnect(dockerMac);
        }
        // Opens the failure page and closes this one, so back from the failure page skips the
        // connecting screen.
        RouterUtils.navigation(RouterPath.Device.DOCKER_SET_NET_CONNECT_FAIL);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set here so a connectFail arriving after destruction returns early and opens no failure
        // page.
        isFinished = true;
        bleOperator.stopScan();
        if (dockerMac != null) {
            bleOperator.disConnect(dockerMac);
        }
    }
}
