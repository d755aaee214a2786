package com.torvolio.common.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixlevia.logger.Logger;

/**
 * 友盟推送消息的接收服务：推送SDK把收到的消息交给它，这里只记录日志
 */
public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Logger.w("push message:", intent.getExtras());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
