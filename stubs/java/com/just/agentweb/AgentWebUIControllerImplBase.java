/*
 * Stand-in for AgentWeb's AgentWebUIControllerImplBase (com.just.agentweb), written from this
 * project's calls (WebFragment overrides onOpenPagePrompt). The base asks the user in a dialog.
 */
package com.just.agentweb;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

public class AgentWebUIControllerImplBase {

    /**
     * Called before a link in the page opens another app. Answer through the callback:
     * a message with what 1 opens it, -1 leaves it.
     */
    public void onOpenPagePrompt(WebView view, String url, Handler.Callback callback) {
        new AlertDialog.Builder(view.getContext())
                .setTitle("提示")
                .setMessage("您需要离开当前页面，打开其他应用吗？")
                .setPositiveButton("离开", (dialog, which) -> callback.handleMessage(Message.obtain(null, 1)))
                .setNegativeButton("取消", (dialog, which) -> callback.handleMessage(Message.obtain(null, -1)))
                .show();
    }
}
