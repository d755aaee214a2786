/*
 * Callback base whose empty methods let listeners override only send or receive.
 */
package com.torvolio.common.bean;

public class IMMessageCallback {

    public void onSend(){

    };
    public void onReceive(long sessionId){

    };

}
