package com.torvolio.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torvolio.common.bean.IMMessageCallback;
import com.ixlevia.network.callback.NetCallback;

/**
 * 功能描述: 即时通讯UI
 */
public interface IIMUIProvider extends IProvider {

    /**
     * 请求融云Token
     *
     * @param callback
     */
    void getRongIMToken(NetCallback<String> callback);

    /**
     * 初始化融云SDK
     */
    void initIM(Context context);

    /**
     * 连接融云服务
     */
    void connectIM(String token);

    /**
     * 融云消息监听
     *
     * @param callback
     */
    void addIMMessageCallback(IMMessageCallback callback);

    /**
     * 移除全部消息的监听
     */
    void removeAllIMMessageCallback();

    /**
     * 断开与融云服务连接
     */
    void disConnect();

    /**
     * 设置应用是否处于后台
     *
     * @param isBackground
     */
    public void setAppbackground(boolean isBackground);

    /**
     * 登出融云
     */
    public void logout();

    /**
     * 判断是否连接融云服务
     *
     * @return
     */
    public boolean isConnected();
}
