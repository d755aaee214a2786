/*
 * Shows a tip screen where one tap posts an upload command for the MAC saved under docker_mac,
 * with a wait dialog on screen. A code-0 reply starts an 8-second timer that dismisses the dialog
 * with a failure toast. The EventBus handler ends the wait early when a DOCKER_UPLOADING_DATA
 * event arrives: it cancels that timer, shows a toast and closes the screen. The disposable field
 * is the only state shared between the HTTP callback that creates the timer and the handler that
 * cancels it.
 */
package com.torvolio.device.activity.upload;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.google.gson.Gson;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityEcgPasteUploadDataTipBinding;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.baseserver.HttpResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

@Route(path = RouterPath.Device.ECG_PASTE_UPLOAD_DATA_TIP)
public class ECGPasteUploadDataTipActivity extends BaseActivity<ActivityEcgPasteUploadDataTipBinding> {
    /**
     * Null until the first code-0 reply; receiveEventBusMessage reads it to cancel the pending
     * failure timer.
     */
    private Disposable disposable;

    @Override
    public int inflateContentView() {
        return R.layout.activity_ecg_paste_upload_data_tip;
    }

    @Override
    public void initView() {
        super.initView();

        binding.idStartUpload.setOnClickListener(v -> {
            // A non-cancelable dialog keeps the user waiting until one path dismisses it: the HTTP
            // error, a non-zero code, the timer, or the upload event.
            getDialog().setShowMsg(this.getString(R.string.common_please_wait)).setCancelable(false);
            getDialog().show();
            // The MAC is read from preferences at tap time, so a value saved after the screen
            // opened is still used.
            String url = "https://realtime.example/api/admin/upload.control.send.info?adminAuth=YOUR_ADMIN_AUTH&baseMac=" + PreferenceUtils.getString("docker_mac");
            OkHttpUtils
                    .post()
                    .url(url)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            getDialog().dismiss();
                            BlackToast.show(R.string.common_upload_data_failure);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.w("上传数据onResponse===", response);
                            HttpResult httpResult = new Gson().fromJson(response, HttpResult.class);
                            // Code 0 only means the command was accepted; the real confirmation
                            // comes later as an event, so the dialog stays open here.
                            if (httpResult.getCode() == 0) {
                                // Without a DOCKER_UPLOADING_DATA event within 8 seconds the upload counts as failed
                                disposable = Observable.just(1).delay(8, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Integer>() {
                                            @Override
                                            public void accept(Integer integer) throws Exception {
                                                getDialog().dismiss();
                                                BlackToast.show("上传失败，请重试");
                                            }
                                        });
                            } else {
                                // Any other code ends the wait at once and shows the server's own
                                // message.
                                getDialog().dismiss();
                                BlackToast.show(httpResult.getMsg());
                            }
                        }
                    });
        });
        binding.idLightError.setOnClickListener(v -> IntentUtils.goToWeb("http://ecgmonitor.example/ecg-app-help/ecgPatch/baseIntroOnExceptionalLights.html"));
    }

    @Override
    public String getTopCenterText() {
        return getString(R.string.main_upload_dynamic);
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {
        // Events of any other type leave the dialog and the timer untouched.
        if (event.getType() == MessageEvent.Type.DOCKER_UPLOADING_DATA) {
            getDialog().dismiss();
            // The timer is absent if the event beats a code-0 reply; when present, disposing it
            // keeps the failure toast from appearing after success.
            if (disposable != null) {
                disposable.dispose();
            }
            BlackToast.show("指令发送成功，请关注首页提示");
            finish();
        }
    }

    static {
        // Runs once when the class loads, so the 10-second connect and read timeouts are in place
        // before any tap posts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }
}
