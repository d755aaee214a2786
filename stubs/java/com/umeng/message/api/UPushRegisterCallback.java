/*
 * Stand-in for Umeng push's UPushRegisterCallback (com.umeng.message.api), written from this
 * project's calls (PushHelper.init).
 */
package com.umeng.message.api;

public interface UPushRegisterCallback {

    /** Registered; deviceToken identifies this install to the push service. */
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
