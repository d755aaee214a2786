/*
 * Stand-in for the pay library's Alipay (com.ixlevia.pay.alipay.Alipay), written from this
 * project's calls (PayDialog, WebFragment). Billing is not rebuilt here: there is no Alipay app or
 * service on this machine, so every payment answers unpaid, onError(ERROR_PAY), on the main
 * thread after doPay returns, as the real payment's result comes back.
 */
package com.ixlevia.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Alipay {
    /** the result could not be read */
    public static final int ERROR_RESULT = 1;
    /** the payment failed */
    public static final int ERROR_PAY = 2;
    /** the network failed */
    public static final int ERROR_NETWORK = 3;

    private final AlipayResultCallBack mCallback;

    public Alipay(Activity activity, String params, AlipayResultCallBack callback) {
        mCallback = callback;
    }

    public void doPay() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mCallback != null) {
                mCallback.onError(ERROR_PAY);
            }
        });
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        /** the payment is still being processed */
        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
