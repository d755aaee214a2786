/*
 * Groups login credentials, the bound device, the profile list and display settings as
 * deserialized by Gson. The nested LoginInfo, DeviceInfo and Detail classes mirror nested JSON
 * objects, with DeviceInfo holding a Detail. Every class here implements Serializable so the
 * object tree can be written out as one unit.
 */
package com.torvolio.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {
    private UserBean.LoginInfo loginInfo;
    private UserBean.DeviceInfo deviceInfo;
    /**
     * Filled from the profileInfo key; when that key is absent Gson leaves the list null, so
     * callers iterating it must handle null.
     */
    @SerializedName(value = "profileInfo")
    private List<ProfileBean> profiles;

    @SerializedName(value = "rongCloudToken")
    private String imToken;
    /**
     * speed and lead are the same keys NormalReportDetailBean maps to its waveSpeed and waveScale.
     */
    @SerializedName(value = "speed")
    private int waveSpeed;
    @SerializedName(value = "lead")
    private int waveScale;
    /**
     * Taken from the filter key by field name, so renaming this field changes which JSON key it
     * reads.
     */
    private int filter;

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public List<ProfileBean> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<ProfileBean> profiles) {
        this.profiles = profiles;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public int getWaveSpeed() {
        return waveSpeed;
    }

    public void setWaveSpeed(int waveSpeed) {
        this.waveSpeed = waveSpeed;
    }

    public int getWaveScale() {
        return waveScale;
    }

    public void setWaveScale(int waveScale) {
        this.waveScale = waveScale;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    /**
     * Maps the check_token, bind, uid and token keys onto Java-named fields; bind is read as a
     * plain boolean, without the BooleanTypeAdapter the bean classes use.
     */
    public static class LoginInfo implements Serializable {
        @SerializedName(value = "check_token")
        private String checkToken;
        @SerializedName(value = "bind")
        private boolean isBindPhone;
        //返回的uid是以字符串的形式
        @SerializedName(value = "uid")
        private String userId;
        @SerializedName(value = "token")
        private String token;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public boolean isBindPhone() {
            return isBindPhone;
        }

        public void setBindPhone(boolean bindPhone) {
            isBindPhone = bindPhone;
        }

        public String getCheckToken() {
            return checkToken;
        }

        public void setCheckToken(String checkToken) {
            this.checkToken = checkToken;
        }
    }

    /**
     * Nested object inside DeviceInfo whose baseId key is exposed as dockerId.
     */
    public static class Detail implements Serializable {
        @SerializedName(value = "baseId")
        private String dockerId;

        public String getDockerId() {
            return dockerId;
        }

        public void setDockerId(String dockerId) {
            this.dockerId = dockerId;
        }
    }

    /**
     * Device data where macaddress is read from btAddress and the other fields from their own
     * names; detail stays null when the JSON has no detail object.
     */
    public static class DeviceInfo implements Serializable {
        //btAddress
        @SerializedName(value = "btAddress")
        private String macaddress;
        /**
         * Numeric device code read from the type key, defaulting to 0 when absent.
         */
        private int type;
        private long deviceId;
        private Detail detail;
        private String wifiName;

        public String getMacaddress() {
            return macaddress;
        }

        public void setMacaddress(String macaddress) {
            this.macaddress = macaddress;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public Detail getDetail() {
            return detail;
        }

        public void setDetail(Detail detail) {
            this.detail = detail;
        }

        public String getWifiName() {
            return wifiName;
        }

        public void setWifiName(String wifiName) {
            this.wifiName = wifiName;
        }
    }


}
