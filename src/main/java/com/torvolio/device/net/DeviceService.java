package com.torvolio.device.net;

import com.torvolio.common.bean.DeviceInfoBean;
import com.torvolio.common.bean.DeviceUpdateBean;
import com.torvolio.common.net.ProtonHttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for the account's devices. Changes send their parameters form-encoded in the
 * body, the firmware query as URL query parameters.
 */
public interface DeviceService {

    /**
     * 绑定设备；返回 type、deviceId 和 extra（JSON 字符串，含基站的 baseId）
     */
    @FormUrlEncoded
    @POST("client/device/add")
    Observable<ProtonHttpResult<Object>> addDevice(@FieldMap Map<String, Object> parameters);

    /**
     * 绑定基站
     */
    @FormUrlEncoded
    @POST("client/device/docker/add")
    Observable<ProtonHttpResult<Object>> addDocker(@FieldMap Map<String, Object> parameters);

    /**
     * 当前绑定的设备和基站
     */
    @GET("client/device/info")
    Observable<ProtonHttpResult<DeviceInfoBean>> getDeviceInfo();

    /**
     * 解除绑定
     */
    @FormUrlEncoded
    @POST("client/device/unbind")
    Observable<ProtonHttpResult<Object>> unBind(@FieldMap Map<String, Object> parameters);

    /**
     * 修改设备的序列号或固件版本
     */
    @FormUrlEncoded
    @POST("client/device/edit")
    Observable<ProtonHttpResult<Object>> editDevice(@FieldMap Map<String, Object> parameters);

    /**
     * 设备类型的最新固件
     */
    @GET("client/device/firmware")
    Observable<ProtonHttpResult<DeviceUpdateBean>> getFireware(@QueryMap Map<String, Object> parameters);

    /**
     * 心电贴的电量和存储
     */
    @FormUrlEncoded
    @POST("client/device/patch/update")
    Observable<ProtonHttpResult<Object>> updatePatchInfo(@FieldMap Map<String, Object> parameters);

    /**
     * 基站的固件版本
     */
    @FormUrlEncoded
    @POST("client/device/docker/update")
    Observable<ProtonHttpResult<Object>> updateDockerInfo(@FieldMap Map<String, Object> parameters);
}
