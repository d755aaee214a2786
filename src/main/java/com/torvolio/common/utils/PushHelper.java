/*
 * Sets up Umeng push and keeps the device token it returns. preInit registers the app key and
 * channel; init repeats them with the message secret, configures the shared PushAgent and
 * registers the device. The registration callback stores the token in the static umengToken and in
 * App, and also hands it to the login provider when a user is logged in. getDeviceToken reads the
 * static field.
 */
package com.torvolio.common.utils;

import android.app.Notification;
import android.content.Context;

import com.torvolio.common.component.App;
import com.torvolio.common.component.PushService;
import com.torvolio.common.provider.IUserProvider;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.ixlevia.logger.Logger;

public class PushHelper {

    private static final String app_key = "YOUR_UMENG_APP_KEY";
    private static final String app_pwd = "YOUR_UMENG_MESSAGE_SECRET";
    /**
     * Shared by preInit and init, so both calls report the same channel.
     */
    public static final String umeng_channel = "official";

    /**
     * Written only by the registration success callback, and null until that callback has run.
     */
    private static String umengToken;

    //预初始化
    public static void preInit(Context context) {
        UMConfigure.preInit(context, app_key, umeng_channel);
    }

    //完整初始化 app_key app_pwd
    public static void init(final Context context) {
        //第3个参数是渠道
        //第4个参数:设备类型
        //第5个参数:友盟app的push密码
        UMConfigure.init(context, app_key, umeng_channel, UMConfigure.DEVICE_TYPE_PHONE, app_pwd);

        // The agent is taken from App.get(), not from the context argument, and incoming push
        // messages are delivered to PushService.
        PushAgent mPushAgent = PushAgent.getInstance(App.get());
        //设置资源包名
        mPushAgent.setResourcePackageName("com.torvolio.carepatchecg");
        //设置自定义 发送服
        mPushAgent.setPushIntentServiceClass(PushService.class);

        //获取 device token回调
        mPushAgent.register(new UPushRegisterCallback() {

            // Runs after registration completes, not within init, so getDeviceToken can still
            // return null right after init returns.
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Logger.w("友盟token:" + deviceToken);
                umengToken = deviceToken;
                //保存device token
                App.get().setUmengToken(umengToken);
                //如果已经登录才调用登录相关接
                if (App.get().isLogined()) {
                    // Without a login the token is only kept locally; with one, it is also passed
                    // to the provider found under User.SERVICE_LOGIN, which is skipped when the
                    // lookup returns null.
                    IUserProvider service = (IUserProvider) RouterUtils.getProvider(RouterPath.User.SERVICE_LOGIN);
                    if (service != null) {
                        service.setUMengToken(umengToken);
                    }
                }
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    private static void pushSetting(Context context) {
        PushAgent instance = PushAgent.getInstance(context);
        instance.setDisplayNotificationNumber(0);
        //通知回调
        instance.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                Logger.w("====notification receiver:" + uMessage.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
                Logger.w("====custom receiver:" + uMessage.getRaw().toString());
            }
        });
        //通知点击回调
        instance.setNotificationClickHandler(new UmengNotificationClickHandler() {

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                Logger.w("====click openActivity: " + uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                Logger.w("====click launchApp: " + uMessage.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Logger.w("====click dismissNotification: " + uMessage.getRaw().toString());
            }
        });

    }

    /**
     * Returns the token from the latest successful registration in this process.
     */
    public static String getDeviceToken() {
        return umengToken;
    }
}
