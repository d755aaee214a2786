/*
 * Implements the device-service interface by turning each call into a request on a DeviceService
 * obtained from the shared RetrofitManager, run through HttpRequestExecutor, which reports to the
 * caller's NetCallback. Most methods just pack their arguments into a field map, while editDevice
 * and updatePatchInfo leave out empty or invalid values. getFirmware adds a second stage: after
 * the server answers, it checks on an io thread whether the firmware file for the returned version
 * is already on disk, downloads it and stores the bean in LitePal when it is absent, then hands
 * the bean to the callback on the main thread. The class keeps no state between calls.
 */
package com.torvolio.device.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.DeviceInfoBean;
import com.torvolio.common.bean.DeviceUpdateBean;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.device.net.DeviceService;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;
import com.ixlevia.network.callback.NetCallbackAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * The route annotation lets callers obtain this provider through ARouter by the device service
 * path.
 */
@Route(path = RouterPath.Device.SERVICE_DEVICE)
public class DeviceProvider implements IDeviceProvider {
    /**
     * Nothing here needs the context, so init does no setup.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void addDevice(String mac, String name, String sn, String firmware, int type, NetCallback<Object> netCallback) {
        Logger.w("addDevice type:", type);
        Map<String, Object> map = new HashMap<>();
        map.put("btAddress", mac);
        map.put("sn", sn);
        map.put("name", name);
        map.put("type", type);
        map.put("firmware", firmware);
        // profileId links the new device to whatever profile ProfileDB reports as current at the
        // moment of the call.
        map.put("profileId", ProfileDB.getCurrentProfileId());
        // Success or failure of the request reaches netCallback through HttpRequestExecutor.
        HttpRequestExecutor.getInstance().execute(getDeviceService().addDevice(map), netCallback);
    }

    @Override
    public void addDocker(String name, String mac, NetCallback<Object> netCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("wifiName", name);
        map.put("btAddress", mac);
        HttpRequestExecutor.getInstance().execute(getDeviceService().addDocker(map), netCallback);
    }

    @Override
    public void getDeviceInfo(NetCallback<DeviceInfoBean> callback) {
        HttpRequestExecutor.getInstance().execute(getDeviceService().getDeviceInfo(), callback);
    }

    @Override
    public void unBind(long deviceId, NetCallback<Object> callback) {
        Map<String,Object> map = new HashMap<>();
        map.put("deviceId",deviceId);
        HttpRequestExecutor.getInstance().execute(getDeviceService().unBind(map), callback);
    }

    @Override
    public void editDevice(long deviceId, String sn, String firmware, NetCallback<Object> netCallback) {
        Map<String,Object> map = new HashMap<>();
        // Null or empty firmware and sn are left out, so only fields with a value are sent, while
        // deviceId is always included; for example, sn "" and firmware "2.0" send only firmware
        // and deviceId.
        if (!TextUtils.isEmpty(firmware))map.put("firmware",firmware);
        if (!TextUtils.isEmpty(sn))map.put("sn",sn);
        map.put("deviceId",deviceId);
        HttpRequestExecutor.getInstance().execute(getDeviceService().editDevice(map), netCallback);
    }

    @Override
    public void getFirmware(int device, String version, NetCallback<DeviceUpdateBean> callback) {
        Logger.w("updateBean deviceType:",device);
        Map<String,Object> map = new HashMap<>();
        map.put("deviceType",device);
        map.put("hardwareVersion",version);
        // Only onSucceed is replaced, so the firmware file work finishes before callback receives
        // the bean.
        HttpRequestExecutor.getInstance().execute(getDeviceService().getFireware(map), new NetCallbackAdapter<DeviceUpdateBean>(callback){
            @Override
            public void onSucceed(final DeviceUpdateBean data) {
                // The value 1 only triggers the map block and is never used; it makes the disk
                // check and download run on Schedulers.io instead of the thread that delivered the
                // response.
                Observable.just(1).map(new Function<Integer, DeviceUpdateBean>() {
                    @Override
                    public DeviceUpdateBean apply(Integer integer) {
                        Logger.w("updateBean detail:",data.toString());
                        String firmwareFolder = FileUtils.getFireware(data.getDeviceType());
                        // The local file is the firmware folder for the device type plus the
                        // version as file name; for example, folder ".../fw" and version "1.0.3"
                        // give ".../fw/1.0.3".
                        String detailUrl = firmwareFolder+ File.separator+data.getVersion();
                        // A version that resolves outside the firmware folder makes the block
                        // return the bean unchanged, with no download and no save.
                        if (!isInsideFolder(firmwareFolder, detailUrl)) {
                            Logger.w("固件路径无效:", detailUrl);
                            return data;
                        }
                        // This check uses the library's FileUtils, not the common FileUtils
                        // imported above.
                        if (com.ixlevia.common.utils.FileUtils.isFileExist(detailUrl)){
                            Logger.w("固件存在:",detailUrl);
                        }else{
                            Logger.w("固件不存在:",detailUrl);
                            // The download targets the same folder with the version as file name,
                            // so it lands at detailUrl.
                            CommonUtils.downloadFile(data.getUrl(),FileUtils.getFireware(data.getDeviceType()),data.getVersion());
                            data.setLocalFilePath(detailUrl);
                            // Every stored DeviceUpdateBean row is deleted before this one is
                            // saved, so the new bean replaces whatever was stored earlier.
                            LitePal.deleteAll(DeviceUpdateBean.class);
                            data.save();
                        }
                        return data;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<DeviceUpdateBean>() {
                            @Override
                            public void accept(DeviceUpdateBean updateBean) {
                                // observeOn delivers this on the main thread, and a null callback
                                // is skipped.
                                if (callback!=null)callback.onSucceed(updateBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Logger.w("固件处理失败:", throwable);
                                // On any error in the block, the failure is logged and the same
                                // bean object the server returned is still passed to onSucceed.
                                if (callback!=null)callback.onSucceed(data);
                            }
                        });
            }
        });
    }

    @Override
    public void updatePatchInfo(Long deviceId, Integer battery, Integer storage, NetCallback<Object> netCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        // A null or negative battery or storage is left out, and storage is sent under the key
        // "memory"; for example, battery 80 and storage -1 send deviceId and battery only.
        if (battery != null && battery >= 0) {
            params.put("battery", battery);
        }
        if (storage != null && storage >= 0) {
            params.put("memory", storage);
        }
        HttpRequestExecutor.getInstance().execute(getDeviceService().updatePatchInfo(params), netCallback);
    }

    @Override
    public void updateDockerInfo(String mac, String firmware, NetCallback<Object> netCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("btAddress", mac);
        map.put("firmware", firmware);
        HttpRequestExecutor.getInstance().execute(getDeviceService().updateDockerInfo(map), netCallback);
    }

    @Override
    public void refreshDeviceInfo() {
        // A new DeviceViewModel is made on each call and is not kept here after getDeviceInfo
        // starts.
        DeviceViewModel viewModel = new DeviceViewModel();
        viewModel.getDeviceInfo();
    }

    private DeviceService getDeviceService() {
        // A service proxy is created on every call rather than cached in this class.
        return RetrofitManager.getInstance().create(DeviceService.class);
    }

    /**
     * Canonical paths resolve ".." segments and symlinks before the comparison; for example,
     * folder "/data/fw" with version "../x" resolves to "/data/x", which lacks the "/data/fw/"
     * prefix, so the result is false. The appended separator stops "/data/fw2/..." from matching
     * "/data/fw". An IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
