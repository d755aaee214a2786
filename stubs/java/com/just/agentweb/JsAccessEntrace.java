/*
 * Stand-in for AgentWeb's JsAccessEntrace (com.just.agentweb), written from this project's calls
 * (WebFragment): calls a JavaScript function of the page with string arguments.
 */
package com.just.agentweb;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

public class JsAccessEntrace {
    private final WebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    JsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    public void quickCallJs(String method, String... params) {
        quickCallJs(method, null, params);
    }

    /**
     * Evaluates {@code method("p1","p2",...)} in the page, on the main thread. The callback, if
     * any, gets the function's result as JSON.
     */
    public void quickCallJs(String method, ValueCallback<String> callback, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                js.append(',');
            }
            js.append(params[i] == null ? "null" : JSONObject.quote(params[i]));
        }
        js.append(')');
        String script = js.toString();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, callback);
        } else {
            mainHandler.post(() -> webView.evaluateJavascript(script, callback));
        }
    }
}
