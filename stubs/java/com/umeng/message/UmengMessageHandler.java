/*
 * Stand-in for Umeng push's UmengMessageHandler (com.umeng.message), written from this project's
 * calls (PushHelper.pushSetting overrides it and calls super). Handles a message that arrives:
 * a notification message is shown through the NotificationManager; a custom message is the
 * app's to handle. (With the local PushAgent stand-in no message arrives.)
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    private static final String CHANNEL_ID = "upush_default";
    private static final String CHANNEL_NAME = "推送通知";

    /** Shows the notification that getNotification builds. */
    public void dealWithNotificationMessage(Context context, UMessage uMessage) {
        PushAgent.getInstance(context).showNotification(getNotification(context, uMessage));
    }

    /**
     * Builds the notification of a message: its title and text, the app's small icon (the
     * drawable "umeng_push_notification_default_small_icon" of the resource package when there
     * is one), opening the app when tapped.
     */
    public Notification getNotification(Context context, UMessage uMessage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getResources().getIdentifier("umeng_push_notification_default_small_icon",
                "drawable", PushAgent.getInstance(context).getResourcePackageName());
        if (icon == 0) {
            icon = context.getApplicationInfo().icon;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(uMessage.title)
                .setContentText(uMessage.text)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, flags));
        }
        return builder.build();
    }

    /**
     * A custom message carries the app's own content (UMessage.custom); the base shows nothing
     * for it, the app's override reads it.
     */
    public void dealWithCustomMessage(Context context, UMessage uMessage) {
    }
}
