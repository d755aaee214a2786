/*
 * Stand-in for AgentWeb's JsInterfaceHolder (com.just.agentweb), written from this project's
 * calls (WebFragment): registers Java objects as JavaScript interfaces of the WebView.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class JsInterfaceHolder {
    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    /**
     * Makes the object's {@code @JavascriptInterface} methods callable from the page as
     * {@code window.<name>}.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
