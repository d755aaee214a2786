/*
 * Event that carries a connectivity flag; the no-argument constructor leaves the flag false.
 * WmsBaseActivity's subscriber reacts to any such event and never reads the flag.
 */
package com.ixlevia.baseapp.network;

public class NetChangeEvent {
    private boolean connect;

    public NetChangeEvent() {
    }

    public NetChangeEvent(boolean isConnect) {
        connect = isConnect;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

}
