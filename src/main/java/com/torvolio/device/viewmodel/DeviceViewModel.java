/*
 * Holds the bound device's state for data-bound screens and fetches it through an IDeviceProvider
 * obtained from RouterUtils. Each request passes the provider a callback tied to this model. On
 * success, getDeviceInfo stores the docker MAC and publishes deviceInfo. unBind clears the stored
 * bind data, posts an UNBIND_SUCCESS event and notifies unBindSuccess. getFirmware marks the
 * status Success and publishes deviceUpdate. Views observe these fields instead of receiving
 * return values.
 */
package com.torvolio.device.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.torvolio.common.bean.DeviceInfoBean;
import com.torvolio.common.bean.DeviceUpdateBean;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.utils.RouterUtils;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.network.callback.ViewModelDialogNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.common.utils.PreferenceUtils;

/**
 * 我的设备：绑定的设备信息、解除绑定、设备的最新固件
 */
public class DeviceViewModel extends BaseViewModel {

    public final ObservableField<DeviceInfoBean> deviceInfo = new ObservableField<>();
    public final ObservableField<DeviceUpdateBean> deviceUpdate = new ObservableField<>();
    /**
     * Notified each time an unbind succeeds.
     */
    public final BaseObservable unBindSuccess = new BaseObservable();

    /**
     * Resolved once, when the model is created; every request goes through this instance.
     */
    private final IDeviceProvider provider = RouterUtils.getProvider(IDeviceProvider.class);

    public void getDeviceInfo() {
        provider.getDeviceInfo(new LoadingNetCallback<DeviceInfoBean>(this) {
            @Override
            public void onSucceed(DeviceInfoBean data) {
                super.onSucceed(data);
                // With null info or no docker, the stored docker_mac is left as it was, but
                // deviceInfo is still set, even to null.
                if (data != null && data.getDocker() != null) {
                    // 上传数据时按基站MAC发送指令
                    PreferenceUtils.setString("docker_mac", data.getDocker().getMacaddress());
                }
                deviceInfo.set(data);
            }
        });
    }

    /**
     * Unbinds the bound device on the server, then forgets it here.
     */
    public void unBind() {
        // Local preferences are cleared only after the server confirms the unbind of App's
        // getDeviceId_2 id.
        provider.unBind(App.get().getDeviceId_2(), new ViewModelDialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                App.get().removeBindType();
                PreferenceUtils.remove("bind_device_mac");
                PreferenceUtils.remove("device_id");
                PreferenceUtils.remove("IS_SET_NET");
                // The event bus reaches listeners outside this model, while unBindSuccess reaches
                // only views observing this model.
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.UNBIND_SUCCESS));
                unBindSuccess.notifyChange();
            }
        });
    }

    /**
     * The newest firmware of the device type, asked with the hardware version the card gave at
     * binding.
     */
    public void getFirmware(int deviceType) {
        provider.getFirmware(deviceType, PreferenceUtils.getString("device_hard_card_version"),
                new ViewModelDialogNetCallback<DeviceUpdateBean>(this) {
                    @Override
                    public void onSucceed(DeviceUpdateBean data) {
                        super.onSucceed(data);
                        // The status is set to Success before the result is published to
                        // deviceUpdate.
                        status.set(Status.Success);
                        deviceUpdate.set(data);
                    }
                });
    }
}
