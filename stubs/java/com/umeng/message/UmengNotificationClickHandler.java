/*
 * Stand-in for Umeng push's UmengNotificationClickHandler (com.umeng.message), written from this
 * project's calls (PushHelper.pushSetting overrides it and calls super). What a click on, or the
 * dismissal of, a push notification does. (With the local PushAgent stand-in no message
 * arrives.)
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** Opens the activity named in the message. */
    public void openActivity(Context context, UMessage uMessage) {
        if (TextUtils.isEmpty(uMessage.activity)) {
            return;
        }
        Intent intent = new Intent().setClassName(context, uMessage.activity.trim());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Brings the app to the front through its launcher activity. */
    public void launchApp(Context context, UMessage uMessage) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }

    /**
     * The user swiped the notification away; the system has removed it already, the base has
     * nothing more to do.
     */
    public void dismissNotification(Context context, UMessage uMessage) {
    }
}
