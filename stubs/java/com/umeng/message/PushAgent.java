/*
 * Stand-in for Umeng push's PushAgent (com.umeng.message.PushAgent), written from this project's
 * calls (PushHelper). The push service can't be reached here, so this is a local stand-in:
 * register() answers with a device token made on this device (44 characters, URL-safe Base64 of
 * 33 random bytes) and kept in SharedPreferences "umeng_push_standin", so it stays the same
 * from launch to launch as a real token does; the settings and handlers are stored; nothing is
 * sent and no message ever arrives.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.umeng.message.api.UPushRegisterCallback;

import java.security.SecureRandom;
import java.util.ArrayDeque;

public class PushAgent {
    private static final String PREFS = "umeng_push_standin";
    private static final String KEY_TOKEN = "device_token";

    private static PushAgent instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String resourcePackageName;
    private Class<? extends Service> pushIntentServiceClass;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    /** Ids of the notifications shown, oldest first. */
    private final ArrayDeque<Integer> shownNotifications = new ArrayDeque<>();
    private int nextNotificationId = 1;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Package whose resources notifications take their icon from; the app's own when unset. */
    public void setResourcePackageName(String resourcePackageName) {
        this.resourcePackageName = resourcePackageName;
    }

    /** Service that push messages are handed to. */
    public void setPushIntentServiceClass(Class<? extends Service> serviceClass) {
        this.pushIntentServiceClass = serviceClass;
    }

    /** Most notifications shown at once; the oldest goes when there are more. 0: no limit. */
    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    /**
     * Registers this install; the callback gets the device token on the main thread.
     */
    public void register(UPushRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            byte[] bytes = new byte[33];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        final String deviceToken = token;
        mainHandler.post(() -> callback.onSuccess(deviceToken));
    }

    String getResourcePackageName() {
        return resourcePackageName != null ? resourcePackageName : context.getPackageName();
    }

    /** Shows a notification, taking away the oldest ones past the display number. */
    void showNotification(Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = nextNotificationId++;
        manager.notify(id, notification);
        shownNotifications.addLast(id);
        while (displayNotificationNumber > 0 && shownNotifications.size() > displayNotificationNumber) {
            manager.cancel(shownNotifications.removeFirst());
        }
    }
}
