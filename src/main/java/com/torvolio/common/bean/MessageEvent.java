package com.torvolio.common.bean;

/**
 * Event posted through EventBusManager. The type says what happened; the object, when there is
 * one, carries the payload (a scan result or WeChat auth code as String, a tab position as
 * Integer).
 */
public class MessageEvent {

    public enum Type {
        /**
         * A QR code was read; the object is the decoded text.
         */
        SCAN_SUCCESS,
        SCAN_FAIL,
        /**
         * WeChat authorised; the object is the auth code.
         */
        WECHAT_LOGIN_SUCCESS,
        WECHAT_LOGIN_FAIL,
        PROFILE_ADD,
        PROFILE_EDIT,
        PROFILE_DELETE,
        PROFILE_SWITCH,
        PROFILE_CHANGED,
        BIND_SUCCESS,
        UNBIND_SUCCESS,
        DEVICE_INFO_UPDATE,
        PATCH_INFO_UPDATE,
        PATCH_RESET,
        /**
         * A main tab was tapped; the object is its position as Integer.
         */
        HOME_TAB_CLICK,
        ADD_REPORT,
        FRESH_HISTORY_REPORT,
        DOCKER_UPLOADING_DATA,
        APP_BACKGROUND,
        IS_APP_FOREGROUND
    }

    private final Type type;
    private final Object object;

    public MessageEvent(Type type) {
        this(type, null);
    }

    public MessageEvent(Type type, Object object) {
        this.type = type;
        this.object = object;
    }

    public Type getType() {
        return type;
    }

    /**
     * Null for events posted without a payload.
     */
    public Object getObject() {
        return object;
    }
}
