/*
 * Stand-in for zhy's okhttputils StringCallback (com.zhy.http.okhttp.callback), written from this
 * project's calls: the response body as text.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
