package com.ixlevia.baseapp.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.common.utils.NetUtils;

/**
 * Posts a NetChangeEvent with the current connection state on every connectivity change.
 */
public class NetChangeBrocastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBusManager.getInstance().post(new NetChangeEvent(NetUtils.isConnected()));
    }
}
