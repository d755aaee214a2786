/*
 * Stand-in for the QQ SDK's Tencent (com.tencent.tauth.Tencent), written from this project's
 * calls (SharePDFDialog.shareQQ). The QQ app and its service can't be had here, so this answers
 * as a phone without QQ: a share reports ERROR_QQ_NOT_INSTALLED through the listener's onError,
 * on the main thread, and nothing is sent.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    /** Error code of a share when QQ is not installed. */
    static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String appId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Shares to a QQ friend: params "req_type", "title", "summary", "targetUrl", "imageUrl".
     * There is no QQ on this phone, so the listener hears onError.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        UiError error = new UiError(ERROR_QQ_NOT_INSTALLED, "未安装QQ",
                "appId " + appId + ": QQ is not installed, \"" + params.getString("title") + "\" was not shared");
        mainHandler.post(() -> listener.onError(error));
    }
}
