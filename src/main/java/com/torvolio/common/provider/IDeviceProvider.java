package com.torvolio.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torvolio.common.bean.DeviceInfoBean;
import com.torvolio.common.bean.DeviceUpdateBean;
import com.ixlevia.network.callback.NetCallback;

/**
 * @Description 设备绑定，设备信息，设备升级
 */
public interface IDeviceProvider extends IProvider {
    /**
     * 获取设备信息
     */
    public void getDeviceInfo(NetCallback<DeviceInfoBean> deviceInfoBeanNetCallback);

    /**
     * 添加设备 - 设备绑定
     *
     * @param deviceName     设备名称
     * @param model          设备型号
     * @param deviceSn       设备sn
     * @param deviceFirmware 设备固件版本
     * @param wifiStatus     该设备是否有wifi模块
     * @param netCallback
     */
    void addDevice(String deviceName, String deviceSn, String deviceFirmware, String model, int wifiStatus, NetCallback<Object> netCallback);

    /**
     * 刷新设备信息
     */
    void refreshDeviceInfo();

    /**
     * 固件升级 - 获取固件
     *
     * @param firmType
     * @param firmVersion
     * @param netCallback
     */
    void getFirmware(int firmType, String firmVersion, NetCallback<DeviceUpdateBean> netCallback);

    /**
     * 编辑设备
     *
     * @param dId
     * @param devName
     * @param sn
     * @param netCallback
     */
    void editDevice(long dId, String devName, String sn, NetCallback<Object> netCallback);

    /**
     * 解除绑定
     *
     * @param dId
     * @param netCallback
     */
    void unBind(long dId, NetCallback<Object> netCallback);

    /**
     * Results come only through netCallback. Its Object type carries no typed payload, so callers
     * can act on success or failure but not on returned data.
     */
    void addDocker(String dockerId, String host, NetCallback<Object> netCallback);

    void updateDockerInfo(String name, String host, NetCallback<Object> netCallback);

    /**
     * Boxed Long and Integer parameters let callers pass null, unlike the primitive ids used by
     * the other methods in this interface.
     */
    void updatePatchInfo(Long id, Integer progressStatus, Integer progressCount, NetCallback<Object> netCallback);
}
