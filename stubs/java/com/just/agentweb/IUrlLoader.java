/*
 * Stand-in for AgentWeb's IUrlLoader (com.just.agentweb), written from this project's calls
 * (WebFragment): reloads the WebView's page.
 */
package com.just.agentweb;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class IUrlLoader {
    private final WebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    IUrlLoader(WebView webView) {
        this.webView = webView;
    }

    /** Reloads the current page, on the main thread. */
    public void reload() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.reload();
        } else {
            mainHandler.post(webView::reload);
        }
    }
}
