/*
 * getAppBuilder configures the base library. Its interceptor adds the result of getHeader to each
 * request, so every call carries whatever session is stored at that moment. All session and
 * bound-device state lives in PreferenceUtils under the SP_ keys: saveLoginInfo writes it, logout
 * and removeBindType clear it, and every device-type getter derives from the one stored server
 * type code. onCreate starts the third-party SDKs only if the privacy flag is already stored;
 * otherwise initThirdSDK must be called once the user agrees.
 */
package com.torvolio.common.component;

import android.text.TextUtils;

import com.torvolio.common.BuildConfig;
import com.torvolio.common.R;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.BindTypeInServer;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PushHelper;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.ecgpatch.connector.utils.PatchType;
import com.torvolio.main.activity.EcgWaveActivity;
import com.ixlevia.baseapp.WmsBaseApp;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.WmsInitManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * The application: configures the base library for this app (server, database, routes, OSS,
 * dialogs), keeps the login session and the bound device in preferences, and starts the
 * third-party SDKs once the user has agreed to the privacy policy.
 */
public class App extends WmsBaseApp {

    /**
     * Keys of stored values. Changing any of these strings makes values already saved under the
     * old key unreachable.
     */
    private static final String SP_PRIVACY_AGREED = "sp_key_show_privacy_dialog";
    private static final String SP_TOKEN = "token";
    private static final String SP_UID = "uid";
    private static final String SP_DEVICE_TYPE = "device_type";
    private static final String SP_BIND_MAC = "bind_device_mac";
    private static final String SP_DEVICE_ID = "device_id";
    private static final String SP_SET_NET = "IS_SET_NET";
    private static final String OSS_SHANGHAI = "https://oss-cn-shanghai.aliyuncs.com";

    /**
     * These three fields live only in memory, so they reset on each process start, unlike the
     * preference-backed session.
     */
    private boolean hiddenServiceModule;
    private boolean hasShowGpsWarm;
    private String umengToken;

    /**
     * The cast holds only while this class is the process's application object.
     */
    public static App get() {
        return (App) WmsBaseApp.get();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // OSS setup and push pre-init run before consent; only the SDKs in initThirdSDK wait for
        // the stored agreement.
        WmsInitManager.initOSS();
        PushHelper.preInit(this);
        if (PreferenceUtils.getBoolean(SP_PRIVACY_AGREED, false)) {
            initThirdSDK();
        }
    }

    @Override
    protected WmsInitManager.Builder getAppBuilder() {
        return new WmsInitManager.Builder()
                .isDebug(BuildConfig.DEBUG)
                .logBuilder(new Logger.Builder().tag("ecg").showLog(BuildConfig.DEBUG))
                .enableDatabase(true)
                .enableQRCode(true)
                .enableDatabinding(true)
                .enableArouter(true)
                // WmsBaseActivity takes this flag for enableReject, so it also turns on the
                // ARouter injection of the screens' extras.
                .defaultEnableBaiduStatKey(true)
                .enableBluetoothStateReceiver(true)
                .enableOSS(true)
                .ossEndPoints(OSS_SHANGHAI)
                .buglyAppid(BuildConfig.BUGLY_APPID)
                .retrofitBuilder(new RetrofitManager.RetrofitBuilder()
                        .baseUrl(BuildConfig.SERVER_PATH)
                        .addInterceptor(chain -> {
                            // getHeader is called on every request, so a login or logout takes
                            // effect on the next call without rebuilding Retrofit. header()
                            // replaces any value of the same name already on the request.
                            Request.Builder request = chain.request().newBuilder();
                            for (Map.Entry<String, String> header : getHeader().entrySet()) {
                                request.header(header.getKey(), header.getValue());
                            }
                            return chain.proceed(request.build());
                        }));
    }

    /**
     * 同意隐私协议后初始化三方SDK（友盟推送、Bugly）
     */
    public void initThirdSDK() {
        PushHelper.init(this);
        WmsInitManager.initBugly();
    }

    // ------------------------- 登录信息 -------------------------

    /**
     * Keeps the session, the measuring settings and the bound device of a login response.
     */
    public void saveLoginInfo(UserBean userBean) {
        // A response without loginInfo throws here, before anything is written.
        UserBean.LoginInfo loginInfo = userBean.getLoginInfo();
        PreferenceUtils.setString(SP_TOKEN, loginInfo.getToken());
        PreferenceUtils.setString(SP_UID, loginInfo.getUserId());
        // the server's codes count from 1 (see MeasureSettingViewModel): the filter row, the wave lists
        PreferenceUtils.setInt("FILTER_TYPE", userBean.getFilter() - 1);
        // Codes index the lists after subtracting 1: a waveScale of 2 stores SCALES.get(1).
        PreferenceUtils.setFloat("ecg_wave_yscale", EcgWaveActivity.SCALES.get(userBean.getWaveScale() - 1));
        PreferenceUtils.setFloat("ecg_wave_speed", EcgWaveActivity.SPEEDS.get(userBean.getWaveSpeed() - 1));
        UserBean.DeviceInfo device = userBean.getDeviceInfo();
        // Device keys are written only when a MAC is present; otherwise the values stored earlier
        // stay, since nothing here removes them.
        if (device != null && !TextUtils.isEmpty(device.getMacaddress())) {
            PreferenceUtils.setString(SP_BIND_MAC, device.getMacaddress());
            PreferenceUtils.setLong(SP_DEVICE_ID, device.getDeviceId());
            updateBindType(device.getType());
            // SP_SET_NET is only ever set true here. A device without a docker id leaves an
            // earlier true in place until logout removes it.
            if (device.getDetail() != null && !TextUtils.isEmpty(device.getDetail().getDockerId())) {
                PreferenceUtils.setBoolean(SP_SET_NET, true);
            }
        }
    }

    public boolean isLogined() {
        // Logged in means only that a non-empty token is stored; nothing here checks whether it
        // has expired.
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        return PreferenceUtils.getString(SP_TOKEN);
    }

    public String getApiUid() {
        return PreferenceUtils.getString(SP_UID);
    }

    /**
     * The headers every request to the server carries: token and uid, empty when logged out.
     */
    public Map<String, String> getHeader() {
        // A new map on each call, filled from the current preferences.
        Map<String, String> header = new HashMap<>();
        // An empty string stands in for a missing value, so neither header is ever null.
        header.put("token", TextUtils.isEmpty(getToken()) ? "" : getToken());
        header.put("uid", TextUtils.isEmpty(getApiUid()) ? "" : getApiUid());
        return header;
    }

    /**
     * 退出登录：清除本地登录信息和绑定设备，关闭所有页面，回到登录首页
     */
    public void logout() {
        // These removals, together with removeBindType, cover the session and device keys that
        // saveLoginInfo writes. The filter and wave settings and the privacy flag stay.
        PreferenceUtils.remove(SP_TOKEN);
        PreferenceUtils.remove(SP_UID);
        PreferenceUtils.remove(SP_BIND_MAC);
        PreferenceUtils.remove(SP_DEVICE_ID);
        PreferenceUtils.remove(SP_SET_NET);
        removeBindType();
        // Local profiles are dropped with the session, so the next user starts with none.
        ProfileDB.deleteAll();
        IntentUtils.goToLoginFirst();
        ActivityManager.keepActivity();
    }

    /**
     * 登录已失效（服务端返回10003），提示后退出登录
     */
    public void kickOff() {
        // logout clears the token this check reads, so repeated expiry responses show the toast
        // and log out only once.
        if (!isLogined()) {
            return;
        }
        BlackToast.show(R.string.common_login_expired);
        logout();
    }

    public void setHiddenServiceModule(boolean hiddenServiceModule) {
        this.hiddenServiceModule = hiddenServiceModule;
    }

    public boolean isHiddenServiceModule() {
        return hiddenServiceModule;
    }

    public void setUmengToken(String umengToken) {
        this.umengToken = umengToken;
    }

    public boolean isInternationalModel() {
        // Fixed at build time; it cannot change while the app runs.
        return BuildConfig.IS_INTERNATIONAL;
    }

    /**
     * 分享通过微信和QQ，国际版不提供
     */
    public boolean isShowShareFunc() {
        return !isInternationalModel();
    }

    // ------------------------- 绑定设备 -------------------------

    /**
     * Takes the device type the server gives for the bound device (BindTypeInServer codes).
     */
    public void updateBindType(int typeInServer) {
        // Every type getter below reads back this one stored code.
        PreferenceUtils.setInt(SP_DEVICE_TYPE, typeInServer);
    }

    public void removeBindType() {
        PreferenceUtils.remove(SP_DEVICE_TYPE);
    }

    /**
     * The bound device's type in the server's codes, the one firmware upgrades are asked for;
     * -1 when none is bound.
     */
    public int getUpgradeDeviceType() {
        return PreferenceUtils.getInt(SP_DEVICE_TYPE, BindTypeInServer.NONE.getType());
    }

    public BindType getBindType() {
        // The checks run in order, so a code that passes both the six-channel and the card test
        // yields ECG_CARD_SIX_CHANNEL. A code matching no branch gives NONE.
        int type = getUpgradeDeviceType();
        BindTypeInServer typeInServer = BindTypeInServer.valueOf(type);
        if (BindTypeInServer.isSixCard(type)) {
            return BindType.ECG_CARD_SIX_CHANNEL;
        } else if (BindTypeInServer.isCard(type)) {
            return BindType.ECG_CARD;
        } else if (typeInServer == BindTypeInServer.DOCKER) {
            return BindType.DOCKER;
        } else if (typeInServer == BindTypeInServer.PATCH_P01 || typeInServer == BindTypeInServer.PATCH_P02
                || typeInServer == BindTypeInServer.PATCH_P03) {
            return BindType.ECG_PATCH;
        }
        return BindType.NONE;
    }

    public CardType getCardType() {
        // The stored server code is passed unchanged to the connector's lookup; getPatchType does
        // the same.
        return CardType.valueOf(getUpgradeDeviceType());
    }

    public PatchType getPatchType() {
        return PatchType.valueOf(getUpgradeDeviceType());
    }

    public boolean isCard() {
        return BindTypeInServer.isCard(getUpgradeDeviceType());
    }

    public boolean isSixChannelCard() {
        return BindTypeInServer.isSixCard(getUpgradeDeviceType());
    }

    public boolean isThreeChannelPatch() {
        return BindTypeInServer.valueOf(getUpgradeDeviceType()) == BindTypeInServer.PATCH_P03;
    }

    public String getBindMac() {
        return PreferenceUtils.getString(SP_BIND_MAC);
    }

    public long getDeviceId_2() {
        // The server device id stored by saveLoginInfo, removed on logout.
        return PreferenceUtils.getLong(SP_DEVICE_ID);
    }

    public boolean isSetNet() {
        // True once a login response showed a docker id for the bound device.
        return PreferenceUtils.getBoolean(SP_SET_NET);
    }

    public boolean hasShowGpsWarm() {
        return hasShowGpsWarm;
    }

    public void setHasShowGpsWarm(boolean hasShowGpsWarm) {
        this.hasShowGpsWarm = hasShowGpsWarm;
    }
}
