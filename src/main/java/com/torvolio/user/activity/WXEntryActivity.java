/*
 * Callback target for the WeChat SDK that turns an auth response into an event-bus message and
 * then closes itself. Success posts WECHAT_LOGIN_SUCCESS with the auth code;
 * AccountSecurityActivity uses the code to bind and LoginFirstActivity uses it to log in. Any
 * other auth result posts WECHAT_LOGIN_FAIL.
 */
package com.torvolio.user.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.utils.Utils;
import com.torvolio.user.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.logger.Logger;

/**
 * 处理微信回调
 */
public class WXEntryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWechatLogin();
        // The screen is finished right after the intent is handed to the SDK; the callbacks below
        // also call finish.
        finish();
    }

    private void handleWechatLogin() {
        IWXAPI wechatApi = Utils.getWechatApi(this);
        wechatApi.handleIntent(getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                // Requests that start from WeChat are only logged.
                Logger.w("微信登录:" + baseReq);
                finish();
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // Only auth responses are handled; other response types are ignored.
                if (baseResp instanceof SendAuth.Resp) {
                    if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                        String code = ((SendAuth.Resp) baseResp).code;
                        Logger.w("微信登录:" + code);
                        EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.WECHAT_LOGIN_SUCCESS, code));
                        WXEntryActivity.this.finish();
                    } else {
                        // The failure event is posted for every non-OK code, so the bind toggle
                        // resets even when no toast is shown.
                        EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.WECHAT_LOGIN_FAIL));
                        // Only the denied, unsupported and user-cancelled codes show a toast;
                        // other error codes just post the failure event.
                        switch (baseResp.errCode) {
                            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                                BlackToast.show(R.string.user_ex_login_rejected);
                                WXEntryActivity.this.finish();
                                break;
                            case BaseResp.ErrCode.ERR_UNSUPPORT:
                                BlackToast.show(R.string.user_wx_login_failure);
                                WXEntryActivity.this.finish();
                                break;
                            //用户取消后退出当前页面
                            case BaseResp.ErrCode.ERR_USER_CANCEL:
                                BlackToast.show(R.string.user_cancel_wx_login);
                                WXEntryActivity.this.finish();
                                break;
                        }
                    }
                }
            }
        });
    }

}
