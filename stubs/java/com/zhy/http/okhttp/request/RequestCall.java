/*
 * Stand-in for zhy's okhttputils RequestCall (com.zhy.http.okhttp.request), written from this
 * project's calls: runs a request on OkHttp's threads and gives the callback its answer (parsed
 * on that thread) or the error on the main thread; a non-2xx status is an error.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final int id = 0;
        final Call call = OkHttpUtils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                OkHttpUtils.runOnMain(() -> callback.onError(c, e, id));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + r.code());
                    }
                    T answer = callback.parseNetworkResponse(r, id);
                    OkHttpUtils.runOnMain(() -> callback.onResponse(answer, id));
                } catch (Exception e) {
                    OkHttpUtils.runOnMain(() -> callback.onError(c, e, id));
                }
            }
        });
    }
}
