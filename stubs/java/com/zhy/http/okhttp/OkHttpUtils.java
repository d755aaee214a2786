/*
 * Stand-in for zhy's okhttputils (com.zhy.http.okhttp.OkHttpUtils), written from this project's
 * calls (ECGPasteUploadDataTipActivity), over OkHttp: one shared client that initClient replaces,
 * requests built fluently, answers handed to the callback on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static volatile OkHttpClient client;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Makes this client the one every request goes through. */
    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** A form POST (no fields unless added). */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static void runOnMain(Runnable r) {
        MAIN.post(r);
    }
}
