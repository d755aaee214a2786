/*
 * Shows a bottom-sheet payment dialog and then runs the payment it starts. The user picks WeChat
 * (1) or Alipay (2), and Pay hands that choice plus this dialog to OnPayCallback.onChoosePayType,
 * then closes the sheet. The caller is then expected to call pay, wechatPay or alipay on the same
 * dialog. Their outcomes come back through the same callback as onSuccess, onFail or onCancel.
 * mPayType is the state shared between the selection handlers and the later success reports.
 */
package com.torvolio.common.view;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvolio.common.R;
import com.torvolio.common.databinding.LayoutPayDialogBinding;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.logger.Logger;
import com.ixlevia.pay.alipay.Alipay;
import com.ixlevia.pay.weixin.WXPay;

/**
 * ------------------------------------------------------------------------------------------
 *
 * @ClassName: PayDialog
 * @description: 支付弹框
 * ------------------------------------------------------------------------------------------
 */
public class PayDialog extends BottomSheetDialog {
    private float money;
    private OnPayCallback payCallback;

    /**
     * -1 means nothing is selected yet, 1 means WeChat and 2 means Alipay. It is set only by the
     * two row click handlers.
     */
    private int mPayType = -1;

    public PayDialog(Context context, float money, OnPayCallback callback) {
        super(context);
        this.money = money;
        this.payCallback = callback;
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        LayoutPayDialogBinding binding = LayoutPayDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The amount is shown with String.valueOf, so 9.9f appears as "9.9" and 10f as "10.0".
        binding.idMoney.setRightText(String.valueOf(money));
        // Each row checks its own radio and clears the other by hand, so at most one is ever
        // checked.
        binding.idWechatLayout.setOnClickListener(v -> {
            binding.idWechatSelected.setChecked(true);
            binding.idAlipaySelected.setChecked(false);
            mPayType = 1;
        });
        binding.idAlipayLayout.setOnClickListener(v -> {
            binding.idWechatSelected.setChecked(false);
            binding.idAlipaySelected.setChecked(true);
            mPayType = 2;
        });

        binding.idPay.setOnClickListener(v -> {
            // If no option has been picked, a prompt toast is shown and the dialog stays open.
            if (mPayType == -1) {
                BlackToast.show(getContext().getString(R.string.main_pay_dialog_title));
                return;
            }
            if (payCallback != null) {
                payCallback.onChoosePayType(PayDialog.this, mPayType);
            }
            // The dialog is dismissed after onChoosePayType returns, so that callback still sees
            // it open.
            dismiss();
        });
        binding.idClose.setOnClickListener(v -> {
            if (payCallback != null) {
                payCallback.onCancel();
            }
            dismiss();
        });
    }

    /**
     * 微信、阿里支付
     */
    public void pay(int payType, String params) {
        // Only 1 selects WeChat. Any other value, including -1, goes to Alipay.
        if (payType == 1) {
            wechatPay(params);
        } else {
            alipay(params);
        }
    }


    /**
     * 微信支付
     *
     * @param wechatOrderSignature 支付验签
     */
    public void wechatPay(String wechatOrderSignature) {
        Logger.w("wechatOrderSignature===", wechatOrderSignature);
        // An empty or null signature is reported as a parameter error through onFail, and no
        // WeChat call is made.
        if (TextUtils.isEmpty(wechatOrderSignature)) {
            if (payCallback != null) {
                payCallback.onFail(getContext().getString(R.string.common_web_parameter_error));
            }
            return;
        }
        // The WeChat helper is initialised with the app id on every call, before doPay.
        WXPay.init(getContext(), "YOUR_WECHAT_APP_ID");
        WXPay.getInstance().doPay(wechatOrderSignature, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                if (payCallback != null) {
                    // The success report carries mPayType, the option picked in the dialog, not
                    // any payType passed to pay.
                    payCallback.onSuccess(mPayType);
                }
            }

            @Override
            public void onError(int error_code) {
                if (payCallback == null) {
                    return;
                }
                // Error codes 1, 2 and 3 map to a WeChat error, a parameter error and a general
                // failure. The switch has no branch for other codes.
                switch (error_code) {
                    case 1:
                        payCallback.onFail(getContext().getString(R.string.common_web_wx_error));
                        break;
                    case 2:
                        payCallback.onFail(getContext().getString(R.string.common_web_parameter_error));
                        break;
                    case 3:
                        payCallback.onFail(getContext().getString(R.string.common_web_pay_failure));
                        break;
                }
            }

            @Override
            public void onCancel() {
                if (payCallback != null) {
                    payCallback.onCancel();
                }
            }
        });
    }


    /**
     * 阿里支付
     *
     * @param alipayParams 支付验签
     */
    public void alipay(String alipayParams) {
        // The same empty-input guard as wechatPay applies here.
        if (TextUtils.isEmpty(alipayParams)) {
            if (payCallback != null) {
                payCallback.onFail(getContext().getString(R.string.common_web_parameter_error));
            }
            return;
        }
        // The Alipay request is built on the current foreground Activity from ActivityManager, not
        // on this dialog's context.
        new Alipay(ActivityManager.currentActivity(), alipayParams, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                if (payCallback != null) {
                    payCallback.onSuccess(mPayType);
                }
            }

            @Override
            public void onDealing() {

            }

            @Override
            public void onError(int error_code) {
                if (payCallback == null) {
                    return;
                }
                // Codes 1, 2 and 3 map to a result error, a failure and a network error. Code -1
                // and any unlisted code give the generic failure message.
                switch (error_code) {
                    case 1:
                        payCallback.onFail(getContext().getString(R.string.common_web_pay_result_error));
                        break;
                    case 2:
                        payCallback.onFail(getContext().getString(R.string.common_web_pay_failure));
                        break;
                    case 3:
                        payCallback.onFail(getContext().getString(R.string.common_web_net_error));
                        break;
                    case -1:
                    default:
                        payCallback.onFail(getContext().getString(R.string.common_web_pay_failure));
                        break;
                }
            }

            @Override
            public void onCancel() {
                if (payCallback != null) {
                    payCallback.onCancel();
                }
            }
        }).doPay();
    }

    /**
     * onChoosePayType passes this dialog so the caller can start the payment on it. The other
     * three methods carry the payment outcome or a close.
     */
    public interface OnPayCallback {
        void onChoosePayType(PayDialog dialog, int payType);

        void onSuccess(int payType);

        void onFail(String message);

        void onCancel();
    }

}
