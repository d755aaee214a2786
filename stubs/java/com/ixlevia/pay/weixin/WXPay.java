/*
 * Stand-in for the pay library's WeChat Pay (com.ixlevia.pay.weixin.WXPay), written from this
 * project's calls (PayDialog, WebFragment). Billing is not rebuilt here: it asks the WeChat SDK
 * whether WeChat is there (on this machine it is not: NO_OR_LOW_WX), and where it is, the payment
 * still answers unpaid (ERROR_PAY), as no pay service stands behind it.
 */
package com.ixlevia.pay.weixin;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPay {
    /** WeChat is missing or too old for payments */
    public static final int NO_OR_LOW_WX = 1;
    /** the payment parameters are wrong */
    public static final int ERROR_PAY_PARAM = 2;
    /** the payment failed */
    public static final int ERROR_PAY = 3;

    private static WXPay mWXPay;
    private final IWXAPI mWXApi;

    private WXPay(Context context, String wxAppId) {
        mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), wxAppId, true);
        mWXApi.registerApp(wxAppId);
    }

    public static void init(Context context, String wxAppId) {
        if (mWXPay == null) {
            mWXPay = new WXPay(context, wxAppId);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    public void doPay(String payParams, WXPayResultCallBack callback) {
        if (callback == null) {
            return;
        }
        callback.onError(mWXApi.isWXAppInstalled() ? ERROR_PAY : NO_OR_LOW_WX);
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
