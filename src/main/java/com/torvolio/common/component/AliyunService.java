/*
 * Asks for the OSS token only when a user is logged in and the user provider can be found; if
 * either is missing, the service stops at once. Each start stops itself with its own start id, and
 * the service is never restarted after being killed.
 */
package com.torvolio.common.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.ixlevia.baseapp.manager.oss.AliyunToken;
import com.ixlevia.network.callback.NetCallback;

/**
 * 阿里云服务：登录后获取OSS的STS token（IUserProvider把它交给OSSManager），完成后停止
 */
public class AliyunService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        IUserProvider provider = (IUserProvider) RouterUtils.getProvider(RouterPath.User.SERVICE_LOGIN);
        if (!App.get().isLogined() || provider == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Both callbacks stop the service. stopSelf(startId) stops it only if no later start has
        // come in, so a second start made while a request is pending keeps the service alive until
        // its own callback runs.
        provider.getAliyunToken(new NetCallback<AliyunToken>() {
            @Override
            public void onSucceed(AliyunToken data) {
                stopSelf(startId);
            }

            @Override
            public void onFailed(String msg) {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
