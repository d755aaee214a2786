/*
 * Handles each start once and then stops itself with that start id. A body whose custom text names
 * a MessageEvent.Type constant is posted as an event without a payload; any other body is only
 * logged.
 */
package com.torvolio.common.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.torvolio.common.bean.MessageEvent;
import com.umeng.message.entity.UMessage;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友盟推送消息的接收服务：推送SDK把收到的消息（extra "body"，消息的JSON）交给它。自定义消息的内容是
 * 事件类型（如基站开始上传数据 DOCKER_UPLOADING_DATA）时，转成应用内的事件
 */
public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Logger.w("push message:", intent.getExtras());
            String body = intent.getStringExtra("body");
            if (body != null) {
                try {
                    // valueOf matches only an exact constant name; any other text throws
                    // IllegalArgumentException, which the catch below handles.
                    String custom = new UMessage(new JSONObject(body)).custom;
                    EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.valueOf(custom)));
                } catch (JSONException | IllegalArgumentException e) {
                    Logger.w("push message without an event:", body);
                }
            }
        }
        // Reached on every path, including a null intent or missing body.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
