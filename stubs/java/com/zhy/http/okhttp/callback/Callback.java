/*
 * Stand-in for zhy's okhttputils Callback (com.zhy.http.okhttp.callback), written from this
 * project's calls: turns a response into T, then hands the answer or the error on.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Runs on OkHttp's thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
