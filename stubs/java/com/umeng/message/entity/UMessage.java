/*
 * Stand-in for Umeng push's UMessage (com.umeng.message.entity), written from this project's
 * calls (PushHelper's handlers log getRaw()). A push message read from its JSON form
 * {"msg_id":..., "body":{"title":..., "text":..., "activity":..., "custom":...}}.
 */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public final String msg_id;
    public final String title;
    public final String text;
    /** Class name of the activity a click opens. */
    public final String activity;
    /** The app's own content of a custom message. */
    public final String custom;
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        msg_id = raw.optString("msg_id");
        title = body.optString("title");
        text = body.optString("text");
        activity = body.optString("activity");
        custom = body.optString("custom");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
